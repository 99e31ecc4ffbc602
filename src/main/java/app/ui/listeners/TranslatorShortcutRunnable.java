/*
 * Asks DialogHelper.addAppShortcut to add an app shortcut that targets ActivityTranslatorMain. It
 * passes the activity's context and preferences, the key "translator_shortcut", the translator
 * string as the label and the icon name "ic_shortcut_translator".
 */
package app.ui.listeners;

import app.helper.DialogHelper;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

public final class TranslatorShortcutRunnable implements Runnable
{
    public final ActivityTranslatorMain activity;

    public TranslatorShortcutRunnable(ActivityTranslatorMain a) {
        super();
        this.activity = a;
    }

    @Override
    public final void run() {
        ActivityTranslatorMain a = this.activity;
        DialogHelper.addAppShortcut(a.context,
                a.translatePref,
                "translator_shortcut",
                a.getString(R.string.translator),
                ActivityTranslatorMain.class, "ic_shortcut_translator");
    }
}
