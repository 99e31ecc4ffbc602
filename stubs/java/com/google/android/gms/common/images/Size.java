// Stand-in for Play services' Size (play-services-basement is not served): a width and a height in pixels, the
// members V3's camera preview (CameraSourcePreview, z8.CameraSource) calls.
package com.google.android.gms.common.images;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
