/*
 * Runs a fallback chain for translating one text with fixed source and target languages. When the
 * request this listener is attached to reports onError, a second request goes through the host's
 * TranslateClient cache, with a URL built from AppUtils.translateTextFormat. If that request also
 * reports onError, a SingleTranslationTask is started. Each success ends in
 * host.onTranslationDetails with the captured text and languages, and each network error does too,
 * with two empty strings.
 */
package app.ui.listeners;

import translate.client.PairListener;
import translate.client.TranslateClient;
import app.model.LocalizedLabel;
import app.helper.AppUtils;
import app.task.BaseAsyncTask;
import app.task.SingleTranslationTask;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TranslateFlowCallback implements PairListener {
    public final BaseTranslatorActivity host;
    public final String sourceText;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;

    public TranslateFlowCallback(BaseTranslatorActivity host, String sourceText,
                                 LocalizedLabel sourceLanguage, LocalizedLabel targetLanguage) {
        this.host = host;
        this.sourceText = sourceText;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public void onError() {
        TranslateClient temp = host.cache;
        Intrinsics.checkNotNull(temp);
        temp.requestTranslationAsync(
                AppUtils.formatRequestUrl(
                        AppUtils.translateTextFormat,
                        sourceText,
                        targetLanguage.value,
                        sourceLanguage.value),
                new PairListener() {
                    @Override
                    public void onError() {
                        // Called before translateTask is replaced, so it still sees the previously
                        // tracked task, if any.
                        host.cancelTranslate();
                        host.translateTask = new SingleTranslationTask();
                        SingleTranslationTask task = host.translateTask;
                        Intrinsics.checkNotNull(task);
                        task.setCallback(new SingleTranslationTask.ResultCallback() {
                            @Override
                            public void onResult(@NotNull String translationResult, @NotNull String nativeText) {
                                host.onTranslationDetails(translationResult, nativeText, sourceText,
                                        sourceLanguage, targetLanguage);
                            }
                        });
                        BaseAsyncTask baseAsyncTask = host.translateTask;
                        Intrinsics.checkNotNull(baseAsyncTask);
                        baseAsyncTask.execute(sourceText, targetLanguage.value, sourceLanguage.value);
                    }

                    @Override
                    public void onNetworkError() {
                        host.onTranslationDetails("", "", sourceText,
                                sourceLanguage, targetLanguage);
                    }

                    @Override
                    public void onSuccess(@NotNull String translationResult, @NotNull String nativeText) {
                        host.onTranslationDetails(translationResult, nativeText, sourceText,
                                sourceLanguage, targetLanguage);
                    }
                }
        );
    }

    @Override
    public void onNetworkError() {
        // A network error is not retried: the host is still notified, with empty translation and
        // native text standing for no result.
        host.onTranslationDetails("", "", sourceText, sourceLanguage, targetLanguage);
    }

    @Override
    public void onSuccess(@NotNull String translationResult, @NotNull String nativeText) {
        host.onTranslationDetails(translationResult, nativeText, sourceText,
                sourceLanguage, targetLanguage);
    }
}
