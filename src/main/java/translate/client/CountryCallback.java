package translate.client;

import o.z;

import org.jetbrains.annotations.NotNull;

/**
 * Delivers a string body to the client's textListener. Both listeners are read when the callback
 * fires, not when it is created.
 */
public final class CountryCallback  implements o.f<String> {
    public final TranslateClient client;

    public CountryCallback(TranslateClient translateClient) {
        this.client = translateClient;
    }

    @Override
    public void a(@NotNull o.d<String> call, @NotNull Throwable t) {
        // Connection-type failures go to resultListener.onNetworkError. Any other failure goes to
        // textListener.onError.
        if (this.client.isConnectionError(t.getMessage(), "makeRetrofitApiCallJsonArray onFailure")) {
            PairListener pairListener = this.client.resultListener;
            if (pairListener != null) {
                pairListener.onNetworkError();
            }
        } else {
            TextListener textListener = this.client.textListener;
            if (textListener != null) {
                textListener.onError();


            }
        }
    }

    @Override
    public void b(@NotNull o.d<String> call, @NotNull z<String> response) {
        try {
            if (response.a()) {
                String str = response.b;
                // A successful response with a null body falls through to onError.
                if (str != null) {
                    TextListener textListener = this.client.textListener;
                    if (textListener != null) {
                        textListener.onSuccess(str);


                    }
                    return;
                }
            }
        } catch (Exception e) {
            c.e.d.l.e reporter = c.e.d.l.e.a();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("makeRetrofitCountryApiCall onResponse Crash-> ");
            stringBuilder.append(e.getMessage());
            reporter.b(new Exception(stringBuilder.toString()));
        }
        // Reached for unsuccessful responses, null bodies and exceptions.
        TextListener textListener2 = this.client.textListener;
        if (textListener2 != null) {
            textListener2.onError();


        }
    }
}
