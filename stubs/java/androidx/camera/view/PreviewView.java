// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view), which Maven Central does not serve here.
// Only the members the app calls. The device has a back camera (CameraStandIn): its frames are the image it is aimed at.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.CameraStandIn;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

public class PreviewView extends FrameLayout {
    private boolean streaming;
    // The camera's surface: from the request on, the view shows what the camera sees.
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
        @Override
        public void onSurfaceRequested(SurfaceRequest request) {
            streaming = true;
            setWillNotDraw(false);
            invalidate();
        }
    };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap scene = CameraStandIn.scene();
        if (streaming && scene != null) canvas.drawBitmap(scene, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
