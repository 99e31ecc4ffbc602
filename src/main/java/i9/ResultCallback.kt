package i9

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import a9.LanguageProvider
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.loadImageWithGlide
import di.sharedPreferences

/**
 * The AI chat's two results (R8 merged them into one class; id tells them apart).
 * 0: the language list closed: the language chosen there (its code in "translation_language_selection")
 *    is stored as "aiChatLanguageCode" and becomes the chat's language, its name and flag shown; no
 *    code leaves the language as it was.
 * 1: the microphone permission: granted starts the speech input, refused says why it is needed.
 */
class ResultCallback<O>(private val activity: AiTranslatorActivity, private val id: Int) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        when (id) {
            0 -> {
                val output = result as ActivityResult
                if (output.resultCode != Activity.RESULT_OK) return
                val code = output.data?.getStringExtra("translation_language_selection")
                if (code.isNullOrEmpty()) return
                activity.runSafelyResult {
                    activity.appComponent.preferences.sharedPreferences.edit().putString("aiChatLanguageCode", code).apply()
                    val language = LanguageProvider().getLanguage(code)
                    activity.selectedLanguage = language
                    activity.binding.languageSelector.btnLanguage.text = language.languageShortName
                    activity.binding.languageSelector.ivFlag.loadImageWithGlide(language.countryFlag)
                }
            }
            1 -> {
                if (result == true) activity.startSpeechRecognition()
                else activity.showMessage(R.string.permission_rationale_audio)
            }
        }
    }

    private fun AiTranslatorActivity.runSafelyResult(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            showMessage(R.string.error_message)
            logError("languageLauncherTAG", e)
        }
    }
}
