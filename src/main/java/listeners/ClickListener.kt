package listeners

import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.aiTutor.FragmentAITutor

/** A V4 screen's click (kind 15: the AI tutors' back arrow leaves the screen). */
class ClickListener(private val kind: Int, private val fragment: FragmentAITutor) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.handleBackPress()
    }
}
