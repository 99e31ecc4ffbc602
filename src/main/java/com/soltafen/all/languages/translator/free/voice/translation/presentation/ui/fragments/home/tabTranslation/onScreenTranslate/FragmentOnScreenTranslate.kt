/*
 * Guides the user through granting accessibility and draw-over-other-apps permission, then starts
 * a floating service. Each permission row opens a system settings screen through an
 * activity-result launcher. On return, the launcher callbacks, a content observer on the
 * enabled-accessibility-services setting, the currentPackage observer and onResume re-read
 * permission state from the system and redraw the row icons. A banner ad is requested during setup
 * and released before leaving, and back navigation goes through an interstitial when one is
 * loaded. The observer registered in setupListeners is unregistered in onDestroyView.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.onScreenTranslate

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import ads.BannerAdRequest
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentOnScreenTranslateBinding
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.handleBackPress
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.openPrivacyPolicy
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService
import helper.Helper
import observers.AccessibilityContentObserver
import analytics.AnalyticsLogger
import utils.loadGif

class FragmentOnScreenTranslate : BaseFragment<FragmentOnScreenTranslateBinding>(
    FragmentOnScreenTranslateBinding::inflate
) {

    /**
     * Launchers are fields so they are registered before the fragment starts. Each callback
     * ignores the result code and re-queries the real permission state instead.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { updateOverlayPermissionState() }
    private val accessibilityPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { updateAccessibilityPermissionState() }
    /**
     * Lazy, so the same observer instance is registered in setupListeners and unregistered in
     * onDestroyView.
     */
    private val accessibilityObserver by lazy { AccessibilityContentObserver { updateAccessibilityPermissionState() } }

    override fun observeViewModel() {
        viewModel.currentPackage.observe(viewLifecycleOwner) { updateAccessibilityPermissionState() }
        // The banner shows only when neither dialogue is showing. Each observer reads the other
        // LiveData's current value, so a change to either one recomputes it. For example, rating
        // false and global true hides the banner.
        viewModel.ratingDialogue.observe(viewLifecycleOwner) { binding.flBannerOnScreenTranslate.isVisible = it != true && viewModel.globalDialogue.value != true }
        viewModel.globalDialogue.observe(viewLifecycleOwner) { binding.flBannerOnScreenTranslate.isVisible = it != true && viewModel.ratingDialogue.value != true }
    }

    override fun setupListeners() = with(binding) {
        sivGifOnScreenTranslate.loadGif(R.drawable.gif_on_screen_permission)
        try {
            // Watches only the exact setting URI (notifyForDescendants is false), so toggling any
            // accessibility service refreshes row one. A failure is logged and not rethrown, and
            // setup continues.
            context?.contentResolver?.registerContentObserver(
                Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES), false, accessibilityObserver
            )
        } catch (e: Exception) {
            AnalyticsLogger.logException("registerAccessibilityObserver", e)
        }
        context?.let { viewModel.requestBannerAd(BannerAdRequest(it), BannerAdKey.ON_SCREEN_TRANSLATE) }
        // Preloads the back-press interstitial so that navigateAfterInterAd can find it loaded
        // later.
        services.interstitialAds.requestAd(InterAdKey.BACK_PRESS, null)

        handleBackPress { navigateAfterInterAd() }
        toolbarOnScreenTranslate.setNavigationOnClickListener { navigateAfterInterAd() }
        clOneOnScreenTranslate.setOnClickListener { requestAccessibilityPermission() }
        clTwoOnScreenTranslate.setOnClickListener { requestOverlayPermission() }
        mbHowToEnableOneOnScreenTranslate.setOnClickListener { requestAccessibilityPermission() }
        mbHowToEnableTwoOnScreenTranslate.setOnClickListener { requestOverlayPermission() }
        mbStartTranslateOnScreenTranslate.setOnClickListener { tryStartFloatingService() }
        mbPrivacyPolicyOnScreenTranslate.setOnClickListener { openPrivacyPolicy() }
    }

    private fun navigateAfterInterAd() {
        // The banner is released before either branch, so it is gone whether or not an ad is
        // shown.
        viewModel.releaseBanner(BannerAdKey.ON_SCREEN_TRANSLATE)
        // When an ad is loaded, navigation is deferred to the ad's completion callback. Otherwise
        // it happens immediately.
        when (services.interstitialAds.isLoaded()){
            true -> services.interstitialAds.showAd(activity, InterAdKey.BACK_PRESS) { navigateTo(R.id.fragmentOnScreenTranslate) }
            else -> navigateTo(R.id.fragmentOnScreenTranslate)
        }
    }

    private fun requestAccessibilityPermission() {
        val ctx = context ?: return
        val extras = Bundle()
        // The three intent builders are tried in order, all with the same empty Bundle. The first
        // launch that does not throw ends the method. If all three throw, only log entries result.
        val fallbackIntents = listOf(
            Helper::primaryFallbackIntent,
            Helper::secondaryFallbackIntent,
            Helper::tertiaryFallbackIntent
        )
        // Try each settings screen in turn until one can be opened
        for (buildIntent in fallbackIntents) {
            try {
                accessibilityPermissionLauncher.launch(buildIntent(extras, ctx.packageName))
                return
            } catch (e: Exception) {
                Log.e("TAG_MyTag", "FragmentOnScreenTranslate: requestAccessibilityPermission: ", e)
            }
        }
    }

    private fun requestOverlayPermission() {
        val ctx = context ?: return
        // The package: URI targets this app's own entry in the overlay settings screen.
        overlayPermissionLauncher.launch(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ctx.packageName))
        )
    }

    private fun tryStartFloatingService() {
        try {
            val ctx = context ?: return
            // A service that is already running is not started again. On API 26 and above it is
            // started as a foreground service.
            if (Helper.isServiceRunning(ctx).not()) {
                val intent = Intent(ctx, FloatingService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ctx.startForegroundService(intent)
                else ctx.startService(intent)
            }
            // The flag is set even when the service was already running. It is skipped if starting
            // throws, because control jumps to the catch.
            services.settings.setFloatingEnabled(true)
        } catch (e: Exception) {
            Log.e("TAG_MyTag", "FragmentOnScreenTranslate: tryStartFloatingService: ", e)
        }
    }

    private fun updateOverlayPermissionState() = with(binding) {
        // Passes the possibly null context straight to Helper.
        val granted = Helper.canDrawOverOtherApps(context)
        sivIconTwoOnScreenTranslate.setImageResource(
            if (granted) R.drawable.ic_svg_permission_granted else R.drawable.ic_svg_permission_warning
        )
        // The arrow next to row two is hidden once permission is granted.
        sivNextTwoOnScreenTranslate.isVisible = granted.not()
    }

    private fun updateAccessibilityPermissionState() = with(binding) {
        val enabled = Helper.isAccessibilityServiceEnabled(context)
        sivIconOneOnScreenTranslate.setImageResource(
            if (enabled) R.drawable.ic_svg_permission_granted else R.drawable.ic_svg_permission_warning
        )
        sivNextOneOnScreenTranslate.isVisible = enabled.not()
    }

    override fun onResume() {
        super.onResume()
        updateAccessibilityPermissionState()
        updateOverlayPermissionState()
        // Queries both permissions again rather than reading the icons. The start button is
        // enabled only when both are granted, and it is updated only here.
        val accessibilityEnabled = Helper.isAccessibilityServiceEnabled(context)
        val overlayGranted = Helper.canDrawOverOtherApps(context)
        binding.mbStartTranslateOnScreenTranslate.isEnabled = accessibilityEnabled && overlayGranted
    }

    override fun onDestroyView() {
        // The banner is released before super.onDestroyView, and the observer is unregistered
        // after it, with any failure logged.
        viewModel.releaseBanner(BannerAdKey.ON_SCREEN_TRANSLATE)
        super.onDestroyView()
        try {
            context?.contentResolver?.unregisterContentObserver(accessibilityObserver)
        } catch (e: Exception) {
            AnalyticsLogger.logException("unregisterAccessibilityObserver", e)
        }
    }
}
