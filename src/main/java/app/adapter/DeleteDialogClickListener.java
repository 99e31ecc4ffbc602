/*
 * Handles clicks on the delete-category dialog's buttons. Every click first dismisses the dialog,
 * and only the OK button then looks up the category at the stored position and starts its deletion
 * in the view model's scope.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.db.table.CategoryTable;
import app.viewmodel.CategoryViewModel;
import app.viewmodel.DeleteCategoryAction;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    /**
     * Adapter position captured when the dialog was opened, not re-read later.
     */
    public final int position;
    public final  CategoryAdapter adapter;

    public DeleteDialogClickListener(CategoryAdapter adapter, AlertDialog dialog,int position) {
        this.adapter=adapter;
        this.dialog=dialog;
        this.position=position;
    }

    @Override
    public final void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        try {
            // Dismisses only while the activity is alive and the dialog is showing, avoiding a
            // dismiss on a dead window.
            if (!adapter.context.isFinishing() && !adapter.context.isDestroyed() && dialog.isShowing()  ) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        try {
            if (v.getId() == R.id.btnOk  ) {
                CategoryViewModel liveModel = adapter.liveModel;
                // If the list shrank since the dialog opened, get throws and the catch below skips
                // the delete.
                long id = ((CategoryTable) adapter.getCurrentList().get(position)).id;
                Objects.requireNonNull(liveModel);
                // Runs the delete in the view model's coroutine scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(liveModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteCategoryAction(liveModel, id, null));
            }
        } catch (Exception ignored) {
        }
    }
}
