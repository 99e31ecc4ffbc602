/*
 * Keeps a reference to the dictionary history translator activity as a
 * LanguageSelectTask.SelectListener and declares no methods besides its constructor.
 */
package app.ui.listeners;

import app.task.LanguageSelectTask;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicHistoryTranslator;

public final class DicHistoryTranslatorCallback implements LanguageSelectTask.SelectListener {
    public final ActivityDicHistoryTranslator activity;

    public DicHistoryTranslatorCallback(ActivityDicHistoryTranslator activity) {
        this.activity = activity;
    }
}
