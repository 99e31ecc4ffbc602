/*
 * Holds a list of countries. There is no setter, so callers write countriesSource directly.
 * CountryListMapper only casts, so countries emits that very list instance and never a copy.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.model.Country;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Модель данных списка стран.
 */
public final class CountryViewModel extends ViewModel {
    /**
     * Единственный источник.
     */
    public final MutableLiveData<List<Country>> countriesSource = new MutableLiveData();
    /**
     * Объект данных.
     */
    @NotNull
    public final LiveData<List<Country>> countries;

    public CountryViewModel() {
        LiveData data = Transformations.map(this.countriesSource, CountryListMapper.INSTANCE::apply);
        this.countries = data;
    }
}
