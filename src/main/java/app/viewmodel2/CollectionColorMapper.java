package app.viewmodel2;

import h.c.a.c.a;

/**
 * Маппер цветов коллекции.
 */
public final class CollectionColorMapper<I, O> implements a {
    public static final CollectionColorMapper INSTANCE = new CollectionColorMapper();

    @Override
    public Object a(Object input) {
        // Narrows any Number to int, so a Long outside int range wraps.
        return (int) ((Number) input).intValue();
    }
}
