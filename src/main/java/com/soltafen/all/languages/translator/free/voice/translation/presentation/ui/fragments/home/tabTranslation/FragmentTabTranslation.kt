/*
 * Drives the translation tab. Setup logs the screen, types out a prompt, attaches the list adapter
 * and wires three card clicks. Native ads load and are observed only when the stored test flag is
 * zero. The shared running state and the view model's result are observed on the view lifecycle.
 * Each resume reconciles a saved on/off preference with permission checks, either starting the
 * service or disabling the preference and stopping it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation

import adapters.TranslationAdapter
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import animation.TypeWriter
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentTabTranslationBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.HomeViewModel
import service.ServiceUtils
import state.SonicState
import analytics.AnalyticsLogger
import utils.StringResolver

class FragmentTabTranslation :
    BaseFragment<FragmentTabTranslationBinding>(
        inflate = FragmentTabTranslationBinding::inflate
    ) {
    private val translationAdapter: TranslationAdapter by lazy { createTranslationAdapter() }
    /**
     * Lazy, so the same intent instance is used both to start and to stop the service.
     */
    private val serviceIntent: Intent by lazy { createServiceIntent() }
    private val viewModel: HomeViewModel by viewModels(factoryProducer = { HomeViewModel.Factory })
    /**
     * Read once when the fragment is constructed; any nonzero stored value, such as 1, selects the
     * flow that hides the ad view and skips all ad loading and observing.
     */
    private val isAbTestFlow = prefsContext().prefs().preferences.getInt("ab_test_flow", 0) != 0
    private val clickListener = createHandler()

    override fun setupViews() {
        AnalyticsLogger.logScreen("TAB_TRANSLATION_SCREEN")
        val tabTranslationText = StringResolver.resolve(context, R.string.ask_me_anything)
        with(binding) {
            TypeWriter(mtvAskMeAnythingTranslation).animate(100L, tabTranslationText)
            rcvListTranslation.adapter = translationAdapter
            if (isAbTestFlow) {
                nativeAdTabTranslation.visibility = View.GONE
            }
            if (!isAbTestFlow) {
                nativeAds().loadAd(NativeAdKey.HOME)
            }
            mcvContainerTextTranslation.setOnClickListener(createTextTranslationClickListener())
            mcvContainerAIChatTranslation.setOnClickListener(createAiChatClickListener())
            premiumCardTabTranslation.setOnClickListener(createPremiumClickListener())
        }
    }

    override fun observeState() {
        // Binding to the view lifecycle detaches these observers when the view is destroyed, even
        // though the fragment may live on.
        with(viewLifecycleOwner) {
            SonicState.isRunning.observe(this, createSonicStateObserver())
            viewModel.translationResult.observe(this, createTranslationResultObserver())
            if (!isAbTestFlow) {
                nativeAds().adsLoaded.observe(this, createAdLoadedObserver())
                nativeAds().adFailed.observe(this, createAdFailedObserver())
                nativeAds().adEvents.observe(this, createAdEventObserver())
            }
        }
    }

    private fun stopTranslationService() {
        context?.let {
            // The shared state is cleared even when no service is running, but the toast appears
            // only after an actual stop.
            SonicState.isRunning.value = false
            if (ServiceUtils.isServiceRunning(it)) {
                it.stopService(serviceIntent)
                StringResolver.showToast(it, R.string.stb_service_stopped)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (prefsContext().sonicPrefs().preferences.getBoolean("sonic_service", false)) {
            if (ServiceUtils.hasServicePermission(context) && ServiceUtils.canStartService(context)) {
                context?.let {
                    // Marked running whenever the preference and checks pass; the start is skipped
                    // if the service already runs, which avoids a second start.
                    SonicState.isRunning.value = true
                    if (!ServiceUtils.isServiceRunning(it)) {
                        val serviceIntent = serviceIntent
                        // From Android O on, a background start must go through
                        // startForegroundService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ContextCompat.startForegroundService(
                            it,
                            serviceIntent
                        ) else it.startService(serviceIntent)
                    }
                }
            } else {
                // Clearing the preference keeps later resumes from retrying until it is turned on
                // again.
                prefsContext().sonicPrefs().setSonicServiceEnabled(false)
                stopTranslationService()
            }
        } else SonicState.isRunning.value = false
    }

}
