/*
 * Runs the app's launch screen. onCreate starts background cleanup, ad preloading and push topic
 * subscriptions, then either fetches remote config (when online) or goes straight to
 * showSplashContent (when offline or on error). showSplashContent builds a CountDownTimer whose
 * ticks advance the progress bar and whose onFinish sends the user to the instructions screen or
 * to the main screen, the latter possibly after an interstitial. From showSplashContent and
 * onResume the timer starts only after checkPlayServices passes. The timer is cancelled in onPause
 * and onDestroy, and isNavigating keeps openMain from launching the main screen twice.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.google.android.gms.ads.MobileAds
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R
import app.ui.listeners.BaseBillingActivity
import app.ui.listeners.SplashConfigListener
import app.ui.listeners.SplashFinishCallback
import app.ui.listeners.SplashShortcutsRunnable
import com.soltafen.all.languages.translator.free.voice.translation.helpers.FontView
import com.soltafen.all.languages.translator.free.voice.translation.helpers.numberprogressbar.NumberProgressBar
import app.helpers.InterstitialAdManager
import app.helpers.NetworkHelper
import app.helpers.ProgressDialog
import app.viewmodel.ChecklistItemViewModel
import app.viewmodel.ChecklistViewModel
import app.viewmodel.ChecklistViewModelFactory
import app.viewmodel.ItemViewModelFactory
import app.viewmodel.NotesViewModel
import app.viewmodel.NotesViewModelFactory
import app.viewmodel.deleteTrashedExpiredData
import app.viewmodel.deleteTrashedExpiredDataList
import app.helpers.TranslatePreferences
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.helper.AppUtils
import app.helper.LanguageProvider

class ActivitySplash : BaseBillingActivity() {

    /**
     * Each ViewModel is created lazily on first access through its factory, which receives a DAO
     * from the MyApp application object. The first access happens in onCreate.
     */
    val repositoryViewModel: NotesViewModel by viewModels {
        NotesViewModelFactory((application as MyApp).favoriteDao)
    }
    val translateViewModel: ChecklistViewModel by viewModels {
        ItemViewModelFactory((application as MyApp).phraseDao)
    }
    val checklistViewModel: ChecklistItemViewModel by viewModels {
        ChecklistViewModelFactory((application as MyApp).settingsDao)
    }
    var timer: CountDownTimer? = null
    lateinit var remoteConfig: FirebaseRemoteConfig
    var progressBar: NumberProgressBar? = null
    lateinit var progressHelper: ProgressDialog
    /**
     * Set when the remote config fetch is skipped because there is no connection, or when setting
     * it up fails. onResume then restarts the countdown.
     */
    var fallbackPending = false

    /**
     * Read by openMain so that repeated calls start ActivityMain only once. Those calls can come
     * from the timer's onFinish, the catch block or the ad callback.
     */
    var isNavigating = false
    /**
     * Countdown length and tick interval in milliseconds. They are read when showSplashContent
     * builds the timer, which first raises them to 8000 and 57 for non-premium users. 3000/21
     * gives about 142 ticks and 8000/57 about 140, so the bar advances a similar number of steps
     * either way.
     */
    var aTimerValue: Int = 3000
    var progressValue: Int = 21

    override fun getAdLayout(): FrameLayout? {
        return findViewById<FrameLayout>(R.id.llAdView)
    }

    /**
     * Left empty without calling super, so the back key does not close the splash screen.
     */
    override fun onBackPressed() {
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer?.cancel()
        }
    }

    @SuppressLint("CutPasteId")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both cleanups start before any UI work. The second runs as a coroutine in
        // translateViewModel's scope, so it is cancelled if that ViewModel is cleared.
        repositoryViewModel.deleteTrashedExpiredData()
        translateViewModel.viewModelScope.launch { translateViewModel.deleteTrashedExpiredDataList(checklistViewModel) }

        // Each of these start-up calls is wrapped so that a missing class or a failing SDK does
        // not stop the splash from showing. Any error is dropped silently.
        try {
            LanguageProvider.getInstance()
        } catch (ignore: Exception) {
        } catch (ignore: NoClassDefFoundError) {
        }

        try {
            InterstitialAdManager.instance.preloadAd(context)
        } catch (ignore: Exception) {
        } catch (ignore: NoClassDefFoundError) {
        } catch (ignore: NoSuchFieldError) {
        }
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(packageName)
            FirebaseMessaging.getInstance().subscribeToTopic("mobileTranslatorApps")
            FirebaseMessaging.getInstance().subscribeToTopic("TranslatorAppUpdateTopic")
            FirebaseMessaging.getInstance().subscribeToTopic("TranslatorAppMessageTopic")
        } catch (ignore: Exception) {
        } catch (ignore: NoClassDefFoundError) {
        }
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_splash)
        hideStatusBar()
        progressHelper =
            ProgressDialog(context, getString(R.string.fetching_configuration), themeColor)
        // Runs on its own thread so it does not hold up the UI thread while the splash is shown.
        Thread(SplashShortcutsRunnable(this)).start()

        AppUtils.setStatusBarTint(this, themeColor)
        findViewById<View>(R.id.splashOldLayout).setBackgroundColor(themeColor)

        try {
            // When offline, the progress dialog and remote config are skipped and the splash is
            // shown at once. The early return leaves remoteConfig unassigned.
            if (!NetworkHelper.getInstance(context).isInternetConnected(context)) {
                fallbackPending = true
                showSplashContent()
                return
            }

            progressHelper.show()

            // The defaults from the XML resource apply until fetchAndActivate completes.
            // SplashConfigListener receives the result of the fetch.
            remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.setDefaultsAsync(R.xml.default_remote_config)
            remoteConfig.fetchAndActivate().addOnCompleteListener(SplashConfigListener(this))
        } catch (e: Exception) {
            // Any failure while setting up the fetch is handled like being offline. The dialog is
            // dismissed first because it may already be showing.
            fallbackPending = true
            progressHelper.dismiss()
            showSplashContent()
        }
    }

    private fun hideStatusBar() {
        val window: Window = window
        try {
            // API 30 and above hide the status bar through the insets controller. Older versions
            // fall back to the deprecated full-screen flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        } catch (ignore: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the fallback path restarts the countdown here. Because startCountdown resets both
        // progress and time, returning from the background runs the full countdown again.
        if (fallbackPending && checkPlayServices()) {
            startCountdown()
        }
    }

    /**
     * Returns true only when Play services report SUCCESS. A resolvable error shows Google's
     * dialog under CUSTOM_REQUEST, and its OK result reaches onActivityResult. An unresolvable
     * error shows a message and finishes the activity. Either failure returns false, so the caller
     * does not start the timer.
     */
    fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val resultCode = googleAPI.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(resultCode)) {
                @Suppress("DEPRECATION")
                try {
                    // The dialog is shown only while the activity is alive, since showing it on a
                    // finishing or destroyed activity would fail.
                    if (context != null && !context.isFinishing && !context.isDestroyed) {
                        googleAPI.getErrorDialog(this, resultCode, CUSTOM_REQUEST)!!.show()
                    }
                } catch (ignored: Exception) {
                }
            } else {
                AppUtils.showMessageRes(context, R.string.install_play_services_first)
                finish()
            }
            return false
        }
        return true
    }

    fun openMain() {
        if (isNavigating) return
        isNavigating = true
        startActivity(Intent(context, ActivityMain::class.java))
        // finish() removes the splash from the back stack, so pressing Back on the main screen
        // does not return here.
        finish()
    }

    fun startCountdown() {
        progressBar?.max = MAX_PROGRESS
        progressBar?.progress = DEFAULT_INDEX
        // Needs showSplashContent to have run first, because timer is only assigned there and null
        // throws here. Each call resets the bar to 0 and restarts the full duration: a running
        // countdown is cancelled first, so that onFinish runs once.
        timer!!.cancel()
        timer!!.start()
    }

    fun showSplashContent() {
        // Audience Network is only initialised when a Facebook ad flag is on (the Facebook*Enabled
        // remote config values that SplashConfigListener stores in AppUtils)
        if (AppUtils.premiumUser || AppUtils.bannerShown || AppUtils.adsEnabled
            || AppUtils.interstitialShown || AppUtils.rateDialogShown
            || AppUtils.voiceInputActive || AppUtils.speechReady
            || AppUtils.translationPending || AppUtils.historyLoaded
            || AppUtils.offlineMode || AppUtils.nativeAdLoaded
        ) {
            try {
                AudienceNetworkAds.initialize(context)
            } catch (ignore: Exception) {
            }
        }
        // Hides the config-loading layout and shows the branded splash layout. progressBar is
        // looked up here, so it stays null until this method runs.
        findViewById<View>(R.id.rlConfig).visibility = View.GONE
        findViewById<FontView>(R.id.tv).text =
            getString(R.string.all_language_translator) + " \n " + getString(R.string.free_voice_translation)
        findViewById<View>(R.id.splashOldLayout).visibility = View.VISIBLE
        progressBar = findViewById(R.id.progress_circular)

        // Ad SDK setup happens only for non-premium users. The native ad is requested inside the
        // initialization callback, so it loads after MobileAds is ready. AppUtils.ratingPrompted
        // chooses the ad unit.
        if (!(translatePref.isPremium)) {
            aTimerValue = 8000
            progressValue = 57
            MobileAds.initialize(context) {
                loadNativeAd(if (AppUtils.ratingPrompted) R.string.native_splash_new else R.string.native_splash,
                    R.layout.native_ad_full,
                    false)
            }
        }

        // Built after aTimerValue and progressValue are settled for this run. Premium users keep
        // the defaults: a 3000 ms timer ticking every 21 ms.
        timer = object : CountDownTimer(aTimerValue.toLong(), progressValue.toLong()) {
            override fun onFinish() {
                try {
                    // The instructions screen opens until show_instruction_key is present and
                    // true. After that, non-premium users with AppUtils.bottomAdVisible see an
                    // interstitial whose callback is handed this activity, and everyone else goes
                    // straight to openMain.
                    if (translatePref.hasKey("show_instruction_key")
                        && TranslatePreferences.preferences.getBoolean("show_instruction_key", false)
                    ) {
                        if (!(translatePref.isPremium) && AppUtils.bottomAdVisible) {
                            InterstitialAdManager.instance
                                .showAd(context, SplashFinishCallback(this@ActivitySplash))
                        } else {
                            openMain()
                        }
                    } else {
                        startActivity(Intent(context, ActivityInstructions::class.java))
                        finish()
                    }
                } catch (ignore: Exception) {
                    // Any exception during routing still leaves the splash by opening the main
                    // screen.
                    openMain()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adds one per tick regardless of elapsed time, so the bar shows how many ticks
                // have been delivered so far.
                progressBar?.setProgress(progressBar?.getProgress()!! + 1)
            }
        }

        if (checkPlayServices()) {
            startCountdown()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Restarts the countdown after the user resolves the Play services problem through the
        // dialog shown by checkPlayServices.
        if (resultCode == Activity.RESULT_OK && requestCode == CUSTOM_REQUEST) {
            startCountdown()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer while the activity is not visible, so onFinish cannot navigate in the
        // background.
        timer?.cancel()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val MAX_PROGRESS = 100
        private const val CUSTOM_REQUEST = 12345

        /**
         * Returns the lateinit field. Reading it before onCreate has assigned it, including on the
         * offline path where it is never assigned, throws UninitializedPropertyAccessException.
         */
        fun getRemoteConfig(splash: ActivitySplash): FirebaseRemoteConfig {
            return splash.remoteConfig
        }
    }
}
