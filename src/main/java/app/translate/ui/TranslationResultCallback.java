package app.translate.ui;

import app.model.LocalizedLabel;
import app.task.TranslationTask;

/**
 * Keeps the request's text and languages so onTranslate gets them along with the two result
 * strings.
 */
public final class TranslationResultCallback implements TranslationTask.TaskCallback {
    public final TranslateBaseFragment host;
    public final String text;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;
    public TranslationResultCallback(TranslateBaseFragment translateBaseFragment, String str, LocalizedLabel localizedLabel, LocalizedLabel localizedLabel2) {
        this.host = translateBaseFragment;
        this.text = str;
        this.sourceLanguage = localizedLabel;
        this.targetLanguage = localizedLabel2;
    }

    @Override // app.task.TranslationTask.TaskCallback
    public final void onResult(String str, String str2) {
        // Result strings come first, then the original text, source and target, in that order.
        this.host.onTranslate(str, str2, this.text, this.sourceLanguage, this.targetLanguage);
    }
}
