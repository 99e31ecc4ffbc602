package app.viewmodel2;

import h.c.a.c.a;

/**
 * Маппер идентификаторов категорий.
 */
public final class CategoryIdMapper<I, O> implements a {
    /**
     * Экземпляр класса.
     */
    public static final CategoryIdMapper INSTANCE = new CategoryIdMapper();

    @Override
    public Object a(Object input) {
        // Accepts any Number. Null throws NullPointerException, a non-number ClassCastException.
        return (long) ((Number) input).longValue();
    }
}
