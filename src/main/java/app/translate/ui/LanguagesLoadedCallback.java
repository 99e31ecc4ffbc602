/*
 * Runs once the text has been split into chunks. It starts a TranslationTask over those chunks and
 * routes the task's result to the host's onTranslateWithSpeech through a
 * TranslateCallbackWithFlag, together with the original text, both languages and the reversed
 * flag.
 */
package app.translate.ui;

import app.model.LocalizedLabel;
import app.task.TextChunkTask;
import app.task.TranslationTask;

import java.util.List;

public final class LanguagesLoadedCallback implements TextChunkTask.ChunkCallback {
    public final TranslateBaseFragment host;
    public final String text;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;
    public final boolean reversed;
    public LanguagesLoadedCallback(TranslateBaseFragment translateBaseFragment, String text, LocalizedLabel sourceLanguage, LocalizedLabel targetLanguage, boolean reversed) {
        this.host = translateBaseFragment;
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.reversed = reversed;
    }

    @Override // app.task.TextChunkTask.ChunkCallback
    public final void onChunksReady(List list) {
        TranslateBaseFragment translateBaseFragment = this.host;
        // Any earlier speech task is cancelled first. The new task is stored in the host's
        // speechTask before it is executed, so the host holds a reference to the running task.
        translateBaseFragment.cancelSpeech();
        TranslationTask translationTask = new TranslationTask(list, translateBaseFragment.translation);
        translateBaseFragment.speechTask = translationTask;
        translationTask.setCallback(new TranslateCallbackWithFlag(translateBaseFragment, text, sourceLanguage, targetLanguage, reversed));
        // The task receives the target language value first and the source value second.
        translateBaseFragment.speechTask.execute(new String[]{targetLanguage.value, sourceLanguage.value});
    }
}
