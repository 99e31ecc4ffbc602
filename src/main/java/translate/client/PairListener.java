/*
 * Receives translation outcomes: two result strings on success, or a general or network error.
 */
package translate.client;

public interface PairListener {


    void onSuccess(String text1,String text2) ;
    void onError() ;
    void onNetworkError() ;

}
