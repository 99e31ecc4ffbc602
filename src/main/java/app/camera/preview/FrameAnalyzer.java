package app.camera.preview;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax.PreviewFragment;

import h.e.b.d1;
import h.e.b.i1;

import j.m.b.i_2;

import java.util.concurrent.locks.LockSupport;

import k.a.b0;
import k.a.j1;
import k.a.l0;
import k.a.p0;
import k.a.t;
import k.a.y;
import k.a.y1;

import org.jetbrains.annotations.NotNull;

/**
 * For each frame, runs AnalyzeFrameBlock on the calling thread and returns only after it has
 * finished.
 */
public final class FrameAnalyzer implements d1.a {
    public final PreviewFragment fragment;

    public FrameAnalyzer(PreviewFragment previewFragment) {
        this.fragment = previewFragment;
    }

    @Override
    public final void a(@NotNull i1 imageProxy) {
        try {
            i_2.e(imageProxy, "imageProxy");
            PreviewFragment previewFragment = this.fragment;
            // Frames whose r0() is null are skipped without running the block.
            if (imageProxy.r0() != null) {
                // Runs the frame block on an event loop of this thread and blocks until it completes
                AnalyzeFrameBlock block = new AnalyzeFrameBlock(previewFragment, imageProxy, null);
                Thread thread = Thread.currentThread();
                j.j.e.a interceptorKey = j.j.e.a.a;
                p0 eventLoop = y1.a();
                y defaultDispatcher = l0.a;
                // l0.a is added only when eventLoop is not l0.a and has no entry for
                // interceptorKey.
                j.j.f context = eventLoop != defaultDispatcher && eventLoop.get(interceptorKey) == null ? eventLoop.plus(defaultDispatcher) : eventLoop;
                k.a.d coroutine = new k.a.d<>(context, thread, eventLoop);
                coroutine.j0(b0.DEFAULT, coroutine, block);
                p0 startLoop = coroutine.e;
                if (startLoop != null) {
                    startLoop.k0(false);
                }
                try {
                    while (true) {
                        // Interruption cancels the coroutine before throwing, and the finally
                        // below still runs.
                        if (Thread.interrupted()) {
                            InterruptedException interrupted = new InterruptedException();
                            coroutine.t(interrupted);
                            throw interrupted;
                        }
                        p0 loop = coroutine.e;
                        // With no loop, the wait is Long.MAX_VALUE, so the thread parks until it
                        // is unparked or interrupted.
                        long parkNanos = loop != null ? loop.o0() : Long.MAX_VALUE;
                        // Completion is checked before every park because parkNanos may return
                        // early; the loop then just rechecks.
                        if (coroutine.I()) {
                            break;
                        }
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                } finally {
                    p0 endLoop = coroutine.e;
                    if (endLoop != null) {
                        endLoop.Z(false);
                    }
                }
                // A t state carries the block's failure, which is rethrown to the caller.
                Object state = j1.a(coroutine.K());
                t failure = (t) (state instanceof t ? state : null);
                if (failure != null) {
                    throw failure.a;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
