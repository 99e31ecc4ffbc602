package oj

import androidx.lifecycle.ViewModelStoreOwner
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations.FragmentSavedTranslation

/** The owner of a saved translation screen's view model: 0 the activity (the item picked before), else the screen. */
class OwnerLambda(private val fragment: FragmentSavedTranslation, private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = if (kind == 0) fragment.requireActivity() else fragment
}
