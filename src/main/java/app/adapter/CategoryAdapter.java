/*
 * Shows category rows in a RecyclerView, each with a title, a drag handle and tinted delete and
 * edit icons. Binding fills the title and gives the drag handle a DragTouchListener that passes
 * the holder to dragListener. Tapping edit sends the row's CategoryTable to updateListener.
 * Tapping delete opens a confirmation dialog whose buttons share a DeleteDialogClickListener,
 * which launches the deletion through liveModel using the position saved when the dialog opened.
 * Each holder also reacts to ResultListener callbacks by clearing or setting its row background.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.camera.callbacks.ResultListener;
import app.camera.callbacks.SelectionListener;
import app.camera.callbacks.ViewHolderListener;
import app.db.table.CategoryTable;
import app.helper.AppUtils;
import app.viewmodel.CategoryViewModel;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryAdapter extends ListAdapter<CategoryTable, RecyclerView.ViewHolder> {
    /**
     * Receives the bound CategoryTable when a row's edit icon is tapped.
     */
    public final SelectionListener updateListener;
    /**
     * Receives the holder whenever its drag handle gets a down event.
     */
    public final ViewHolderListener dragListener;
    @NotNull
    public final AppCompatActivity context;
    /**
     * Tints every row icon, the dialog's OK background and the Cancel text.
     */
    public final int color;
    /**
     * Read by DeleteDialogClickListener to start the category deletion.
     */
    public final CategoryViewModel liveModel;

    public CategoryAdapter(@NotNull AppCompatActivity context, int color, @NotNull CategoryViewModel categoryLiveModel,
                           @NotNull SelectionListener updateCategoryListener,
                           @NotNull ViewHolderListener dragListen) {

        // One shared diff callback instance serves every adapter; it holds no state.
        super(CategoryDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryLiveModel, "categoryLiveModel");
        Intrinsics.checkNotNullParameter(updateCategoryListener, "updateCategoryListener");
        Intrinsics.checkNotNullParameter(dragListen, "dragListen");
        this.context = context;
        this.color = color;
        this.liveModel = categoryLiveModel;
        this.updateListener = updateCategoryListener;
        this.dragListener = dragListen;
    }


    @NotNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_item_add_category, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont…      false\n            )");
        return new CategoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        CategoryTable table = (CategoryTable) item;
        viewHolder.titleView.setText(table.title);
        // A new listener is set on each bind, replacing the old one, so the handle always reports
        // the holder it belongs to.
        viewHolder.dragIcon.setOnTouchListener(new DragTouchListener(this, viewHolder));

    }


    /**
     * Inner, not static, because it reads the adapter's color, context, listeners and getItem.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder implements ResultListener {
        @NotNull
        public AppCompatTextView titleView;
        @NotNull
        public AppCompatImageView dragIcon;
        public AppCompatImageView deleteIcon, editIcon;

        public CategoryViewHolder(@NotNull  final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View tvText = itemView.findViewById(R.id.tvText);
            Intrinsics.checkNotNullExpressionValue(tvText, "itemView.findViewById(R.id.tvText)");
            titleView = (AppCompatTextView) tvText;
            View ivDragIcon = itemView.findViewById(R.id.ivDragIcon);
            Intrinsics.checkNotNullExpressionValue(ivDragIcon, "itemView.findViewById(R.id.ivDragIcon)");
            dragIcon = (AppCompatImageView) ivDragIcon;
            View ivDelete = itemView.findViewById(R.id.ivDelete);
            Intrinsics.checkNotNullExpressionValue(ivDelete, "itemView.findViewById(R.id.ivDelete)");
            deleteIcon = (AppCompatImageView) ivDelete;
            View ivEdit = itemView.findViewById(R.id.ivEdit);
            Intrinsics.checkNotNullExpressionValue(ivEdit, "itemView.findViewById(R.id.ivEdit)");
            editIcon = (AppCompatImageView) ivEdit;
            // Tinting happens once per holder when it is created, not on each bind.
            AppUtils.tintAppCompatImageView(dragIcon, color);
            AppUtils.tintAppCompatImageView(deleteIcon, color);
            AppUtils.tintAppCompatImageView(editIcon, color);
            // Only delete and edit join the press group; the drag handle is left out so its own
            // touch listener gets the events.
            View[] views = {deleteIcon, editIcon};
            ScaleGroup scaleGroup = new ScaleGroup(views);
            scaleGroup.setScale(1, 10.0F);
            scaleGroup.setPressDuration(20L);
            scaleGroup.setReleaseDuration(60L);
            scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
            scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
            scaleGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // A result of -1 means the holder is no longer tied to an adapter
                            // position, such as during removal, so the click is dropped.
                            int adapterPos = getAdapterPosition();
                            if (adapterPos == -1) {
                                return;
                            }
                            Intrinsics.checkNotNullExpressionValue(view, "it");
                            // A single listener serves both icons, so the view id picks the
                            // action.
                            switch (view.getId()) {
                                case R.id.ivDelete:
                                    deleteAction(adapterPos);
                                    break;
                                case R.id.ivEdit:
                                    CategoryTable item = (CategoryTable) getItem(adapterPos);
                                    Intrinsics.checkNotNullExpressionValue(item, "getItem(adapterPos)");
                                    updateListener.onSelected(item);
                                    break;
                            }
                        }
                    });
        }

        @Override
        public void onSuccess() {
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            view.setBackground(null);
        }

        @Override
        public void onFailure() {
            itemView.setBackgroundResource(R.drawable.main_button_bg);
        }
        /**
         * t is the adapter position at click time, and the delete listener looks it up again only
         * when OK is pressed. Any exception while building or showing the dialog is swallowed, so
         * no dialog appears.
         */
        public  void  deleteAction (final int t){
            try {
                // Showing a dialog for a finishing or destroyed activity would throw, so it
                // returns early.
                if (context.isFinishing() || context.isDestroyed()) {
                    return;
                }
                View proView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_layout_delete_forever, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogMaterial);
                builder.setView(proView);
                builder.setCancelable(false);
                AlertDialog dialog= builder.create();
                Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                View okButton  = proView.findViewById(R.id.btnOk);
                Intrinsics.checkNotNullExpressionValue(okButton, "proView.findViewById<View>(R.id.btnOk)");
                AppUtils.tintDrawable(
                        okButton.getBackground(), color);
                ((Button) proView.findViewById(R.id.btnCancel)).setTextColor(color);
                // OK and Cancel share one listener, which always dismisses the dialog and deletes
                // only for OK.
                View[] buttons = {proView.findViewById(R.id.btnOk), proView.findViewById(R.id.btnCancel)};
                ScaleGroup scaleGroup = new ScaleGroup(buttons);
                scaleGroup.setScale(1, 10.0F);
                scaleGroup.setPressDuration(20L);
                scaleGroup.setReleaseDuration(60L);
                scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                scaleGroup.setOnClickListener(new DeleteDialogClickListener(CategoryAdapter.this,dialog,t));
                // Back presses and outside taps can't close the dialog, so it ends only through
                // its buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } catch (Exception ignored) {
            }


        }
    }

    /**
     * Tells ListAdapter how to match old and new category lists.
     */
    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<CategoryTable> {
        @NotNull
        public static final CategoryDiffCallback INSTANCE = new CategoryDiffCallback();

        @Override
        public boolean areItemsTheSame(@NotNull CategoryTable oldItem, @NotNull CategoryTable newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows count as the same item when their titles are equal, even if their ids differ.
            return Intrinsics.areEqual(oldItem.title, newItem.title);
        }

        @Override
        public boolean areContentsTheSame(@NotNull CategoryTable oldItem, @NotNull CategoryTable newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // For example, an old "Work" with id 3 and a new "Work" with id 5 are the same item
            // with changed contents, so the row is rebound in place.
            return oldItem.id == newItem.id;
        }
    }
}
