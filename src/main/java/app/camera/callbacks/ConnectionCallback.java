/*
 * Declares a callback contract that receives a non-null CategoryTable through onData, plus a
 * no-argument onDisconnected.
 */
package app.camera.callbacks;

import app.db.table.CategoryTable;

import org.jetbrains.annotations.NotNull;

public interface ConnectionCallback {
    void onData(@NotNull CategoryTable data);

    void onDisconnected();
}
