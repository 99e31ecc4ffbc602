// Stand-in for InputImage of ML Kit vision (com.google.mlkit:vision-common), whose recognisers need Play services.
// Only the members the app calls: a camera frame, kept as its luminance (Y plane), turned upright by its rotation.
package com.google.mlkit.vision.common;

import android.media.Image;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

public class InputImage {
    private final BufferedImage image;

    private InputImage(BufferedImage image) {
        this.image = image;
    }

    /** The frame must be YUV_420_888 (what CameraX analysis hands on); its first plane is the luminance. */
    public static InputImage fromMediaImage(Image mediaImage, int rotationDegrees) {
        int w = mediaImage.getWidth();
        int h = mediaImage.getHeight();
        Image.Plane y = mediaImage.getPlanes()[0];
        ByteBuffer buf = y.getBuffer();
        int rowStride = y.getRowStride();
        int pixelStride = y.getPixelStride();
        boolean turned = rotationDegrees == 90 || rotationDegrees == 270;
        BufferedImage out = new BufferedImage(turned ? h : w, turned ? w : h, BufferedImage.TYPE_BYTE_GRAY);
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int v = buf.get(buf.position() + row * rowStride + col * pixelStride) & 0xff;
                int x = col;
                int yy = row;
                if (rotationDegrees == 90) {
                    x = h - 1 - row;
                    yy = col;
                } else if (rotationDegrees == 180) {
                    x = w - 1 - col;
                    yy = h - 1 - row;
                } else if (rotationDegrees == 270) {
                    x = row;
                    yy = w - 1 - col;
                }
                out.setRGB(x, yy, (v << 16) | (v << 8) | v);
            }
        }
        return new InputImage(out);
    }

    /** The upright image (not an ML Kit member; read by the recogniser stand-in). */
    public BufferedImage getUprightImage() {
        return image;
    }
}
