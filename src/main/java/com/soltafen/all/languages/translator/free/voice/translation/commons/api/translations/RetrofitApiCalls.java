/*
 * Holds the listeners that the asynchronous callbacks report to, plus static helpers that parse
 * translation responses and make blocking requests. Callers set translationListener or
 * stringListener before a request's callback fires, and the callbacks read the field when they
 * run. The callbacks and the synchronous executeJsonArrayCall and executeJsonObjectCall share
 * extractJsonArrayText and parseTranslations. The synchronous calls return an empty string or an
 * empty array instead of throwing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitApiInterface;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitStringResultListener;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitTranslationResultListener;

import java.util.ArrayList;

import client.RetrofitClient;

import util.NullCheckHelper;

import http.ApiResponse;

public final class RetrofitApiCalls {
    /**
     * Receives results from the JSON array and JSON object callbacks; while it is null, those
     * results are dropped.
     */
    public RetrofitTranslationResultListener translationListener;
    /**
     * Receives results from the dictionary callback; while it is null, they are dropped.
     */
    public RetrofitStringResultListener stringListener;

    // Logs only errors that are not ordinary connectivity problems.
    public static void logException(String message, String source) {
        try {
            if (message != null) {
                // Locale.ROOT keeps the lowercasing independent of the device locale, so the
                // lowercase fragments below compare predictably; a null message is never logged.
                String lowerMessage = message.toLowerCase(java.util.Locale.ROOT);
                if (!kotlin.text.b_2.M(lowerMessage, "failed to connect") &&
                        !kotlin.text.b_2.M(lowerMessage, "time") &&
                        !kotlin.text.b_2.M(lowerMessage, "unable to resolve host") &&
                        !kotlin.text.b_2.M(lowerMessage, "aborted") &&
                        !kotlin.text.b_2.M(lowerMessage, "handshake") &&
                        !kotlin.text.b_2.M(lowerMessage, "connection")) {

                    Log.d("CHECKING", "handleException: " + source + " Crash-> " + message + " ");
                }
            }
        } catch (Exception ignore) {
        }
    }

    // Joins the first entry of every segment in the response's first array.
    public static StringBuilder extractJsonArrayText(JsonArray response) {
        // Throws if the array is empty or if its first element or any segment is not an array, and
        // callers catch that. Example: [[["Hola","Hello"],["mundo","world"]]] yields "Holamundo".
        if (response != null) {

            JsonArray res = response.elements.get(0).getAsJsonArray();
            StringBuilder result = new StringBuilder();

            ArrayList<JsonElement> elements = res.elements;
            int size = elements.size();
            for (int i = 0; i < size; i++) {

                String text = (elements.get(i).getAsJsonArray().elements.get(0).getAsString());

                // Skips any segment whose first entry is empty or is the literal text "null".
                if (!(text.length() > 0 && !NullCheckHelper.isEqual(text, "null"))) continue;

                result.append(text);
            }

            return result;
        } else {
            return new StringBuilder("");
        }
    }

    public static String executeJsonArrayCall(String query) {
        try {

            RetrofitApiInterface apiInterface = RetrofitClient.getApiInterface(query);
            if (apiInterface == null) return "";

            // execute() blocks the calling thread until the response or an error arrives.
            ApiResponse response = apiInterface.fetchJsonArray(query).execute();

            if (response.rawResponse.isSuccessful()) {

                String textResult = extractJsonArrayText((JsonArray) response.body).toString();
                return textResult;
            }

        } catch (Exception e) {
            logException(e.getMessage(), "executeRetrofitApiCallJsonArray onResponse");
        } catch (OutOfMemoryError e) {
            logException(e.getMessage(), "executeRetrofitApiCallJsonArray OOM onResponse");
        }

        return "";
    }

    public static String[] executeJsonObjectCall(String query) {
        try {

            RetrofitApiInterface apiInterface = RetrofitClient.getApiInterface(query);
            // An empty array signals failure, the same as parseTranslations returns when
            // "sentences" is absent.
            if (apiInterface == null) return new String[0];

            ApiResponse response = apiInterface.fetchJsonObject(query).execute();

            if (response.rawResponse.isSuccessful()) {
                return parseTranslations((JsonObject) response.body);
            }

        } catch (Exception e) {
            logException(e.getMessage(), "executeRetrofitApiCallJsonObject onResponse");
        } catch (OutOfMemoryError oom) {
            logException(oom.getMessage(), "executeRetrofitApiCallJsonObject OOM onResponse");
        }

        return new String[0];
    }

    public static String[] parseTranslations(JsonObject responseObject) {
        // The result holds exactly two entries, translation then transliteration, or is empty when
        // the object is null or lacks "sentences". Example: sentences [{"trans":"Hola
        // "},{"trans":"mundo","translit":"x"}] give ["Hola mundo","x"].
        if (responseObject != null && responseObject.members.containsKey("sentences")) {

            JsonArray sentences = responseObject.members.get("sentences").getAsJsonArray();
            StringBuilder translation = new StringBuilder();
            StringBuilder transliteration = new StringBuilder();

            ArrayList<JsonElement> elements = sentences.elements;
            int size = elements.size();
            for (int i = 0; i < size; i++) {

                JsonElement element = elements.get(i);
                // A sentence that is not an object aborts the whole parse rather than being
                // skipped.
                if (!(element instanceof JsonObject)) {
                    throw new IllegalStateException("Not a JSON Object: " + element);
                }
                JsonObject sentence = (JsonObject) element;

                if (sentence.members.containsKey("trans"))
                    translation.append(sentence.members.get("trans").getAsString());

                if (sentence.members.containsKey("translit"))
                    transliteration.append(sentence.members.get("translit").getAsString());
            }

            String[] result = new String[2];
            result[0] = translation.toString();
            result[1] = transliteration.toString();

            return result;
        } else {
            return new String[0];
        }
    }
}
