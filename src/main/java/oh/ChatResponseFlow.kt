package oh

import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UseCaseAIChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.RecognitionFailure

/**
 * The AI chat's answer as the chat screen receives it: each state of the chat request, an answer
 * first handed to the use case (processSuccessResponse) to be kept.
 */
class ChatResponseFlow(
    private val response: Flow<Any>,
    private val useCase: UseCaseAIChat,
    private val characterName: String?,
    private val query: String,
    private val languageCode: String,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        response.collect { state ->
            if (state is RecognitionFailure) useCase.processSuccessResponse(state.result, null, characterName)
            collector.emit(state)
        }
    }
}
