/*
 * A function object that a fragment's lazy view model delegate can call. Each call asks Koin's
 * root scope for the view model class that kind selects, in the store of whichever owner
 * ownerProducer returns at that moment.
 */
package ah

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.ViewModelSavedTranslation
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection.ViewModelLanguageTranslation
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.context.GlobalContext

/**
 * Makes a screen's view model through Koin in the owner that ownerProducer gives; kind names it: 27 the saved
 * translation's, 28 the language selection's.
 */
class FragmentLambdaWrapper<VM : ViewModel>(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val kind: Int,
) : () -> VM {
    /**
     * The cast to VM is erased, so a VM that does not match the class chosen by kind fails only
     * later, where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): VM {
        // Only 27 picks the saved translation's; 28 and any other number pick the language
        // selection's.
        val viewModelClass = if (kind == 27) ViewModelSavedTranslation::class else ViewModelLanguageTranslation::class
        // No key, qualifier or parameters are given, and the extras are empty.
        return resolveViewModel(
            viewModelClass, ownerProducer().viewModelStore, null, CreationExtras.Empty, null,
            GlobalContext.get().scopeRegistry.rootScope, null,
        ) as VM
    }
}
