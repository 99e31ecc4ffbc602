/*
 * Casts the input to String and returns the same reference. A null input passes through, and any
 * other type throws ClassCastException.
 */
package app.viewmodel2;

import androidx.arch.core.util.Function;

/**
 * Маппер данных текста поиска.
 */
public final class SearchTextMapper<I, O> implements Function {
    public static final SearchTextMapper INSTANCE = new SearchTextMapper();

    @Override
    public Object apply(Object input) {
        String searchText = (String) input;
        return searchText;
    }
}
