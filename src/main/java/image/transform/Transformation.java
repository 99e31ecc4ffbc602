package image.transform;

/**
 * Base class used for transforming images.
 *
 * @param <T> The type of the object which can be transformed.
 */
public abstract class Transformation<T> {

    /**
     * Transform the object and return it.
     *
     * @param input The input.
     *
     * @return The transformation result.
     */
    abstract public T transform(T input);

}
