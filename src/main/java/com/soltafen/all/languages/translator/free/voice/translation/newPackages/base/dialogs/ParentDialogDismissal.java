/*
 * DialogFragment base whose final onDismiss rejects a null dialog through Kotlin's
 * checkNotNullParameter, then runs the standard DialogFragment dismissal.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public class ParentDialogDismissal extends DialogFragment {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
    }
}
