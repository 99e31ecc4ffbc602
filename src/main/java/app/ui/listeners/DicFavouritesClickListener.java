/*
 * Handles the confirmation dialog for clearing dictionary favourites in ActivityDicFavourites.
 * Cancel just closes it. OK plays click feedback, closes the dialog and, if a dictionary exists,
 * empties it and switches the screen to its empty state. An exception anywhere in the click is
 * caught and ends it.
 */
package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Objects;

public final class DicFavouritesClickListener implements View.OnClickListener {
    public final ActivityDicFavourites activity;
    public final AlertDialog dialog;

    public DicFavouritesClickListener(ActivityDicFavourites activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ActivityDicFavourites a = this.activity;
        AlertDialog dialog = this.dialog;
        Objects.requireNonNull(a);
        try {
            switch (v.getId()) {
                default: {
                    break;
                }
                case R.id.btnCancel: {
                    // Dismissing only while the activity is alive and the dialog is showing keeps
                    // dismiss from running against a finishing or destroyed host.
                    if (!a.context.isFinishing()
                            && !a.context.isDestroyed()
                            && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
                }
                case R.id.btnOk: {
                    a.performClickFeedback();
                    // The dismiss has its own catch, so a dismiss failure still lets the clearing
                    // below run.
                    try {
                        if (!a.context.isFinishing()
                                && !a.context.isDestroyed()
                                && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }

                    // With no dictionary nothing is cleared. Otherwise the change is recorded in
                    // dataChanged, storage is emptied, and items becomes a new empty list. The
                    // message view is shown, tv is hidden and the list loses its adapter, so no
                    // old rows remain drawn.
                    if (a.dictionary != null) {
                        a.dataChanged = true;
                        a.dictionary.clearDictionary();
                        a.items = new ArrayList<>();
                        a.findViewById(R.id.tvMessage).setVisibility(View.VISIBLE);
                        a.findViewById(R.id.tv).setVisibility(View.GONE);
                        a.recyclerView.setAdapter(null);
                    }
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }
}
