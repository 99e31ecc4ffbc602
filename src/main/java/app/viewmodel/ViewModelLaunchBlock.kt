package app.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * One view-model write as a coroutine block, so Java code can start it in the view model's scope:
 * `BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE,
 * CoroutineStart.DEFAULT, block)`.
 */
abstract class ViewModelLaunchBlock : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    protected abstract suspend fun run()

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val block: suspend () -> Unit = { run() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
