package app.viewmodel2;

import androidx.lifecycle.LiveData;

import h.k.b.f;
import h.s.i0;
import h.s.z;

import app.model.Country;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Модель данных списка стран.
 */
public final class CountryViewModel extends i0 {
    /**
     * Единственный источник.
     */
    public final z<List<Country>> countriesSource = new z();
    /**
     * Объект данных.
     */
    @NotNull
    public final LiveData<List<Country>> countries;

    public CountryViewModel() {
        // There is no setter; callers reach countries only through the public countriesSource
        // field.
        LiveData data = f.K(this.countriesSource, CountryListMapper.INSTANCE);
        this.countries = data;
    }
}
