package common

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands a screen's result to the screen that asked for it (the fragment result under the screen's class name). */
object FragmentResultSender {
    @JvmStatic
    fun send(fragment: Fragment, result: Bundle) {
        fragment.parentFragmentManager.setFragmentResult(fragment.javaClass.simpleName, result)
    }
}
