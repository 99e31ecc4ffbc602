/*
 * Builds the AI tools tab's feature list inside a coroutine. invoke gets a fresh instance through
 * create and runs invokeSuspend once. That call returns a fixed list of three ItemTabAITools, with
 * ids 0 to 2, each paired with an icon and a title.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabAITools
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseTabAITools\$getFeatureList\$2", f = "UseCaseTabAITools.kt", l = [], m = "invokeSuspend", v = 2)
internal class UseCaseTabAIToolsGetFeatureList2(
    val useCase: FeatureListUseCase, completion: Continuation<Any?>?
) : SuspendLambda(
    2, completion
), (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(
            p1, p2
        ) as UseCaseTabAIToolsGetFeatureList2).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UseCaseTabAIToolsGetFeatureList2(useCase, completion as Continuation<Any?>)

    /**
     * Nothing here suspends, so the list is returned directly as the lambda's result; only a
     * failed start result throws.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // Ids run 0, 1 and 2 in array order, and spreading the array into listOf keeps that order.
        return listOf(
            *arrayOf(
                ItemTabAITools(
                    0, R.drawable.ic_svg_tab_robot, R.string.ai_language_learning_assistant
                ), ItemTabAITools(
                    1, R.drawable.ic_svg_tab_ai_tutors, R.string.ai_tutor
                ), ItemTabAITools(
                    2, R.drawable.ic_svg_tab_ai_dictionary, R.string.ai_dictionary
                )
            )
        )
        }
}
