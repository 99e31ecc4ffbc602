package app.viewmodel2;

import h.c.a.c.a;

/**
 * Маппер цветов из спинера выбора цвета.
 */
public final class SpinnerColorMapper<I, O> implements a {
    public static final SpinnerColorMapper INSTANCE = new SpinnerColorMapper();

    @Override
    public Object a(Object input) {
        // Narrows any Number to int, so a Long outside int range wraps.
        return (int) ((Number) input).intValue();
    }
}
