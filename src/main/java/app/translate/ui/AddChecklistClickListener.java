/*
 * Opens the add-checklist screen when the add-checklist button is tapped. The owning
 * ChecklistFragment supplies the Context for the Intent and also starts the activity.
 */
package app.translate.ui;

import android.content.Intent;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddChecklist;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AddChecklistClickListener implements View.OnClickListener {

    public final ChecklistFragment host;

    public AddChecklistClickListener(ChecklistFragment host) {
        this.host = host;
    }


    @Override
    public final void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Any other view id that shares this listener is ignored, so no screen is started for it.
        if (v.getId() == R.id.btnAddChecklist) {
            Intent intent = new Intent(host.activity, ActivityAddChecklist.class);
            host.startActivity(intent);
        }
    }
}
