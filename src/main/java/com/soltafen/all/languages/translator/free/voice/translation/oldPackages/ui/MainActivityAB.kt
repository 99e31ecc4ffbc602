/*
 * Runs the home screen of the translator. It shows a tabbed pager, toggles the floating
 * screen-translator foreground service, and runs a two-minute offer countdown banner. It also
 * handles back presses through exit ads and checks Play for an immediate in-app update. The
 * preference flag isSTBEnable links toggleScreenTranslator, checkSonicServicePermissions and
 * onResume: the first two set it, and onResume restarts or stops the service to match it. The
 * countdown lives in the shared OfferTimer object, so initOfferTimeDialog installs callbacks there
 * and onDestroy must clear them again.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui

import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.soltafen.all.languages.translator.free.voice.translation.MainApplication
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.BannerAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.loadBannerAd
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.loadNativeAd
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.exit.ActivityExit
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.PremiumActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.PremiumOfferActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.screen_translator.ScreenTranslatorPermissionActivity
import adapters.MainPagerAdapter
import databinding.ActivityMainAbBinding
import state.TranslationStateHolder
import timer.OfferCountDownTimer
import timer.OfferTimer
import viewmodels.SubscriptionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The home activity; the binding comes from BaseActivity, which inflates
 * R.layout.activity_main_ab.
 */
class MainActivityAB : BaseActivity<ActivityMainAbBinding>(R.layout.activity_main_ab) {

    /**
     * Registered as a field because activity result launchers must be registered before the
     * activity reaches STARTED; the update flow in onCreate launches it, and its result is not
     * acted on.
     */
    private val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
    }

    private val bannerViewModel: BannerAdViewModel by viewModel()
    private val nativeAdViewModel: NativeAdViewModel by viewModel()
    /**
     * Lazy so the application object is read only after the activity is attached; the cast throws
     * ClassCastException if the application's sharedViewModel is not a SubscriptionViewModel.
     */
    private val sharedViewModel by lazy {
        (application as MainApplication).sharedViewModel as SubscriptionViewModel
    }

    private fun openExitScreen() {
        startActivity(Intent(this, ActivityExit::class.java))
    }

    private val openDrawingPadPermission = EventLiveData()
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.resultCode
    }

    /**
     * Starts the floating service only when hasOverlayPermission and hasRecordAudioPermission both
     * return true. In every other case it sends the user to ScreenTranslatorPermissionActivity,
     * returning early if the activity is finishing or destroyed.
     */
    private fun checkSonicServicePermissions() {
        if (isFinishing || isDestroyed) return
        val intentPermission = Intent(this, ScreenTranslatorPermissionActivity::class.java)
        // Overlay permission is checked first; without it the audio check is never reached.
        if (!hasOverlayPermission(this)) {
            try {
                permissionLauncher.launch(intentPermission)
            } catch (e: Exception) {
                logError("checkSonicServicePermissionsTAG", e)
                // If the launcher throws, the permission screen is still opened with a plain
                // startActivity, without a result callback.
                startActivity(Intent(this, ScreenTranslatorPermissionActivity::class.java))
            }
        } else {
            if (hasRecordAudioPermission(this)) {
                // The flag is set before the service starts, so onResume will keep restarting the
                // service while both permissions stay granted.
                appComponent().preferences().isSTBEnable = true
                if (!isSonicServiceRunning(this)) {
                    ContextCompat.startForegroundService(this, Intent(this, FloatingService::class.java))
                    updateScreenTranslatorUi(true)
                }
                showMessage(getString(R.string.stb_service_started))
            } else {
                try {
                    permissionLauncher.launch(intentPermission)
                } catch (e: Exception) {
                    logError("checkSonicServicePermissionsTAG", e)
                    startActivity(Intent(this, ScreenTranslatorPermissionActivity::class.java))
                }
            }
        }
    }

    /**
     * Pushes the service state to TranslationStateHolder.screenTranslatorUiChange, but only when
     * something is actively observing it; otherwise the update is dropped.
     */
    fun updateScreenTranslatorUi(isServiceRunning: Boolean) {
        if (isFinishing || isDestroyed) return
        try {
            val observable = TranslationStateHolder.screenTranslatorUiChange
            // setValue must run on the main thread, which is where every caller in this class
            // invokes it.
            if (observable.hasActiveObservers()) {
                observable.setValue(isServiceRunning)
            }
        } catch (e: Exception) {
            logError("screenTranslatorUIChangeTAG", e)
        }
    }

    /**
     * Shows the HOME interstitial; the completion callback does nothing.
     */
    fun showHomeInterstitialAd() {
        appComponent().interstitialManager().showAd(this, InterAdKey.HOME) { }
    }

    private val openLanguageScreenForSourceSelection = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    /**
     * Flips the screen translator. If the service is running, it clears isSTBEnable, stops the
     * service and reports it stopped. If the service is not running, it goes to the permission
     * check only when the flag is false.
     */
    fun toggleScreenTranslator() {
        try {
            val myPreference = appComponent().preferences()
            if (!isSonicServiceRunning(this)) {
                // When the service is not running but the flag is already true, nothing happens
                // here; onResume is what restarts the service in that state.
                if (!myPreference.isSTBEnable) checkSonicServicePermissions()
            } else {
                // Clearing the flag first stops onResume from restarting the service afterwards.
                myPreference.isSTBEnable = false
                if (isSonicServiceRunning(this)) {
                    stopService(Intent(this, FloatingService::class.java))
                    updateScreenTranslatorUi(false)
                }
                showMessage(getString(R.string.stb_service_stopped))
            }
        } catch (e: Exception) {
            logError("startScreenTranslatorTAG", e)
        }
    }

    /** Shows the offer banner with a shake animation and starts its two-minute countdown. */
    fun initOfferTimeDialog() {
        lifecycleScope.launch {
            // Runs on the main thread because it touches views and the countdown timer.
            withContext(Dispatchers.Main) {
                binding.clOfferTimer.visibility = View.VISIBLE
                val animation = AnimationUtils.loadAnimation(this@MainActivityAB, R.anim.shake_animation)
                binding.clOfferTimer.startAnimation(animation)
                // Formats the remaining time as hours, minutes and seconds; for example, 3725000
                // ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so "01:02:05".
                // At the 120000 ms start it shows "00:02:00". Each tick also stores the millis in
                // sharedViewModel.remainingOfferTime.
                val onTick: (Long) -> Unit = { millis ->
                    val unit = TimeUnit.MILLISECONDS
                    val time = String.format(
                        Locale.getDefault(), "%02d:%02d:%02d",
                        unit.toHours(millis), unit.toMinutes(millis) % 60, unit.toSeconds(millis) % 60
                    )
                    binding.tvTimer.text = time
                    sharedViewModel.remainingOfferTime.value = millis
                }
                val onFinish: () -> Unit = { dismissOfferTimer(this@MainActivityAB) }
                // Any earlier countdown is cancelled before the callbacks are replaced, so an
                // older timer cannot keep ticking into the new callbacks.
                OfferTimer.countDownTimer?.cancel()
                OfferTimer.onTick = onTick
                OfferTimer.onFinish = onFinish
                // Counts down 120000 ms (two minutes) in 1000 ms steps; the timer is kept in
                // OfferTimer so it can be cancelled from onDestroy.
                OfferTimer.countDownTimer = OfferCountDownTimer(120000L, 1000L).start()
            }
        }
    }

    /**
     * True only during the 2000 ms window after a first back press by a purchased user.
     */
    private var backPressedOnce = false

    /**
     * Purchased users must press back twice within 2000 ms, and the second press calls
     * finishAffinity. Other users always end on ActivityExit. When exitInterstitialStatus is
     * non-zero and an interstitial is loaded, a loading dialog shows for 2000 ms, then the EXIT
     * interstitial shows and opens the exit screen from its callback.
     */
    override fun onBackPressed() {
        if (appComponent().preferences().isAppPurchased()) {
            if (backPressedOnce) {
                finishAffinity()
                return
            }
            backPressedOnce = true
            showToast(R.string.exit_double_click)
            postDelayed(2000) { backPressedOnce = false }
        } else {
            // Starts loading the EXIT native ad before deciding whether an interstitial will show.
            nativeAdViewModel.loadNativeAd(NativeAdKey.EXIT)
            // A status of 0 skips the interstitial and opens the exit screen straight away.
            if (exitInterstitialStatus != 0) {
                if (appComponent().interstitialManager().isAdLoaded()) {
                    // The dialog is built once and reused while it is non-null; it is set back to
                    // null after being dismissed.
                    if (loadingAdDialog == null) {
                        loadingAdDialog = Dialog(this).also {
                            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            it.setContentView(R.layout.inter_loading_ad)
                            it.window?.apply {
                                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            }
                            it.setCancelable(false)
                            it.setCanceledOnTouchOutside(false)
                        }
                    }
                    try {
                        loadingAdDialog?.show()
                    } catch (e: java.lang.Exception) {
                        logError("showAdvertisementDialog", e)
                    }
                    // Marks an interstitial as showing before the 2000 ms delay, so the state
                    // covers the loading dialog as well.
                    isInterstitialAdShowing = true
                    postDelayed(2000) {
                        try {
                            loadingAdDialog?.dismiss()
                            loadingAdDialog = null
                        } catch (e: java.lang.Exception) {
                            logError("hideAdvertisementDialog", e)
                        }
                        runSafely {
                            // The exit screen opens from the ad's completion callback, after the
                            // ad has shown.
                            appComponent().interstitialManager().showAd(this, InterAdKey.EXIT) { openExitScreen() }
                        }
                    }
                } else {
                    openExitScreen()
                }
            } else {
                openExitScreen()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val myPreference = appComponent().preferences()
        // The first-time event is logged only once, because the flag is cleared in the same
        // branch.
        if (myPreference.isUserEnteredFirstTimeInHomeScreen) {
            myPreference.isUserEnteredFirstTimeInHomeScreen = false
            logFirebaseEvent("HOME_SCREEN_FIRST_TIME")
        } else {
            logFirebaseEvent("HOME_SCREEN_SECOND_TIME")
        }

        myPreference.isFirstEntranceInApp = false

        // Posted to the layout so the offer banner starts after the view is laid out, and only if
        // dismissOfferTimer has not set isOfferTimerClosed.
        binding.mainLayout.post { if (!isOfferTimerClosed) initOfferTimeDialog() }

        val viewPagerAdapter = MainPagerAdapter(this)
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        // Tab titles are string resources that the adapter returns for each position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(viewPagerAdapter.getTabTitle(position))
        }.attach()

        binding.btnFloatingTranslator.setOnClickListener { toggleScreenTranslator() }
        // Without an internet connection the tap does nothing.
        binding.btnPro.onSafeClick { if (appComponent().internetManager().isInternetConnected()) {
            startActivity(Intent(this, PremiumActivityAB::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
        }
        }
        binding.imageOffTimer.onSafeClick{
            startActivity(Intent(this, PremiumOfferActivityAB::class.java))
        }
        binding.imageCancelTimer.onSafeClick {
            dismissOfferTimer(this)
        }

        // Requests the HOME banner, then preloads the BACK_PRESS and EXIT interstitials used later
        // by back handling.
        bannerViewModel.loadBannerAd(AdView(this), BannerAdKey.HOME)
        appComponent().interstitialPreloader().loadAd(InterAdKey.BACK_PRESS, null)
        // Each loaded banner is attached into flBannerBottomMain; a failure hides the container
        // and a clear empties it.
        bannerViewModel.bannerLoaded.observe(this) {
            // setPadding takes pixels, so these are 8 px above and below, not dp.
            binding.flBannerBottomMain.setPadding(0, 8, 0, 8)
            attachBannerAd(binding.flBannerBottomMain, it)
        }
        bannerViewModel.bannerFailed.observe(this) { hideView(binding.flBannerBottomMain) }
        bannerViewModel.bannerCleared.observe(this) { data: Unit? -> binding.flBannerBottomMain.removeAllViews() }
        runSafely { appComponent().interstitialManager().loadAd(InterAdKey.EXIT, null) }

        MainApplication.appOpenAdManager?.fetchAd()

        // The Play update check is made only when the device is online.
        if (appComponent().internetManager().isInternetConnected()) {
            try {
                val appUpdateManager = AppUpdateManagerFactory.create(this)
                // Starts an immediate (blocking) update only when an update is available and the
                // IMMEDIATE type is allowed; any other result just logs.
                appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    ) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                { intent, _, _, _, _, _, _ ->
                                    val request = IntentSenderRequest.Builder(intent).build()
                                    runSafely {
                                        try {
                                            updateLauncher.launch(request)
                                        } catch (e: java.lang.Exception) {
                                        }
                                    }
                                },
                                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                                REQUEST_CODE
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            Log.e("forceUpdateTAG", "forceUpdate: ${e.message}")
                        } catch (e: Exception) {
                            Log.e("forceUpdateTAG", "forceUpdate: ${e.message}")
                        }
                    } else {
                        Log.e("forceUpdateTAG", "Do Something")
                    }
                }.addOnFailureListener {
                    Log.e("forceUpdateTAG", "forceUpdate: ${it.message}")
                }
            } catch (e: java.lang.Exception) {
                Log.e("forceUpdateTAG", "forceUpdate: ${e.message}")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("_resume_", "CALLED")

        val myPreference = appComponent().preferences()
        // Brings the service back in line with the stored flag each time the screen resumes.
        if (myPreference.isSTBEnable) {
            // Both permissions are needed to keep the service running; if either is gone, the flag
            // is cleared and a running service is stopped.
            if (hasRecordAudioPermission(this) && hasOverlayPermission(this)) {
                if (!isSonicServiceRunning(this)) {
                    ContextCompat.startForegroundService(this, Intent(this, FloatingService::class.java))
                    updateScreenTranslatorUi(true)
                }
            } else {
                myPreference.isSTBEnable = false
                if (isSonicServiceRunning(this)) {
                    stopService(Intent(this, FloatingService::class.java))
                    updateScreenTranslatorUi(false)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancels the shared countdown and installs no-op callbacks, so a timer still held by
        // OfferTimer no longer calls into this activity's binding.
        OfferTimer.countDownTimer?.cancel()
        OfferTimer.onTick = {}
        OfferTimer.onFinish = {}
        super.onDestroy()
    }

    companion object {
        /**
         * Called by the cancel button and by the countdown's onFinish. It records the close in
         * isOfferTimerClosed so onCreate's post will not show the banner again, then hides the
         * banner and stops its shake animation.
         */
        fun dismissOfferTimer(ab: MainActivityAB) {
            isOfferTimerClosed = true
            ab.binding.clOfferTimer.visibility = View.GONE
            ab.binding.clOfferTimer.clearAnimation()
        }

        /**
         * Passed to startUpdateFlowForResult alongside the starter lambda.
         */
        private val REQUEST_CODE = 0
    }
}
