/*
 * Routes a translation request down one of several paths and reports the translated text through
 * the showTranslation hook, which subclasses override. Text too long for a URL is first split by
 * TextChunkTask, and the chunks are then translated by TranslationTask. Shorter text goes to
 * TranslateClient, which tries one request format, then a second format on error, and finally
 * falls back to SingleTranslationTask. The client is created in onCreate, and without it the
 * single-request task is used directly. Task callbacks are detached before a task is replaced and
 * again in onDestroy, so late results do not reach a stale request or a destroyed activity.
 */
package app.ui.listeners;

import android.os.Bundle;

import app.helper.AppUtils;
import app.model.LocalizedLabel;
import app.task.BaseAsyncTask;
import app.task.SingleTranslationTask;
import app.task.TextChunkTask;
import app.task.TranslationTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import translate.client.PairListener;
import translate.client.TranslateClient;

public abstract class BaseTranslatorActivity extends SpeechBaseActivity {
    public static final int DEFAULT_CODE2 = 0;
    /**
     * Translates the chunk list for long texts; its callback is cleared before a replacement is
     * built and again in onDestroy.
     */
    public TranslationTask translateAsyncTask;
    /**
     * Single-request task, used as the last fallback and whenever no client exists;
     * cancelTranslate detaches its callback.
     */
    public SingleTranslationTask translateTask;
    /**
     * Splits long text into chunks; cancelSpeech detaches its callback.
     */
    public TextChunkTask speechTask;
    @Nullable
    public TranslateClient cache;

    /**
     * AppUtils.isTooLongForUrl picks the branch. Each path ends in showTranslation, receiving an
     * empty string when the client reports a network error. Each request passes toLang together
     * with an empty third argument.
     */
    public final void translateText(@NotNull String translationText, @NotNull String toLang) {
        Intrinsics.checkNotNullParameter(translationText, "translationText");
        Intrinsics.checkNotNullParameter(toLang, "toLang");

        if (AppUtils.isTooLongForUrl(translationText)) {
            // Detaching the previous chunk task's callback keeps its late result from starting a
            // second chunk translation.
            cancelSpeech();
            speechTask = new TextChunkTask();
            Intrinsics.checkNotNull(speechTask);
            speechTask.setCallback(new TextChunkTask.ChunkCallback() {
                @Override
                public void onChunksReady(@NotNull List<String> result) {
                    Intrinsics.checkNotNullParameter(result, "result");
                    try {
                        // The previous chunk translation is silenced before it is replaced, so
                        // only the newest request's result reaches showTranslation.
                        if (translateAsyncTask != null) {
                            Intrinsics.checkNotNull(translateAsyncTask);
                            translateAsyncTask.setCallback(null);
                        }
                    } catch (Exception ignored) {
                    }
                    // The chunk list and the shared client go to TranslationTask, which is
                    // executed with the target language and an empty string.
                    translateAsyncTask = new TranslationTask(result, cache);
                    Intrinsics.checkNotNull(translateAsyncTask);
                    translateAsyncTask.setCallback(new TranslationTask.TaskCallback() {
                        @Override
                        public void onResult(@NotNull String translationResult, @NotNull String nativeText) {
                            Intrinsics.checkNotNullParameter(translationResult, "translationResult");
                            Intrinsics.checkNotNullParameter(nativeText, "nativeText");
                            showTranslation(translationResult);
                        }
                    });
                    BaseAsyncTask asyncTask = translateAsyncTask;
                    Intrinsics.checkNotNull(asyncTask);
                    asyncTask.execute(new String[]{toLang, ""});
                }
            });

            BaseAsyncTask chunkAsync = speechTask;
            Intrinsics.checkNotNull(chunkAsync);
            chunkAsync.execute(new String[]{translationText});
        } else {
            int[][] states = AppUtils.checkedStates;
            if (this.cache != null) {
                TranslateClient client = this.cache;
                Intrinsics.checkNotNull(client);
                // First attempt, with a URL built from translateFallbackFormat. Success shows the
                // result, a network error shows an empty result, and any other error falls through
                // to the second format.
                client.requestPairAsync(AppUtils.formatRequestUrl(AppUtils.translateFallbackFormat, translationText, toLang, ""), new PairListener() {
                    @Override
                    public void onSuccess(@NotNull String translationResult, @NotNull String nativeText) {
                        Intrinsics.checkNotNullParameter(translationResult, "translationResult");
                        Intrinsics.checkNotNullParameter(nativeText, "nativeText");
                        showTranslation(translationResult);
                    }

                    @Override
                    public void onNetworkError() {
                        showTranslation("");
                    }

                    @Override
                    public void onError() {
                        TranslateClient client = cache;
                        Intrinsics.checkNotNull(client);
                        // Second attempt, with translateTextFormat and requestTranslationAsync
                        // instead of requestPairAsync; it handles results and network errors the
                        // same way as the first.
                        client.requestTranslationAsync(AppUtils.formatRequestUrl(AppUtils.translateTextFormat, translationText, toLang, ""), new PairListener() {
                            @Override
                            public void onSuccess(@NotNull String translationResult, @NotNull String nativeText) {
                                Intrinsics.checkNotNullParameter(translationResult, "translationResult");
                                Intrinsics.checkNotNullParameter(nativeText, "nativeText");
                                showTranslation(translationResult);
                            }

                            @Override
                            public void onNetworkError() {
                                showTranslation("");
                            }

                            @Override
                            public void onError() {
                                // Third attempt: any earlier single task is detached first, so
                                // only this fresh one can deliver a result.
                                cancelTranslate();
                                translateTask = new SingleTranslationTask();
                                Intrinsics.checkNotNull(translateTask);
                                translateTask.setCallback(new SingleTranslationTask.ResultCallback() {
                                    @Override
                                    public void onResult(@NotNull String translationResult, @NotNull String nativeText) {
                                        Intrinsics.checkNotNullParameter(translationResult, "translationResult");
                                        Intrinsics.checkNotNullParameter(nativeText, "nativeText");
                                        showTranslation(translationResult);
                                    }
                                });
                                BaseAsyncTask asyncTask = translateTask;
                                Intrinsics.checkNotNull(asyncTask);
                                asyncTask.execute(new String[]{translationText, toLang, ""});
                            }
                        });
                    }
                });
            } else {
                // With no client, the single-request task is the only path, with the same
                // detach-then-replace order.
                cancelTranslate();
                translateTask = new SingleTranslationTask();
                Intrinsics.checkNotNull(translateTask);
                translateTask.setCallback(new SingleTranslationTask.ResultCallback() {
                    @Override
                    public void onResult(@NotNull String translationResult, @NotNull String nativeText) {
                        Intrinsics.checkNotNullParameter(translationResult, "translationResult");
                        Intrinsics.checkNotNullParameter(nativeText, "nativeText");
                        showTranslation(translationResult);
                    }
                });
                BaseAsyncTask asyncTask = translateTask;
                Intrinsics.checkNotNull(asyncTask);
                asyncTask.execute(new String[]{translationText, toLang, ""});
            }
        }
    }

    /**
     * The base version does nothing, so results are dropped unless a subclass overrides it; an
     * empty string here means a network error on the client path.
     */
    public void showTranslation(@Nullable String translation) {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        int[][] states = AppUtils.checkedStates;
        // Because the client is created here, a translateText call made before onCreate takes the
        // SingleTranslationTask branch.
        cache = new TranslateClient();
    }

    /**
     * Only the chunk task's callback is cleared here, so its result is ignored; the task object is
     * kept.
     */
    public final void cancelSpeech() {
        try {
            if (speechTask != null) {
                Intrinsics.checkNotNull(speechTask);
                speechTask.setCallback(null);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client's listeners are cleared first, and then every task callback, so no pending
        // request calls back into the destroyed activity.
        if (this.cache != null) {
            TranslateClient client = this.cache;
            Intrinsics.checkNotNull(client);
            client.textListener = null;
            client.resultListener = null;
        }

        cancelTranslate();
        cancelSpeech();

        try {
            if (translateAsyncTask != null) {
                Intrinsics.checkNotNull(translateAsyncTask);
                translateAsyncTask.setCallback(null);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The base version is empty, and nothing in this class calls it.
     */
    public void onTranslationDetails(@Nullable String translationResult, @Nullable String nativeText, @Nullable String sourceText, @Nullable LocalizedLabel sourceLabel, @Nullable LocalizedLabel targetLabel) {
    }

    /**
     * Called before each new SingleTranslationTask and in onDestroy.
     */
    public final void cancelTranslate() {
        if (translateTask != null) {
            Intrinsics.checkNotNull(translateTask);
            translateTask.setCallback(null);
        }
    }
}
