/*
 * Translation result callback that passes the translated text and audio, together with the key and
 * language pair captured at construction, to onTranslate on the given TranslateBaseFragment.
 */
package app.translate.ui;

import app.model.LocalizedLabel;
import app.task.SingleTranslationTask.ResultCallback;

public final class ResultForwarder implements ResultCallback {
    public final TranslateBaseFragment screen;
    public final String key;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;

    public ResultForwarder(TranslateBaseFragment screen, String key, LocalizedLabel sourceLanguage, LocalizedLabel targetLanguage) {
        this.screen = screen;
        this.key = key;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override // app.task.ResultCallback
    public final void onResult(String result, String audio) {
        // Unlike OwnerResultForwarder, this calls the fragment directly rather than going through
        // a request's owner.
        this.screen.onTranslate(result, audio, this.key, this.sourceLanguage, this.targetLanguage);
    }
}
