package app.viewmodel2;

import androidx.lifecycle.LiveData;

import h.k.b.f;
import h.s.i0;
import h.s.z;

import org.jetbrains.annotations.NotNull;

public final class SearchViewModel extends i0 {
    /**
     * Единственный источник.
     */
    public final z<String> searchTextSource = new z();
    /**
     * Объект данных.
     */
    @NotNull
    public final LiveData<String> searchText;

    public SearchViewModel() {
        // There is no setter; searchTextSource is public and the only input to searchText.
        LiveData data = f.K(searchTextSource, SearchTextMapper.INSTANCE);
        searchText = data;
    }
}
