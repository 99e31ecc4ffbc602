package app.viewmodel2;

import h.c.a.c.a;

/**
 * Маппер данных текста поиска.
 */
public final class SearchTextMapper<I, O> implements a {
    public static final SearchTextMapper INSTANCE = new SearchTextMapper();

    @Override
    public Object a(Object input) {
        // Passes the text through as is. Null stays null; a non-String throws ClassCastException.
        String searchText = (String) input;
        return searchText;
    }
}
