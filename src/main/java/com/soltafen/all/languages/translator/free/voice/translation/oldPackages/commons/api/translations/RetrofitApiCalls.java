/*
 * Helpers for translation requests. There are blocking execute methods that return text directly,
 * parsers for the two JSON reply shapes, and a log filter. The public listener fields are read by
 * the asynchronous callback classes when a response arrives. The blocking methods never throw to
 * the caller: any failure returns an empty string or an empty array.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.translations;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitApiInterface;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitStringResultListener;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitTranslationResultListener;

import java.util.Locale;

import helpers.ApiHelper;

import retrofit2.Response;

public final class RetrofitApiCalls {

    /**
     * Read by the dictionary callback at response time; if it is null, results are discarded.
     */
    public RetrofitStringResultListener stringResultListener;

    /**
     * Read by both translation callbacks at response time; if it is null, results are discarded.
     */
    public RetrofitTranslationResultListener translationResultListener;


    /**
     * Blocks on execute(), so it cannot run on Android's main thread. It returns "" when no
     * interface is built, on a non-2xx status, or on any exception, so an empty result cannot be
     * told apart from a failure.
     */
    public static String executeRetrofitApiCallJsonArray(String query) {
        try {
            RetrofitApiInterface apiService = ApiHelper.createApiInterface(query);
            if (apiService == null) {
                return "";
            }
            Response response = apiService.fetchJsonArray(query).execute();
            if (response.raw().isSuccessful()) {
                String text = jsonArrayToText((JsonArray) response.body()).toString();
                return text;
            }
        } catch (Exception e) {
            logException(e.getMessage(), "executeRetrofitApiCallJsonArray onResponse");
        } catch (OutOfMemoryError e) {
            logException(e.getMessage(), "executeRetrofitApiCallJsonArray OOM onResponse");
        }
        return "";
    }


    /**
     * Same blocking pattern as above. It returns an empty array on any failure, or whatever
     * parseTranslationResult produces, which is itself empty when "sentences" is missing.
     */
    public static String[] executeRetrofitApiCallJsonObject(String query) {
        try {
            RetrofitApiInterface apiService = ApiHelper.createApiInterface(query);
            if (apiService == null) {
                return new String[0];
            }
            Response response = apiService.fetchJsonObject(query).execute();
            if (response.raw().isSuccessful()) {
                return parseTranslationResult((JsonObject) response.body());
            }
        } catch (Exception e) {
            logException(e.getMessage(), "executeRetrofitApiCallJsonObject onResponse");
        } catch (OutOfMemoryError e) {
            logException(e.getMessage(), "executeRetrofitApiCallJsonObject OOM onResponse");
        }
        return new String[0];
    }


    // Returns the translation and the transliteration, or an empty array when there are no sentences.
    public static String[] parseTranslationResult(JsonObject jsonObject) {
        if (jsonObject != null) {
            if (jsonObject.has("sentences")) {
                // getAsJsonArray throws if "sentences" is not an array; the callers catch that.
                JsonArray sentencesArray = jsonObject.get("sentences").getAsJsonArray();
                StringBuilder translatedText = new StringBuilder();
                StringBuilder transliterationText = new StringBuilder();

                // Concatenates each sentence's trans and translit with no separator, skipping keys
                // that are absent. For [{"trans":"Hello "},{"trans":"world","translit":"x"}] the
                // result is ["Hello world", "x"].
                for (JsonElement sentenceElement : sentencesArray) {
                    JsonObject sentenceObject = sentenceElement.getAsJsonObject();
                    if (sentenceObject.has("trans")) {
                        String trans = sentenceObject.get("trans").getAsString();
                        translatedText.append(trans);
                    }

                    if (sentenceObject.has("translit")) {
                        String translit = sentenceObject.get("translit").getAsString();
                        transliterationText.append(translit);
                    }
                }
                // Always two elements once "sentences" exists, even if both strings are empty.
                return new String[]{translatedText.toString(), transliterationText.toString()};
            }
        }
        return new String[]{};
    }


    // Joins the first item of every entry in the first nested array.
    public static StringBuilder jsonArrayToText(JsonArray jsonArrayData) {
        StringBuilder stringBuilder = new StringBuilder();
        if (jsonArrayData != null) {
            // Only the first top-level element is read. An empty outer array makes get(0) throw,
            // and the callers catch it.
            JsonArray parentArray = jsonArrayData.get(0).getAsJsonArray();

            for (JsonElement element : parentArray) {
                JsonArray nestedArray = element.getAsJsonArray();
                // Takes the first string of each inner array. For
                // [[["Hola","Hello"],["mundo","world"]]] the text becomes "Holamundo". A JSON null
                // in this slot makes getAsString throw.
                String key = nestedArray.get(0).getAsString();
                if (!key.isEmpty()) {
                    // Skips the literal text "null" as well as empty strings.
                    if (!key.equals("null")) {
                        stringBuilder.append(key);
                    }
                }
            }
        }
        return stringBuilder;
    }


    // Logs the error unless it looks like an ordinary network failure.
    public static void logException(final String exception, final String message) {
        try {
            if (exception != null) {
                final String exceptionLower = exception.toLowerCase(Locale.ROOT);

                if (!exceptionLower.contains("failed to connect") &&
                        !exceptionLower.contains("time") &&
                        !exceptionLower.contains("unable to resolve host") &&
                        !exceptionLower.contains("aborted") &&
                        !exceptionLower.contains("handshake") &&
                        !exceptionLower.contains("connection")) {
                    Log.d("CHECKING", "handleException: " + message + " Crash-> " + exception + " ");
                }
            }
        } catch (Exception e) {
        }
    }

    // The request in flight and its callback, which ApiBaseFragment drops when its screen stops.
    public retrofit2.Callback<?> callback;
    public retrofit2.Call<?> call;
}
