/*
 * Shows the entrance start screen. It first paints the background from the stored theme mode. When
 * a network is available, it then requests a remote config fetch and starts a consent information
 * update through the User Messaging Platform. With no network, the consent step is skipped and
 * both flags are raised at once. Navigation is driven by startRunnable on the main looper: each
 * resume posts it unless isNavigated is set, and each stop removes any pending post, so it only
 * runs while the fragment is in the foreground.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.fragments

import adcallbacks.AdContentCallback
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.z_2
import callbacks.EntranceConsentCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.fragments.BaseFragment
import consent.ConsentManager
import consentlisteners.ConsentFailureListener
import databinding.FragmentEntranceStartBinding

class FragmentEntranceStart :
    BaseFragment<FragmentEntranceStartBinding>(R.layout.fragment_entrance_start) {

    /**
     * Set true only on the offline path in this file; it stays false while consent is being
     * requested.
     */
    var consentNotRequired = false
    var navigationDone = false

    var retryCount = 0
    /**
     * Guards onResume; while it is false, every resume posts startRunnable again.
     */
    var isNavigated = false
    val mainHandler = Handler(Looper.getMainLooper())

    override fun setupOnce() {

        try {

            val s = getDiComponent().appPreferences().getThemeMode()

            // Mode 0 picks the dark background; 1 and any other value, such as 2, fall through to
            // the light one.
            when (s) {
                DEFAULT_STATE -> {
                    binding.mainLayout.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.sp_background_dark
                    )
                }

                1 -> {
                    binding.mainLayout.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.sp_background_light
                    )
                }

                else -> {
                    binding.mainLayout.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.sp_background_light
                    )
                }
            }

        } catch (e: Exception) {
            z_2.k("changeUI", e)
        }

        if (getDiComponent().networkHelper().isNetworkAvailable()) {
            // The fetch result is not used here
            getDiComponent().remoteConfig.value.fetchRemoteConfig { }

            // Without an attached activity the consent step is skipped and both flags stay false.
            activity?.let { activity ->

                val consentManager = ConsentManager(activity)
                consentManager.consentCallback = EntranceConsentCallback(this)

                // Built but not passed on to the request parameters
                ConsentDebugSettings.Builder(consentManager.activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId("9156F00E3949139D3B272AF4D017")
                    .build()
                Log.d(
                    "consentFormTAG",
                    "Release parameters setTagForUnderAgeOfConsent"
                )

                val requestParameters = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()

                val consentInformation =
                    UserMessagingPlatform.getConsentInformation(consentManager.activity)
                Log.d(
                    "consentFormTAG",
                    "All is OK not Reset in release"
                )
                Log.d(
                    "consentFormTAG",
                    "consent ready for initialization"
                )
                // The update is asynchronous; its outcome comes back later through the listeners
                // built here around consentManager, with failures going to ConsentFailureListener.
                consentInformation.requestConsentInfoUpdate(
                    consentManager.activity,
                    requestParameters,
                    androidx.privacysandbox.ads.adservices.java.internal.a_2(
                        6,
                        consentInformation,
                        consentManager
                    ),
                    ConsentFailureListener(consentManager)
                )
                consentManager.consentInformation = consentInformation
            }
        } else {
            consentNotRequired = true
            navigationDone = true
        }
    }


    override fun onViewReady() {

    }

    override fun onResume() {
        super.onResume()
        if (!isNavigated) {
            mainHandler.post(startRunnable)
        }

    }

    override fun onStop() {
        super.onStop()

        // Dropping the pending post keeps it from running while stopped; the next onResume posts
        // it again.
        mainHandler.removeCallbacks(startRunnable)
    }

    val startRunnable = StartRunnable(this, 0)



    companion object {
        const val DEFAULT_STATE = 0
    }
}
