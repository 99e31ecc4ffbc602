/*
 * Receives a single text result, a not-found signal, or a general or network error.
 */
package translate.client;

public interface TextListener {

    void onSuccess(String result);

    void onNotFound();

    void onError();

    void onNetworkError();

    }
