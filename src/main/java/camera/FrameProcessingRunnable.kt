/*
 * Reads text from live camera frames through a simple handoff between two threads. The camera's
 * preview callback calls setNextFrame, which stores the frame under the lock and wakes run's
 * thread. Run takes that frame, converts it from NV21 to a JPEG and then a Bitmap, and feeds it to
 * the recogniser. Clearing active, or interrupting the thread, ends the loop, and release frees
 * the detector.
 */
package camera

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextRecognizer
import java.io.ByteArrayOutputStream

/**
 * Reads the text of the live camera's frames on its own thread: the latest frame waiting (older ones are dropped
 * while one is read) goes to the recogniser, whose processor draws what it read.
 */
class FrameProcessingRunnable(
    private val cameraSource: CameraSource,
    private val detector: TextRecognizer,
) : Runnable {
    private val lock = Object()
    @Volatile
    var active = false
    private var pending: ByteArray? = null
    private var width = 0
    private var height = 0

    fun setNextFrame(data: ByteArray, width: Int, height: Int) {
        synchronized(lock) {
            // This overwrites any unread frame, so at most one waits: frames 1, 2 and 3 arriving
            // while frame 0 is read leave only frame 3.
            pending = data
            this.width = width
            this.height = height
            lock.notifyAll()
        }
    }

    override fun run() {
        while (active) {
            val data: ByteArray
            val frameWidth: Int
            val frameHeight: Int
            synchronized(lock) {
                // The loop re-checks after each wake-up. Stopping interrupts the wait, and run
                // then returns.
                while (active && pending == null) {
                    try {
                        lock.wait()
                    } catch (e: InterruptedException) {
                        return
                    }
                }
                // Pending can be null here only once active is false, so returning ends the
                // thread.
                data = pending ?: return
                pending = null
                frameWidth = width
                frameHeight = height
            }
            val jpeg = ByteArrayOutputStream()
            // Conversion runs outside the lock, so the camera thread can keep posting frames
            // meanwhile.
            YuvImage(data, ImageFormat.NV21, frameWidth, frameHeight, null)
                .compressToJpeg(Rect(0, 0, frameWidth, frameHeight), 90, jpeg)
            val bitmap = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size()) ?: continue
            try {
                // A recogniser failure is logged and the loop moves on to the next frame.
                detector.receiveFrame(Frame.Builder().setBitmap(bitmap).build())
            } catch (e: Exception) {
                android.util.Log.e("TAG_MyTag", "FrameProcessingRunnable: ", e)
            }
        }
    }

    fun release() = detector.release()
}
