/*
 * Declares a callback contract that receives a non-null RecyclerView.ViewHolder through
 * onViewRecycled.
 */
package app.camera.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public interface ViewHolderListener {
    void onViewRecycled(@NotNull RecyclerView.ViewHolder holder);
}
