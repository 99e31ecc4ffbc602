/*
 * Catches errors from the flow built in UseCaseSimpleDictionary.getSimpleDictionary, as a suspend
 * lambda that receives the collector, the thrown error and a continuation. invoke creates a new
 * instance per error and runs it at once. On its first step it logs the error and emits an
 * ErrorToastState. If that emit suspends, the lambda returns COROUTINE_SUSPENDED and later resumes
 * at label 1.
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
    ".UseCaseSimpleDictionary\$getSimpleDictionary\$3", f = "UseCaseSimpleDictionary.kt", l = [65],
    m = "invokeSuspend", v = 2
)
internal class UseCaseSimpleDictionaryGetSimpleDictionary3(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(
    arity, completion
), (FlowCollector<Any?>, Throwable, Continuation<Any?>) -> Any? {
    var collector: FlowCollector<Any ?> ?= null
     var throwable: Throwable ?= null
    var label: Int = 0

    /**
     * A separate instance keeps each error's label and fields apart; the arity of 3 matches the
     * collector, error and continuation parameters.
     */
    override fun invoke(p1: FlowCollector<Any?>, p2: Throwable, p3: Continuation<Any?>): Any? {
        val lambda = UseCaseSimpleDictionaryGetSimpleDictionary3(3, p3)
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
                Log.e("TAG_MyTag", "UseCaseSimpleDictionary: getSimpleDictionary: Exception:", p2)
                val errorToastState = ErrorToastState(R.string.toast_something_went_wrong)
                // Dropping the field references before emitting means a suspended lambda does not
                // keep the collector or error alive; this step keeps using the locals.
                collector = null
                throwable = null
                label = 1
                if (p1!!.emit(errorToastState, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // After a suspended emit resumes, this only rethrows a failure and then returns Unit.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

}
