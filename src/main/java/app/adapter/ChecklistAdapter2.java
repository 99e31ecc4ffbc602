/*
 * Displays a checklist's rows in a RecyclerView. Each row has a tick box, editable text, a drag
 * handle and a delete icon, and a row is either top-level (parent id -1) or a child of one. The
 * adapter shares its items list with the caller and changes it in place: every tap, delete or
 * Enter key updates the rows in memory, notifies the RecyclerView and then persists through the
 * view model, either directly or in a coroutine on its viewModelScope. checkedCount is kept in
 * step with each tick change, and updateUi should run before rows are created so that new rows get
 * the checklist id and colours. The two text builders turn the current rows into a plain-text
 * listing.
 */
package app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.ChecklistEditText;

import app.db.table.ChecklistItemsTable;
import app.viewmodel.ChecklistDeleteParentChildCoroutine;
import app.viewmodel.ChecklistItemViewModel;
import app.viewmodel.ChecklistUpdateCheckedAllChildCoroutine;
import app.viewmodel.ChecklistUpdateCheckedOrParentCoroutine;
import app.viewmodel.UpdateOrderIdContinuationKt;
import app.camera.callbacks.ViewHolderListener;
import app.helper.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapter over ChecklistItemsTable rows; it uses a single view type, ItemViewHolder, and child
 * rows are shown indented under their parent.
 */
public final class ChecklistAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, not copied, so the removals and inserts made here also change
     * the caller's list.
     */
    public ChecklistAdapter2(@NotNull List<ChecklistItemsTable> itemsList, @NotNull AppCompatActivity context,
                             @NotNull ChecklistItemViewModel checklistItemLiveModel,
                             @NotNull ViewHolderListener dragListen, boolean readOnly) {
        this.items = itemsList;
        this.context = context;
        this.viewModel = checklistItemLiveModel;
        this.dragListener = dragListen;
        this.readOnly = readOnly;
        // focusedItemId and tintColor stay -1 until updateUi runs; as an Android ARGB int, -1 is
        // opaque white.
        this.focusedItemId = -1L;
        this.tintColor = -1;
    }

    /**
     * Writes one line per row in list order, ticked or not. A child row is indented by seven
     * spaces, each line is the icon string, a space and the row text, and a newline ends every
     * line, including the last; an empty list gives "". Example: ticked top-level "Milk" with
     * unticked child "2L" gives the checked icon plus " Milk\n", then seven spaces, the unchecked
     * icon and " 2L\n".
     */
    @NotNull
    public final String buildChecklistText() {
        StringBuilder builder = new StringBuilder();
        for (ChecklistItemsTable item : items) {
            if (item.isChecked) {
                builder.append(isNewItem(item.parentId) ? "" : "       ");
                builder.append(context.getString(R.string.checkedIcon)+" " + item.text);
                builder.append("\n");
            } else {
                builder.append(isNewItem(item.parentId) ? "" : "       ");
                builder.append(context.getString(R.string.uncheckedIcon)+" " + item.text);
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    @NotNull
    public final String buildUncheckedText() {
        // Filters out ticked rows first and then formats like buildChecklistText. An unticked
        // child of a ticked parent still appears, indented, even though its parent line is left
        // out.
        StringBuilder builder = new StringBuilder();
        List<ChecklistItemsTable> source = this.items;
        Collection unchecked = (Collection) (new ArrayList());
        Iterator iterator = source.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            ChecklistItemsTable candidate = (ChecklistItemsTable)element;
            if (!candidate.isChecked) {
                unchecked.add(element);
            }
        }

        iterator = ((List)unchecked).iterator();

        while(iterator.hasNext()) {
            ChecklistItemsTable item = (ChecklistItemsTable)iterator.next();
            builder.append(isNewItem(item.parentId) ? "" : "       ");
            builder.append(context.getString(R.string.uncheckedIcon)+ " " + item.text);
            builder.append("\n");
        }

        return builder.toString();
    }

    // Top-level items carry -1 as their parent id.
    public final boolean isNewItem(long parentId) {
        return parentId == (long)-1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder.
        ChecklistAdapter2.ItemViewHolder itemHolder = (ChecklistAdapter2.ItemViewHolder)holder;
        ChecklistItemsTable item = this.items.get(position);
        // Holders are recycled, so the tint is applied again on every bind rather than once when
        // the holder is created.
        itemHolder.checkItemText.setTextColor(this.tintColor);
        itemHolder.checkItemText.setHintTextColor(this.tintColor);
        AppUtils.tintAppCompatCursor(itemHolder.checkItemText, this.tintColor);
        AppUtils.tintAppCompatImageView(itemHolder.checkImage, this.tintColor);
        AppUtils.tintAppCompatImageView(itemHolder.dragIcon, this.tintColor);
        AppUtils.tintAppCompatImageView(itemHolder.deleteIcon, this.tintColor);
        // The delete icon is hidden on every bind, and its click listener in ItemViewHolder fires
        // only while it is visible.
        itemHolder.deleteIcon.setVisibility(View.GONE);
        if (item.isChecked) {
            ChecklistEditText editText = itemHolder.checkItemText;
            // 16 is Paint's strike-through flag, so ticked rows show struck-out text; & -17 below
            // clears only that bit and keeps any other paint flags.
            editText.setPaintFlags(editText.getPaintFlags() | 16);

            // A failed image load, including an OutOfMemoryError, is swallowed, so the rest of the
            // bind still runs and the view keeps its previous image.
            try {
                itemHolder.checkImage.setImageResource(R.drawable.ic_round_check_box);
            } catch (Exception ignored) {
            } catch (OutOfMemoryError error) {
            }
        } else {
            ChecklistEditText editText = itemHolder.checkItemText;
            editText.setPaintFlags(editText.getPaintFlags() & -17);

            try {
                itemHolder.checkImage.setImageResource(R.drawable.ic_round_check_box_outline);
            } catch (Exception ignored) {
            } catch (OutOfMemoryError error) {
            }

        }

        // The spacer is shown only for child rows, which gives them their indent.
        if (this.isNewItem(item.parentId)) {
            itemHolder.spaceView.setVisibility(View.GONE);
        } else {
            itemHolder.spaceView.setVisibility(View.VISIBLE);
        }

        itemHolder.checkItemText.setOnKeyListener(null);
        // setText also fires the TextWatcher added in ItemViewHolder, which trims the text again
        // and stores it through updateItemTextById.
        itemHolder.checkItemText.setText(item.text);
        // New listeners are attached on each bind and capture this holder; the lambdas read the
        // position at tap time through the holder, not the bind-time position.
        itemHolder.dragIcon.setOnTouchListener(new DragTouchListener2(this, itemHolder));
        itemHolder.checkImage.setOnClickListener(v -> toggleChecked(itemHolder));
        itemHolder.checkItemText.setOnKeyListener(new BackspaceKeyListener(this, itemHolder));

        itemHolder.checkItemText.setOnClickListener(v -> startEditing(itemHolder));
        itemHolder.checkItemText.setOnFocusChangeListener(new FocusHintListener(itemHolder));
        try {
            // shouldBeFocused works once: it is cleared after the focus is posted, so later
            // rebinds of the same row don't take the focus again. post runs the focus after the
            // current layout pass, once the view can take focus.
            if (item.shouldBeFocused && !this.readOnly) {
                itemHolder.checkItemText.setFocusableInTouchMode(true);
                itemHolder.checkItemText.setFocusable(true);
                itemHolder.checkItemText.post(() -> focusText(itemHolder));
                item.shouldBeFocused = false;
            } else {
                // Other rows are made non-focusable, so a tap reaches the click listener and
                // editing starts through startEditing, which readOnly can block.
                itemHolder.checkItemText.setFocusableInTouchMode(false);
                itemHolder.checkItemText.setFocusable(false);
                itemHolder.checkItemText.post(() -> itemHolder.checkItemText.clearFocus());
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_checklist_item, parent, false);
        return new ChecklistAdapter2.ItemViewHolder(view);
    }

    /**
     * Shows the rows of checklist checklistId. New rows are stored under that id, and the text,
     * icons and cursor take tintColor.
     */
    public final void updateUi(@NotNull List<ChecklistItemsTable> itemsList, long checklistId, int tintColor, int checkedCount) {
        this.items = itemsList;
        // The checklist id is kept here and passed as the first constructor argument of every row
        // this adapter creates.
        this.focusedItemId = checklistId;
        this.tintColor = tintColor;
        // The caller's count replaces the local one; from here on the count changes only through
        // increment/decrementCheckedCount.
        this.checkedCount = checkedCount;
        // A full rebind, so rows marked shouldBeFocused in the new list get the focus.
        notifyDataSetChanged();
    }

    /**
     * Runs a suspend DAO call of the view model in its viewModelScope.
     */
    public final void launchInViewModelScope(@NotNull Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // Starts right away with no extra context elements; the work is tied to the view model's
        // scope, which ends when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * Tick box tap. A top-level row passes its new state to all its children. A child row that is
     * unticked also unticks its parent, and a child that completes its siblings ticks the parent.
     */
    public final void toggleChecked(@NotNull ItemViewHolder holder) {
        if (readOnly) return;
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer bound to a row, for example just after a
        // removal, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        ChecklistItemsTable item = items.get(position);
        // The row is flipped in memory and redrawn before anything is stored, so the UI updates
        // without waiting for the database.
        boolean checked = !item.isChecked;
        item.isChecked = checked;
        if (checked) incrementCheckedCount(); else decrementCheckedCount();
        notifyItemChanged(position);
        if (isNewItem(item.parentId)) {
            // Only children whose state differs are changed, so the count moves by the real number
            // of changes. Example: a parent with three children, one already ticked; ticking the
            // parent adds 1 for the parent and 1 for each of the two others, 3 in all.
            for (int index = 0; index < items.size(); index++) {
                ChecklistItemsTable child = items.get(index);
                if (child.parentId == item.id && child.isChecked != checked) {
                    child.isChecked = checked;
                    if (checked) incrementCheckedCount(); else decrementCheckedCount();
                    notifyItemChanged(index);
                }
            }
            launchInViewModelScope((scope, continuation) ->
                    new ChecklistUpdateCheckedAllChildCoroutine(viewModel, item.id, checked).invoke(continuation));
            // Returning here means this tap is stored only by the coroutine above; the single-row
            // update at the end doesn't run.
            return;
        }
        int parentIndex = -1;
        boolean allChecked = true;
        // One pass finds the parent's index and checks whether every sibling is ticked. This row
        // is already flipped, so it counts as one of the siblings.
        for (int index = 0; index < items.size(); index++) {
            ChecklistItemsTable other = items.get(index);
            if (other.id == item.parentId) parentIndex = index;
            if (other.parentId == item.parentId && !other.isChecked) allChecked = false;
        }
        if (parentIndex != -1) {
            ChecklistItemsTable parent = items.get(parentIndex);
            // The parent ends ticked only when this tap ticked the row and all siblings are now
            // ticked; unticking any child unticks the parent. Example: siblings A ticked and B
            // unticked, ticking B gives true; unticking A then gives false.
            boolean parentChecked = checked && allChecked;
            if (parent.isChecked != parentChecked) {
                parent.isChecked = parentChecked;
                if (parentChecked) incrementCheckedCount(); else decrementCheckedCount();
                notifyItemChanged(parentIndex);
                // The combined coroutine is used only when the parent actually changes state, and
                // it is given the child's id, the parent id and the new state.
                launchInViewModelScope((scope, continuation) ->
                        new ChecklistUpdateCheckedOrParentCoroutine(viewModel, item.id, item.parentId, checked).invoke(continuation));
                return;
            }
        }
        // The parent was unchanged or isn't in the list, so only this row's state is stored.
        viewModel.updateCheckedById(item.id, checked);
    }

    /**
     * Text tap: the row becomes editable and takes the focus, unless the list is read-only.
     */
    public final void startEditing(@NotNull ItemViewHolder holder) {
        if (readOnly) return;
        holder.checkItemText.setFocusableInTouchMode(true);
        holder.checkItemText.setFocusable(true);
        focusText(holder);
    }

    /**
     * Focuses the row's text with the cursor at its end and opens the keyboard.
     */
    public final void focusText(@NotNull ItemViewHolder holder) {
        try {
            holder.checkItemText.requestFocus();
            if (holder.checkItemText.getText() != null) {
                // The cursor goes to the end of the existing text, so typing continues the entry.
                holder.checkItemText.setSelection(holder.checkItemText.getText().length());
            }
            // SHOW_IMPLICIT asks for the keyboard without forcing it; if the service lookup
            // returns null, no keyboard request is made and focus stays as set above.
            InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) {
                keyboard.showSoftInput(holder.checkItemText, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Has no upper bound; every tick in this class comes through here.
     */
    public final void incrementCheckedCount() {
        ++this.checkedCount;
    }

    public final void decrementCheckedCount() {
        int count = this.checkedCount;
        // The count stops at zero, so an extra decrement on a count that is already out of step
        // never makes it negative.
        if (count > 0) {
            --this.checkedCount;
        }

    }

    @NotNull
    public final AppCompatActivity context;
    @NotNull
    public final ChecklistItemViewModel viewModel;
    public int checkedCount;
    /**
     * Shared with the caller, and the source of truth for positions: each handler reads
     * items.get(getAdapterPosition()).
     */
    public List<ChecklistItemsTable> items;
    /**
     * Read by DragTouchListener2, which passes this listener the holder when the drag handle is
     * pressed.
     */
    public final ViewHolderListener dragListener;
    /**
     * Holds the checklist id from updateUi, not a row id.
     */
    public long focusedItemId;
    /**
     * Blocks ticking, starting an edit and the bind-time focus, but not the text watcher or the
     * delete icon.
     */
    public boolean readOnly;
    public int tintColor;


    /**
     * An inner class, so its listeners reach the adapter's items, view model and counters. The
     * delete and text listeners are attached once per holder, while the per-bind listeners are set
     * in onBindViewHolder.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public ChecklistEditText checkItemText;
        @NotNull
        public AppCompatImageView checkImage;
        @NotNull
        public AppCompatImageView dragIcon;
        @NotNull
        public AppCompatImageView deleteIcon;
        @NotNull
        public AppCompatTextView spaceView;

        public ItemViewHolder(@NotNull View itemView) {
            super(itemView);
            // row_item_checklist_item must supply each of these ids with the matching widget type,
            // or the cast fails here.
            View view = itemView.findViewById(R.id.check_item_text);
            this.checkItemText = (ChecklistEditText)view;
            view = itemView.findViewById(R.id.checkImage);
            this.checkImage = (AppCompatImageView)view;
            view = itemView.findViewById(R.id.dragIcon);
            this.dragIcon = (AppCompatImageView)view;
            view = itemView.findViewById(R.id.ivDelete);
            this.deleteIcon = (AppCompatImageView)view;
            view = itemView.findViewById(R.id.tvSpace);
            this.spaceView = (AppCompatTextView)view;
            this.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    int adapterPosition = ItemViewHolder.this.getAdapterPosition();
                    // A tap is ignored when the holder has no position or when only one row
                    // remains, so deleting a lone row can't empty the list.
                    if (adapterPosition != RecyclerView.NO_POSITION && ChecklistAdapter2.this.items.size() != 1) {
                        ChecklistItemsTable item = ChecklistAdapter2.this.items.get(adapterPosition);
                        long itemId = item.id;
                        // The row's id is captured before the list changes; the database delete
                        // runs in the coroutine while the in-memory removal below goes on without
                        // waiting for it.
                        ChecklistAdapter2.this.launchInViewModelScope((scope, continuation) ->
                                new ChecklistDeleteParentChildCoroutine(ChecklistAdapter2.this.viewModel, itemId).invoke(continuation));
                        // Child branch: the row is removed, then the parent is ticked if every
                        // sibling left is ticked.
                        if (!ChecklistAdapter2.this.isNewItem(item.parentId)) {
                            if (item.isChecked) {
                                ChecklistAdapter2.this.decrementCheckedCount();
                            }

                            ChecklistAdapter2.this.items.remove(adapterPosition);
                            ChecklistAdapter2.this.notifyItemRangeRemoved(adapterPosition, 1);
                            // Collects the remaining rows with the same parent id; if none remain,
                            // the parent is left as it is.
                            List siblings = ChecklistAdapter2.this.items;
                            Collection sameParent = (Collection) (new ArrayList());
                            Iterator iterator = siblings.iterator();

                            while (iterator.hasNext()) {
                                Object element = iterator.next();
                                ChecklistItemsTable sibling = (ChecklistItemsTable) element;
                                if (sibling.parentId == item.parentId) {
                                    sameParent.add(element);
                                }
                            }

                            siblings = (List) sameParent;
                            if (!((Collection) siblings).isEmpty()) {
                                boolean allChecked = true;
                                Iterator siblingIterator = ((List) siblings).iterator();

                                while (siblingIterator.hasNext()) {
                                    ChecklistItemsTable sibling = (ChecklistItemsTable) siblingIterator.next();
                                    if (!sibling.isChecked) {
                                        allChecked = false;
                                    }
                                }

                                // every remaining child is checked, so the parent becomes checked too
                                if (allChecked) {
                                    Iterator parentIterator = ChecklistAdapter2.this.items.iterator();

                                    // Linear search for the parent's index by id, counting up
                                    // until the id matches.
                                    int parentIndex = 0;
                                    while (true) {
                                        if (!parentIterator.hasNext()) {
                                            parentIndex = -1;
                                            break;
                                        }

                                        ChecklistItemsTable candidate = (ChecklistItemsTable) parentIterator.next();
                                        if (candidate.id == item.parentId) {
                                            break;
                                        }
                                        parentIndex++;
                                    }

                                    ChecklistItemsTable parent = ChecklistAdapter2.this.items.get(parentIndex);
                                    // Only a parent that isn't already ticked changes: the count
                                    // goes up, the row is redrawn and the new state is stored
                                    // right away. Example: parent P with ticked A and unticked B;
                                    // deleting B leaves only A, so P becomes ticked.
                                    if (!parent.isChecked) {
                                        ChecklistAdapter2.this.incrementCheckedCount();
                                        parent.isChecked = true;
                                        ChecklistAdapter2.this.notifyItemChanged(parentIndex);
                                        ChecklistAdapter2.this.viewModel.updateCheckedById(parent.id, true);
                                    }
                                }

                            }
                        } else {
                            // removing a top-level item also removes its children
                            for (int index = ChecklistAdapter2.this.items.size() - 1; index >= adapterPosition; --index) {
                                ChecklistItemsTable child = ChecklistAdapter2.this.items.get(index);
                                if (child.parentId == item.id) {
                                    if (child.isChecked) {
                                        ChecklistAdapter2.this.decrementCheckedCount();
                                    }

                                    ChecklistAdapter2.this.items.remove(index);
                                    ChecklistAdapter2.this.notifyItemRemoved(index);
                                }
                            }

                            // The parent comes out last. Only later rows were removed, so it is
                            // still at adapterPosition.
                            if (item.isChecked) {
                                ChecklistAdapter2.this.decrementCheckedCount();
                            }

                            ChecklistAdapter2.this.items.remove(adapterPosition);
                            ChecklistAdapter2.this.notifyItemRangeRemoved(adapterPosition, 1);
                        }

                        // The list can become empty here even though one-row lists are guarded:
                        // deleting a top-level row together with all of its children can remove
                        // every row. A new empty top-level row is then stored with orderId 1 and
                        // shouldBeFocused set, and its id from insertChecklistTable is written
                        // back before it is shown.
                        if (ChecklistAdapter2.this.items.isEmpty()) {
                            ChecklistItemsTable createNewEditText = new ChecklistItemsTable(ChecklistAdapter2.this.focusedItemId, -1L, "", false, 1L, true);
                            long newId = ChecklistAdapter2.this.viewModel.insertChecklistTable(createNewEditText);
                            createNewEditText.id = newId;
                            ChecklistAdapter2.this.items.add(createNewEditText);
                            ChecklistAdapter2.this.notifyItemRangeInserted(adapterPosition, 1);
                        } else {
                            // The focus moves to the row above the deleted one, or to the new
                            // first row when row 0 was deleted. The change notification triggers a
                            // rebind, and onBindViewHolder then focuses that row.
                            if (adapterPosition == 0) {
                                ChecklistAdapter2.this.items.get(adapterPosition).shouldBeFocused = true;
                                ChecklistAdapter2.this.notifyItemRangeChanged(adapterPosition, 1, (Object) null);
                            } else {
                                ChecklistAdapter2.this.items.get(adapterPosition - 1).shouldBeFocused = true;
                                ChecklistAdapter2.this.notifyItemChanged(adapterPosition - 1);
                            }
                        }
                    }
                }
            });
            ((EditText) this.checkItemText).addTextChangedListener((TextWatcher) (new TextWatcher() {
                @Override
                public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                    int adapterPosition = ItemViewHolder.this.getAdapterPosition();
                    ChecklistItemsTable item = ChecklistAdapter2.this.items.get(adapterPosition);
                    // Non-empty text goes to one of three cases: it starts with a newline, it
                    // contains one elsewhere, or it has none.
                    if (s != null && s.length() > 0) {
                        // Enter at the very start: newlines are removed, the text is trimmed and
                        // stored, and no row is added. Writing it back to the view fires this
                        // watcher again, and that call takes the no-newline path.
                        if (s.toString().startsWith("\n")) {

                            // Removes every newline in the text, not just the first one.
                            CharSequence text = s.toString().replace("\n", "");
                            int startIndex = 0;
                            int endIndex = text.length() - 1;
                            boolean startFound = false;

                            // trim surrounding whitespace
                            boolean match;
                            char ch;
                            // Same trim as the other two loops: characters <= ' ' are dropped from
                            // both ends. startIndex advances to the first visible character, then
                            // endIndex moves back. Example: "  ab \t" gives startIndex 2 and
                            // endIndex 3, so "ab"; an all-blank text ends with startIndex past
                            // endIndex, giving "".
                            while (startIndex <= endIndex) {
                                ch = text.charAt(!startFound ? startIndex : endIndex);
                                match = ch <= ' ';
                                if (!startFound) {
                                    if (!match) {
                                        startFound = true;
                                    } else {
                                        ++startIndex;
                                    }
                                } else {
                                    if (!match) {
                                        break;
                                    }

                                    --endIndex;
                                }
                            }

                            item.setText(text.subSequence(startIndex, endIndex + 1).toString());
                            ItemViewHolder.this.checkItemText.setText(item.text);
                            ChecklistAdapter2.this.viewModel.updateItemTextById(item.id, item.text);
                            return;
                        }

                        // Enter in the middle or at the end: the lines are joined and trimmed, the
                        // row is redrawn with the result and stored, and a new row follows only if
                        // the text is not empty.
                        if (s.toString().contains("\n")) {
                            CharSequence text = s.toString().replace("\n", "");
                            int startIndex = 0;
                            int endIndex = text.length() - 1;
                            boolean startFound = false;

                            // trim surrounding whitespace
                            boolean match;
                            char ch;
                            while (startIndex <= endIndex) {
                                ch = text.charAt(!startFound ? startIndex : endIndex);
                                match = ch <= ' ';
                                if (!startFound) {
                                    if (!match) {
                                        startFound = true;
                                    } else {
                                        ++startIndex;
                                    }
                                } else {
                                    if (!match) {
                                        break;
                                    }

                                    --endIndex;
                                }
                            }

                            item.setText(text.subSequence(startIndex, endIndex + 1).toString());
                            item.shouldBeFocused = false;
                            ChecklistAdapter2.this.notifyItemChanged(ItemViewHolder.this.getAdapterPosition());
                            ChecklistAdapter2.this.viewModel.updateItemTextById(item.id, item.text);
                            if (item.text.length() > 0) {
                                ChecklistItemsTable newItem;
                                // For a child row, the new row is a sibling under the same parent.
                                // A ticked parent is unticked first, since an unticked child is
                                // being added.
                                if (!ChecklistAdapter2.this.isNewItem(item.parentId)) {
                                    Iterator parentIterator = ChecklistAdapter2.this.items.iterator();

                                    int parentIndex = 0;
                                    while (true) {
                                        if (!parentIterator.hasNext()) {
                                            parentIndex = -1;
                                            break;
                                        }

                                        ChecklistItemsTable candidate = (ChecklistItemsTable) parentIterator.next();
                                        if (candidate.id == item.parentId) {
                                            break;
                                        }
                                        parentIndex++;
                                    }


                                    // Looks up the parent row found above to untick it if needed.
                                    ChecklistItemsTable parentItem = ChecklistAdapter2.this.items.get(parentIndex);
                                    if (parentItem.isChecked) {
                                        parentItem.isChecked = false;
                                        ChecklistAdapter2.this.notifyItemChanged(parentIndex);
                                        ChecklistAdapter2.this.decrementCheckedCount();
                                        ChecklistAdapter2.this.viewModel.updateCheckedById(parentItem.id, false);
                                    }

                                    newItem = new ChecklistItemsTable(ChecklistAdapter2.this.focusedItemId, item.parentId, "", false, item.orderId + 1L, true);
                                } else {
                                    List currentItems = ChecklistAdapter2.this.items;
                                    boolean hasChildren = false;

                                    if (!(currentItems instanceof Collection) || !currentItems.isEmpty()) {
                                        Iterator childIterator = currentItems.iterator();

                                        while (childIterator.hasNext()) {
                                            ChecklistItemsTable child = (ChecklistItemsTable) childIterator.next();
                                            if (child.parentId == item.id) {
                                                hasChildren = true;
                                                break;
                                            }
                                        }
                                    }

                                    // A top-level row with children gets its new row as a child,
                                    // inserted right below it, and is unticked if it was ticked.
                                    // One without children gets a new top-level row.
                                    if (hasChildren) {
                                        if (item.isChecked) {
                                            item.isChecked = false;
                                            ChecklistAdapter2.this.notifyItemRangeChanged(adapterPosition, 1, (Object) null);
                                            ChecklistAdapter2.this.decrementCheckedCount();
                                            ChecklistAdapter2.this.viewModel.updateCheckedById(item.id, false);
                                        }

                                        newItem = new ChecklistItemsTable(ChecklistAdapter2.this.focusedItemId, item.id, "", false, item.orderId + 1L, true);
                                    } else {
                                        newItem = new ChecklistItemsTable(ChecklistAdapter2.this.focusedItemId, -1L, "", false, item.orderId + 1L, true);
                                    }
                                }

                                // The insert returns the new row's id, which is set on the row
                                // before it goes into the list. The row has shouldBeFocused set,
                                // so its bind moves the cursor into it.
                                long newId = ChecklistAdapter2.this.viewModel.insertChecklistTable(newItem);
                                newItem.id = newId;
                                ChecklistAdapter2.this.items.add(adapterPosition + 1, newItem);
                                ChecklistAdapter2.this.notifyItemInserted(adapterPosition + 1);
                                int size = ChecklistAdapter2.this.items.size();

                                // shift the order of every item after the inserted one
                                for (int index = adapterPosition + 2; index < size; ++index) {
                                    ChecklistItemsTable following = ChecklistAdapter2.this.items.get(index);
                                    long orderId = following.orderId + 1L;
                                    following.orderId = orderId;
                                    ChecklistItemViewModel model = ChecklistAdapter2.this.viewModel;
                                    long followingId = following.id;
                                    ChecklistAdapter2.this.launchInViewModelScope((scope, continuation) ->
                                            UpdateOrderIdContinuationKt.updateOrderIdById(model, followingId, orderId, continuation));
                                }

                                return;
                            }

                            // Text that was only newlines or blanks is stored as "" and no row is
                            // added.
                            return;
                        }

                        // No newline: the trimmed text is stored on every keystroke, but the field
                        // is not rewritten, so it can still show spaces that the stored text
                        // doesn't have.
                        CharSequence text = s.toString();
                        int startIndex = 0;
                        int endIndex = text.length() - 1;
                        boolean startFound = false;

                        // trim surrounding whitespace
                        boolean match;
                        char ch;
                        while (startIndex <= endIndex) {
                            ch = text.charAt(!startFound ? startIndex : endIndex);
                            match = ch <= ' ';
                            if (!startFound) {
                                if (!match) {
                                    startFound = true;
                                } else {
                                    ++startIndex;
                                }
                            } else {
                                if (!match) {
                                    break;
                                }

                                --endIndex;
                            }
                        }

                        item.setText(text.subSequence(startIndex, endIndex + 1).toString());
                        ChecklistAdapter2.this.viewModel.updateItemTextById(item.id, item.text);
                    } else {
                        // Clearing the field stores an empty text for the row; the row itself is
                        // kept.
                        item.setText("");
                        ChecklistAdapter2.this.viewModel.updateItemTextById(item.id, item.text);
                    }

                }


                @Override
                public void afterTextChanged(@Nullable Editable s) {

                }
            }));
        }
    }
}
