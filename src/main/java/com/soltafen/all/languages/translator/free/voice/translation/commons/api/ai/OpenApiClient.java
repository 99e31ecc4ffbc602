/*
 * Sends chat-completion requests to the OpenAI API and passes each outcome to a caller-supplied
 * callback. The constructor builds an HTTP client with an interceptor. On every request, that
 * interceptor reads the encrypted message and key from OpenAiInitializer, decrypts them with
 * AES/CBC and attaches the result as a bearer token with a JSON content type. The constructor then
 * creates the OpenAIChatService implementation over that client. getChatCompletion wraps a message
 * list in a ChatCompletionRequest and starts the call. It reports either the parsed response or an
 * error, never both.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai;

import com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai.model.ChatCompletionRequest;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai.model.ChatCompletionResponse;

import android.util.Base64;
import android.util.Log;

import i8.a0_2;
import i8.c0_2;
import i8.h0_2;
import i8.u_2;
import i8.z_2;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import n8.f_2;

import org.jetbrains.annotations.NotNull;

import q7.p_2;

import r3.b_2;

import retrofit2.HttpException;

import y8.h_2;
import y8.k_2;
import y8.r0_2;
import y8.t0_2;

import z8.a_2;

public final class OpenApiClient {
  /**
   * Assigned once in the constructor; every request from getChatCompletion goes through it.
   */
  public final OpenAIChatService chatService;

  public OpenApiClient() {
    z_2 clientBuilder = new z_2();
    // Decrypts the stored API key and adds the authorization headers to every request.
    u_2 interceptor = new  u_2() {

      // Runs for each outgoing request and returns the response from continuing the chain with a
      // rebuilt request that carries the extra headers.
      @Override
      @NotNull
      public h0_2 a(@NotNull f_2 chain) {
        String encryptedMessage;
        String encryptedKey;
        c0_2 requestBuilder = chain.f.a();
        OpenAiInitializer.Companion companion = OpenAiInitializer.companion;
        companion.getClass();
        // Both values are read on each request, not once at construction, so OpenAiInitializer's
        // fields must be set before the first request, and later changes apply from the next
        // request on.
        encryptedMessage = OpenAiInitializer.encryptedMessage;
        encryptedKey = OpenAiInitializer.encryptionKey;
        b_2.m(encryptedMessage, "message");
        b_2.m(encryptedKey, "key");
        String decrypted;
        try {
          Charset charsetUtf8 = Charset.forName("UTF-8");
          b_2.l(charsetUtf8, "forName(charsetName)");
          // These sixteen UTF-8 bytes form the initialization vector, and AES in CBC mode needs
          // exactly sixteen.
          byte[] initVectorBytes = "encryptionIntVec".getBytes(charsetUtf8);
          b_2.l(initVectorBytes, "this as java.lang.String).getBytes(charset)");
          IvParameterSpec iv = new IvParameterSpec(initVectorBytes);
          Charset charsetUtf82 = Charset.forName("UTF-8");
          b_2.l(charsetUtf82, "forName(charsetName)");
          // The key string's UTF-8 bytes are used directly as the AES key, so their length must be
          // 16, 24 or 32 bytes; otherwise init throws and the catch below runs.
          byte[] keyBytes = encryptedKey.getBytes(charsetUtf82);
          b_2.l(keyBytes, "this as java.lang.String).getBytes(charset)");
          SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
          Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
          b_2.l(cipher, "getInstance(\"AES/CBC/PKCS5PADDING\")");
          // Mode 2 is Cipher.DECRYPT_MODE; doFinal decrypts the Base64-decoded message and strips
          // the PKCS5 padding.
          cipher.init(2, secretKeySpec, iv);
          byte[] plainText = cipher.doFinal(Base64.decode(encryptedMessage, 0));
          b_2.l(plainText, "cipher.doFinal(Base64.de\u2026message, Base64.DEFAULT))");
          Charset charset = x7.a_2.a;
          decrypted = new String(plainText, charset);
        } catch (Exception e) {
          Log.e("SonicCryptography", "Error: " + e.getMessage());
          decrypted = "Error: " + e.getMessage();
        }
        requestBuilder.b("Authorization", "Bearer " + decrypted);
        requestBuilder.b("Content-Type", "application/json");
        return chain.b(requestBuilder.a());
      }
    };
    clientBuilder.c.add(interceptor);
    TimeUnit timeUnit = TimeUnit.MINUTES;
    b_2.m(timeUnit, "unit");
    clientBuilder.t = j8.b_2.b(timeUnit);
    clientBuilder.s = j8.b_2.b(timeUnit);
    clientBuilder.r = j8.b_2.b(timeUnit);
    a0_2 okHttpClient = new a0_2(clientBuilder);
    t0_2 builder = new t0_2();
    builder.a("https://api.openai.com/v1/");
    com.google.gson.b_2 gson = new com.google.gson.b_2();
    a_2 converterFactory = new a_2(gson);
    builder.c.add(converterFactory);
    builder.a = okHttpClient;
    // Each OpenApiClient builds its own HTTP client and service, so creating one per request
    // repeats all of this setup.
    chatService = builder.b().d(OpenAIChatService.class);
  }

  /**
   * The callback receives (response, null) when the call succeeds and (null, throwable) when it
   * fails in transport or returns an unsuccessful status.
   */
  public static void getChatCompletion(OpenApiClient openApiClient, List messages, p_2 callback) {
    openApiClient.getClass();
    b_2.m(messages, "messages");
    // The model name is fixed here, and temperature 0.7 and the 500-token limit come from the
    // ChatCompletionRequest constructor, so callers control only the messages.
    ChatCompletionRequest request = new ChatCompletionRequest("gpt-3.5-turbo", messages);
    h_2 call = openApiClient.chatService.createChatCompletion(request);
    call.N(new k_2() {

      // Called when the request could not be completed.
      @Override
      public final void b(h_2 call, Throwable t) {
        b_2.m(call, "call");
        b_2.m(t, "t");
        // A transport failure reaches the callback with a null response and the original
        // throwable.
        callback.invoke(null, t);
      }

      // Called with the HTTP response.
      @Override
      public final void a(h_2 call, r0_2 response) {
        b_2.m(call, "call");
        b_2.m(response, "response");
        boolean successful = response.a.isSuccessful();
        if (successful) {
          callback.invoke((ChatCompletionResponse) response.b, null);
        } else {
          // HttpException wraps the unsuccessful response, so the caller can read its status code
          // from the exception.
          callback.invoke(null, new HttpException(response));
        }
      }
    });
  }
}
