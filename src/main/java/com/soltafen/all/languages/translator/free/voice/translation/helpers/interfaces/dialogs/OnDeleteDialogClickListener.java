/*
 * Delete dialog outcome: one callback for confirming, one for cancelling.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.dialogs;

public interface OnDeleteDialogClickListener {
    void onDeleteConfirmed();

    void onDeleteCancelled();
}
