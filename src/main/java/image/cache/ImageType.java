package image.cache;

/**
 * The kind of image a request loads. CUSTOM means a custom loading system is used instead.
 */
public enum ImageType {
    /**
     * The type which signals that the image we want to load here is a bitmap.
     */
    BITMAP,

    /**
     * The type which signals that the image we want to load here is a svg.
     */
    SVG,

    /**
     * The type which signals that the image we want to load here is a gif.
     */
    GIF,

    /**
     * The type which signals that a custom image loading system is used.
     */
    CUSTOM
}
