package usecases

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** A screen's step run when its work is done; kind 13: the premium screen after a purchase closes. */
class UseCaseCommonTranslation(private val kind: Int, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
