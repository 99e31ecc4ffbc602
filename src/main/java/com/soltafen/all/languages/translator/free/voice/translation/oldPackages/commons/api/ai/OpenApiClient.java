package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatCompletionRequest;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatCompletionResponse;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import fb.p_2;

import fc.a0_2;
import fc.f0_2;
import fc.g0_2;
import fc.i0_2;
import fc.p0_2;
import fc.z_2;

import gc.b_2;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kc.f_2;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

import w4.a_2;

import wc.h_2;
import wc.k_2;
import wc.r0_2;
import wc.t0_2;

/**
 * Builds one Retrofit service for chat completions. Each request carries the decrypted key as a
 * bearer token.
 */
public final class OpenApiClient {
    public final OpenAIChatService chatService;

    public OpenApiClient() {
        f0_2 builder = new f0_2();
        // Decrypts the stored API key and sends it as a bearer token with every request.
        builder.c.add(new a0_2() {
            @Override
            public final p0_2 intercept(z_2 chain) {
                f_2 realInterceptorChain = (f_2) chain;
                i0_2 builderA = realInterceptorChain.e.a();
                String encryptedApiKey = OpenAiInitializer.encryptedApiKey;
                String cipherKey = OpenAiInitializer.cipherKey;
                a_2.Z(encryptedApiKey, "message");
                a_2.Z(cipherKey, "key");
                String decrypt;
                try {
                    // The IV text is 16 UTF-8 bytes, the AES block size that CBC requires. It must
                    // match the IV used to encrypt.
                    IvParameterSpec ivSpec = new IvParameterSpec("encryptionIntVec".getBytes(Charset.forName("UTF-8")));
                    // AES accepts only 16, 24 or 32 key bytes. Any other length makes init throw,
                    // which lands in the catch.
                    SecretKeySpec keySpec = new SecretKeySpec(cipherKey.getBytes(Charset.forName("UTF-8")), "AES");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                    // The stored key is Base64 text, and flag 0 is Base64.DEFAULT.
                    decrypt = new String(cipher.doFinal(Base64.decode(encryptedApiKey, 0)), nb.a_2.a);
                } catch (Exception e2) {
                    Log.e("SonicCryptography", "Error: " + e2.getMessage());
                    decrypt = "Error: " + e2.getMessage();
                }
                builderA.c("Authorization", "Bearer ".concat(decrypt));
                builderA.c("Content-Type", "application/json");
                return realInterceptorChain.b(builderA.b());
            }
        });
        // Three client settings are given one minute each.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        a_2.Z(timeUnit, "unit");
        builder.v = b_2.b(1L, timeUnit);
        builder.u = b_2.b(1L, timeUnit);
        builder.t = b_2.b(1L, timeUnit);
        g0_2 okHttpClient = new g0_2(builder);
        t0_2 retrofitBuilder = new t0_2();
        // Retrofit resolves the service's relative paths against this base URL, which must end in
        // a slash.
        retrofitBuilder.a("https://api.openai.com/v1/");
        Gson gson = new Gson();
        retrofitBuilder.c.add(new xc.a_2(gson));
        retrofitBuilder.a = okHttpClient;
        this.chatService = (OpenAIChatService) retrofitBuilder.b().d(OpenAIChatService.class);
    }

    /**
     * Sends the messages with a fixed model and reports through function2 exactly once. It passes
     * (response, null) on a 2xx, otherwise (null, error).
     */
    public static void getChatCompletion$default(OpenApiClient openApiClient, List list, p_2 function2) {
        openApiClient.getClass();
        a_2.Z(list, "messages");
        openApiClient.chatService.postChatCompletion(new ChatCompletionRequest("gpt-3.5-turbo", list)).f(new k_2() {
            @Override
            public void a(@NotNull h_2 call, @NotNull r0_2 response) {
                a_2.Z(call, "call");
                a_2.Z(response, "response");
                if (response.a.isSuccessful()) {
                    function2.invoke((ChatCompletionResponse) response.b, null);
                } else {
                    // A non-2xx reply becomes an HttpException that carries the response.
                    function2.invoke(null, new HttpException(response));
                }
            }

            @Override
            public void b(@NotNull h_2 call, @NotNull Throwable t) {
                a_2.Z(call, "call");
                a_2.Z(t, "t");
                // Network failures and errors while building the request or reading the reply
                // arrive here.
                function2.invoke(null, t);
            }
        });
    }
}
