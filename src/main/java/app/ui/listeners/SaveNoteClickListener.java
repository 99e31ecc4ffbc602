/*
 * Click handler on ActivityAddNote that opens the add-category dialog. It closes the popup, hides
 * the keyboard for the note title field and then the description field, and shows DialogHelper's
 * add-category dialog with the activity's savedVersion. A new category name entered there is
 * inserted through the activity's CategoryViewModel.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import app.camera.callbacks.StreamListener;
import app.helper.DialogHelper;
import app.helpers.KeyboardHelper;
import app.viewmodel.CategoryViewModel;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SaveNoteClickListener implements View.OnClickListener {
    public final ActivityAddNote activity;

    public SaveNoteClickListener(ActivityAddNote activityAddNote) {
        this.activity = activityAddNote;
    }

    @Override
    public final void onClick(View view) {
        int i = ActivityAddNote.DEFAULT_COLOR;
        this.activity.dismissPopup();
        KeyboardHelper keyboardHelper = KeyboardHelper.getInstance(this.activity.context);
        ActivityAddNote activityAddNote = this.activity;
        AppCompatActivity baseActivity = activityAddNote.context;
        AppCompatEditText appCompatEditText = activityAddNote.noteTitle;
        // A null title field raises Kotlin's UninitializedPropertyAccessException naming
        // "etNoteTitle", and a null description does the same with "etNoteDes", so the dialog
        // opens only when both fields are set.
        if (appCompatEditText != null) {
            keyboardHelper.hideKeyboard(baseActivity, appCompatEditText);
            KeyboardHelper keyboardHelper2 = KeyboardHelper.getInstance(this.activity.context);
            ActivityAddNote activityAddNote2 = this.activity;
            AppCompatActivity baseActivity2 = activityAddNote2.context;
            AppCompatEditText appCompatEditText2 = activityAddNote2.noteDescription;
            if (appCompatEditText2 != null) {
                keyboardHelper2.hideKeyboard(baseActivity2, appCompatEditText2);
                AppCompatActivity baseActivity3 = this.activity.context;
                Intrinsics.checkNotNullExpressionValue(baseActivity3, "context");
                // Only additions are acted on; the update callback checks its text for null and
                // changes nothing.
                StreamListener listener = new StreamListener() {
                    @Override
                    public void onCategoryUpdated(long categoryId, @NotNull String text) {
                        Intrinsics.checkNotNullParameter(text, "text");
                    }

                    @Override
                    public void onCategoryAdded(@NotNull String text) {
                        Intrinsics.checkNotNullParameter(text, "text");
                        // A ViewModelProvider on the activity returns the CategoryViewModel stored
                        // for that activity and creates it only on first request, so repeated
                        // inserts reuse one instance.
                        new androidx.lifecycle.ViewModelProvider(SaveNoteClickListener.this.activity).get(CategoryViewModel.class).insertCategory(text);
                    }
                };
                DialogHelper.showAddCategoryDialog(baseActivity3, null, this.activity.savedVersion, listener);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("etNoteDes");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etNoteTitle");
        throw null;
    }
}
