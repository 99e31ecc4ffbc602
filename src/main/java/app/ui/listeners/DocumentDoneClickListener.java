/*
 * Done-button handler for ActivityDocumentPicker: when the clicked view is rlDone and the adapter
 * has a selection, it returns the selected document's file path to the caller as the "filePath"
 * extra with RESULT_OK and finishes the picker; with nothing selected it shows a prompt to pick a
 * document first.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.model.DocumentModel;
import app.adapter.DocumentAdapter;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDocumentPicker;

import app.helper.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DocumentDoneClickListener implements View.OnClickListener {
    public final ActivityDocumentPicker picker;

    public DocumentDoneClickListener(ActivityDocumentPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Clicks from any other view id are ignored.
        if (v.getId() == R.id.rlDone) {
            boolean z = true;
            // -1 is treated as no selection; otherwise the position indexes getCurrentList, e.g.
            // choosing the third row gives 2 and the path of element 2 is returned.
            if (ActivityDocumentPicker.getDocumentAdapter(this.picker).getSelectedPosition() == -1) {
                z = false;
            }
            if (z) {
                Intent intent = new Intent();
                DocumentAdapter adapter = ActivityDocumentPicker.getDocumentAdapter(this.picker);
                intent.putExtra("filePath", ((DocumentModel) adapter.getCurrentList().get(adapter.getSelectedPosition())).filePath);
                // -1 is Activity.RESULT_OK, so the caller sees success and can read filePath;
                // setResult has to come before finish for the result to be delivered.
                this.picker.setResult(-1, intent);
                this.picker.finish();
                return;
            }
            AppUtils.showMessageRes(this.picker.context, R.string.please_select_document_first);
        }
    }
}
