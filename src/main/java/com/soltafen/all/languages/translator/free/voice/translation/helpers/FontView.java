package com.soltafen.all.languages.translator.free.voice.translation.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows its text in the app's title face (medium sans serif), keeping any bold or
 * italic style set on it.
 */
public class FontView extends AppCompatTextView {

    public FontView(Context context) {
        super(context);
        applyFont();
    }

    public FontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public FontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        Typeface current = getTypeface();
        int style = current != null ? current.getStyle() : Typeface.NORMAL;
        setTypeface(Typeface.create("sans-serif-medium", style));
    }
}
