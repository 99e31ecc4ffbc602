package x1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/** The view model of class held by the owner that ownerProducer gives, made when first read. */
class ViewModelDelegate<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(ownerProducer())[viewModelClass.java].also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
