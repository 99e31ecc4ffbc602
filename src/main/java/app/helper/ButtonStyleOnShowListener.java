/*
 * When the update-downloaded prompt appears, its negative button is made bold and colored with
 * colorPrimary. The color is resolved through the host listener's activity.
 */
package app.helper;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

import com.soltafen.all.languages.translator.free.voice.translation.R;

public final class ButtonStyleOnShowListener implements DialogInterface.OnShowListener {

    public final AppUpdateListener host;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ButtonStyleOnShowListener(AppUpdateListener self, androidx.appcompat.app.AlertDialog dialog) {
        host = self;
        this.dialog = dialog;
    }

    public final void onShow(DialogInterface dialogInterface) {
        // The button is looked up at show time because it does not exist earlier. A null here
        // would throw out of onShow.
        Button buttonView = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonView.setTypeface(null, Typeface.BOLD);
        buttonView.setTextColor(androidx.core.content.ContextCompat.getColor(host.activity, R.color.colorPrimary));
    }
}
