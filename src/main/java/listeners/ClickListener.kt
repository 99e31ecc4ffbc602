package listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.aiTutor.FragmentAITutor

/** A V4 screen's button, by kind: 15 the AI tutors' back arrow leaves the screen, 17 (the "more" tab's AI tutor card) opens the AI tutors. */
class ClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            kind == 17 -> fragment.findNavController().navigate(R.id.fragmentAITutor)
            fragment is FragmentAITutor -> fragment.handleBackPress()
            else -> fragment.findNavController().navigateUp()
        }
    }
}
