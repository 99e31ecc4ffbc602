package com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import utils.CommonUtils;

public class ParentDialogDismissal extends DialogFragment {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CommonUtils.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
    }
}
