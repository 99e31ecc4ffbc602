package app.translate.ui;

import app.model.LocalizedLabel;
import app.task.TranslationTask;

/**
 * Keeps the request's text, languages and reversed flag for a chunked translation task's result.
 */
public final class TranslateCallbackWithFlag implements TranslationTask.TaskCallback {
    public final TranslateBaseFragment host;
    public final String text;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;
    public final boolean reversed;
    public TranslateCallbackWithFlag(TranslateBaseFragment translateBaseFragment, String str, LocalizedLabel localizedLabel, LocalizedLabel localizedLabel2, boolean reversed) {
        this.host = translateBaseFragment;
        this.text = str;
        this.sourceLanguage = localizedLabel;
        this.targetLanguage = localizedLabel2;
        this.reversed = reversed;
    }

    @Override // app.task.TranslationTask.TaskCallback
    public final void onResult(String str, String str2) {
        // Result strings come first, then the original text, languages and flag.
        this.host.onTranslateWithSpeech(str, str2, this.text, this.sourceLanguage, this.targetLanguage, this.reversed);
    }
}
