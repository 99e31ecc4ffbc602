package app.viewmodel2;

import androidx.lifecycle.LiveData;

import h.k.b.f;
import h.s.i0;
import h.s.z;

import org.jetbrains.annotations.NotNull;

/**
 * setColor writes only to colorSource. color is built once from colorSource and
 * SpinnerColorMapper.INSTANCE.
 */
public final class SpinnerColorViewModel extends i0 {
    /**
     * Единственный источник.
     */
    public final z<Integer> colorSource = new z();
    /**
     * Объект данных.
     */
    @NotNull
    public final LiveData<Integer> color;

    /**
     * Задает цвет.
     * @param color цвет.
     */
    public final void setColor(int color) {
        colorSource.k(color);
    }

    public SpinnerColorViewModel() {
        LiveData data = f.K(colorSource, SpinnerColorMapper.INSTANCE);
        color = data;
    }
}
