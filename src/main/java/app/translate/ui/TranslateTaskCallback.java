/*
 * Second stage of translating long text: once TextChunkTask has split the text, onChunksReady
 * calls cancelSpeech on the fragment. It then stores a new TranslationTask over the chunks and the
 * fragment's translation object in speechTask and runs it with the target value before the source
 * value. Results go to a TranslationResultCallback that carries the original text and both
 * languages.
 */
package app.translate.ui;

import app.model.LocalizedLabel;
import app.task.TextChunkTask;
import app.task.TranslationTask;

import java.util.List;

public final class TranslateTaskCallback implements TextChunkTask.ChunkCallback {
    public final TranslateBaseFragment fragment;
    public final String text;
    public final LocalizedLabel fromLanguage;
    public final LocalizedLabel toLanguage;

    public TranslateTaskCallback(final TranslateBaseFragment fragment, final String text,
                                 final LocalizedLabel fromLanguage, final LocalizedLabel toLanguage) {
        this.fragment = fragment;
        this.text = text;
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
    }

    @Override
    public final void onChunksReady(final List chunks) {
        fragment.cancelSpeech();
        fragment.speechTask = new TranslationTask(chunks, fragment.translation);
        fragment.speechTask.setCallback(new TranslationResultCallback(fragment, text, fromLanguage, toLanguage));
        fragment.speechTask.execute(toLanguage.value, fromLanguage.value);
    }
}
