/*
 * Fetches translations over HTTP with Retrofit and Gson, either blocking (fetchTranslation,
 * fetchTranslationPair) or queued (requestTranslationAsync, requestPairAsync). Every request first
 * obtains a TranslateApi from DialogHelper.cachedBaseUrl and DialogHelper.cachedApi, static state
 * shared by all four methods and rebuilt only when the base URL derived from the input changes.
 * Array replies are flattened by joinArrayResponse and object replies split by parseSentenceObject
 * into two strings. Failures are sorted by isConnectionError, which also reports those that are
 * not connection problems; the queued methods answer through resultListener.
 */
package translate.client;

import android.text.TextUtils;

import app.helper.AppUtils;
import app.helper.DialogHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TranslateClient {

    /**
     * Read by CountryCallback and DictionaryCallback when their callbacks fire; a null value drops
     * their outcomes.
     */
    public TextListener textListener;

    /**
     * Overwritten by each async request and read only when a callback fires, so a request still in
     * flight reports to the listener of the latest request, and a null listener drops outcomes.
     */
    @Nullable
    public PairListener resultListener;

    @NotNull
    public final String fetchTranslation(@Nullable String word) {


        TranslateApi service = null;

        try {
            // If extractBaseUrl throws or returns null, the equals call or the catch below leaves
            // service null.
            String baseUrlUsed = AppUtils.extractBaseUrl(word);

            // The service is rebuilt only when the base URL changes
            if (baseUrlUsed.equals(DialogHelper.cachedBaseUrl)) {
                service = DialogHelper.cachedApi;
            } else {
                // cachedBaseUrl is set before the build starts. If the build throws, a later call with
                // the same URL takes cachedApi as it currently stands.
                DialogHelper.cachedBaseUrl = baseUrlUsed;
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(DialogHelper.cachedBaseUrl);
                builder.addConverterFactory(GsonConverterFactory.create());
                // service is assigned only when build and create both succeed, so any failure here
                // leaves it null and the method returns an empty string.
                DialogHelper.cachedApi = service = builder.build().create(TranslateApi.class);
            }
        } catch (Exception | ExceptionInInitializerError | OutOfMemoryError | NoClassDefFoundError | NoSuchMethodError unused) {

        }
        if (service != null)

        {
            try {
                // A thrown exception or OutOfMemoryError goes to the catches below; an
                // unsuccessful status falls through to the empty string.
                Response<JsonArray> resArray = service.getTranslationArray(word).execute();
                if (resArray.isSuccessful()) {
                    return joinArrayResponse(resArray.body());
                }
            } catch (Exception e) {

                // The boolean result is ignored; the call only serves to report messages that do
                // not look like connection problems.
                isConnectionError(e.getMessage(), "executeRetrofitApiCallJsonArray onResponse");

            } catch (OutOfMemoryError e2) {
                isConnectionError(e2.getMessage(), "executeRetrofitApiCallJsonArray OOM onResponse");

            }
        }
        return "";

    }

    /**
     * Blocking counterpart for object replies, with the same service lookup. Returns
     * parseSentenceObject's two strings, or an empty array when no service exists, the reply
     * fails, "sentences" is absent, or an exception or OutOfMemoryError occurs, so callers must
     * check the length before indexing.
     */
    @NotNull
    public final String[] fetchTranslationPair(@Nullable String word) {

        TranslateApi service = null;

        try {
            String baseUrlUsed = AppUtils.extractBaseUrl(word);
            if (baseUrlUsed.equals(DialogHelper.cachedBaseUrl)) {
                service = DialogHelper.cachedApi;
            } else {
                DialogHelper.cachedBaseUrl = baseUrlUsed;
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(DialogHelper.cachedBaseUrl);
                builder.addConverterFactory(GsonConverterFactory.create());
                DialogHelper.cachedApi = service = builder.build().create(TranslateApi.class);
            }
        } catch (Exception | ExceptionInInitializerError | OutOfMemoryError | NoClassDefFoundError | NoSuchMethodError unused) {

        }

        try {
            if (service != null) {
                Response<JsonObject> t = service.getTranslationObject(word).execute();
                if (t.isSuccessful()) {
                    return parseSentenceObject(t.body());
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
     * Expects the body's first element to be an array of arrays and concatenates element 0 of each
     * inner array. For [[["Hola ","Hello "],["mundo","world"]]] it returns "Hola mundo". JSON
     * nulls, empty strings and the literal text null are skipped, and a null body gives an empty
     * string. Any other shape makes Gson throw, which the callers catch.
     */
    public final String joinArrayResponse(JsonArray responseArray) {

        if (responseArray != null) {
            JsonElement element = responseArray.get(0);
            JsonArray subResponseArray = element.getAsJsonArray();
            StringBuilder st = new StringBuilder();
            int l = subResponseArray.size();
            for (int k = 0; k < l; k++) {
                JsonElement subelement = subResponseArray.get(k);
                JsonArray jsonArray = subelement.getAsJsonArray();
                JsonElement singleelement = jsonArray.get(0);
                String subTransRes = singleelement.isJsonNull() ? null : singleelement.getAsString();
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
     * Builds two strings from the sentences array: index 0 joins every trans value and index 1
     * every translit value, in array order. For
     * {"sentences":[{"trans":"Hola","translit":"ola"},{"trans":" mundo"}]} it returns ["Hola
     * mundo", "ola"]. A null object or one without sentences gives an empty array, which callers
     * detect by its length.
     */
    public final String[] parseSentenceObject(JsonObject res) {
        if (res != null && res.has("sentences")) {

            JsonElement sen = res.get("sentences");
            JsonArray jsonArray = sen.getAsJsonArray();

            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder tstringBuilder = new StringBuilder();
            int length = jsonArray.size();
            for (int i = 0; i < length; i++) {
                JsonElement sense = jsonArray.get(i);
                JsonObject jsonObject1 = sense.getAsJsonObject();
                // An entry may hold either key or neither; a missing key adds nothing, so both
                // strings can be empty even on success.
                if (jsonObject1.has("trans")) {

                    JsonElement tran = jsonObject1.get("trans");
                    stringBuilder.append(tran.getAsString());
                }
                if (jsonObject1.has("translit")) {

                    JsonElement tlt = jsonObject1.get("translit");
                    tstringBuilder.append(tlt.getAsString());
                }

            }

            String[] ans = new String[2];
            ans[0] = stringBuilder.toString();
            ans[1] = tstringBuilder.toString();
            return ans;

        }
        return new String[]{};
    }

    /**
     * Returns true when the lower-cased message matches any of the four phrases below. Any other
     * non-null message goes to reporter.recordException, tagged with tr, and returns false. A null message
     * returns false with no report.
     */
    public final boolean isConnectionError(String message, String tr) {

        try {
            if (message != null) {
                Locale locale = Locale.getDefault();
                String lowerMessage = message.toLowerCase(locale);
                // These are plain substring tests, so "time" also matches messages such as
                // "timeout" or "Read timed out". For example "Failed to connect to host" returns
                // true with no report, while "HTTP 500" is reported as the tag plus " Crash-> HTTP
                // 500" and returns false.
                if (!lowerMessage.contains("failed to connect") && !lowerMessage.contains("time") && !lowerMessage.contains("unable to resolve host") && !lowerMessage.contains("connection closed by peer")) {
                    FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(tr);
                    stringBuilder.append(" Crash-> ");
                    stringBuilder.append(message);
                    reporter.recordException(new Exception(stringBuilder.toString()));
                } else {

                    return true;
                }
            }
            return false;
        } catch (Exception e) {

            // Any exception while testing or reporting also yields false.
            return false;
        }
    }

    /**
     * Queues the array request and answers through resultListener: onSuccess with the joined text
     * and an empty second string, onNetworkError for connection failures, and onError for
     * everything else, including no service, an empty join, a failed status or an exception while
     * queuing. The no-service case calls onError synchronously, before this method returns.
     */
    public final void requestTranslationAsync(@Nullable String wordPhrase, @Nullable PairListener resultListener) {

        // Stored first, so every later path, including the synchronous error paths, reads the
        // listener given to this call.
        this.resultListener = resultListener;
        TranslateApi service = null;

        try {
            String baseUrlUsed = AppUtils.extractBaseUrl(wordPhrase);
            if (baseUrlUsed.equals(DialogHelper.cachedBaseUrl)) {
                service = DialogHelper.cachedApi;
            } else {
                DialogHelper.cachedBaseUrl = baseUrlUsed;
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(DialogHelper.cachedBaseUrl);
                builder.addConverterFactory(GsonConverterFactory.create());
                DialogHelper.cachedApi = service = builder.build().create(TranslateApi.class);
            }
        } catch (Exception | ExceptionInInitializerError | OutOfMemoryError | NoClassDefFoundError | NoSuchMethodError unused) {

        }

        try {
            if (service == null) {
                PairListener pairListener = TranslateClient.this.resultListener;
                if (pairListener != null) {
                    pairListener.onError();
                }
                return;
            } else {
                Call<JsonArray> call = service.getTranslationArray(wordPhrase);
                call.enqueue(new Callback<JsonArray>() {

                            @Override
                            public void onFailure(@NotNull Call<JsonArray> call, @NotNull Throwable t) {

                                if (isConnectionError(t.getMessage(), "makeRetrofitApiCallJsonArray onFailure")) {
                                    PairListener pairListener = TranslateClient.this.resultListener;
                                    if (pairListener != null) {
                                        pairListener.onNetworkError();
                                    }
                                } else {
                                    PairListener pairListener = TranslateClient.this.resultListener;
                                    if (pairListener != null) {
                                        pairListener.onError();


                                    }
                                }
                            }

                            @Override
                            public void onResponse(@NotNull Call<JsonArray> call, @NotNull Response<JsonArray> response) {

                                try {
                                    if (response.isSuccessful()) {
                                        String jarrayResult = joinArrayResponse(response.body());
                                        // An empty join counts as failure: a successful reply
                                        // whose parts were all null or empty falls through to
                                        // onError.
                                        if (!TextUtils.isEmpty(jarrayResult)) {

                                            PairListener pairListener = TranslateClient.this.resultListener;
                                            if (pairListener != null) {
                                                pairListener.onSuccess(jarrayResult, "");
                                            }
                                            return;
                                        }
                                    }
                                } catch (Exception e) {

                                    // Reached when parsing or the listener throws; after the
                                    // report, onError below still runs.
                                    FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("makeRetrofitApiCallJsonArray onResponse Crash-> ");
                                    stringBuilder.append(e.getMessage());
                                    reporter.recordException(new Exception(stringBuilder.toString()));
                                }
                                PairListener pairListener = TranslateClient.this.resultListener;
                                if (pairListener != null) {
                                    pairListener.onError();


                                }
                            }
                        }

                );
            }
        } catch (Exception re1) {

            // Creating or queuing the call failed, so no callback will come and the error is
            // delivered here.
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
     * Queued object request: onSuccess receives the trans string and the translit string from
     * parseSentenceObject, either of which may be empty. Connection failures go to onNetworkError,
     * and no service, a failed status, a reply without sentences or an exception go to onError.
     * Like requestTranslationAsync, it replaces resultListener and reuses the cached service.
     */
    public final void requestPairAsync(@Nullable String wordPhrase, @Nullable PairListener resultListener) {
        this.resultListener = resultListener;
        TranslateApi service = null;
        try {
            String baseUrlUsed = AppUtils.extractBaseUrl(wordPhrase);
            if (baseUrlUsed.equals(DialogHelper.cachedBaseUrl)) {
                service = DialogHelper.cachedApi;
            } else {
                DialogHelper.cachedBaseUrl = baseUrlUsed;
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(DialogHelper.cachedBaseUrl);
                builder.addConverterFactory(GsonConverterFactory.create());
                DialogHelper.cachedApi = service = builder.build().create(TranslateApi.class);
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
                Call<JsonObject> call = service.getTranslationObject(wordPhrase);
                call.enqueue(new Callback<JsonObject>() {


                    @Override
                    public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                        // Same sorting as the array request, under its own report tag.
                        if (isConnectionError(t.getMessage(), "makeRetrofitApiCallJsonObject onFailure")) {
                            PairListener pairListener = TranslateClient.this.resultListener;
                            if (pairListener != null) {
                                pairListener.onNetworkError();
                            }
                        } else {
                            PairListener pairListener = TranslateClient.this.resultListener;
                            if (pairListener != null) {
                                pairListener.onError();


                            }
                        }
                    }


                    @Override
                    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                        try {
                            if (response.isSuccessful()) {

                                String[] jobjectResult = parseSentenceObject(response.body());
                                // When "sentences" is absent, the array is empty and the method
                                // falls through to onError.
                                if (jobjectResult.length != 0) {
                                    PairListener pairListener = TranslateClient.this.resultListener;
                                    if (pairListener != null) {
                                        pairListener.onSuccess(jobjectResult[0], jobjectResult[1]);
                                    }
                                    // Only a parsed result returns here. The onError below runs
                                    // for every other outcome.
                                    return;
                                }
                            }

                        } catch (Exception e) {

                            // This includes exceptions thrown from onSuccess, in which case
                            // onError follows the report.
                            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("makeRetrofitApiCallJsonObject onResponse Crash-> ");
                            stringBuilder.append(e.getMessage());
                            reporter.recordException(new Exception(stringBuilder.toString()));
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
