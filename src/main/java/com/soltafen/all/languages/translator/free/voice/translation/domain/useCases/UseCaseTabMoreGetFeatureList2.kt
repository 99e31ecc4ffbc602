/*
 * Supplies the More tab's six feature entries from a suspend lambda. invoke goes through create to
 * get a new instance. invokeSuspend then returns a list of ItemTabMore with ids 0 to 5, each with
 * an icon and a title, and never suspends.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabMore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseTabMore\$getFeatureList\$2", f = "UseCaseTabMore.kt", l = [], m = "invokeSuspend", v = 2)
 internal class UseCaseTabMoreGetFeatureList2(
    val useCase: FeatureListUseCase, completion: Continuation<Any?>?
) : SuspendLambda(
    2, completion
), (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(
            p1, p2
        ) as UseCaseTabMoreGetFeatureList2).invokeSuspend(Result.success(Unit))
    }

    /**
     * The use case is the only captured value, so create copies just that into the new instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UseCaseTabMoreGetFeatureList2(useCase, completion as Continuation<Any?>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // This rethrows only if the start result is a failure; the list building after it has no
        // other failure path.
        result.throwOnFailure()
        // Each id equals the entry's position in the list, from 0 for country details to 5 for
        // voice chat, so a new entry would take id 6.
        return listOf(*arrayOf(
            ItemTabMore(
            0, R.drawable.ic_svg_tab_country_detail, R.string.country_details
        ), ItemTabMore(
            1, R.drawable.ic_svg_tab_currency_converter, R.string.currency_converter
        ), ItemTabMore(2, R.drawable.ic_svg_tab_my_notes, R.string.my_notes), ItemTabMore(
            3, R.drawable.ic_svg_tab_simple_dictionary, R.string.simple_dictionary
        ), ItemTabMore(4, R.drawable.ic_svg_tab_todo_list, R.string.todo_list), ItemTabMore(
            5, R.drawable.ic_svg_tab_voice_chat, R.string.voice_chat
        )
        ))
        }
    }
