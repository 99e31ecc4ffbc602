package com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import base.AppComponent
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.MyApp

/* The V4 tools screens' helpers by the simple dictionary's and voice chat's names. */

/** Shows the text as a short toast. */
fun String.isToast() {
    MyApp.appContext?.let { Toast.makeText(it, this, Toast.LENGTH_SHORT).show() }
}

/** Puts the text on the clipboard, then shows message. */
fun String.copyTextToClipboard(message: String) {
    val context = MyApp.appContext ?: return
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText("text", this))
    message.isToast()
}

/** Opens the share sheet (titled dialogTitle) with the text. */
fun Fragment.shareTextData(textToShare: String, dialogTitle: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, textToShare)
    startActivity(Intent.createChooser(send, dialogTitle))
}

/** Reads the text aloud in that language (the app's text-to-speech). */
fun Fragment.speak(textToSpeak: String, languageCode: String) =
    AppComponent(requireContext().applicationContext).textToSpeech.speak(textToSpeak, languageCode)

/** The back button's action while the screen's view lives. */
fun Fragment.onBackPressedActions(action: () -> Unit) = onBackPressed(action)

fun Fragment.addBackCallback(action: () -> Unit) = onBackPressed(action)

/** Runs the action once, when the screen is resumed. */
fun LifecycleOwner.runWhenResumed(action: () -> Unit) = launchWhenResumed(action)

/** Leaves the screen: back to the destination before it, while currentId is still the current one. */
fun Fragment.navigateUpFrom(currentId: Int) = popFrom(currentId)

fun BaseFragment<*>.navigateTo(navDestinationId: Int) = popFrom(navDestinationId)
