/*
 * Converts any Number to its long value, truncating fractions so that 3.9 becomes 3. A null input
 * throws NullPointerException.
 */
package app.viewmodel2;

import androidx.arch.core.util.Function;

/**
 * Маппер идентификаторов категорий.
 */
public final class CategoryIdMapper<I, O> implements Function {
    /**
     * Экземпляр класса.
     */
    public static final CategoryIdMapper INSTANCE = new CategoryIdMapper();

    @Override
    public Object apply(Object input) {
        return (long) ((Number) input).longValue();
    }
}
