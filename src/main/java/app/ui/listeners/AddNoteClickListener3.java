/*
 * Handles the two buttons of the note-translation dialog in ActivityAddNote. Cancel closes the
 * dialog. Translate first checks connectivity, then closes the dialog and sends either the trimmed
 * note title or the trimmed note description to the activity's translateNoteText. The radio button
 * given at construction decides which of the two fields is sent.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.RadioButton;

import app.helper.AppUtils;
import app.helpers.NetworkHelper;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class AddNoteClickListener3 implements View.OnClickListener
{
    public final ActivityAddNote activity;
    /**
     * The checked state is read at click time, so it reflects the user's last choice in the
     * dialog: checked sends the title, unchecked sends the description.
     */
    public final RadioButton radioButton;
    public final AlertDialog dialog;

    public AddNoteClickListener3(ActivityAddNote activity, AlertDialog dialog, RadioButton radioButton) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.radioButton = radioButton;
    }

    @Override
    public final void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        try {
            switch (v.getId()) {
                default: {
                    break;
                }
                case R.id.btnCancel: {
                    // Dismissing only while the host activity is alive and the dialog is still
                    // showing keeps dismiss from running against a window whose activity is
                    // finishing or destroyed.
                    if (!this.activity.context.isFinishing() && !this.activity.context.isDestroyed()
                            && this.dialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                    break;
                }
                case R.id.btnTranslate: {
                    if (NetworkHelper.getInstance(this.activity.context).isInternetConnected(this.activity.context)) {
                        boolean isTitle = this.radioButton.isChecked();
                        try {
                            // The dismiss has its own catch, so a failure here still lets the
                            // translation request below go ahead.
                            if (!this.activity.context.isFinishing() && !this.activity.context.isDestroyed()
                                    && this.dialog.isShowing()) {
                                this.dialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                        // Text is trimmed before sending, so a title of "  Hello " is sent as
                        // "Hello"; String.valueOf turns a null getText into the four-letter text
                        // "null".
                        if (isTitle) {
                            this.activity.translateNoteText(StringsKt.trim((CharSequence) String.valueOf(this.activity.noteTitle.getText())).toString());
                        } else {
                            this.activity.translateNoteText(StringsKt.trim((CharSequence) String.valueOf(this.activity.noteDescription.getText())).toString());
                        }
                    } else {
                        // With no connection the dialog stays open and the user only sees the
                        // connection-failed message.
                        AppUtils.showMessageRes(this.activity.context, R.string.connection_faild);
                    }
                    break;
                }
            }
        } catch (Exception e) {
        }
    }
}
