/*
 * Decides whether a path sits in a directory that media scanning should skip. It takes the path's
 * parent directory and then that directory's own name. A dot-prefixed name counts as hidden with
 * no disk access; otherwise the result is whether a ".nomedia" file exists in the parent.
 * getRootLength keeps a leading separator from being split off as an empty component. Example:
 * "/sdcard/DCIM/.thumbs/a.jpg" gives parent "/sdcard/DCIM/.thumbs" and name ".thumbs", so it
 * returns true.
 */
package app.helpers;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FileUtilsKt {
    // Length of the root prefix: 1 for a path starting with '/', else 0
    public static final int getRootLength(String path) {
        int result;
        // The first assignment only guards charAt(0) on an empty string; an empty path ends with
        // 0, a path starting with the separator with 1, and anything else with 0.
        if (path.length() == 0) {
            result = 1;
        } else {
            result = 0;
        }

        if (result == 0 && path.charAt(0) == 47) {
            result = 1;
        } else {
            result = 0;
        }

        return result;
    }

    public static final boolean isNoMediaDirectory(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        int startIndex = path.lastIndexOf(File.separatorChar);
        int length = getRootLength(path);
        String parent;
        // The last separator is missing or is the root itself. For "/a.jpg" (index 0, root length
        // 1) the parent becomes "/"; for "a.jpg" it becomes "".
        if (startIndex < length) {
            if (length > 0 && path.length() > length) {
                parent = path.substring(0, length);
                Intrinsics.checkNotNullExpressionValue(parent, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            } else {
                parent = "";
            }
        } else {
            parent = path.substring(0, startIndex);
            Intrinsics.checkNotNullExpressionValue(parent, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        }

        startIndex = parent.lastIndexOf(File.separatorChar);
        length = getRootLength(parent);
        String name;
        // Takes the parent's last component. For parent "/" the index 0 is inside the root, so the
        // name is "" and the .nomedia check decides.
        if (startIndex < length) {
            name = parent.substring(length);
        } else {
            name = parent.substring(startIndex + 1);
        }

        Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.String).substring(startIndex)");
        String basename = name;
        boolean isNoMedia;
        // Only the non-dot case reaches the filesystem, through a File.exists() call on
        // parent/.nomedia.
        if (!basename.startsWith(".")) {
            isNoMedia = (new File(parent, ".nomedia")).exists();
        } else {
            isNoMedia = true;
        }

        return isNoMedia;
    }
}
