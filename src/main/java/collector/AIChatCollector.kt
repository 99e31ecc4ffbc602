package collector

import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.voiceChat.ViewModelVoiceChat
import kotlinx.coroutines.flow.FlowCollector

/** Hands each state of a conversation's translation (loading, result, error) to the voice chat view model. */
class AIChatCollector(private val kind: Int, private val viewModel: ViewModelVoiceChat) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.translationState.postValue(value)
    }
}
