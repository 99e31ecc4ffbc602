/*
 * Holds the colour picked in a colour spinner. setColor writes to colorSource and must be called
 * on the main thread. color, built once in the constructor through SpinnerColorMapper, hands the
 * same int to its observers while they are active.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class SpinnerColorViewModel extends ViewModel {
    /**
     * Единственный источник.
     */
    public final MutableLiveData<Integer> colorSource = new MutableLiveData();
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
        colorSource.setValue(color);
    }

    public SpinnerColorViewModel() {
        LiveData data = Transformations.map(colorSource, SpinnerColorMapper.INSTANCE::apply);
        color = data;
    }
}
