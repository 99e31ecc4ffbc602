/*
 * Long-press handler for a history row that opens a confirm-delete dialog. It checks the row
 * position and the host activity's state. It reuses a dialog view and ad placeholder cached on
 * ActivityHistory and loads a native ad into that placeholder. It tints the buttons with the theme
 * color and hands the confirm click to HistoryDeleteClickListener with the captured position.
 * Every path returns true, so the long press is always consumed.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.helper.AppUtils;
import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class HistoryDeleteLongClickListener implements View.OnLongClickListener {
    public final ActivityHistory.HistoryAdapter.ItemViewHolder holder;

    public HistoryDeleteLongClickListener(
        ActivityHistory.HistoryAdapter.ItemViewHolder holder
    ) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        // -1 is RecyclerView.NO_POSITION, returned while the row is being laid out or removed.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == -1) {
            return true;
        }
        ArrayList<FeatureInfo> data = holder.adapter.activity.historyList;
        // Rejects a missing or empty list and a stale position, such as position 5 when the list
        // holds 5 items.
        if (data == null || data.size() <= 0 || adapterPosition >= data.size()) {
            return true;
        }
        ActivityHistory history = holder.adapter.activity;
        try {
            // A dialog needs a live window, so nothing is shown when the host activity is missing,
            // finishing or destroyed.
            if (history.activity == null || history.activity.isFinishing()
                    || history.activity.isDestroyed()) {
                return true;
            } else {
                // The view is inflated once without a parent and kept on the activity, so later
                // long presses reuse it and its ad placeholder.
                if (history.dialogView == null) {
                    history.dialogView =
                        LayoutInflater.from(history.activity)
                            .inflate(R.layout.dialog_layout_delete_history, null);
                }
                if (history.adPlaceholder == null) {
                    history.adPlaceholder = history.dialogView.findViewById(R.id.fl_adplaceholder);
                }
                // Uses the medium ad layout on tall screens and the small one otherwise.
                history.loadNativeAd(
                    history.adPlaceholder,
                    R.string.native_clear_history,
                    AppUtils.isTallScreen(history.activity)
                        ? R.layout.native_ad_medium
                        : R.layout.native_ad_small,
                    true);
                // A reused view can still be attached to the previous dialog. Clearing that parent
                // first prevents the IllegalStateException Android throws when a view that already
                // has a parent is added elsewhere.
                if (history.dialogView.getParent() != null) {
                    ((ViewGroup) history.dialogView.getParent()).removeAllViews();
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(history.activity, R.style.DialogMaterial);
                builder.setView(history.dialogView);
                builder.setCancelable(true);
                AppCompatTextView msg = history.dialogView.findViewById(R.id.msg);
                msg.setText(R.string.dialog_delete_msg);
                // Both the builder and the dialog are made cancelable, and a touch outside also
                // dismisses it.
                final AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                AppUtils.tintDrawable(
                    history.dialogView.findViewById(R.id.btnOk).getBackground(), history.themeColor);
                Button cancel = history.dialogView.findViewById(R.id.btnCancel);
                cancel.setTextColor(history.themeColor);
                // Both buttons share one ScaleGroup, which runs the press and release animations
                // and receives the click listener.
                ScaleGroup group = new ScaleGroup(new View[]{
                    history.dialogView.findViewById(R.id.btnOk),
                    history.dialogView.findViewById(R.id.btnCancel)});
                group.setScale(1, 10);
                group.setPressDuration(20);
                group.setReleaseDuration(60);
                group.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                group.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                // The position is fixed now, so the delete acts on the row as it stood at
                // long-press time.
                group.setOnClickListener(new HistoryDeleteClickListener(history, dialog, adapterPosition));
                // For premium users the placeholder is hidden, even though the ad load above has
                // already started.
                if (history.settings.isPremium()) {
                    history.adPlaceholder.setVisibility(View.GONE);
                } else {
                    history.adPlaceholder.setVisibility(View.VISIBLE);
                }
                dialog.show();
                return true;
            }
        } catch (Exception e) {
            // A failure while building the dialog still consumes the long press.
            return true;
        }
    }
}
