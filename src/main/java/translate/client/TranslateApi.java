/*
 * Retrofit service whose three GET methods take the request URL as their argument through @Url and
 * differ only in the body type they return.
 */
package translate.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TranslateApi {

    @GET
    Call<JsonArray> getTranslationArray(@Url String text);


    @GET
    Call<JsonObject> getTranslationObject(@Url String text);


    @GET
    Call<String> getDictionaryEntry(@Url String text);
}
