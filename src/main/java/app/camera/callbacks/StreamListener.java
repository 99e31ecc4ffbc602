/*
 * Declares a callback contract with two methods: one takes a non-null title, the other a long
 * category id and a non-null title.
 */
package app.camera.callbacks;

import org.jetbrains.annotations.NotNull;

public interface StreamListener {
    void onCategoryAdded(@NotNull String title);

    void onCategoryUpdated(long categoryId, @NotNull String title);
}
