package image.cache;

import java.nio.charset.Charset;

/**
 * Helpers for the OLE2 compound files that hold .doc documents (512-byte sectors, sector n at
 * file offset 512 * (n + 1), 128-byte directory entries).
 */
public final class BinaryUtils {

    private BinaryUtils() {
    }

    /**
     * The 32-bit little-endian int at offset; bytes outside the data read as 0.
     */
    public static int readInt(byte[] data, int offset) {
        int value = 0;
        for (int i = 3; i >= 0; i--) {
            int index = offset + i;
            int b = index >= 0 && index < data.length ? data[index] & 0xFF : 0;
            value = (value << 8) | b;
        }
        return value;
    }

    /**
     * Searches the directory that starts at sector directorySector for the entry named name and
     * returns that entry's file offset (its start sector is at +116), or -1 when there is none.
     */
    public static int findStreamOffset(byte[] data, int directorySector, String name) {
        if (directorySector < 0) {
            return -1;
        }
        int nameBytes = (name.length() + 1) * 2;
        for (long entry = 512L * (directorySector + 1); entry + 128 <= data.length; entry += 128) {
            int offset = (int) entry;
            int length = (data[offset + 64] & 0xFF) | ((data[offset + 65] & 0xFF) << 8);
            if (length != nameBytes) {
                continue;
            }
            boolean matches = true;
            for (int i = 0; i < name.length(); i++) {
                char c = (char) ((data[offset + 2 * i] & 0xFF) | ((data[offset + 2 * i + 1] & 0xFF) << 8));
                if (c != name.charAt(i)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                return offset;
            }
        }
        return -1;
    }

    /**
     * Decodes length bytes at offset: UTF-16LE when isUnicode is 0, else 8-bit (windows-1252).
     * Paragraph marks (\r) become line breaks. A piece outside the data gives "".
     */
    public static String readTextPiece(byte[] data, int offset, int length, int isUnicode) {
        if (offset < 0 || length <= 0 || offset >= data.length) {
            return "";
        }
        int end = Math.min(data.length, offset + length);
        String text;
        if (isUnicode == 0) {
            text = new String(data, offset, end - offset, Charset.forName("UTF-16LE"));
        } else {
            text = new String(data, offset, end - offset, Charset.forName("windows-1252"));
        }
        return text.replace('\r', '\n');
    }
}
