package aitutor

import adapters.AiTutorAdapter
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemAITutor
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.aiTutor.FragmentAITutor

/**
 * What the AI tutors' screen does with what it observes: the tutors' list shown (0), a tutor picked (1, 4: its
 * chat opens), the native ad that came (2: the grid is bound again with it); the ad's hints (3) are not shown.
 */
class AiTutorClickHandler(private val fragment: FragmentAITutor, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (fragment.binding.rcvListAITutor.adapter as? AiTutorAdapter)
                ?.submitList((value as? List<*>)?.filterIsInstance<ItemAITutor>())
            1, 4 -> (value as? ItemAITutor)?.let { openChat(it) }
            2 -> fragment.bindNativeAd(value as? NativeAd)
            else -> Unit
        }
    }

    private fun openChat(tutor: ItemAITutor) {
        val controller = NavHostFragment.findNavController(fragment)
        if (controller.currentDestination?.id == R.id.fragmentAITutor) {
            controller.navigate(R.id.fragmentAIChat, aichat.FragmentAIChatArgs(tutor).toBundle())
        }
    }
}
