package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.activities.BaseActivityDiComponent
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.activities.ParentActivity
import di.AppComponent
import di.AppViewModels
import app.helper.AppUtils
import app.task.SingleTranslationTask
import base.AppTextToSpeech
import clicks.ViewClickBinder
import helper.Helper
import utils.logEvent

/**
 * The base of V3's screens (the one BaseActivity of all versions): the screen's binding, made
 * either by a ViewBinding factory (`XBinding::inflate`) or from a DataBinding layout id, is its
 * content; diComponent gives the screen its shared objects.
 */
abstract class BaseActivity<T : ViewBinding>(bindingFactory: (LayoutInflater) -> T) :
    ParentActivity<T>(bindingFactory) {

    @Suppress("UNCHECKED_CAST")
    constructor(@LayoutRes layoutId: Int) : this({ inflater ->
        DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false) as T
    })

    val diComponent: AppComponent by lazy(BaseActivityDiComponent)

    /** diComponent under the name the older screens call it by. */
    fun appComponent(): AppComponent = diComponent
    val appComponent: AppComponent get() = diComponent

    /** The shared view models, under the name the dictionary screens read them by. */
    val appViewModels: AppViewModels by lazy { AppViewModels(diComponent) }
    fun appViewModels(): AppViewModels = appViewModels

    /** The screen's binding, as the screens on a layout id read it (cast to their binding). */
    fun binding(): T = binding

    /**
     * The binding as the type that the screen names (binding<XBinding>()); the unused vararg keeps
     * binding() (no type named) for the screen's own binding type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <B> binding(vararg none: Unit): B = binding as B

    // binding and diComponent under the getter names some screens call them by
    @JvmName("bindingOf")
    fun getBinding(): T = binding

    @JvmName("diComponentOf")
    fun getDiComponent(): AppComponent = diComponent

    /** Whether this screen's interstitial was shown (set by the screens that show one). */
    var interAdShown = false


    fun showToast(message: String) {
        try {
            runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
        } catch (e: Exception) {
            logError("showToast : " + this::class.java.simpleName, e)
        }
    }

    /** A short error note to the user (a toast). */
    fun mQuickToastError(message: String) = showToast(message)

    fun runDelayed(delay: Long, block: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({ block.invoke() }, delay)
    }

    // ---- The set-up steps of newPackages' screens (ActivityEntrance, ActivityInAppLanguage): run in this order once
    // the content is set; a screen overrides those it has.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
        initViews()
        initObservers()
    }

    open fun setupView() {}

    open fun initViews() {}

    open fun initObservers() {}

    /** Set by the in-app language screen (ActivityInAppLanguage) on itself. */
    var isLanguageScreen = false

    // ---- The steps of V3's A/B home (MainActivityAB)

    /** The wait shown before an interstitial, while it shows (null when none). */
    var loadingAdDialog: Dialog? = null

    /** Whether this screen is showing an interstitial. */
    var isInterstitialAdShowing = false

    /** Whether the screen translator may draw over other apps. */
    fun hasOverlayPermission(context: Context): Boolean = AppUtils.canDrawOverlays(context)

    /** Whether the screen translator may record audio. */
    fun hasRecordAudioPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    /** Whether the screen translator's floating service (the program's) runs. */
    fun isSonicServiceRunning(context: Context): Boolean = Helper.isServiceRunning(context)

    fun logError(tag: String, e: Throwable) = utils.logError(tag, e)

    fun logFirebaseEvent(eventName: String) = logEvent(eventName)

    fun showMessage(message: String) = showToast(message)

    fun showToast(@StringRes messageResId: Int) = showToast(getString(messageResId))

    fun showMessage(@StringRes messageResId: Int) = showToast(messageResId)

    fun logEvent(eventName: String) = utils.logEvent(eventName)

    fun postDelayed(delay: Long, block: () -> Unit) = runDelayed(delay, block)

    /** Runs block; a failure is logged, not thrown. */
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            logError("runSafely : " + this::class.java.simpleName, e)
        }
    }

    /** A click that a quick second tap does not repeat. */
    fun View.onSafeClick(action: () -> Unit) = ViewClickBinder.bind(this, action)

    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the banner that loaded in its place (taken from any place it had). */
    fun attachBannerAd(container: FrameLayout, adView: View?) {
        if (adView == null) return
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }

    // ---- The translation steps of V3's translation screens (TextTranslationActivity, CommonTranslationActivity):
    // translate (translateText) asks the translation server for text in the languages given and hands the result,
    // or an empty one when it failed, to translateCompleted and onTranslationResult (a screen overrides the one it
    // names); speak (speakText) reads text aloud in the language given.

    /** The translation of text from inputLang ("" to detect it) to outputLang; isMainThread is unused by the task. */
    fun translate(text: String, inputLang: String, outputLang: String, isMainThread: Boolean) {
        val task = SingleTranslationTask()
        task.callback = object : SingleTranslationTask.ResultCallback {
            override fun onResult(translationResult: String, nativeResult: String) {
                val success = translationResult.isNotBlank()
                translateCompleted(text, StringBuilder(nativeResult), StringBuilder(translationResult), inputLang,
                    outputLang, success, true)
                onTranslationResult(text, StringBuilder(nativeResult), StringBuilder(translationResult), inputLang,
                    outputLang, success, true)
            }
        }
        task.execute(text, outputLang, inputLang)
    }

    fun translateText(text: String, inputLang: String, outputLang: String, isMainThread: Boolean) =
        translate(text, inputLang, outputLang, isMainThread)

    /** The result of translate: is_success is false when no translation came (translationResult is then empty). */
    open fun translateCompleted(translationText: String, nativeText: StringBuilder, translationResult: StringBuilder,
                                inputLang: String, outputLang: String, is_success: Boolean, isMainThread: Boolean) {}

    open fun onTranslationResult(translationText: String, nativeText: StringBuilder, translationResult: StringBuilder,
                                 inputLang: String, outputLang: String, is_success: Boolean, isMainThread: Boolean) {}

    fun speak(text: String, languageCode: String) = AppTextToSpeech.get(this).speak(text, languageCode)

    fun speakText(text: String, languageCode: String) = speak(text, languageCode)
}
