package delegates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/** A view model of the given class from its owner's store, made on first use (as viewModels() does). */
class ViewModelDelegate<VM : ViewModel>(private val type: KClass<VM>, private val owner: () -> ViewModelStoreOwner) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(owner())[type.java].also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
