/*
 * Delivers the outcome of a Retrofit call returning a String to the TranslateClient's
 * textListener. Failures are sorted by client.isConnectionError into a network error or a general
 * error; a successful response with a body goes to onSuccess, and everything else, including an
 * exception while handling the response, goes to onError.
 */
package translate.client;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.NotNull;

public final class CountryCallback  implements Callback<String> {
    /**
     * The listener is read from this client each time a callback fires, so it may be set after the
     * call starts; when it is null the outcome is dropped.
     */
    public final TranslateClient client;

    public CountryCallback(TranslateClient translateClient) {
        this.client = translateClient;
    }

    @Override
    public void onFailure(@NotNull Call<String> call, @NotNull Throwable t) {
        // Connection-type failures go to textListener.onNetworkError. Any other failure goes to
        // textListener.onError.
        if (this.client.isConnectionError(t.getMessage(), "makeRetrofitApiCallJsonArray onFailure")) {
            TextListener textListener = this.client.textListener;
            if (textListener != null) {
                textListener.onNetworkError();
            }
        } else {
            TextListener textListener = this.client.textListener;
            if (textListener != null) {
                textListener.onError();


            }
        }
    }

    @Override
    public void onResponse(@NotNull Call<String> call, @NotNull Response<String> response) {
        try {
            if (response.isSuccessful()) {
                String body = response.body();
                if (body != null) {
                    TextListener textListener = this.client.textListener;
                    if (textListener != null) {
                        textListener.onSuccess(body);


                    }
                    // Reached only when onSuccess did not throw; if it throws, the exception is
                    // reported to Crashlytics and onError follows.
                    return;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("makeRetrofitCountryApiCall onResponse Crash-> ");
            stringBuilder.append(e.getMessage());
            reporter.recordException(new Exception(stringBuilder.toString()));
        }
        TextListener textListener = this.client.textListener;
        if (textListener != null) {
            textListener.onError();


        }
    }
}
