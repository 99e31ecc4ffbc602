// Stand-in for the colour-picker library com.flask.colorpicker (QuadFlask colorpicker), which Maven Central does not serve.
// Only the members the app calls; the "wheel" is a grid of swatches across the hue circle, written here from scratch.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    /**
     * Nothing here reads WHEEL_TYPE, so FLOWER and CIRCLE look the same, unlike the library, which
     * draws each differently.
     */
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private static final int ROWS = 5;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int[] colors = new int[0];
    private int selected = -1;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        buildColors();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        buildColors();
        requestLayout();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        selected = -1;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                selected = i;
            }
        }
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        // Only the selected colour comes back, in a one-element array, while the library returns
        // its whole array of initial colour slots.
        return new Integer[]{selectedColor};
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /** Rows of full, three-quarter, half and quarter saturation across the hue circle, then greys. */
    private void buildColors() {
        colors = new int[ROWS * density];
        for (int row = 0; row < ROWS - 1; row++) {
            float saturation = 1f - row * 0.25f;
            for (int i = 0; i < density; i++) {
                colors[row * density + i] = Color.HSVToColor(new float[]{360f * i / density, saturation, 1f});
            }
        }
        for (int i = 0; i < density; i++) {
            int v = Math.round(255f * (density - 1 - i) / (density - 1));
            colors[(ROWS - 1) * density + i] = Color.rgb(v, v, v);
        }
        setInitialColor(selectedColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows the swatch rows, e.g. 500 px wide at density 10 gives 500 / 10 × 5 = 250,
        // instead of the square the library measures.
        setMeasuredDimension(width, width / density * ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        for (int i = 0; i < colors.length; i++) {
            float left = (i % density) * cell;
            float top = (i / density) * cell;
            fill.setColor(colors[i]);
            canvas.drawCircle(left + cell / 2, top + cell / 2, cell * 0.4f, fill);
            if (i == selected) {
                ring.setColor(Color.DKGRAY);
                canvas.drawCircle(left + cell / 2, top + cell / 2, cell * 0.45f, ring);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / density;
            int index = (int) (event.getY() / cell) * density + (int) (event.getX() / cell);
            if (index >= 0 && index < colors.length) {
                selected = index;
                selectedColor = colors[index];
                invalidate();
                if (listener != null) {
                    listener.onColorSelected(selectedColor);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
