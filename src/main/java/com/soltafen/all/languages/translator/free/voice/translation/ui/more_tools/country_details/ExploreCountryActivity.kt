/*
 * Shows the details of one country passed in the launching intent and hosts a top banner ad whose
 * lifecycle follows the activity. onCreate reads the country item from the intent, binds it to the
 * layout and flags whether data exists, then starts the banner load. Back presses go through a
 * one-shot guard in onBackPressed. The banner loader's callback can also close the screen by
 * posting true to backEvent.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.country_details

import adsmanager.AdBannerManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.t_2
import androidx.work.z_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.CountryInfoItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import databinding.ActivityCountryExploreBinding
import viewutils.onClick

class ExploreCountryActivity : BaseActivity<ActivityCountryExploreBinding>(R.layout.activity_country_explore) {

    private val admobBannerAds by lazy { AdBannerManager() }

    /**
     * Only the first press acts, because backPressHandled is set before any work and is cleared
     * again only when an exception escapes. With bannerLoaded true, the press tears down the
     * banner instead of leaving the screen.
     */
    override fun onBackPressed() {
        try {
            if (!backPressHandled) {
                backPressHandled = true
                if (bannerLoaded) {
                    try {
                        admobBannerAds.onDestroy()
                        binding.adsBannerPlaceHolder.removeAllViews()
                        binding.adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        z_2.k("destroyRemoveBanner", e)
                    }
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            backPressHandled = false
        }
    }

    /**
     * Filled by the banner loader's callback and observed in onCreate with this activity as
     * lifecycle owner; a true value leaves the screen.
     */
    private val backEvent = EventLiveData<Boolean>()
    private var backPressHandled: Boolean = false
    private var bannerLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.btnBack.onClick {
            onBackPressed()
        }
        binding.toolbarLayout.tvTitle.text = getString(R.string.tool_title_country_details)
        try {
            // Stays false when the intent has no item, so the layout is told that data is
            // unavailable rather than left unset.
            var isBundle = false
            val info: CountryInfoItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                t_2.n(intent) as CountryInfoItem?
            } else {
                // The safe cast yields null for a missing extra or for any other Parcelable type,
                // which lands in the no-data branch.
                intent.getParcelableExtra<Parcelable>("country_model_info") as? CountryInfoItem
            }

            info?.let {
                isBundle = true
                binding.setCountryItem(it)
                binding.setDataAvailable(true)
            }
            if (!isBundle) {
                binding.setDataAvailable(false)
            }
        } catch (e: Exception) {
            z_2.k("fetchingValuesFromIntentTAG", e)
        }
        backEvent.observe(this) {
            if (it) {
                // Calls the superclass directly, so it is not blocked by the backPressHandled
                // guard in this class's override.
                super.onBackPressed()
            }
        }
        admobBannerAds.loadBannerAds(
            this@ExploreCountryActivity,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_all_id),
            com.bumptech.glide.c_2.w,
            diComponent.sharedPreferenceUtils.isAppPurchased,
            diComponent.internetManager.isInternetConnected,
            BannerType.TOP
        ) {
            backEvent.postValue(true)
        }
    }

    /**
     * Releases the banner before the activity is torn down; onPause and onResume below forward the
     * same lifecycle steps to it.
     */
    override fun onDestroy() {
        admobBannerAds.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        admobBannerAds.onPause()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.onResume()
        super.onResume()
    }
}
