/*
 * Shows details for a country passed in the launching intent, with a top banner ad below the
 * toolbar. onCreate wires the toolbar and back button, reads a CountryInfoItem from the
 * "country_model_info" extra into the data binding, observes finishLiveData, and then asks
 * AdmobBannerManager for a banner. The banner's load callback sets hasBanner, which onBackPressed
 * reads to decide whether to remove the banner before leaving. backPressing keeps a second back
 * press from repeating that work, and the pause, resume and destroy callbacks are forwarded to the
 * banner manager.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.country_details

import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.os.Bundle
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CountryInfoItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import helpers.AdsHelper
import admob.AdmobBannerManager
import databinding.ActivityCountryExploreBinding
import extensions.setOnClickAction
import utils.logException

class ExploreCountryActivity :
    BaseActivity<ActivityCountryExploreBinding>(R.layout.activity_country_explore) {
    /**
     * Set only by the banner-loaded callback passed in nativeAds. onBackPressed reads it to choose
     * between removing the banner first and plain back handling.
     */
    private var hasBanner = false

    /**
     * Built lazily, so the first use is the loadBannerAd call that nativeAds makes during
     * onCreate.
     */
    private val admobBannerAds: AdmobBannerManager by lazy {
        AdmobBannerManager()
    }
    private val finishLiveData: EventLiveData<Boolean> = EventLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        val backButton: ImageView =
            binding.toolbarLayout.btnBack
        backButton.setOnClickAction {
            onBackPressed()
        }
        binding.toolbarLayout.toolbarTitle.text =
            (getString(R.string.tool_title_country_details))

        try {
            // On API 33 and up the typed getParcelableExtra overload is used. Older versions use
            // the untyped call with a safe cast, so an extra of another type yields null instead
            // of throwing.
            val countryModelInfo: CountryInfoItem? =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(
                        "country_model_info",
                        CountryInfoItem::class.java
                    )
                } else {
                    (intent.getParcelableExtra<Parcelable?>(
                        "country_model_info"
                    )) as? CountryInfoItem?
                }
            // With a model, the binding gets the country data and isLoading true. A missing or
            // mismatched extra leaves countryInfo unset and isLoading false.
            if (countryModelInfo != null) {
                binding.countryInfo = countryModelInfo
                binding.isLoading = true
            } else {
                binding.isLoading = false
            }
        } catch (e: Exception) {
            logException(
                "fetchingValuesFromIntentTAG",
                e
            )
        }

        // A true value ends the screen through platform back handling directly, bypassing the
        // banner removal in onBackPressed.
        this.finishLiveData.observe(this) { finish: Boolean ->
            if (finish) {
                this.finishViaBackPress()
            }
        }

        nativeAds()

    }

    private fun nativeAds() {
        // Purchase state and connectivity come from diComponent. The last lambda runs when a
        // banner loads and flips hasBanner to true.
        admobBannerAds.loadBannerAd(
            this,
            this@ExploreCountryActivity.binding.adsBannerPlaceHolder,
            this@ExploreCountryActivity.getString(R.string.admob_banner_all_id),
            AdsHelper.bannerConfig,
            diComponent.sharedPreferenceUtils.isAppPurchased,
            diComponent.internetManager.isInternetConnected,
            BannerType.TOP,
            { hasBanner = true }
        )
    }

    private var backPressing = false

    override fun onBackPressed() {
        try {
            // After the first press, later presses return here, so banner removal and finishing
            // happen once. The flag is reset only if the outer block throws.
            if (this.backPressing) {
                return
            }
            this.backPressing = true

            if (this.hasBanner) {
                // Errors while removing the banner are logged in their own catch, so
                // finishViaBackPress below still runs.
                try {
                    this.admobBannerAds.destroyBanner()
                    this.binding.adsBannerPlaceHolder.removeAllViews()
                    this.binding.adsBannerPlaceHolder.visibility =
                        View.GONE
                } catch (errorS: Exception) {
                    logException("destroyRemoveBanner", errorS)
                }
                this.finishViaBackPress()
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            this.backPressing = false
        }
    }

    // Lets the observer lambda reach the platform back handling directly.
    private fun finishViaBackPress() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The banner manager is notified before the activity's own teardown, and onPause and
        // onResume follow the same order.
        admobBannerAds.destroyBanner()
        super.onDestroy()
    }

    override fun onPause() {
        admobBannerAds.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resumeBanner()
        super.onResume()
    }
}
