package app.helper;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

import com.soltafen.all.languages.translator.free.voice.translation.R;

public final class ButtonStyleOnShowListener implements DialogInterface.OnShowListener {

    public final AppUpdateListener host;
    public final h.b.b.h_2 dialog;

    public ButtonStyleOnShowListener(AppUpdateListener self, h.b.b.h_2 dialog) {
        host = self;
        this.dialog = dialog;
    }

    /**
     * Makes the -2 button bold and colorPrimary once shown. AppUpdateListener places Restart at
     * that index.
     */
    public final void onShow(DialogInterface dialogInterface) {
        Button buttonView = dialog.c(-2);
        buttonView.setTypeface(null, Typeface.BOLD);
        buttonView.setTextColor(h.k.c.a.b(host.activity, R.color.colorPrimary));
    }
}
