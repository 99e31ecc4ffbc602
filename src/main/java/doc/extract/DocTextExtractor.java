/*
 * Pulls plain text from a compound-file .doc read fully into memory. parseDocument checks the
 * signature, locates the WordDocument and 1Table streams with BinaryUtils.findStreamOffset,
 * follows offsets read by BinaryReader to a table of text pieces, and appends each piece's text in
 * table order. extractText wraps it, drops the status code and maps every failure to null.
 */
package doc.extract;

import image.cache.BinaryReader;
import image.cache.BinaryUtils;

import java.io.FileInputStream;

/**
 * Extracts raw text from binary .doc files.
 */
public class DocTextExtractor {

    /**
     * Returns null on an unreadable file, a failed check, or any Exception or OutOfMemoryError;
     * the status written into chars is discarded.
     */
    public static String extractText(String filePath) {

        synchronized (DocTextExtractor.class) {
            synchronized (DocTextExtractor.class) {
                try {
                    int[] chars = new int[1];
                    String string = parseDocument(filePath, chars);

                    return string;
                } catch (Exception | OutOfMemoryError e) {
                    return null;
                }
            }
        }

    }

    // outChars[0] receives a status: 0 on success, -1000 for a file without the compound file
    // signature, -2000 when the text tables cannot be read
    public static String parseDocument(final String filePath, final int[] outChars) {
        String result = null;
        byte[] fileData = null;

        // Read file
        try (FileInputStream fis = new FileInputStream(filePath)) {
            fileData = new byte[fis.available()];
            fis.read(fileData);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            fileData = null;
        }
        // If reading failed, null is returned and outChars is left as it was.
        if (fileData != null) {
            // Compound file signature
            boolean valid = fileData.length >= 8 &&
                    (fileData[0] & 0xFF) == 0xD0 &&
                    (fileData[1] & 0xFF) == 0xCF &&
                    (fileData[2] & 0xFF) == 0x11 &&
                    (fileData[3] & 0xFF) == 0xE0 &&
                    (fileData[4] & 0xFF) == 0xA1 &&
                    (fileData[5] & 0xFF) == 0xB1 &&
                    (fileData[6] & 0xFF) == 0x1A &&
                    (fileData[7] & 0xFF) == 0xE1;

            if (!valid) {
                outChars[0] = -1000;
            } else {
                StringBuilder extractedText = new StringBuilder();
                BinaryReader reader = new BinaryReader(fileData);
                int[] ptr = new int[]{48};

                int otherStreamOffset = reader.readIntAt(ptr);
                int wordDocumentOffset = BinaryUtils.findStreamOffset(fileData, otherStreamOffset, "WordDocument");

                ptr[0] = wordDocumentOffset + 116;
                // For example, a value of 3 read at wordDocumentOffset + 116 moves ptr to 512 * 4
                // + 418 = 2466, where tableStart is then read.
                ptr[0] = 512 * (reader.readIntAt(ptr) + 1) + 418;

                int tableStart = reader.readIntAt(ptr);
                int tableOffset = BinaryUtils.findStreamOffset(fileData, otherStreamOffset, "1Table");

                if (tableStart <= 0 || tableOffset <= 0) {
                    outChars[0] = -2000;
                } else {
                    ptr[0] = tableOffset + 116;
                    int tableDataOffset = 512 * (reader.readIntAt(ptr) + 1) + tableStart;
                    ptr[0] = tableDataOffset + 1;
                    int fcClxSize = reader.readIntAt(ptr);
                    int fcClxOffset = fcClxSize - 4;
                    // fcClxSize 40 gives fcClxOffset 36 and 3 segments, then 40 - 24 = 16 bytes
                    // and fcClxLength 4. A size under 16 gives no segments, so the loop is skipped
                    // and an empty string is returned with status 0.
                    int fcClxSegCount = fcClxOffset / 12;
                    if (fcClxSegCount > 1024) {
                        outChars[0] = -2000;
                    } else {
                        int fcClxSizeBufferSize = fcClxSize - 8 * fcClxSegCount;
                        int fcClxLength = fcClxSizeBufferSize / 4;
                        int cpClxOffset = tableDataOffset + 5;
                        // Each piece contributes its text fragment in order
                        for (int i = 0; i < fcClxSegCount; i++) {
                            ptr[0] = cpClxOffset + 4 * fcClxLength + 8 * i + 2;
                            int fcClxSeg = reader.readIntAt(ptr);
                            // The top two bits, read as a signed value, choose the branch below;
                            // shifting left then right by 2 keeps the low 30 bits, sign-extended
                            // from bit 29. For 0x40000400 that gives isUnicode 1 and pctOffset
                            // 1024.
                            int isUnicode = fcClxSeg >> 30;
                            fcClxSeg = fcClxSeg << 2;
                            int pctOffset = fcClxSeg >> 2;
                            ptr[0] = cpClxOffset + 4 * i;
                            int fcClxerPrev = reader.readIntAt(ptr);
                            int fcClxerNext = reader.readIntAt(ptr);

                            // prev and next are read back to back from cpClxOffset + 4 * i; prev 0
                            // and next 11 give a length of 10.
                            int lengthTxt = fcClxerNext - fcClxerPrev - 1;

                            // With zero top bits the length doubles (10 becomes 20) and the offset
                            // stays; otherwise the offset halves (1024 becomes 512). Both branches
                            // then add 512.
                            if (isUnicode == 0) {
                                lengthTxt *= 2;
                            } else {
                                pctOffset /= 2;
                            }

                            pctOffset += 512;
                            String textFrag = BinaryUtils.readTextPiece(fileData, pctOffset, lengthTxt, isUnicode);
                            extractedText.append(textFrag);
                        }
                        outChars[0] = 0;
                        result = extractedText.toString();
                    }
                }
            }
        }

        return result;
    }
}
