/*
 * Sets up process-wide services at startup. It forces the light theme, passes two string resources
 * to OpenAiInitializer, and starts Koin with the database modules. It then initializes Mobile Ads
 * off the main thread and creates the app-open ad manager. One second later it starts the billing
 * connection on the main thread. Billing goes through the lazily built AppComponent, so that
 * component is first created inside the delayed coroutine unless something reads diComponent
 * earlier.
 */
package com.soltafen.all.languages.translator.free.voice.translation

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import billing.BillingProducts
import viewmodels.SubscriptionViewModel
import com.google.android.gms.ads.MobileAds
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.appopen.AppOpenAdManager
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.OpenAiInitializer
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin.DatabaseCallback
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.BillingConnectionListener
import listeners.AdsInitializationListener
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import utils.logException
import ads.InterstitialAdHolder

class MainApplication: Application() {

    companion object{
        /**
         * Assigned in onCreate and reached through the companion, so it stays null until the
         * application has been created.
         */
        var appOpenAdManager: AppOpenAdManager ?= null
    }

    val diComponent by lazy { AppComponent() }

    /**
     * Built by the shared AndroidViewModelFactory and held by this lazy property rather than a
     * ViewModelStore, giving one instance per process once first read.
     */
    val sharedViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this@MainApplication)
            .create(SubscriptionViewModel::class.java)
    }

    override fun onCreate() {
        super.onCreate()
        // Always use the light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        OpenAiInitializer.encryptedApiKey = getString(R.string.chat_gpt_api_key)
        OpenAiInitializer.cipherKey = getString(R.string.chat_gpt_enc_dec_key)

        startKoin {
            androidContext(this@MainApplication)
            modules(DatabaseCallback.appModules)
        }
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@MainApplication, AdsInitializationListener())
        }
        InterstitialAdHolder.interstitialAd = null
        appOpenAdManager = AppOpenAdManager(this)

        // Connect billing on the main thread after a short delay
        CoroutineScope(Dispatchers.Default).launch {
            delay(1000L)
            withContext(Dispatchers.Main){
                // Any exception from startConnection is logged under BillingTAG rather than
                // escaping the coroutine.
                try {
                    diComponent.billingController.startConnection(BillingProducts.inAppProducts, BillingProducts.subscriptionProducts, BillingConnectionListener(this@MainApplication))
                } catch (e: Exception) {
                    logException("BillingTAG", e)
                }
            }
        }
    }

}
