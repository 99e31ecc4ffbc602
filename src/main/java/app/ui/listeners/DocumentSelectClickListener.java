package app.ui.listeners;

import android.view.View;

import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDocumentPicker;

/**
 * Done button of the document picker: closes the keyboard, then hands the selected document back
 * (or asks the user to select one first) through DocumentDoneClickListener.
 */
public final class DocumentSelectClickListener implements View.OnClickListener {
    public final ActivityDocumentPicker picker;

    public DocumentSelectClickListener(ActivityDocumentPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        if (picker.searchEditText != null) {
            KeyboardHelper.getInstance(picker).hideKeyboard(picker, picker.searchEditText);
        }
        new DocumentDoneClickListener(picker).onClick(v);
    }
}
