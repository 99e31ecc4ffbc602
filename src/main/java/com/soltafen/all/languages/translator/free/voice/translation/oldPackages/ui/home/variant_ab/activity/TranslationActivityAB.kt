/*
 * Runs a text translation screen whose clicks build small action objects, each given this
 * activity. Text goes out through viewModel.translate and comes back through the translation
 * LiveData observed in onCreate, which fills the output card. isProcessing is set when work starts
 * and is cleared where that work ends: in the observer, the speech result, the dictionary result,
 * the picker's dismissal and a reset. Speech output uses one TextToSpeech engine, created on first
 * use and shut down in onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.TranslationAbBinding
import databinding.TranslationAiCardBinding
import java.util.Locale

/**
 * V3's A/B text translation screen: an input, a translated output, the AI section that premium
 * opens, and the language pair. Its clicks, menu items and observers are the split-out classes of
 * this package (SetUpClicks3Action*, *Action, InitObservers*), which call the members below.
 */
class TranslationActivityAB : BaseActivity<TranslationAbBinding>(TranslationAbBinding::inflate) {

    /**
     * ViewModelProvider returns the activity's retained instance, so the language pair and the
     * last translation outlive a rotation; lazy defers the lookup until first use.
     */
    val viewModel: TranslationViewModelAB by lazy { ViewModelProvider(this)[TranslationViewModelAB::class.java] }

    /** The translation card: input, output, the AI output and the premium switch. */
    val ai: TranslationAiCardBinding get() = binding.aiCard

    /** Set by a click that starts work; cleared when that work has shown its result. */
    var isProcessing = false

    val inputLanguage: LanguageItem? get() = viewModel.inputLanguage

    /** Speech input: the first result recognised becomes the text to translate. */
    val aiChatLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            // Cleared whatever came back, so a cancelled or empty recognition does not leave the
            // screen busy.
            isProcessing = false
            // Only a successful result with text replaces the input and starts a translation;
            // cancelling keeps the old input.
            if (result.resultCode == RESULT_OK && !spoken.isNullOrEmpty()) {
                ai.simpleInput.inputText.setText(spoken)
                performTranslation()
            }
        }

    /**
     * Null until the first speakResult, and null again after an engine fails to start.
     */
    private var tts: TextToSpeech? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLanguages()
        binding.btnTranslate.setOnClickListener { TranslateClickAction(this).invoke() }
        binding.btnSwap.setOnClickListener { SwapLanguagesAction(this).invoke() }
        binding.tvOutputLanguage.setOnClickListener { OpenOutputPickerAction(this).invoke() }
        ai.simpleInput.voiceButton.setOnClickListener { MicClickAction(this).invoke() }
        ai.simpleInput.clearButton.setOnClickListener { ResetClickAction(this).invoke() }
        binding.btnCopy.setOnClickListener { CopyResultAction(this).invoke() }
        binding.btnSpeak.setOnClickListener { SpeakResultAction(this).invoke() }
        binding.btnShare.setOnClickListener { ShareResultAction(this).invoke() }
        binding.btnAi.setOnClickListener { AiChatClickAction(this).invoke() }
        binding.btnMeaning.setOnClickListener { SetUpClicks3Action11(binding).invoke() }
        binding.btnAntonym.setOnClickListener { SetUpClicks3Action12(binding).invoke() }
        binding.btnSimilarWords.setOnClickListener { SetUpClicks3Action13(binding).invoke() }
        // The observer is lifecycle-bound, and LiveData redelivers its latest value when the
        // activity is recreated, so the last result is shown again. An empty string is what the
        // view model posts when the hosts gave no text.
        viewModel.translation.observe(this) { text ->
            isProcessing = false
            if (text.isEmpty()) {
                showErrorMessage(R.string.common_error_message)
            } else {
                ai.outputCard.outputText.text = text
                ai.scrollOutput.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // Releases the speech engine before the activity goes; this is the only place a working
        // engine is shut down.
        tts?.shutdown()
        super.onDestroy()
    }

    /** The delay-and-run of BaseActivity, as the split-out clicks name its arguments. */
    fun runDelayed(delayMs: Int, onClick: () -> Unit) = runDelayed(delayMs.toLong(), onClick)

    fun performTranslation() {
        // The text is trimmed first, so input of only spaces counts as empty and nothing is sent;
        // isProcessing is left as it was in that case.
        val text = ai.simpleInput.inputText.text.toString().trim()
        if (text.isEmpty()) return
        isProcessing = true
        viewModel.translate(text)
    }

    /** The AI section is for premium users; others see the premium switch that offers it. */
    fun openAiChat() {
        // For premium users this hides the offer and opens the AI output area. For everyone else
        // only the offer is shown, and the AI area keeps its current visibility.
        if (viewModel.premiumManager.isPremium()) {
            ai.premiumSection.root.visibility = View.GONE
            ai.scrollAiOutput.visibility = View.VISIBLE
        } else {
            ai.premiumSection.root.visibility = View.VISIBLE
        }
    }

    /** Shows what the AI answered for a word, or that it gave nothing. */
    fun handleDictionaryResult(meaning: String, originalText: String) {
        // Posted to the UI thread, so the AI call may report back from a background thread.
        runOnUiThread {
            isProcessing = false
            if (meaning.isEmpty()) {
                showErrorMessage(R.string.common_error_message)
            } else {
                // The word and the answer are passed as the format arguments, in that order.
                ai.aiOutputText.text = getString(R.string.v3_ai_meaning, originalText, meaning)
                ai.scrollAiOutput.visibility = View.VISIBLE
            }
        }
    }

    fun copyResultToClipboard() {
        val text = ai.outputCard.outputText.text.toString()
        // An empty output copies nothing and shows no toast; the same guard applies to speaking
        // and sharing.
        if (text.isEmpty()) return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("translation", text))
        Toast.makeText(this, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    fun speakResult() {
        val text = ai.outputCard.outputText.text.toString()
        if (text.isEmpty()) return
        // The output language's code becomes the locale; for example, "es" gives Locale("es").
        val locale = Locale(viewModel.outputLanguage.languageCode)
        // An engine that already exists is reused, and QUEUE_FLUSH drops anything still being
        // spoken.
        val engine = tts
        if (engine != null) {
            engine.language = locale
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "translation")
            return
        }
        // On first use, the listener reads the tts field that this assignment sets, and it speaks
        // only once the engine reports SUCCESS.
        tts = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts?.language = locale
                tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "translation")
            } else {
                // A failed engine is released and forgotten, so the next tap builds a new one.
                tts?.shutdown()
                tts = null
                showErrorMessage(R.string.common_error_message)
            }
        }
    }

    fun shareResult() {
        val text = ai.outputCard.outputText.text.toString()
        if (text.isEmpty()) return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.v3_share)))
    }

    fun openOutputLanguagePicker() {
        val languages = viewModel.languages
        // The names are listed in the same order as languages, so the tapped index picks the
        // matching LanguageItem. Dismissal, whether by a pick or by cancelling, clears
        // isProcessing.
        AlertDialog.Builder(this)
            .setItems(languages.map { it.languageFullName }.toTypedArray()) { _, which ->
                onOutputLanguageChanged(languages[which])
            }
            .setOnDismissListener { isProcessing = false }
            .show()
    }

    /** Back to an empty input: the output and AI sections are hidden. */
    fun resetToInputState() {
        ai.simpleInput.inputText.setText("")
        ai.outputCard.outputText.text = ""
        ai.scrollOutput.visibility = View.GONE
        ai.scrollAiOutput.visibility = View.GONE
        ai.scrollInput.visibility = View.VISIBLE
        isProcessing = false
    }

    fun startVoiceRecognition() = MicClickAction(this).invoke()

    fun onInputLanguageChanged(language: LanguageItem) {
        // The view model keeps the choice, and showLanguages then refreshes both labels from it.
        viewModel.inputLanguage = language
        showLanguages()
    }

    fun onOutputLanguageChanged(language: LanguageItem) {
        viewModel.outputLanguage = language
        showLanguages()
        isProcessing = false
    }

    /**
     * Resolves the string resource, then shows the text as a toast through showError.
     */
    fun showErrorMessage(messageRes: Int) = showError(getString(messageRes))

    fun showError(message: String) = showToast(message)

    private fun showLanguages() {
        binding.tvInputLanguage.text = viewModel.inputLanguage.languageFullName
        binding.tvOutputLanguage.text = viewModel.outputLanguage.languageFullName
    }

    /**
     * Static-style entry points for callers that hold the activity; each one forwards to the
     * member of the same name.
     */
    companion object {
        fun openAiChat(activity: TranslationActivityAB) = activity.openAiChat()
        fun openOutputLanguagePicker(activity: TranslationActivityAB) = activity.openOutputLanguagePicker()
        fun copyResultToClipboard(activity: TranslationActivityAB) = activity.copyResultToClipboard()
        fun speakResult(activity: TranslationActivityAB) = activity.speakResult()
        fun shareResult(activity: TranslationActivityAB) = activity.shareResult()
        fun resetToInputState(activity: TranslationActivityAB) = activity.resetToInputState()
    }
}

/** Records an error under this tag (the split-out clicks call it on their tag). */
internal fun String.logError(e: Throwable) = utils.logError(this, e)

internal fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE also frees the view's space in the layout, unlike INVISIBLE.
 */
internal fun View.hide() {
    visibility = View.GONE
}
