package utils

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.OpenAiInitializer

/** The OpenAI keys by V4's names: the same keys the AI requests read (OpenAiInitializer). */
object ChatGptKeys {
    var apiKey: String
        get() = OpenAiInitializer.encryptedApiKey
        set(value) { OpenAiInitializer.encryptedApiKey = value }

    var encDecKey: String
        get() = OpenAiInitializer.cipherKey
        set(value) { OpenAiInitializer.cipherKey = value }
}
