package app.viewmodel2;

import app.model.Country;

import h.c.a.c.a;

import java.util.List;

/**
 * Маппер, получающий объект данных, который содержит список объектов {@link Country} на основе значения исходных данных.
 */
public final class CountryListMapper<I, O> implements a {
    public static final CountryListMapper INSTANCE = new CountryListMapper();

    @Override
    public Object a(Object input) {
        // Unchecked cast: the list passes through unchanged, and its element types are never
        // checked.
        return (List<Country>) input;
    }
}
