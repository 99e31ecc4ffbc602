package com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai;

public final class OpenAiInitializer {
  public static final Companion companion = new Companion(0);
  /**
   * Both fields are read on every request, so changes apply from the next call on.
   */
  public static String encryptedMessage = "";
  public static String encryptionKey = "";

  public static final class Companion {
    // The argument only marks this constructor and is not used.
    public Companion(int i) {
      this();
    }

    private Companion() {}
  }
}
