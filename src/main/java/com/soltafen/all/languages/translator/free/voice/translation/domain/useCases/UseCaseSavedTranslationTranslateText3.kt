/*
 * Handles failures of the flow built in UseCaseSavedTranslation.translateText as a three-argument
 * suspend lambda that takes the collector, the thrown error and a continuation. invoke makes a
 * fresh instance for each failure, stores the first two arguments and starts invokeSuspend.
 * invokeSuspend logs the error and emits an ErrorToastState to the collector. Label 0 is the first
 * run, and label 1 is the resume after an emit that suspended.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorToastState

@DebugMetadata(c = "com.soltafen.all.languages.translator.free.voice.translation.domain.useCases" +
    ".UseCaseSavedTranslation\$translateText\$3", f = "UseCaseSavedTranslation.kt", l = [69],
    m = "invokeSuspend", v = 2)
internal class UseCaseSavedTranslationTranslateText3(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(
    arity, completion
), (FlowCollector<Any?>, Throwable, Continuation<Any?>) -> Any? {
    var collector : FlowCollector<Any ?> ?= null
    var throwable : Throwable ?= null
    var label: Int  = 0

    /**
     * Each failure gets its own instance with its own label and fields; the arity of 3 matches the
     * three parameters.
     */
    override fun invoke(p1: FlowCollector<Any?>, p2: Throwable, p3: Continuation<Any?>): Any? {
        val lambda = UseCaseSavedTranslationTranslateText3(3, p3)
        lambda.collector = p1
        lambda.throwable = p2
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val p1 = collector
        val p2 = throwable
        when(label) {
            0 -> {
                result.throwOnFailure()
                Log.e("TAG_MyTag", "UseCaseSavedTranslation: translateText: Exception:", p2)
                val errorToastState = ErrorToastState(R.string.toast_something_went_wrong)
                // The fields are cleared before the emit so the collector and error are not held
                // while suspended; the locals p1 and p2 still carry them for this step.
                collector = null
                throwable = null
                label = 1
                if (p1!!.emit(errorToastState, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // This resume path only rethrows a failed emit result, then falls through to return
            // Unit.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' " +
                "with coroutine")
        }
        return Unit
    }
}
