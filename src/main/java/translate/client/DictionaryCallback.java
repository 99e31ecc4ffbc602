package translate.client;

import o.z;

import org.jetbrains.annotations.NotNull;

/**
 * Delivers dictionary text to the client's textListener, with a separate outcome for a 404 status.
 */
public final class DictionaryCallback implements o.f<String> {
    public final TranslateClient client;

    public DictionaryCallback(TranslateClient translateClient) {
        this.client = translateClient;
    }

    @Override
    public void a(@NotNull o.d<String> call, @NotNull Throwable t) {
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
    public void b(@NotNull o.d<String> call, @NotNull z<String> response) {
        try {
            String str;
            // Success requires both the response check and a non-null body.
            if (response.a() && (str = response.b) != null) {
                TextListener textListener = this.client.textListener;
                if (textListener != null) {
                    textListener.onSuccess(str);


                }
                return;
            } else if (response.a.c_4 == 404) {
                TextListener textListener2 = this.client.textListener;
                if (textListener2 != null) {
                    textListener2.onNotFound();


                }
                return;
            }
        } catch (Exception e) {
            c.e.d.l.e reporter = c.e.d.l.e.a();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("makeRetrofitDictionaryApiCall onResponse Crash-> ");
            stringBuilder.append(e.getMessage());
            reporter.b(new Exception(stringBuilder.toString()));
        }
        TextListener textListener3 = this.client.textListener;
        if (textListener3 != null) {
            textListener3.onError();


        }
    }

}
