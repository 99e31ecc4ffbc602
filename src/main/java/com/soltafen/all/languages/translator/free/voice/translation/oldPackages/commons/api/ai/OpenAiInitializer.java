/*
 * Holds the encrypted API key and its decryption key as mutable static strings. OpenApiClient's
 * interceptor reads both on every request.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai;

public final class OpenAiInitializer {
    public final static Companion companion = new Companion(0);
    public static String cipherKey = "";
    public static String encryptedApiKey = "";

    public static final class Companion {
        // The argument only marks this constructor; it is ignored.
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
