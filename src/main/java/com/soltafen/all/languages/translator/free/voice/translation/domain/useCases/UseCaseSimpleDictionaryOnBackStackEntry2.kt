/*
 * Restores a saved dictionary entry into UseCaseSimpleDictionary as a suspend lambda on a
 * CoroutineScope. It sets the use case's resultText and dictionary from the given
 * ItemDbDictionary. It then styles the entry's web text for the stored dark-mode setting and
 * returns a one-item flow holding that content in a RecognitionFailure. There is no suspension
 * point, so invokeSuspend runs straight through once.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import html.HtmlStyler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import state.RecognitionFailure

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseSimpleDictionary\$onBackStackEntry\$2", f = "UseCaseSimpleDictionary.kt", l = [],
    m = "invokeSuspend", v = 2
)
internal class UseCaseSimpleDictionaryOnBackStackEntry2(
    val useCase: UseCaseSimpleDictionary,
    val dict: ItemDbDictionary, completion: Continuation<Any?>?
) : SuspendLambda(
     2, completion
), (CoroutineScope, Continuation<Any?>) -> Any? {
     override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Any?>
    ): Any? = (create(
        p1, p2
    ) as UseCaseSimpleDictionaryOnBackStackEntry2).invokeSuspend(Result.success(Unit))

    /**
     * create copies the captured use case and dictionary into a new instance, so each run starts
     * with fresh state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UseCaseSimpleDictionaryOnBackStackEntry2(useCase, dict, completion as Continuation<Any?>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // The log shows the previous resultText because it runs before the assignment below.
        Log.d(
            "TAG_MyTag", "UseCaseSimpleDictionary: onBackStackEntry: resultText: " +
                (useCase.resultText)
        )
        useCase.resultText=dict.dictionaryText
        useCase.dictionary = dict

          // If the preference is missing it reads as false, so the content is styled for light
          // mode.
          val isDarkModeEnabled = useCase.preferenceHelper.prefs.getBoolean ("isDarkModeEnabled", false)
        val content = HtmlStyler.applyTheme(dict.dictionaryWebText, isDarkModeEnabled)
        return flowOf(RecognitionFailure(content))
    }

}
