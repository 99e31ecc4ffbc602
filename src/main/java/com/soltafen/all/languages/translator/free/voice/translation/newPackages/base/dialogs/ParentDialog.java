/*
 * Abstract DialogFragment base typed by a ViewBinding. onCreateDialog and onDestroyView are final,
 * so subclasses cannot replace them, and onDestroyView only defers to the superclass.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class ParentDialog<T extends ViewBinding> extends ParentDialogDismissal {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
