/*
 * Value holder for a document's name, path and last-modified time, with equality and hashing over
 * all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DocumentModel {

    @NotNull
    public String fileName;
    @NotNull
    public String filePath;
    public long modifyTime;

    public DocumentModel(@NotNull String fileName, @NotNull String filePath, long modifyTime) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.modifyTime = modifyTime;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DocumentModel) {
                DocumentModel documentModel = (DocumentModel) obj;
                // Two models with the same name and path but a different modifyTime are not equal.
                return Intrinsics.areEqual(fileName, documentModel.fileName) && Intrinsics.areEqual(filePath, documentModel.filePath) && this.modifyTime == documentModel.modifyTime;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = fileName;
        int hash  = (name != null ? name.hashCode() : 0) * 31;
        String path = filePath;
        // Result is 31*(31*h(fileName)+h(filePath))+Long.hashCode(modifyTime). Long.hashCode XORs
        // the two 32-bit halves, so a modifyTime of 0 adds 0.
        return ((hash + (path != null ? path.hashCode() : 0)) * 31) + Long.hashCode(modifyTime);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder q = new StringBuilder("DocumentModel(fileName=");
        q.append(fileName);
        q.append(", filePath=");
        q.append(filePath);
        q.append(", modifyTime=");
        q.append(modifyTime);
        q.append(")");
        return q.toString();
    }

}
