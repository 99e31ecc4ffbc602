package app.translate.ui;

import app.model.LocalizedLabel;
import app.task.TextChunkTask;
import app.task.TranslationTask;

import java.util.List;

/**
 * Once the text is split into chunks, starts a translation task for them and routes its result to
 * onTranslateWithSpeech.
 */
public final class LanguagesLoadedCallback implements TextChunkTask.ChunkCallback {
    public final TranslateBaseFragment host;
    public final String text;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;
    public final boolean reversed;
    public LanguagesLoadedCallback(TranslateBaseFragment translateBaseFragment, String str, LocalizedLabel localizedLabel, LocalizedLabel localizedLabel2, boolean reversed) {
        this.host = translateBaseFragment;
        this.text = str;
        this.sourceLanguage = localizedLabel;
        this.targetLanguage = localizedLabel2;
        this.reversed = reversed;
    }

    @Override // app.task.TextChunkTask.ChunkCallback
    public final void onChunksReady(List list) {
        TranslateBaseFragment translateBaseFragment = this.host;
        String str = this.text;
        LocalizedLabel localizedLabel = this.sourceLanguage;
        LocalizedLabel localizedLabel2 = this.targetLanguage;
        boolean reversed = this.reversed;
        // Runs before speechTask is overwritten, so the earlier task can still be reached through
        // the field.
        translateBaseFragment.cancelSpeech();
        TranslationTask translationTask = new TranslationTask(list, translateBaseFragment.translation);
        translateBaseFragment.speechTask = translationTask;
        // The reversed flag passes through unchanged to the result handler.
        translationTask.setCallback(new TranslateCallbackWithFlag(translateBaseFragment, str, localizedLabel, localizedLabel2, reversed));
        // The target language value is passed first and the source second.
        translateBaseFragment.speechTask.execute(new String[]{localizedLabel2.value, localizedLabel.value});
    }
}
