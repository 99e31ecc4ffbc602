package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the view model of modelClass with creator (V3's language screens give their view models a use case). */
class ViewModelFactory<VM : ViewModel>(private val modelClass: Class<VM>, private val creator: () -> VM) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(this.modelClass)) { "Unknown ViewModel class: ${modelClass.name}" }
        return creator() as T
    }
}
