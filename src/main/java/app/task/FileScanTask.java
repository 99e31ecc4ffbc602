/*
 * Walks a directory tree on a background thread and collects files ending in .pdf, .docx, .doc or
 * .txt, newest first. It then gives the list to the listener on the main thread. scanDirectory
 * recurses depth first, skips directories that FileUtilsKt.isNoMediaDirectory flags, and stops
 * once the task is cancelled. All three steps share the files field: scanDirectory appends to it,
 * doInBackground sorts it, and onPostExecute passes that same list instance.
 */
package app.task;

import app.helpers.FileUtilsKt;
import app.model.DocumentModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class FileScanTask extends BaseAsyncTask<File, String, Void> {
    public final ArrayList<DocumentModel> files = new ArrayList<>();

    public interface FileScanListener {
        void onFilesFound(@NotNull ArrayList<DocumentModel> files);
    }

    public FileScanListener listener;

    public FileScanTask() {
    }

    public final void scanDirectory(File file) {
        // listFiles returns null for an unreadable path or a non-directory, in which case nothing
        // is added.
        File[] listFile = file.listFiles();

        if (listFile != null) {
            for (File file1 : listFile) {
                // Checked before each entry, and every recursion level checks too, so a cancel
                // unwinds the whole walk quickly.
                if (this.isCancelled()) {
                    return;
                }

                if (file1.isDirectory()) {
                    try {
                        // An error in one subdirectory is swallowed so its siblings are still
                        // scanned.
                        if (!FileUtilsKt.isNoMediaDirectory(file1.getAbsolutePath())) {
                            this.scanDirectory(file1);
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    String fileName = file1.getName();

                    // With ignoreCase false the match is case-sensitive, so "Notes.TXT" or
                    // "Report.PDF" is skipped.
                    if (StringsKt.endsWith(fileName, ".pdf", false) || StringsKt.endsWith(fileName, ".docx", false) || StringsKt.endsWith(fileName, ".doc", false) || StringsKt.endsWith(fileName, ".txt", false)) {
                        ArrayList<DocumentModel> files = this.files;
                        String path = file1.getAbsolutePath();
                        long lastModified = file1.lastModified();

                        files.add(new DocumentModel(fileName, path, lastModified));
                    }
                }
            }
        }
    }

    @Override
    public Void doInBackground(File... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // A null root scans nothing, and the listener still gets an empty list.
        if (params[0] != null) {
            scanDirectory(params[0]);
            List<DocumentModel> list = this.files;
            Comparator comparator = NewestFirstComparator.INSTANCE;
            Intrinsics.checkNotNullParameter(list, "$this$sortWith");
            Intrinsics.checkNotNullParameter(comparator, "comparator");
            // Sorts newest first; for example, modify times 100, 300 and 200 end up in the order
            // 300, 200, 100.
            if (list.size() > 1) {
                Collections.sort(list, comparator);
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onFilesFound(files);
        }
    }
}
