/*
 * Converts any Number to an int. A Long outside int range keeps only its low 32 bits, and a null
 * input throws.
 */
package app.viewmodel2;

import androidx.arch.core.util.Function;

/**
 * Маппер цветов коллекции.
 */
public final class CollectionColorMapper<I, O> implements Function {
    public static final CollectionColorMapper INSTANCE = new CollectionColorMapper();

    @Override
    public Object apply(Object input) {
        return (int) ((Number) input).intValue();
    }
}
