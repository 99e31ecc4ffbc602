/*
 * Adds the translator, dictionary and notepad shortcuts on devices at API level 25 or later, and
 * does nothing on older ones. Each id counts as present if it appears among the shortcuts saved in
 * the translate preferences or, when that list is non-empty, among the app's dynamic shortcuts.
 * DialogHelper then adds each id still absent, with the preferences passed along.
 */
package app.ui.listeners;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import app.helper.DialogHelper;
import app.helpers.TranslatePreferences;
import app.model.AppShortcutModel;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityNoteCheckMain;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySplash;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public final class SplashShortcutsRunnable implements Runnable {

    public final ActivitySplash activity;

    public SplashShortcutsRunnable(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppCompatActivity context = activity.activity;
        TranslatePreferences translatePref = activity.translatePref;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Adds each of the three shortcuts unless it is already saved or published
            List<AppShortcutModel> shortcuts = translatePref.getShortcuts();
            boolean hasTranslator = false;
            boolean hasDictionary = false;
            boolean hasNotepad = false;
            // The ShortcutManager is queried only inside this block, so with no saved shortcuts
            // all three are added without looking at the published ones.
            if (shortcuts != null && !shortcuts.isEmpty()) {
                for (AppShortcutModel appShortcutModel : shortcuts) {
                    if (appShortcutModel != null) {
                        String shortcutId = appShortcutModel.shortcutId;
                        if (shortcutId != null) {
                            // A String switch compares with equals, and ids other than the three
                            // are ignored. Null models and null ids are skipped first because a
                            // switch on null throws.
                            switch (shortcutId) {
                                case "translator_shortcut":
                                    hasTranslator = true;
                                    break;
                                case "dictionary_shortcut":
                                    hasDictionary = true;
                                    break;
                                case "notepad_shortcut":
                                    hasNotepad = true;
                                    break;
                            }
                        }
                    }
                }
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                if (!shortcutManager.getDynamicShortcuts().isEmpty()) {
                    for (ShortcutInfo shortcutInfo : shortcutManager.getDynamicShortcuts()) {
                        if (shortcutInfo != null) {
                            String id = shortcutInfo.getId();
                            // The same three ids are matched among the published shortcuts, so an
                            // id found in either source counts as present.
                            switch (id) {
                                case "translator_shortcut":
                                    hasTranslator = true;
                                    break;
                                case "dictionary_shortcut":
                                    hasDictionary = true;
                                    break;
                                case "notepad_shortcut":
                                    hasNotepad = true;
                                    break;
                            }
                        }
                    }
                }
            }
            // For example, if the saved list holds only "dictionary_shortcut" and the manager
            // publishes "notepad_shortcut", only the translator shortcut is added. Each call
            // passes the id, a label string, a target activity class and an icon name.
            if (!hasTranslator) {
                DialogHelper.addAppShortcut(context, translatePref, "translator_shortcut", context.getString(R.string.translator), ActivityTranslatorMain.class, "ic_shortcut_translator");
            }
            if (!hasDictionary) {
                DialogHelper.addAppShortcut(context, translatePref, "dictionary_shortcut", context.getString(R.string.dictionary), ActivityDictionary.class, "ic_shortcut_dictionray");
            }
            if (!hasNotepad) {
                DialogHelper.addAppShortcut(context, translatePref, "notepad_shortcut", context.getString(R.string.notepad), ActivityNoteCheckMain.class, "ic_shortcut_notepad");
            }
        }
    }
}
