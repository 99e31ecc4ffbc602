/*
 * Runnable that registers an app shortcut for the dictionary screen through
 * DialogHelper.addAppShortcut, passing the activity's context and settings, a fixed shortcut key,
 * the localized dictionary label, ActivityDictionary as the target class and an icon resource
 * name.
 */
package app.ui.listeners;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

import app.helper.DialogHelper;

public final class DictionaryShortcutRunnable implements Runnable {
    public final ActivityDictionary activity;

    public DictionaryShortcutRunnable(ActivityDictionary activityDictionary) {
        this.activity = activityDictionary;
    }

    @Override
    public final void run() {
        ActivityDictionary activityDictionary = this.activity;
        DialogHelper.addAppShortcut(activityDictionary.context, activityDictionary.settings, "dictionary_shortcut", activityDictionary.getString(R.string.dictionary), ActivityDictionary.class, "ic_shortcut_dictionray");
    }
}
