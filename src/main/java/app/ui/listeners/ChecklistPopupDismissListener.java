/*
 * When the popup window it is attached to is dismissed, for any reason, this sets the
 * add-checklist screen's arrow image back to the drop-down drawable. It does so by reading the
 * screen's public ivArrow field directly.
 */
package app.ui.listeners;

import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddChecklist;

public final class ChecklistPopupDismissListener implements PopupWindow.OnDismissListener {
    public final ActivityAddChecklist activity;

    public ChecklistPopupDismissListener(ActivityAddChecklist activityAddChecklist) {
        this.activity = activityAddChecklist;
    }

    @Override
    public final void onDismiss() {
        AppCompatImageView appCompatImageView = activity.ivArrow;
        appCompatImageView.setImageResource(R.drawable.ic_baseline_arrow_drop_down);
    }
}
