/*
 * Declares a callback contract whose single method receives a non-null CategoryTable model.
 */
package app.camera.callbacks;

import app.db.table.CategoryTable;

import org.jetbrains.annotations.NotNull;

public interface SelectionListener {
    void onSelected(@NotNull CategoryTable model);
}
