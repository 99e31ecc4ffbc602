package translate.client;

import android.text.TextUtils;

import app.helper.AppUtils;
import app.helper.DialogHelper;

import c.e.e.f;
import c.e.e.i_2;
import c.e.e.k_2;

import java.util.Locale;

import o.a0;
import o.d;
import o.z;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every request rebuilds or reuses the service stored in DialogHelper, which all four request
 * methods share. The stored service is keyed by the base URL derived from the input text.
 */
public final class TranslateClient {

    public TextListener textListener;

    @Nullable
    public PairListener resultListener;

    /**
     * Blocking call. Returns "" when the service cannot be built, the response check fails, or the
     * call throws.
     */
    @NotNull
    public final String fetchTranslation(@Nullable String word) {


        TranslateApi service = null;

        try {
            String baseUrlUsed = AppUtils.extractBaseUrl(word);

            // The service is rebuilt only when the base URL changes
            if (baseUrlUsed.equals(DialogHelper.lastText)) {
                service = DialogHelper.cachedRecord;
            } else {
                // lastText is set before the build starts. If the build throws, a later call with
                // the same URL takes cachedRecord as it currently stands.
                DialogHelper.lastText = baseUrlUsed;
                a0.b builder = new a0.b();
                builder.b(DialogHelper.lastText);
                builder.a(o.f0.a.a.c());
                DialogHelper.cachedRecord = service = builder.c().b(TranslateApi.class);
            }
        } catch (Exception | ExceptionInInitializerError | OutOfMemoryError | NoClassDefFoundError | NoSuchMethodError unused) {

        }
        if (service != null)

        {
            try {
                z<f> resArray = service.getTranslationArray(word).o();
                if (resArray.a()) {
                    return joinArrayResponse(resArray.b);
                }
            } catch (Exception e) {

                // Connection-type messages are not passed to the reporter; other messages are.
                // Either way the method returns "".
                isConnectionError(e.getMessage(), "executeRetrofitApiCallJsonArray onResponse");

            } catch (OutOfMemoryError e2) {
                isConnectionError(e2.getMessage(), "executeRetrofitApiCallJsonArray OOM onResponse");

            }
        }
        return "";

    }

    /**
     * Returns a two-element array, or an empty array on any failure. Callers must check the length
     * before indexing.
     */
    @NotNull
    public final String[] fetchTranslationPair(@Nullable String word) {

        TranslateApi service = null;

        try {
            String baseUrlUsed = AppUtils.extractBaseUrl(word);
            if (baseUrlUsed.equals(DialogHelper.lastText)) {
                service = DialogHelper.cachedRecord;
            } else {
                DialogHelper.lastText = baseUrlUsed;
                a0.b builder = new a0.b();
                builder.b(DialogHelper.lastText);
                builder.a(o.f0.a.a.c());
                DialogHelper.cachedRecord = service = builder.c().b(TranslateApi.class);
            }
        } catch (Exception | ExceptionInInitializerError | OutOfMemoryError | NoClassDefFoundError | NoSuchMethodError unused) {

        }

        try {
            if (service != null) {
                z<k_2> t = service.getTranslationObject(word).o();
                if (t.a()) {
                    return parseSentenceObject(t.b);
                }
            }
        } catch (Exception e) {

            isConnectionError(e.getMessage(), "executeRetrofitApiCallJsonObject onResponse");

        } catch (OutOfMemoryError re2) {
            isConnectionError(re2.getMessage(), "executeRetrofitApiCallJsonObject OOM onResponse");

        }
        return new String[]{};
    }

    /**
     * Appends one string per entry in the list held by the first element. Empty strings and the
     * literal text "null" are skipped. A null response gives "".
     */
    public final String joinArrayResponse(f responseArray) {

        if (responseArray != null) {
            i_2 element = responseArray.n(0);
            f subResponseArray = element.b();
            StringBuilder st = new StringBuilder();
            int l = subResponseArray.a.size();
            for (int k = 0; k < l; k++) {
                i_2 subelement = subResponseArray.n(k);
                f jsonArray = subelement.b();
                i_2 singleelement = jsonArray.n(0);
                String subTransRes = singleelement.l();
                if (!TextUtils.isEmpty(subTransRes) && !"null".equals(subTransRes)) {

                    st.append(subTransRes);
                }
            }
            String string = st.toString();

            return string;
        }
        return "";
    }

    /**
     * Returns the trans values joined as element 0 and the translit values joined as element 1. An
     * entry lacking a key adds nothing to that side, so either string may be empty. Without
     * "sentences", an empty array is returned.
     */
    public final String[] parseSentenceObject(k_2 res) {
        if (res != null && res.o("sentences")) {

            i_2 sen = res.n("sentences");
            f jsonArray = sen.b();

            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder tstringBuilder = new StringBuilder();
            int length = jsonArray.a.size();
            for (int i = 0; i < length; i++) {
                i_2 sense = jsonArray.n(i);
                k_2 jsonObject1 = sense.i();
                if (jsonObject1.o("trans")) {

                    i_2 tran = jsonObject1.n("trans");
                    stringBuilder.append(tran.l());
                }
                if (jsonObject1.o("translit")) {

                    i_2 tlt = jsonObject1.n("translit");
                    tstringBuilder.append(tlt.l());
                }

            }

            String[] ans = new String[2];
            String str = stringBuilder.toString();
            ans[0] = str;
            String str2 = tstringBuilder.toString();
            ans[1] = str2;
            return ans;

        }
        return new String[]{};
    }

    /**
     * Returns true when the lower-cased message matches any of the four phrases below. Any other
     * non-null message goes to reporter.b, tagged with tr, and returns false. A null message
     * returns false with no report.
     */
    public final boolean isConnectionError(String message, String tr) {

        try {
            if (message != null) {
                Locale locale = Locale.getDefault();
                String str = message.toLowerCase(locale);
                if (!j.r.d.a((CharSequence) str, (CharSequence) "failed to connect", false, 2) && !j.r.d.a((CharSequence) str, (CharSequence) "time", false, 2) && !j.r.d.a((CharSequence) str, (CharSequence) "unable to resolve host", false, 2) && !j.r.d.a((CharSequence) str, (CharSequence) "connection closed by peer", false, 2)) {
                    c.e.d.l.e reporter = c.e.d.l.e.a();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(tr);
                    stringBuilder.append(" Crash-> ");
                    stringBuilder.append(message);
                    reporter.b(new Exception(stringBuilder.toString()));
                } else {

                    return true;
                }
            }
            return false;
        } catch (Exception e) {

            return false;
        }
    }

    /**
     * The listener is stored in a field that callbacks read only when they fire. A later request
     * therefore redirects the results of calls still pending.
     */
    public final void requestTranslationAsync(@Nullable String wordPhrase, @Nullable PairListener resultListener) {

        this.resultListener = resultListener;
        TranslateApi service = null;

        try {
            String baseUrlUsed = AppUtils.extractBaseUrl(wordPhrase);
            if (baseUrlUsed.equals(DialogHelper.lastText)) {
                service = DialogHelper.cachedRecord;
            } else {
                DialogHelper.lastText = baseUrlUsed;
                a0.b builder = new a0.b();
                builder.b(DialogHelper.lastText);
                builder.a(o.f0.a.a.c());
                DialogHelper.cachedRecord = service = builder.c().b(TranslateApi.class);
            }
        } catch (Exception | ExceptionInInitializerError | OutOfMemoryError | NoClassDefFoundError | NoSuchMethodError unused) {

        }

        try {
            // When the service could not be built, onError is called before this method returns.
            if (service == null) {
                PairListener pairListener = TranslateClient.this.resultListener;
                if (pairListener != null) {
                    pairListener.onError();
                }
                return;
            } else {
                d<f> call = service.getTranslationArray(wordPhrase);
                call.S(new o.f<f>() {

                            @Override
                            public void a(@NotNull d<f> call, @NotNull Throwable t) {

                                // Connection-type failures go to onNetworkError; every other
                                // failure goes to onError.
                                if (isConnectionError(t.getMessage(), "makeRetrofitApiCallJsonArray onFailure")) {
                                    PairListener pairListener = TranslateClient.this.resultListener;
                                    if (pairListener != null) {
                                        pairListener.onNetworkError();
                                    }
                                } else {
                                    PairListener pairListener2 = TranslateClient.this.resultListener;
                                    if (pairListener2 != null) {
                                        pairListener2.onError();


                                    }
                                }
                            }

                            @Override
                            public void b(@NotNull d<f> call, @NotNull z<f> response) {

                                try {
                                    if (response.a()) {
                                        String jarrayResult = joinArrayResponse(response.b);
                                        // An empty joined result is treated as a failure and falls
                                        // through to onError.
                                        if (!TextUtils.isEmpty(jarrayResult)) {

                                            PairListener pairListener = TranslateClient.this.resultListener;
                                            if (pairListener != null) {
                                                pairListener.onSuccess(jarrayResult, "");
                                            }
                                            return;
                                        }
                                    }
                                } catch (Exception e) {

                                    c.e.d.l.e reporter = c.e.d.l.e.a();
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("makeRetrofitApiCallJsonArray onResponse Crash-> ");
                                    stringBuilder.append(e.getMessage());
                                    reporter.b(new Exception(stringBuilder.toString()));
                                }
                                // Reached for every outcome except a non-empty result.
                                PairListener pairListener = TranslateClient.this.resultListener;
                                if (pairListener != null) {
                                    pairListener.onError();


                                }
                            }
                        }

                );
            }
        } catch (Exception re1) {

            PairListener pairListener = TranslateClient.this.resultListener;
            if (pairListener != null) {
                pairListener.onError();

            }
        } catch (OutOfMemoryError re2) {

            PairListener pairListener = TranslateClient.this.resultListener;
            if (pairListener != null) {
                pairListener.onError();

            }
        }


    }

    /**
     * Works like requestTranslationAsync, but parses the object response and passes both joined
     * strings on success.
     */
    public final void requestPairAsync(@Nullable String wordPhrase, @Nullable PairListener resultListener) {
        this.resultListener = resultListener;
        TranslateApi service = null;
        try {
            String baseUrlUsed = AppUtils.extractBaseUrl(wordPhrase);
            if (baseUrlUsed.equals(DialogHelper.lastText)) {
                service = DialogHelper.cachedRecord;
            } else {
                DialogHelper.lastText = baseUrlUsed;
                a0.b builder = new a0.b();
                builder.b(DialogHelper.lastText);
                builder.a(o.f0.a.a.c());
                DialogHelper.cachedRecord = service = builder.c().b(TranslateApi.class);
            }
        } catch (Exception | ExceptionInInitializerError | OutOfMemoryError | NoClassDefFoundError | NoSuchMethodError unused) {
        }
        try {
            if (service == null) {
                PairListener pairListener = TranslateClient.this.resultListener;
                if (pairListener != null) {
                    pairListener.onError();
                }
            } else {
                d<k_2> call = service.getTranslationObject(wordPhrase);
                call.S(new o.f<k_2>() {


                    @Override
                    public void a(@NotNull d<k_2> call, @NotNull Throwable t) {
                        if (isConnectionError(t.getMessage(), "makeRetrofitApiCallJsonObject onFailure")) {
                            PairListener pairListener = TranslateClient.this.resultListener;
                            if (pairListener != null) {
                                pairListener.onNetworkError();
                            }
                        } else {
                            PairListener pairListener2 = TranslateClient.this.resultListener;
                            if (pairListener2 != null) {
                                pairListener2.onError();


                            }
                        }
                    }


                    @Override
                    public void b(@NotNull d<k_2> call, @NotNull z<k_2> response) {
                        try {
                            if (response.a()) {

                                String[] jobjectResult = parseSentenceObject(response.b);
                                // When "sentences" is absent, the array is empty and the method
                                // returns without calling any listener method.
                                if (jobjectResult.length != 0) {
                                    PairListener pairListener = TranslateClient.this.resultListener;
                                    if (pairListener != null) {
                                        pairListener.onSuccess(jobjectResult[0], jobjectResult[1]);
                                    }
                                }
                                // Every successful response returns here. The onError below runs
                                // only for unsuccessful responses or exceptions.
                                return;
                            }

                        } catch (Exception e) {

                            c.e.d.l.e reporter = c.e.d.l.e.a();
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("makeRetrofitApiCallJsonObject onResponse Crash-> ");
                            stringBuilder.append(e.getMessage());
                            reporter.b(new Exception(stringBuilder.toString()));
                        }
                        PairListener pairListener = TranslateClient.this.resultListener;
                        if (pairListener != null) {
                            pairListener.onError();


                        }
                    }
                });
            }
        } catch (Exception re1) {

            PairListener pairListener = TranslateClient.this.resultListener;
            if (pairListener != null) {
                pairListener.onError();

            }
        } catch (OutOfMemoryError re2) {

            PairListener pairListener = TranslateClient.this.resultListener;
            if (pairListener != null) {
                pairListener.onError();

            }
        }
    }
}
