// The device's back camera behind the CameraX stand-in (not a CameraX class). What it sees is an image that the start
// command or a test points it at (aim). While the screen that bound it is started, the preview shows that image and the
// analysis gets it as YUV_420_888 frames, one at a time (the next once the analyser closed the last) about once a second.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CameraStandIn {
    private static final List<UseCase> BOUND = new CopyOnWriteArrayList<>();
    private static volatile Bitmap scene;

    private CameraStandIn() {
    }

    /** Points the back camera at an image; null: at nothing (no frames). */
    public static void aim(Bitmap image) {
        scene = image;
    }

    public static Bitmap scene() {
        return scene;
    }

    /** Binds the use cases to the back camera until they are unbound or the owner is destroyed. */
    public static Camera bind(LifecycleOwner owner, UseCase... useCases) {
        Camera camera = new Camera() {
        };
        for (UseCase u : useCases) {
            if (u == null) continue;
            BOUND.add(u);
            if (u instanceof Preview) ((Preview) u).requestSurface();
            if (u instanceof ImageAnalysis) stream(owner, (ImageAnalysis) u);
        }
        return camera;
    }

    public static boolean isBound(UseCase u) {
        return BOUND.contains(u);
    }

    public static void unbind(UseCase... useCases) {
        BOUND.removeAll(List.of(useCases));
    }

    public static void unbindAll() {
        BOUND.clear();
    }

    private static void stream(LifecycleOwner owner, ImageAnalysis analysis) {
        Thread t = new Thread(() -> {
            while (BOUND.contains(analysis) && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                Bitmap seen = scene;
                if (seen != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    Frame frame = new Frame(seen);
                    if (analysis.deliver(frame)) {
                        try {
                            frame.closed.await(60, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                SystemClock.sleep(1000);
            }
        }, "camera-standin");
        t.setDaemon(true);
        t.start();
    }

    /** One frame of the scene: its luminance as the Y plane, grey chroma planes. */
    static final class Frame implements ImageProxy {
        final CountDownLatch closed = new CountDownLatch(1);
        private final int width;
        private final int height;
        private final long timestamp = SystemClock.elapsedRealtimeNanos();
        private final Image image;

        Frame(Bitmap scene) {
            width = scene.getWidth();
            height = scene.getHeight();
            int[] argb = new int[width * height];
            scene.getPixels(argb, 0, width, 0, 0, width, height);
            ByteBuffer y = ByteBuffer.allocate(width * height);
            for (int p : argb) y.put((byte) ((299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000));
            y.rewind();
            int cw = (width + 1) / 2;
            int ch = (height + 1) / 2;
            Image.Plane[] planes = {plane(y, width), plane(grey(cw * ch), cw), plane(grey(cw * ch), cw)};
            image = new Image() {
                @Override
                public int getFormat() {
                    return ImageFormat.YUV_420_888;
                }

                @Override
                public int getWidth() {
                    return width;
                }

                @Override
                public int getHeight() {
                    return height;
                }

                @Override
                public long getTimestamp() {
                    return timestamp;
                }

                @Override
                public int getTransform() {
                    return 0;
                }

                @Override
                public int getScalingMode() {
                    return 0;
                }

                @Override
                public Image.Plane[] getPlanes() {
                    return planes;
                }

                // In this stub, closing the `Image` does nothing, unlike Android, where it
                // releases the image's buffers. Only closing the frame itself lets the next frame
                // come.
                @Override
                public void close() {
                }
            };
        }

        private static ByteBuffer grey(int size) {
            ByteBuffer b = ByteBuffer.allocate(size);
            for (int i = 0; i < size; i++) b.put((byte) 128);
            b.rewind();
            return b;
        }

        private static Image.Plane plane(ByteBuffer buffer, int rowStride) {
            return new Image.Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    // All three planes here are packed, with pixel stride 1 and row stride equal
                    // to the plane's width. On real `YUV_420_888` images, the chroma planes may
                    // have pixel stride 2 and rows may be padded, so readers must use the strides.
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public void close() {
            closed.countDown();
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override
                public int getRotationDegrees() {
                    // Always 0 in this stub whatever target rotation was set, unlike CameraX,
                    // which reports the rotation that turns the frame upright.
                    return 0;
                }

                @Override
                public long getTimestamp() {
                    return timestamp;
                }
            };
        }

        @Override
        public Image getImage() {
            return image;
        }
    }
}
