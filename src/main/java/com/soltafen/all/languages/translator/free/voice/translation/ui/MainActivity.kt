/*
 * Runs the app's home screen, which sets up the toolbar, a three-page tab pager, the home and exit
 * native ads and, when online, an app update check. The options menu and back press are handled
 * here, and the floating screen-translator service is started and stopped according to a stored
 * enabled flag and two permission checks. ResultCallback merges several callbacks into one class,
 * with an int choosing the behaviour. It serves the permission and language launchers, the update
 * flow's intent-sender starter and the update check's success listener. The update path runs
 * forceUpdate, then ResultCallback step 3, then startUpdateFlow, then
 * ResultCallback.startIntentSenderForResult, then ForceUpdateStarter, and finally updateLauncher.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui

import a.DictionaryRepository
import a5.AdBannerManager
import a5.InterstitialAdManager
import a5.ResultHandler
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.MainPagerAdapter
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.NativeAdLoader
import com.soltafen.all.languages.translator.free.voice.translation.ads.ExitAdLoader
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.natives.enums.NativeType
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TabItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.favorite.FavoriteActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.history.HistoryActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.languages.LanguageActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.PremiumActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.screen_translator.ScreenTranslatorPermissionActivity
import c5.AdState
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import h.DpFeatures
import h6.AdLoadCallback
import h6.ExitDialogListener
import h6.PageChangeListener
import m5.setClickListener
import n5.ScreenTranslatorStateHolder
import p4.PermissionHelper
import r3.UpdateInfo
import r3.UpdateOptions
import x5.ActivityMainBinding
import z3.TaskExecutors
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.common.IntentSenderForResultStarter
import kotlin.system.exitProcess

class MainActivity : BaseActivity<ActivityMainBinding>(R.layout.activity_main) {
    /*Variables*/
    var exitPending: Boolean = false
    /**
     * Launchers are registered in field initializers because the Activity Result API requires
     * registration before the activity reaches STARTED. This one's result goes to ResultCallback
     * step 1.
     */
    private val permissionLauncher = registerForActivityResult(
        StartActivityForResult(),
        ResultCallback(this, 1)
    )
    /**
     * Public and nullable so that ForceUpdateStarter can reach it from outside and launch the
     * update request through it.
     */
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest>? = registerForActivityResult(
        StartIntentSenderForResult(),
        ResultHandler(18)
    )
    /**
     * Its result goes to ResultCallback step 2, which stores the picked language and recreates the
     * activity.
     */
    private val languageLauncher = registerForActivityResult(
        StartActivityForResult(),
        ResultCallback(this, 2)
    )
    /**
     * The three managers below are lazy, so each is built on its first use rather than during
     * activity construction.
     */
    private val admobInterstitial by lazy { InterstitialAdManager() }
    private val admobBannerAds by lazy { AdBannerManager() }
    private val dpFeatures by lazy { DpFeatures(this) }

    /*override funcs*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            setSupportActionBar(toolbar)
            // The home starts with the translations tab marked as selected.
            tabItem = TabItem(translationSelected = true, aiSelected = false, moreSelected = false)

            // Theme 0 is dark, 1 is light
            when (viewModel.preferences().dayNightTheme()) {
                0 -> {
                    homeAdPlaceholder.background = ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.img_home_ad_placeholder_dark
                    )
                }

                1 -> {
                    homeAdPlaceholder.background = ContextCompat.getDrawable(
                        this@MainActivity, R.drawable.img_home_ad_placeholder_light
                    )
                }

                else -> {
                    // Any stored theme value other than 0 or 1 also falls back to the light
                    // placeholder.
                    homeAdPlaceholder.background = ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.img_home_ad_placeholder_light
                    )
                }
            }

            btnGames.visibility = if (com.bumptech.glide.c_2.B != 0) View.VISIBLE else View.GONE

            viewPager.apply {
                // The adapter is set before setupWithViewPager, because the tab layout builds its
                // tabs from the pager's adapter.
                adapter = MainPagerAdapter(this@MainActivity, supportFragmentManager)
                tabLayout.tabMode = 2
                tabLayout.setupWithViewPager(this)
                addOnPageChangeListener(PageChangeListener(this@MainActivity))
            }

            tabTranslations.setClickListener {
                // Each tab button smooth-scrolls to a fixed page offset from defaultTab. With
                // defaultTab at 0, translations, AI tools and more map to pages 0, 1 and 2.
                viewPager.setCurrentItem(defaultTab, true)
            }

            tabAiTools.setClickListener {
                viewPager.setCurrentItem(defaultTab + 1, true)
            }

            tabMore.setClickListener {
                viewPager.setCurrentItem(defaultTab + 2, true)
            }

            btnGames.setClickListener {
                showInterstitialAd()
            }

            btnTryNow.setClickListener {
                checkPermissionsAndStart()
            }
        }

        Log.d("AdsInformation", "Call Home Native")
        // The large home native ad goes into adsPlaceHolder, and the loader is given the premium
        // and connectivity state read at creation time.
        NativeAdLoader().load(
            activity = this,
            flAdContainerSmall = binding.adsPlaceHolder,
            admobId = getString(R.string.admob_native_home_id),
            admobEnabled = com.bumptech.glide.c_2.m,
            isPremium = viewModel.preferences().isPremium(),
            isOnline = viewModel.connectivity().isOnline(),
            type = NativeType.LARGE,
            callback = AdLoadCallback(this, 0)
        )

        Log.d("AdsInformation", "Call Exit Native")
        // The exit ad is requested at startup, alongside the home ad, with the same premium and
        // online flags.
        ExitAdLoader.load(
            this@MainActivity, getString(R.string.admob_native_exit_id), com.bumptech.glide.c_2.r,
            viewModel.preferences().isPremium(), viewModel.connectivity().isOnline(),
            androidx.datastore.preferences.protobuf.h_2(1)
        )

        // When offline, onCreate ends here and no update check is made.
        if (!viewModel.connectivity().isOnline()) return
        forceUpdate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_home, menu)

        // The theme item is titled with the theme a tap switches to: a dark theme (0) shows "light
        // theme", and any other value shows "dark theme".
        val item = menu.findItem(R.id.menu_theme)
        if (viewModel.preferences().dayNightTheme() == 0) {
            item.title = getString(R.string.light_theme)
        } else {
            item.title = getString(R.string.dark_theme)
        }
        // Both the direct call and the reflective call ask the overflow menu to show item icons. A
        // ClassCastException from a non-MenuBuilder menu, or a missing method, is swallowed, and
        // the menu is still shown because true is returned.
        try {
            (menu as MenuBuilder).setOptionalIconsVisible(true)
            if (menu.javaClass.simpleName == "MenuBuilder") {
                try {
                    val m = menu.javaClass.getDeclaredMethod(
                        "setOptionalIconsVisible",
                        java.lang.Boolean.TYPE
                    )
                    m.setAccessible(true)
                    m.invoke(menu, true)
                } catch (e: NoSuchMethodException) {
                }
            }
        } catch (ignored: Exception) {
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_premium -> {
                startActivity(Intent(this@MainActivity, PremiumActivity::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                return true
            }

            R.id.menu_change_language -> {
                try {
                    val intent = Intent(this@MainActivity, LanguageActivity::class.java)

                    // The current app language code is sent under the same extra key that
                    // ResultCallback step 2 reads back from the result.
                    val code = viewModel.preferences().getAppLanguageCode()
                    intent.putExtra(
                        "translation_language_selection",
                        code
                    )
                    languageLauncher.launch(intent)
                } catch (e: Exception) {
                    showMessage(R.string.error_message)
                    androidx.work.z_2.k("onOutputLanguageClickTAG", e)
                }

                return true
            }

            R.id.menu_theme -> {
                // Values 0 and 1 swap and are saved, while any other value is left unchanged.
                // recreate() runs in every case, so onCreate and onCreateOptionsMenu pick the
                // placeholder and menu title again.
                var theme = viewModel.preferences().dayNightTheme()
                when (theme) {
                    0 -> {
                        theme = 1
                        viewModel.preferences().setDayNightTheme(theme)
                    }

                    1 -> {
                        theme = 0
                        viewModel.preferences().setDayNightTheme(theme)
                    }
                }
                recreate()
                return true
            }

            R.id.menu_history -> {
                startActivity(Intent(this@MainActivity, HistoryActivity::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                return true
            }

            R.id.menu_favorite -> {
                startActivity(Intent(this@MainActivity, FavoriteActivity::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                return true
            }

            R.id.menu_privacy_policy -> {
                try {
                    // If no app can open the link, the exception is logged and the item still
                    // counts as handled.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_link))))
                } catch (e: Exception) {
                    androidx.work.z_2.k("privacyPolicy", e)
                }
                return true
            }

            R.id.menu_share_app -> {
                try {
                    // Shares the app's store page link as plain text, with the app name as the
                    // subject.
                    val shareIntent = Intent()
                    shareIntent.setAction(Intent.ACTION_SEND)
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=$packageName"
                    )
                    shareIntent.setType("text/plain")
                    startActivity(shareIntent)
                } catch (e: Exception) {
                    androidx.work.z_2.k("shareApp", e)
                }
                return true
            }

            R.id.menu_rate_us -> {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$packageName"
                            )
                        )
                    )
                } catch (e: Exception) {
                    androidx.work.z_2.k("rateUs", e)
                }
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The exit dialog replaces the double-press exit only when the device is online, the user is
     * not premium and both further checks pass. In every other case the double-press logic below
     * runs.
     */
    override fun onBackPressed() {
        if (viewModel.connectivity().isOnline()) {
            if (!viewModel.preferences().isPremium()) {
                if (
                    (com.bumptech.glide.c_2.r != 0) && (AdState.exitInterstitial != null)
                ) {
                    DialogHelper.showExitConfirm(this, ExitDialogListener(this))
                    return
                }
            }
        }
        // Double-press exit: the first press sets exitPending and shows a hint, and runDelayed
        // clears the flag 2000 ms later. For example, presses at 0 and 1500 ms end the task and
        // the process, while presses at 0 and 2500 ms just show the hint again.
        if (exitPending) {
            finishAndRemoveTask()
            exitProcess(0)
        }
        exitPending = true
        showMessage(R.string.exit_double_click)

        runDelayed(2000) {
            exitPending = false
        }
    }

    /**
     * Keeps the stored enabled flag consistent with the permissions on every resume. With both
     * permissions held, a stopped service is restarted. If either permission is missing, the flag
     * is cleared and a running service is stopped. Nothing happens when the flag is already off.
     */
    override fun onResume() {
        super.onResume()
        val prefs = viewModel.preferences()
        if (prefs.isSonicServiceEnabled()) {
            if (PermissionHelper.hasServicePermissions(this)
                && PermissionHelper.hasOverlayPermission(this)
            ) {
                if (!PermissionHelper.isServiceRunning(this)) {
                    val intent = Intent(this, FloatingService::class.java)
                    ContextCompat.startForegroundService(this, intent)
                    setScreenTranslatorState(true)
                }
            } else {
                prefs.setSonicServiceEnabled(false)
                if (PermissionHelper.isServiceRunning(this)) {
                    stopService(Intent(this, FloatingService::class.java))
                    setScreenTranslatorState(false)
                }
            }
        }
    }

    /*Normal methods*/
    fun checkPermissionsAndStart() {
        // Avoids launching screens or starting the service from an activity that is going away.
        if (isFinishing || isDestroyed) return
        val intent = Intent(this, ScreenTranslatorPermissionActivity::class.java)
        // The permission screen opens when the overlay permission is missing or, in the final else
        // branch, when the service permissions are missing. Only with both permissions held is the
        // service enabled and started.
        if (!PermissionHelper.hasOverlayPermission(this)) {
            try {
                permissionLauncher.launch(intent)
            } catch (ex: Exception) {
                androidx.work.z_2.k(
                    "checkSonicServicePermissionsTAG",
                    ex
                )
                // This fallback opens the screen without a result, so ResultCallback step 1 will
                // not run afterwards.
                startActivity(
                    Intent(this, ScreenTranslatorPermissionActivity::class.java)
                )
            }
        } else if (PermissionHelper.hasServicePermissions(this)) {
            viewModel.preferences().setSonicServiceEnabled(true)
            if (!PermissionHelper.isServiceRunning(this)) {
                val intentt = Intent(this, FloatingService::class.java)
                ContextCompat.startForegroundService(this, intentt)
                setScreenTranslatorState(true)
            }
            // The started message is shown even when the service was already running.
            showMessage(getString(R.string.stb_service_started))
        } else {
            try {
                permissionLauncher.launch(intent)
            } catch (ex: Exception) {
                androidx.work.z_2.k(
                    "checkSonicServicePermissionsTAG",
                    ex
                )
                startActivity(
                    Intent(this, ScreenTranslatorPermissionActivity::class.java)
                )
            }
        }
    }

    /**
     * Pushes the running state to ScreenTranslatorStateHolder so an observing UI can update its
     * toggle.
     */
    fun setScreenTranslatorState(state: Boolean) {
        if (isFinishing || isDestroyed) return
        try {
            val liveData = ScreenTranslatorStateHolder.state
            // The value is written only while observers are active, so an update made with no
            // active observer is dropped.
            if (liveData.hasActiveObservers()) liveData.value = state
        } catch (ex: Exception) {
            androidx.work.z_2.k(
                "screenTranslatorUIChangeTAG",
                ex
            )
        }
    }

    /**
     * Asks for update info and, when an update is reported available with an intent for the
     * default options, starts the update flow. Every failure along the way is logged, and the app
     * keeps running.
     */
    private fun forceUpdate() {
        try {
            val appUpdateManager = com.bumptech.glide.d_2.o(this)
            val task = appUpdateManager.getUpdateInfo()
            val updateListener = { appUpdateInfo: UpdateInfo ->
                // Availability 2 means an update is available
                val isUpdateAvailable = appUpdateInfo.updateAvailability == 2
                if (isUpdateAvailable && appUpdateInfo.updateIntent(UpdateOptions.defaultOptions()) != null) {
                    try {
                        // ResultCallback step 0 acts as the intent-sender starter, so the Play
                        // screen is launched through updateLauncher rather than
                        // startIntentSenderForResult on the activity.
                        appUpdateManager.startUpdateFlow(
                            appUpdateInfo,
                            ResultCallback(this, 0)
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        com.google.android.gms.internal.ads.a_2.r(
                            "forceUpdate: ",
                            e.message,
                            "forceUpdateTAG"
                        )
                    } catch (e: Exception) {
                        com.google.android.gms.internal.ads.a_2.r(
                            "forceUpdate: ",
                            e.message,
                            "forceUpdateTAG"
                        )
                    }
                } else {
                    Log.e("forceUpdateTAG", "Do Something")
                }
            }
            // ResultCallback step 3 casts its target to the lambda above and invokes it with the
            // update info.
            task.addOnSuccessListener(TaskExecutors.mainThread, ResultCallback(updateListener, 3))
            task.addOnFailureListener(TaskExecutors.mainThread, ResultHandler(19))
        } catch (ex: Exception) {
            com.google.android.gms.internal.ads.a_2.r("forceUpdate: ", ex.message, "forceUpdateTAG")
        }
    }

    fun showInterstitialAd() {
        admobInterstitial.show(this, DictionaryRepository())
    }

    /**
     * Acts as a toggle. A stopped service with the flag off goes through the permission check and
     * start. A running service is stopped and the flag cleared. A stopped service with the flag
     * still on does nothing here, and onResume will restart it later.
     */
    fun toggleScreenTranslator() {
        try {
            val prefs = viewModel.preferences()

            if (!PermissionHelper.isServiceRunning(this)) {
                if (!prefs.isSonicServiceEnabled()) {
                    checkPermissionsAndStart()
                }
            } else {
                prefs.setSonicServiceEnabled(false)
                if (PermissionHelper.isServiceRunning(this)) {
                    stopService(Intent(this, FloatingService::class.java))
                    setScreenTranslatorState(false)
                }
                showMessage(getString(R.string.stb_service_stopped))
            }
        } catch (ex: Exception) {
            androidx.work.z_2.k("startScreenTranslatorTAG", ex)
        }
    }

    /** The screen translator's button of the translations tab: turns the floating service on or off. */
    fun openHomeScreen() = toggleScreenTranslator()

    companion object {
        // The index of the pager's first page, from which the tab buttons compute their targets.
        private const val defaultTab = 0
    }
}

/**
 * V2's home's merged callbacks (which: the number): 0 starts Play's update screen through the home's update
 * launcher (ForceUpdateStarter); 1 the permission screen's result: with both permissions held, the screen
 * translator starts; 2 the language screen's result: the picked app language is kept and the home drawn again in
 * it; 3 hands the update check's answer to the home's listener.
 */
class ResultCallback(private val target: Any, private val step: Int) : ActivityResultCallback<ActivityResult>,
    IntentSenderForResultStarter, OnSuccessListener<UpdateInfo> {

    /**
     * The cast runs before the step check, so every instance used as a result callback must wrap a
     * MainActivity. Steps other than 1 and 2 ignore the result.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as MainActivity
        when (step) {
            // Once both permissions are held, checkPermissionsAndStart takes its enabling branch
            // and starts the service.
            1 -> if (PermissionHelper.hasOverlayPermission(activity) && PermissionHelper.hasServicePermissions(activity)) {
                activity.checkPermissionsAndStart()
            }
            2 -> {
                val code = result.data?.getStringExtra("translation_language_selection")
                // A cancelled result, or one without the language extra, leaves the stored
                // language unchanged.
                if (result.resultCode == android.app.Activity.RESULT_OK && code != null) {
                    activity.viewModel.preferences().setAppLanguageCode(code)
                    activity.recreate()
                }
            }
        }
    }

    /**
     * Adapts the update library's starter call into an IntentSenderRequest. requestCode,
     * extraFlags and options are not used, and the builder takes the flag values first and the
     * mask second.
     */
    override fun startIntentSenderForResult(
        intent: IntentSender, requestCode: Int, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int,
        extraFlags: Int, options: Bundle?
    ) {
        val request = IntentSenderRequest.Builder(intent).setFillInIntent(fillInIntent)
            .setFlags(flagsValues, flagsMask).build()
        // The target must be the MainActivity, or this cast throws.
        ForceUpdateStarter(target as MainActivity, request).invoke()
    }

    /**
     * Generic erasure means the cast only checks that the target is a one-argument function. Step
     * 3 passes forceUpdate's lambda here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(info: UpdateInfo) {
        (target as (UpdateInfo) -> Unit).invoke(info)
    }
}
