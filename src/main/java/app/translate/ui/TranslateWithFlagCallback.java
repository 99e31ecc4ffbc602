package app.translate.ui;

import app.model.LocalizedLabel;
import app.task.SingleTranslationTask;

/**
 * Keeps the request's text, languages and reversed flag for the single translation task's result.
 */
public final class TranslateWithFlagCallback implements SingleTranslationTask.ResultCallback {
    public final TranslateBaseFragment host;
    public final String text;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;
    public final boolean reversed;
    public TranslateWithFlagCallback(TranslateBaseFragment translateBaseFragment, String str, LocalizedLabel localizedLabel, LocalizedLabel localizedLabel2, boolean reversed) {
        this.host = translateBaseFragment;
        this.text = str;
        this.sourceLanguage = localizedLabel;
        this.targetLanguage = localizedLabel2;
        this.reversed = reversed;
    }

    @Override // app.task.SingleTranslationTask.ResultCallback
    public final void onResult(String str, String str2) {
        // Same handoff as TranslateCallbackWithFlag, but for a SingleTranslationTask.
        this.host.onTranslateWithSpeech(str, str2, this.text, this.sourceLanguage, this.targetLanguage, this.reversed);
    }
}
