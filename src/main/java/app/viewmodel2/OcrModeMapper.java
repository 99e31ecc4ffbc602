/*
 * Unboxes a Boolean and returns it boxed again. A null input throws NullPointerException, and any
 * other type throws ClassCastException.
 */
package app.viewmodel2;

import androidx.arch.core.util.Function;

/**
 * Маппер распознавания текста.
 */
public final class OcrModeMapper<I, O> implements Function {
    public static final OcrModeMapper INSTANCE = new OcrModeMapper();

    @Override
    public Object apply(Object input) {
        return (boolean) ((Boolean) input).booleanValue();
    }
}
