/*
 * Lists category titles in search results and reports the tapped category's id to a TimeListener.
 * The adapter uses ItemDiffCallback to compare lists, inflates one row layout per holder, and
 * binds only the title. Each holder attaches a scale press animation to its row, and that
 * animator's click listener maps the holder's current position back to a CategoryTable and calls
 * onTick with its id.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ScaleTouchAnimator;
import app.camera.callbacks.TimeListener;
import app.db.table.CategoryTable;
import app.diff.ItemDiffCallback;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Raw ListAdapter type, so items come back as Object and are cast to CategoryTable when read.
 */
public final class SearchCategoryAdapter extends ListAdapter {

    @NotNull
    public final AppCompatActivity context;
    /**
     * Receives the category id through onTick when a row is tapped.
     */
    public TimeListener listener;

    public SearchCategoryAdapter(@NotNull AppCompatActivity context,
                                 @NotNull TimeListener categoryClickListener) {
        super(ItemDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryClickListener, "categoryClickListener");
        this.context = context;
        listener = categoryClickListener;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so the RecyclerView adds the row itself.
        View rowView = LayoutInflater.from(context).inflate(R.layout.row_item_search_category, parent, false);
        Intrinsics.checkNotNullExpressionValue(rowView, "LayoutInflater.from(cont…      false\n            )");
        return new SearchCategoryViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder,
                                 int position) {
        SearchCategoryViewHolder viewHolder = (SearchCategoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // A non-CategoryTable item in the list would throw ClassCastException here.
        CategoryTable item = (CategoryTable) getItem(position);
        viewHolder.titleView.setText(item.title);

    }


    /**
     * Inner so the click handler can reach getItem and listener.
     */
    public final class SearchCategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AppCompatTextView titleView;

        public SearchCategoryViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View tvTitle = itemView.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(tvTitle, "itemView.findViewById(R.id.tvTitle)");
            titleView = (AppCompatTextView) tvTitle;
            View rlMain = itemView.findViewById(R.id.rlMain);
            Intrinsics.checkNotNullExpressionValue(rlMain, "itemView.findViewById(R.id.rlMain)");
            RelativeLayout mainBackground = (RelativeLayout) rlMain;
            // The animator is attached to the whole row, so the click target is the full row, not
            // just the title.
            ScaleTouchAnimator animator = ScaleTouchAnimator.attach(itemView);
            animator.setScale(1, 10.0F);
            // Press and release timings are set as fields directly, unlike the setter calls used
            // on ScaleGroup elsewhere.
            animator.pressDuration = 20L;
            animator.releaseDuration = 60L;
            animator.releaseInterpolator = animator.pressInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
            animator.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // The position is read at click time, so a row moved by a list update
                            // still reports its current item.
                            int adapterPos = SearchCategoryViewHolder.this.getAdapterPosition();
                            // NO_POSITION means the holder is unbound, such as during removal, so
                            // no id is sent.
                            if (adapterPos == RecyclerView.NO_POSITION) {
                                return;
                            } else {
                                listener.onTick(((CategoryTable) getItem(adapterPos)).id);
                                return;
                            }

                        }
                    });
        }
    }


}
