package app.viewmodel2;

import h.c.a.c.a;

/**
 * Маппер распознавания текста.
 */
public final class OcrModeMapper<I, O> implements a {
    public static final OcrModeMapper INSTANCE = new OcrModeMapper();

    @Override
    public Object a(Object input) {
        // Unboxes and reboxes the value, so a null input throws NullPointerException.
        return (boolean) ((Boolean) input).booleanValue();
    }
}
