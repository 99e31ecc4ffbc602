package image.cache;

/**
 * Reads little-endian values from a byte array.
 */
public final class BinaryReader {
    public final byte[] data;

    public BinaryReader(byte[] data) {
        this.data = data;
    }

    /**
     * Reads the 32-bit little-endian int at ptr[0] and moves ptr[0] past it. Bytes beyond the end
     * of the data read as 0.
     */
    public int readIntAt(int[] ptr) {
        int value = BinaryUtils.readInt(data, ptr[0]);
        ptr[0] += 4;
        return value;
    }
}
