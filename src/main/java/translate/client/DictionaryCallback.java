package translate.client;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.NotNull;

/**
 * Delivers dictionary text to the client's textListener, with a separate outcome for a 404 status.
 */
public final class DictionaryCallback implements Callback<String> {
    public final TranslateClient client;

    public DictionaryCallback(TranslateClient translateClient) {
        this.client = translateClient;
    }

    @Override
    public void onFailure(@NotNull Call<String> call, @NotNull Throwable t) {
        // Connection-type failures go to onNetworkError; every other failure goes to onError on
        // the same listener.
        if (this.client.isConnectionError(t.getMessage(), "makeRetrofitDictionaryApiCall onFailure")) {
            TextListener textListener = this.client.textListener;
            if (textListener != null) {
                textListener.onNetworkError();
            }
        } else {
            TextListener textListener2 = this.client.textListener;
            if (textListener2 != null) {
                textListener2.onError();


            }
        }
    }

    @Override
    public void onResponse(@NotNull Call<String> call, @NotNull Response<String> response) {
        try {
            String str;
            // Success requires both the response check and a non-null body.
            if (response.isSuccessful() && (str = response.body()) != null) {
                TextListener textListener = this.client.textListener;
                if (textListener != null) {
                    textListener.onSuccess(str);


                }
                return;
            } else if (response.code() == 404) {
                TextListener textListener2 = this.client.textListener;
                if (textListener2 != null) {
                    textListener2.onNotFound();


                }
                return;
            }
        } catch (Exception e) {
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("makeRetrofitDictionaryApiCall onResponse Crash-> ");
            stringBuilder.append(e.getMessage());
            reporter.recordException(new Exception(stringBuilder.toString()));
        }
        TextListener textListener3 = this.client.textListener;
        if (textListener3 != null) {
            textListener3.onError();


        }
    }

}
