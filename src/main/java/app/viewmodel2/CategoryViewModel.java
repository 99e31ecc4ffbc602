package app.viewmodel2;

import androidx.lifecycle.LiveData;

import h.k.b.f;
import h.s.i0;
import h.s.z;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the selected category id. categoryId is built once in the constructor from mCategorySource
 * and CategoryIdMapper.INSTANCE.
 */
public final class CategoryViewModel extends i0 {
    /**
     * Единственный источник.
     */
    public final z<Long> mCategorySource = new z<>();
    /**
     * Идентификатор выбранной категории.
     */
    @NotNull
    public final LiveData<Long> categoryId;

    public CategoryViewModel() {
        LiveData data = f.K(mCategorySource, CategoryIdMapper.INSTANCE);
        categoryId = data;
    }

    public final void setCategoryId(long mCategoryId) {
            mCategorySource.k(mCategoryId);
    }
}
