/*
 * Routes the outcome of a Retrofit String call to the client's textListener in the same way as
 * CountryCallback, with one extra case: a 404 reply calls onNotFound instead of onError.
 * Connection-type failures go to onNetworkError, other failures to onError, and a successful
 * response with a body to onSuccess.
 */
package translate.client;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.NotNull;

public final class DictionaryCallback implements Callback<String> {
    public final TranslateClient client;

    public DictionaryCallback(TranslateClient translateClient) {
        this.client = translateClient;
    }

    @Override
    public void onFailure(@NotNull Call<String> call, @NotNull Throwable t) {
        if (this.client.isConnectionError(t.getMessage(), "makeRetrofitDictionaryApiCall onFailure")) {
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
            String body;
            if (response.isSuccessful() && (body = response.body()) != null) {
                TextListener textListener = this.client.textListener;
                if (textListener != null) {
                    textListener.onSuccess(body);


                }
                return;
            } else if (response.code() == 404) {
                TextListener textListener = this.client.textListener;
                if (textListener != null) {
                    textListener.onNotFound();


                }
                return;
            }
        } catch (Exception e) {
            // An exception here, such as one thrown from a listener method, is reported, and then
            // onError is called as well.
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("makeRetrofitDictionaryApiCall onResponse Crash-> ");
            stringBuilder.append(e.getMessage());
            reporter.recordException(new Exception(stringBuilder.toString()));
        }
        TextListener textListener = this.client.textListener;
        if (textListener != null) {
            textListener.onError();


        }
    }

}
