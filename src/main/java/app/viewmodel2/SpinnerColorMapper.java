/*
 * Converts any Number to an int. A Long outside int range keeps only its low 32 bits, and a null
 * input throws.
 */
package app.viewmodel2;

import androidx.arch.core.util.Function;

/**
 * Маппер цветов из спинера выбора цвета.
 */
public final class SpinnerColorMapper<I, O> implements Function {
    public static final SpinnerColorMapper INSTANCE = new SpinnerColorMapper();

    @Override
    public Object apply(Object input) {
        return (int) ((Number) input).intValue();
    }
}
