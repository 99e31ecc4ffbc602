/*
 * Produces the Translation tab's three entries from a suspend lambda that captures the use case
 * and a Boolean flag. invoke builds a fresh instance via create. invokeSuspend returns
 * ItemTabTranslation items with ids 0 to 2 and never suspends.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabTranslation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseTabTranslation\$getFeatureList\$2", f = "UseCaseTabTranslation.kt", l = [], m = "invokeSuspend", v = 2)
internal class UseCaseTabTranslationGetFeatureList2(
    val useCase: FeatureListUseCase,
    val flag: Boolean, completion: Continuation<Any?>?
) : SuspendLambda(
    2, completion
), (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as UseCaseTabTranslationGetFeatureList2).invokeSuspend(Result.success(Unit))
    }

    /**
     * create must pass flag along, otherwise the new instance would lose the value the first entry
     * depends on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UseCaseTabTranslationGetFeatureList2(useCase, flag, completion as Continuation<Any?>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // Only the on-screen translate entry has showNewLabel true, and it takes flag in the
        // position after showNewLabel. The document and camera entries always pass showNewLabel
        // and freeItem as false. For example, with flag true the first entry is built with true
        // where the other two pass false.
        return listOf(
            *arrayOf(
                ItemTabTranslation(
                    0,
                    R.drawable.ic_svg_tab_on_screen_translator,
                    R.string.on_screen_translate,
                    showNewLabel = true,
                    flag
                ), ItemTabTranslation(
                    1,
                    R.drawable.ic_svg_tab_document_translator,
                    R.string.document_translate,
                    showNewLabel = false,
                    freeItem = false
                ), ItemTabTranslation(
                    2,
                    R.drawable.ic_svg_tab_camera_translator,
                    R.string.camera_translate,
                    showNewLabel = false,
                    freeItem = false
                )
            )
        )
        }

}
