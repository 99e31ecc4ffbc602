// Stand-in for the colour-picker library com.flask.colorpicker (QuadFlask colorpicker), which Maven Central does not serve.
// Only the members the app calls; the "wheel" is a grid of swatches across the hue circle, written here from scratch.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
