// Stand-in for Text of Play services Mobile Vision (com.google.android.gms:play-services-vision). Only the members
// the app calls.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

public interface Text {
    String getValue();

    Rect getBoundingBox();
}
