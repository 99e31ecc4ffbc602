/*
 * Holds the current search text. There is no setter, so callers write searchTextSource directly.
 * searchText, mapped through SearchTextMapper, emits the same string, and a null source value
 * reaches observers as null.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class SearchViewModel extends ViewModel {
    /**
     * Единственный источник.
     */
    public final MutableLiveData<String> searchTextSource = new MutableLiveData();
    /**
     * Объект данных.
     */
    @NotNull
    public final LiveData<String> searchText;

    public SearchViewModel() {
        LiveData data = Transformations.map(searchTextSource, SearchTextMapper.INSTANCE::apply);
        searchText = data;
    }
}
