/*
 * Resets the add-note screen's arrow icon to the drop-down drawable whenever a popup window using
 * this listener is dismissed.
 */
package app.ui.listeners;

import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote;

    public final class ArrowDismissListener implements PopupWindow.OnDismissListener {

        public final ActivityAddNote activity;

        public ArrowDismissListener(ActivityAddNote activity) {
            this.activity = activity;
        }

        @Override
        public final void onDismiss() {
            ActivityAddNote activity = this.activity;
            AppCompatImageView aivArrow = activity.arrowIcon;
            // Only the image resource changes, and the view comes from the activity's arrowIcon
            // field, so that field must be set before the popup can be dismissed.
            aivArrow.setImageResource(R.drawable.ic_baseline_arrow_drop_down);
        }
    }
