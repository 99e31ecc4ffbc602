/*
 * Builds a Retrofit client for the OpenAI v1 API. Its OkHttp interceptor decrypts the key stored
 * in OpenAiInitializer and sets bearer authorization and a JSON content type on each request.
 * getChatCompletion wraps the messages in a request with a fixed model name, enqueues it and
 * reports the outcome through a two-argument callback. The keys are read when a request is sent,
 * not when the client is built, so they must be set in OpenAiInitializer before the first call.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatCompletionRequest;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatCompletionResponse;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatMessage;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.text.Charsets;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class OpenApiClient {
    /**
     * Created once in the constructor, and every chat call goes through it.
     */
    public final OpenAIChatService chatService;

    public OpenApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Decrypts the stored API key and sends it as a bearer token with every request.
        builder.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Interceptor.Chain realInterceptorChain = chain;
                Request.Builder builderA = realInterceptorChain.request().newBuilder();
                String encryptedApiKey = OpenAiInitializer.encryptedApiKey;
                String cipherKey = OpenAiInitializer.cipherKey;
                Intrinsics.checkNotNullParameter(encryptedApiKey, "message");
                Intrinsics.checkNotNullParameter(cipherKey, "key");
                String decrypt;
                try {
                    // The IV is the fixed 16-byte UTF-8 string, which matches AES's block size.
                    IvParameterSpec ivSpec = new IvParameterSpec("encryptionIntVec".getBytes(Charset.forName("UTF-8")));
                    // The key bytes are the UTF-8 encoding of cipherKey, so their length must be a
                    // valid AES key size (16, 24 or 32 bytes), or cipher.init throws.
                    SecretKeySpec keySpec = new SecretKeySpec(cipherKey.getBytes(Charset.forName("UTF-8")), "AES");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                    // Flag 0 is Base64.DEFAULT. After the bytes are decoded, AES/CBC removes the
                    // PKCS5 padding, and the result is read as UTF-8.
                    decrypt = new String(cipher.doFinal(Base64.decode(encryptedApiKey, 0)), Charsets.UTF_8);
                } catch (Exception e2) {
                    Log.e("SonicCryptography", "Error: " + e2.getMessage());
                    decrypt = "Error: " + e2.getMessage();
                }
                // header() replaces any existing value with the same name instead of adding a
                // duplicate.
                builderA.header("Authorization", "Bearer ".concat(decrypt));
                builderA.header("Content-Type", "application/json");
                // Because decryption happens here on every request, a change to the
                // OpenAiInitializer fields takes effect without rebuilding the client.
                return realInterceptorChain.proceed(builderA.build());
            }
        });
        // The same one-minute limit applies to writing, reading and connecting.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        builder.writeTimeout(1L, timeUnit);
        builder.readTimeout(1L, timeUnit);
        builder.connectTimeout(1L, timeUnit);
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The trailing slash makes the relative path chat/completions resolve to
        // v1/chat/completions. Without it, Retrofit's builder rejects the URL.
        retrofitBuilder.baseUrl("https://api.openai.com/v1/");
        Gson gson = new Gson();
        // Gson serializes the request body and deserializes the response into
        // ChatCompletionResponse.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(okHttpClient);
        this.chatService = (OpenAIChatService) retrofitBuilder.build().create(OpenAIChatService.class);
    }

    /**
     * Sends the request asynchronously with a fixed model name. The callback is invoked exactly
     * once per call from Retrofit's callback executor, which is the main thread on Android.
     */
    public static void getChatCompletion$default(OpenApiClient openApiClient, List list, Function2 function2) {
        // Acts as a null check: it throws NullPointerException before any request is made if
        // openApiClient is null.
        openApiClient.getClass();
        Intrinsics.checkNotNullParameter(list, "messages");
        openApiClient.chatService.postChatCompletion(new ChatCompletionRequest("gpt-3.5-turbo", list)).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull retrofit2.Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // isSuccessful means a 2xx status code. Even then, the body passed to the callback
                // can be null.
                if (response.raw().isSuccessful()) {
                    function2.invoke((ChatCompletionResponse) response.body(), null);
                } else {
                    // A non-2xx status is reported as (null, HttpException), which carries the
                    // status code and the raw response.
                    function2.invoke(null, new HttpException(response));
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Network errors and body conversion failures arrive here and are reported as
                // (null, t).
                function2.invoke(null, t);
            }
        });
    }

    /** Sends the messages (as getChatCompletion$default) and reports (response, null) or (null, error) once. */
    public static void getChatCompletion(OpenApiClient openApiClient, List<ChatMessage> messages,
                                         Function2<? super ChatCompletionResponse, ? super Throwable, kotlin.Unit> callback) {
        getChatCompletion$default(openApiClient, messages, callback);
    }

    /** The same, on this client. */
    public void getChatCompletion(List<ChatMessage> messages,
                                  Function2<? super ChatCompletionResponse, ? super Throwable, kotlin.Unit> callback) {
        getChatCompletion$default(this, messages, callback);
    }
}
