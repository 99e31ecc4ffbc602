/*
 * Closes the document picker, hiding the soft keyboard for its search field first.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDocumentPicker;

public final class PickerDoneListener implements View.OnClickListener {
    public final ActivityDocumentPicker activity;

    public PickerDoneListener(ActivityDocumentPicker activityDocumentPicker) {
        this.activity = activityDocumentPicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityDocumentPicker picker = this.activity;
        // The keyboard step is skipped when the search field is null; finish runs either way.
        if (picker.searchEditText != null) {
            KeyboardHelper keyboardHelper = KeyboardHelper.getInstance(picker.activity);
            ActivityDocumentPicker currentPicker = this.activity;
            // The keyboard is hidden before finish, while the field still belongs to the open
            // picker.
            keyboardHelper.hideKeyboard(currentPicker.activity, currentPicker.searchEditText);
        }
        this.activity.finish();
    }
}
