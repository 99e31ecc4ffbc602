/*
 * Lets the user reorder category rows by dragging. Each accepted move swaps two rows in a copy of
 * the adapter's list, swaps their stored orderPosition values and submits the copy. It then saves
 * both positions through the adapter's liveModel. The row's view holder gets onFailure when the
 * row is picked up and onSuccess when it is released.
 */
package app.ui.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.camera.callbacks.ResultListener;
import app.db.table.CategoryTable;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryTouchCallback extends ItemTouchHelper.SimpleCallback {

    public final CategoryAdapter adapter;

    public CategoryTouchCallback(@NotNull CategoryAdapter addCategoryAdapter) {
        // 3 is UP|DOWN for drag, and swipe 0 allows no swipe direction. Because long-press drag is
        // off, a drag starts only when ItemTouchHelper.startDrag is called.
        super(3, 0);
        this.adapter = addCategoryAdapter;
    }

    @Override
    public void clearView(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof CategoryAdapter.CategoryViewHolder) {
            ((ResultListener) viewHolder).onSuccess();
        }
    }

    @Override 
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override 
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override 
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        // Rows of different view types never trade places.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        CategoryAdapter adapter = this.adapter;
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        ArrayList<CategoryTable> newList = new ArrayList<>();
        // A ListAdapter's current list is read-only, and submitList needs a new list instance to
        // register a change, so the swap is done on a copy.
        newList.addAll(adapter.getCurrentList());
        Object fromObj = newList.get(fromPosition);
        CategoryTable fromCat = (CategoryTable) fromObj;
        Object toObj = newList.get(toPosition);
        CategoryTable toCat = (CategoryTable) toObj;
        // Swap the stored order positions so the new order is persisted
        long tempOrdPos = fromCat.orderPosition;
        // Example: moving a category with orderPosition 5 onto one with 7 leaves the first at 7
        // and the second at 5, and both values are then saved.
        fromCat.orderPosition = toCat.orderPosition;
        toCat.orderPosition = tempOrdPos;
        Collections.swap(newList, fromPosition, toPosition);
        adapter.submitList(newList);
        adapter.liveModel.updateCategoryOrder(fromCat.id, fromCat.orderPosition);
        adapter.liveModel.updateCategoryOrder(toCat.id, toCat.orderPosition);
        return true;
    }

    @Override 
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int i) {
        // A non-zero action state means a row was picked up for a drag or a swipe.
        if (i != 0 && (viewHolder instanceof CategoryAdapter.CategoryViewHolder)) {
            ((ResultListener) viewHolder).onFailure();
        }
    }

    @Override 
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
    }
}
