package aitutor

import adapters.AiTutorAdapter
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.aiTutor.FragmentAITutor

/** Makes the AI tutors' grid adapter, whose tutor clicks open the tutor's chat (kind: the caller's use). */
class AiTutorFactory(private val fragment: FragmentAITutor, private val kind: Int) : () -> AiTutorAdapter {
    override fun invoke(): AiTutorAdapter = AiTutorAdapter(AiTutorClickHandler(fragment, 4))
}
