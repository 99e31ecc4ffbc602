package app.viewmodel2;

import app.model.Country;

import androidx.arch.core.util.Function;

import java.util.List;

/**
 * Маппер, получающий объект данных, который содержит список объектов {@link Country} на основе значения исходных данных.
 */
public final class CountryListMapper<I, O> implements Function {
    public static final CountryListMapper INSTANCE = new CountryListMapper();

    @Override
    public Object apply(Object input) {
        // Unchecked cast: the list passes through unchanged, and its element types are never
        // checked.
        return (List<Country>) input;
    }
}
