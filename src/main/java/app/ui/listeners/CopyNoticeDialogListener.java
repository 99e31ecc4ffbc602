/*
 * Handles the confirming button of the copy-notice dialog in ActivityMain. It closes the dialog
 * and stores the "show_copy_dialog_key" flag when the checkbox is ticked. It then turns the copy
 * service on and magic selection off in the activity's preferences. Finally it either starts the
 * copy service or sets the switch to checked, depending on the switch's current state.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;

import app.helpers.TranslatePreferences;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class CopyNoticeDialogListener implements DialogInterface.OnClickListener {
    public final ActivityMain activity;
    public final CheckBox noticeCheckBox;

    public CopyNoticeDialogListener(ActivityMain activity, CheckBox noticeCheckBox) {
        super();
        this.activity = activity;
        this.noticeCheckBox = noticeCheckBox;
    }

    @Override
    public final void onClick(@Nullable DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }

        // The flag is written only when the box is ticked; an unticked box leaves any previously
        // stored value unchanged.
        CheckBox showNoticeCheckbox = this.noticeCheckBox;
        Intrinsics.checkNotNullExpressionValue(showNoticeCheckbox, "showNoticeCheckbox");
        if (showNoticeCheckbox.isChecked()) {
            SharedPreferences.Editor editor;
            Intrinsics.checkNotNullExpressionValue(this.activity.translatePref, "translatePref");
            // translatePref is only null-checked here; the editor itself comes from the static
            // TranslatePreferences.preferences.
            editor = TranslatePreferences.preferences.edit();
            editor.putBoolean("show_copy_dialog_key", true).apply();
        }

        Intrinsics.checkNotNullExpressionValue(this.activity.translatePref, "translatePref");
        this.activity.translatePref.setCopyService(true);
        Intrinsics.checkNotNullExpressionValue(this.activity.translatePref, "translatePref");
        this.activity.translatePref.setCopyMagicSelection(false);
        SwitchCompat switchCompat = this.activity.switchCompat;
        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchCompat");
            throw null;
        }
        // If the switch is already on, the service is started here; otherwise the switch is only
        // set to checked, and startCopyService is not called from this method.
        if (switchCompat.isChecked()) {
            this.activity.startCopyService();
        } else {
            SwitchCompat switchCompat2 = this.activity.switchCompat;
            if (switchCompat2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchCompat");
                throw null;
            }
            switchCompat2.setChecked(true);
        }
    }
}
