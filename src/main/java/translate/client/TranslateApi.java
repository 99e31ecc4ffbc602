package translate.client;

import c.e.e.k_2;

import o.g0.y;

/**
 * Each call takes the text as its only argument. The base URL is set when TranslateClient builds
 * the service.
 */
public interface TranslateApi {

    @o.g0.f
    o.d<c.e.e.f> getTranslationArray(@y String text);


    @o.g0.f
    o.d<k_2> getTranslationObject(@y String text);


    @o.g0.f
    o.d<String> getDictionaryEntry(@y String text);
}
