package app.viewmodel2;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the selected category id. categoryId is built once in the constructor from categoryIdSource
 * and CategoryIdMapper.INSTANCE.
 */
public final class CategoryViewModel extends ViewModel {
    /**
     * Единственный источник.
     */
    public final MutableLiveData<Long> categoryIdSource = new MutableLiveData<>();
    /**
     * Идентификатор выбранной категории.
     */
    @NotNull
    public final LiveData<Long> categoryId;

    public CategoryViewModel() {
        LiveData data = Transformations.map(categoryIdSource, CategoryIdMapper.INSTANCE::apply);
        categoryId = data;
    }

    public final void setCategoryId(long mCategoryId) {
            categoryIdSource.setValue(mCategoryId);
    }
}
