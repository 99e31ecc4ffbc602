/*
 * Holds the colour chosen for a collection. setCollectionColor writes to colorSource, and
 * collectionColor, built once in the constructor through CollectionColorMapper, passes that value
 * on to its observers. The mapping runs only while collectionColor has an active observer.
 * setValue must be called on the main thread.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class CollectionColorViewModel extends ViewModel {
    /**
     * Единственный источник.
     */
    public final MutableLiveData<Integer> colorSource = new MutableLiveData();
    /**
     * Объект данных.
     */
    @NotNull
    public final LiveData<Integer> collectionColor;

    /**
     * Задает цвет коллекции.
     * @param color цвет.
     */
    public final void setCollectionColor(int color) {
        colorSource.setValue(color);
    }

    @NotNull
    public final LiveData<Integer> getCollectionColor() {
        return collectionColor;
    }

    public CollectionColorViewModel() {
        LiveData data = Transformations.map(colorSource, CollectionColorMapper.INSTANCE::apply);
        collectionColor = data;
    }
}
