/*
 * Scrolls the dictionary list so that the item at the saved dictionary spinner position sits at
 * the top, with offset 0.
 */
package app.ui.listeners;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

public final class DictionaryRefreshRunnable implements Runnable {
    public final ActivityDictionary activity;

    public DictionaryRefreshRunnable(ActivityDictionary activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.layoutManager.scrollToPositionWithOffset(activity.settings.getDictionarySpinner(), 0);
    }
}
