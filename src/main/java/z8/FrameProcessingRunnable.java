package z8;

/**
 * The frame loop of V3's camera source (CameraSource): it runs on the processing thread while active is set and
 * waits on lock for frames; no detector is attached in this build, so it only waits until active is cleared.
 */
public class FrameProcessingRunnable implements Runnable {
    public final Object lock = new Object();
    public boolean active;

    @Override
    public void run() {
        synchronized (lock) {
            while (active) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
