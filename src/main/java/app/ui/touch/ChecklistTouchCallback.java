/*
 * Handles drag and swipe gestures on a checklist whose rows may have a parent row, where parentId
 * -1 marks a top-level row. A drag swaps two rows and their orderId values, then saves both. A
 * swipe toward the end makes a row a sub-item of the row above's group. A swipe toward the start
 * makes a sub-item top-level, and the row takes its later siblings as children. Both swipe paths
 * update parent checked states and the adapter's checked count, and save each change through the
 * view model.
 */
package app.ui.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChecklistAdapter2;
import app.db.table.ChecklistItemsTable;
import app.viewmodel.UpdateOrderIdContinuationKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ChecklistTouchCallback extends ItemTouchHelper.SimpleCallback {

    public final ChecklistAdapter2 adapter;

    public ChecklistTouchCallback(@NotNull ChecklistAdapter2 checklistItemAdapter) {
        // Drag 0 and swipe 12 (LEFT|RIGHT) are only defaults; getMovementFlags sets the flags per
        // row.
        super(0, 12);
        this.adapter = checklistItemAdapter;
    }

    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        // Row 0 may only be dragged DOWN (2); every other row may move UP|DOWN (3).
        int dragFlags = viewHolder.getAdapterPosition() == 0 ? 2 : 3;
        // Top-level items can only be swiped to the end (indent), sub-items only to the start (outdent)
        int swipeFlags = viewHolder.getAdapterPosition() == 0 ? 0 : this.adapter.items.get(viewHolder.getAdapterPosition()).parentId == -1 ? 32 : 16;
        // Packs the flags the way ItemTouchHelper.makeMovementFlags does: drag bits shifted by 16,
        // swipe bits by 8, and both in the idle byte. Example: a top-level row at position 3 has
        // drag 3 and swipe 32, giving 196608 | 8192 | 35 = 204835.
        return (dragFlags << 16) | (swipeFlags << 8) | (swipeFlags | dragFlags) << 0;
    }
    
    @Override 
    public float getSwipeThreshold(@NotNull RecyclerView.ViewHolder viewHolder) {
        // A swipe counts once the row has moved a tenth of its width.
        return 0.1f;
    }

    @Override 
    public boolean isItemViewSwipeEnabled() {
        // With this false, a swipe starts only through ItemTouchHelper.startSwipe.
        return false;
    }

    @Override 
    public boolean isLongPressDragEnabled() {
        return true;
    }
    
    @Override 
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        // Accepts the move only between rows of the same view type; the two rows swap places and
        // order ids, and both order ids are stored.
        if (viewHolder.getItemViewType() != target.getItemViewType()) return false;
        int from = viewHolder.getAdapterPosition(), to = target.getAdapterPosition();
        ChecklistItemsTable moved = adapter.items.get(from), other = adapter.items.get(to);
        long orderId = moved.orderId; moved.orderId = other.orderId; other.orderId = orderId;
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        // Both saves are launched after the in-memory swap, so each one writes its item's already
        // swapped orderId.
        adapter.launchInViewModelScope((scope, continuation) -> UpdateOrderIdContinuationKt.updateOrderIdById(adapter.viewModel, moved.id, moved.orderId, continuation));
        adapter.launchInViewModelScope((scope, continuation) -> UpdateOrderIdContinuationKt.updateOrderIdById(adapter.viewModel, other.id, other.orderId, continuation));
        return true;
    }

    @Override 
    public int getSwipeDirs(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() == 0 ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override 
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        // 32 is END, which makes the row a sub-item.
        if (i == 32) {
            ChecklistAdapter2 checklistAdapter = this.adapter;
            int position = viewHolder.getAdapterPosition();
            if (position == 0) {
                return;
            }
            // The row above picks the new parent. When isNewItem is true for that row's parentId,
            // the row above becomes the parent; otherwise its own parent does.
            ChecklistItemsTable currentParent = checklistAdapter.items.get(position - 1);
            long newParentId = checklistAdapter.isNewItem(currentParent.parentId) ? currentParent.id : currentParent.parentId;
            ChecklistItemsTable currentItem = checklistAdapter.items.get(position);
            // Applies when the swiped row is checked and isNewItem is true for its parentId. If
            // the row above is unchecked and isNewItem is true for its parentId, it is marked
            // checked, saved and redrawn, and the count goes up.
            if (currentItem.isChecked && checklistAdapter.isNewItem(currentItem.parentId)) {
                if (!currentParent.isChecked && checklistAdapter.isNewItem(currentParent.parentId)) {
                    checklistAdapter.incrementCheckedCount();
                    checklistAdapter.viewModel.updateCheckedById(currentParent.id, true);
                    currentParent.isChecked = true;
                    checklistAdapter.notifyItemChanged(position - 1);
                }
            } else {
                // Otherwise the new parent's index is found by id. If that parent is checked, it
                // is unchecked, saved and redrawn, and the count drops by one.
                int parentIndex = 0;
                Iterator<ChecklistItemsTable> iterator = checklistAdapter.items.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        parentIndex = -1;
                        break;
                    }
                    if (iterator.next().id == newParentId) {
                        break;
                    }
                    parentIndex++;
                }
                ChecklistItemsTable childParent = checklistAdapter.items.get(parentIndex);
                if (childParent.isChecked) {
                    checklistAdapter.viewModel.updateCheckedById(newParentId, false);
                    checklistAdapter.decrementCheckedCount();
                    childParent.isChecked = false;
                    checklistAdapter.notifyItemChanged(parentIndex);
                }
            }
            currentItem.parentId = newParentId;
            currentItem.shouldBeFocused = true;
            checklistAdapter.notifyItemRangeChanged(position, 1, null);
            checklistAdapter.viewModel.updateParentIdById(currentItem.id, currentItem.parentId);
            // The swiped row's own children are moved to its new parent. Example: with A, then B
            // holding child C, swiping B to the end gives both B and C the parent A, provided
            // isNewItem is true for A's parentId.
            List<ChecklistItemsTable> children = new ArrayList<>();
            for (ChecklistItemsTable item : checklistAdapter.items) {
                if (item.parentId == currentItem.id) {
                    children.add(item);
                }
            }
            for (ChecklistItemsTable child : children) {
                child.parentId = newParentId;
                checklistAdapter.viewModel.updateParentIdById(child.id, child.parentId);
            }
            return;
        }
        // 16 is START, which makes the sub-item top-level.
        if (i == 16) {
            ChecklistAdapter2 checklistAdapter = this.adapter;
            int position = viewHolder.getAdapterPosition();
            ChecklistItemsTable currentChild = checklistAdapter.items.get(position);
            long oldParentId = currentChild.parentId;
            currentChild.shouldBeFocused = true;
            currentChild.parentId = -1L;
            // Only siblings after the swiped row are taken; they become its children and are
            // saved.
            Iterable<ChecklistItemsTable> following = CollectionsKt.drop(checklistAdapter.items, position + 1);
            ArrayList children = new ArrayList();
            for (Object obj : following) {
                if (((ChecklistItemsTable) obj).parentId == oldParentId) {
                    children.add(obj);
                }
            }
            if (!children.isEmpty()) {
                boolean allChildrenChecked = true;
                for (Object child : children) {
                    ChecklistItemsTable child2 = (ChecklistItemsTable) child;
                    if (!child2.isChecked) {
                        allChildrenChecked = false;
                    }
                    child2.parentId = currentChild.id;
                    checklistAdapter.viewModel.updateParentIdById(child2.id, child2.parentId);
                }
                // The row's checked state is set to match whether every child it took is checked,
                // and the count moves by one when that state changes.
                if (allChildrenChecked) {
                    if (!currentChild.isChecked) {
                        currentChild.isChecked = true;
                        checklistAdapter.incrementCheckedCount();
                        checklistAdapter.viewModel.updateCheckedById(currentChild.id, true);
                    }
                } else if (currentChild.isChecked) {
                    currentChild.isChecked = false;
                    checklistAdapter.decrementCheckedCount();
                    checklistAdapter.viewModel.updateCheckedById(currentChild.id, false);
                }
            }
            // The taken rows now point at the swiped row, so this collects only the siblings left
            // under the old parent. Example: P has C1, C2, C3; swiping C2 makes it top-level with
            // child C3. C1 alone then decides whether P is marked checked.
            List<ChecklistItemsTable> siblings = new ArrayList<>();
            for (ChecklistItemsTable item : checklistAdapter.items) {
                if (item.parentId == oldParentId) {
                    siblings.add(item);
                }
            }
            if (!siblings.isEmpty()) {
                boolean allSiblingsChecked = true;
                for (ChecklistItemsTable sibling : siblings) {
                    if (!sibling.isChecked) {
                        allSiblingsChecked = false;
                    }
                }
                // When every remaining sibling is checked, the old parent is found by id and
                // marked checked if it is not already. It is never unchecked here.
                if (allSiblingsChecked) {
                    int parentIndex = 0;
                    Iterator<ChecklistItemsTable> iterator = checklistAdapter.items.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            parentIndex = -1;
                            break;
                        }
                        if (iterator.next().id == oldParentId) {
                            break;
                        }
                        parentIndex++;
                    }
                    ChecklistItemsTable parentOfSubtask = checklistAdapter.items.get(parentIndex);
                    if (!parentOfSubtask.isChecked) {
                        parentOfSubtask.isChecked = true;
                        checklistAdapter.notifyItemChanged(parentIndex);
                        checklistAdapter.incrementCheckedCount();
                        checklistAdapter.viewModel.updateCheckedById(parentOfSubtask.id, true);
                    }
                }
            }
            // The swiped row is redrawn, and its parentId of -1 is saved after the child and
            // parent updates.
            checklistAdapter.notifyItemRangeChanged(position, 1, null);
            checklistAdapter.viewModel.updateParentIdById(currentChild.id, currentChild.parentId);
        }
    }
}
