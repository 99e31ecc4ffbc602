/*
 * Deletes a checklist row when backspace is released on its empty text field, keeping the
 * adapter's item list, checked-item count and view model in step. Rows whose parentId passes
 * adapter.isNewItem are treated as parents: their children move to the row above (or to that row's
 * parent), and the new parent is unchecked if any moved child is unchecked. Other rows are simply
 * deleted, and their parent becomes checked when every remaining sibling is checked. After
 * removal, focus goes to a neighbouring row, or a fresh empty row is inserted when the list is
 * left empty.
 */
package app.adapter;

import android.view.KeyEvent;
import android.view.View;

import app.db.table.ChecklistItemsTable;
import app.viewmodel.ChecklistDeleteItemCoroutine;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Handles backspace on an empty or one-character checklist row: deletes the row,
 * hands its children to the previous parent and updates checked state and focus.
 */
public final class BackspaceKeyListener implements View.OnKeyListener {

    /**
     * Adapter whose items list, checked count and view model this listener edits directly; holder
     * is the row the key event came from.
     */
    public final ChecklistAdapter2 adapter;
    public final ChecklistAdapter2.ItemViewHolder holder;

    public BackspaceKeyListener(ChecklistAdapter2 adapter,
                                ChecklistAdapter2.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
            // With a single row left, the row is kept and only an emptied text is cleared.
            if (adapter.getItemCount() == 1 && String.valueOf(holder.checkItemText.getText()).isEmpty()) {
                holder.checkItemText.setText("");
            } else if (adapter.getItemCount() > 1) {
                if (holder.checkItemText.getText() != null &&
                        String.valueOf(holder.checkItemText.getText()).isEmpty()) {
                    // The position is read at key time so it matches the row's current index in
                    // adapter.items after any earlier removals.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapter.items.size() != 1) {
                        ChecklistItemsTable checklistItemToDelete = adapter.items.get(adapterPosition);
                        if (adapter.isNewItem(checklistItemToDelete.parentId)) {
                            // Direct children are found by a parentId equal to the deleted row's
                            // id; only one level is scanned.
                            List<ChecklistItemsTable> children = adapter.items.stream()
                                    .filter(it -> it.parentId == checklistItemToDelete.id)
                                    .collect(Collectors.toCollection(ArrayList::new));
                            if (!children.isEmpty()) {
                                if (adapterPosition == 0) return true; // no previous row to take over the children
                                ChecklistItemsTable previousItem = adapter.items.get(adapterPosition - 1);
                                long p_id;
                                // Example: a previous row with id 7 whose parentId isNewItem
                                // accepts gives p_id 7; a previous row with id 8 under parent 5
                                // gives p_id 5, so the children are never placed under another
                                // child.
                                if (adapter.isNewItem(previousItem.parentId)) p_id = previousItem.id; else p_id = previousItem.parentId;
                                boolean allChecked = true;
                                for (ChecklistItemsTable child : children) {
                                    if (!child.isChecked) allChecked = false; child.parentId = p_id; }
                                // A parent stays checked only if all its children are, so one
                                // unchecked child moved in forces the target parent unchecked in
                                // memory, in the count and in storage.
                                if (!allChecked) {
                                    int index = 0; for (ChecklistItemsTable item : adapter.items) { if (item.id == p_id) { break; } index++; }
                                    ChecklistItemsTable item = adapter.items.get(index);
                                    if (item.isChecked) { item.isChecked = false; adapter.notifyItemChanged(index); adapter.decrementCheckedCount(); adapter.viewModel.updateCheckedById(item.id, false); }
                                }
                                // Persists the parentId change already made on the in-memory
                                // children.
                                adapter.viewModel.moveChildItems(checklistItemToDelete.id, p_id);
                            }
                            // The delete runs in the view model's coroutine scope while the list
                            // update below happens at once, so the UI does not wait on storage.
                            adapter.launchInViewModelScope((scope, continuation) -> new ChecklistDeleteItemCoroutine(adapter.viewModel, checklistItemToDelete.id).invoke(continuation));
                            // The checked count is decremented before removal so it matches the
                            // items that remain.
                            if (checklistItemToDelete.isChecked) adapter.decrementCheckedCount();
                            adapter.items.remove(adapterPosition);
                            adapter.notifyItemRangeRemoved(adapterPosition,1);
                        } else {
                            adapter.launchInViewModelScope((scope, continuation) -> new ChecklistDeleteItemCoroutine(adapter.viewModel, checklistItemToDelete.id).invoke(continuation));
                            if (checklistItemToDelete.isChecked) adapter.decrementCheckedCount();
                            adapter.items.remove(adapterPosition);
                            adapter.notifyItemRangeRemoved(adapterPosition,1);
                            // Remaining siblings share the deleted row's parentId; if all of them
                            // are checked, removing the one unchecked row completes the parent, so
                            // the parent is checked, counted and persisted.
                            List<ChecklistItemsTable> children = adapter.items.stream().filter(it -> it.parentId == checklistItemToDelete.parentId).collect(Collectors.toCollection(ArrayList::new));
                            if (!children.isEmpty()) {
                                boolean allChecked = true; for (ChecklistItemsTable child : children) { if (!child.isChecked) allChecked = false; }
                                if (allChecked) {
                                    int index = 0; for (ChecklistItemsTable item : adapter.items) { if (item.id == checklistItemToDelete.parentId) { break; } index++; }
                                    ChecklistItemsTable item = adapter.items.get(index);
                                    if (!item.isChecked) { adapter.incrementCheckedCount(); item.isChecked = true; adapter.notifyItemChanged(index); adapter.viewModel.updateCheckedById(item.id, true); }
                                }
                            }
                        }
                        // An empty list gets a new blank row, persisted first so it carries its
                        // stored id, so the checklist still has a row to type in.
                        if (adapter.items.isEmpty()) {
                            ChecklistItemsTable checklistItemsTable = new ChecklistItemsTable(adapter.focusedItemId, -1, "", false, 1, true);
                            checklistItemsTable.id = adapter.viewModel.insertChecklistTable(checklistItemsTable);
                            adapter.items.add(checklistItemsTable);
                            adapter.notifyItemRangeInserted(adapterPosition,1);
                        } else if (adapterPosition == 0) {
                            adapter.items.get(adapterPosition).shouldBeFocused = true;
                            adapter.notifyItemRangeChanged(adapterPosition,1,null);
                        } else {
                            adapter.items.get(adapterPosition -1).shouldBeFocused = true;
                            adapter.notifyItemChanged(adapterPosition -1);
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }
}
