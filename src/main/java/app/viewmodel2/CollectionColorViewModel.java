package app.viewmodel2;

import androidx.lifecycle.LiveData;

import h.k.b.f;
import h.s.i0;
import h.s.z;

import org.jetbrains.annotations.NotNull;

/**
 * setCollectionColor writes only to colorSource. collectionColor is fixed in the constructor from
 * colorSource and CollectionColorMapper.INSTANCE.
 */
public final class CollectionColorViewModel extends i0 {
    /**
     * Единственный источник.
     */
    public final z<Integer> colorSource = new z();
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
        colorSource.k(color);
    }

    public CollectionColorViewModel() {
        LiveData data = f.K(colorSource, CollectionColorMapper.INSTANCE);
        collectionColor = data;
    }
}
