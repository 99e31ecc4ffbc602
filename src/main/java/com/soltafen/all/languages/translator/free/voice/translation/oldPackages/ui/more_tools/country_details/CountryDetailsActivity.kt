/*
 * Shows a searchable list of countries that is unlocked either by a feature flag or by a points
 * balance, with a banner ad and a counted home interstitial. onCreate sets up the toolbar and lock
 * state, then wires the search watcher, starts the list load and loads the banner. The loaded list
 * is cached in `countries` and every search filters that cache. Tapping a premium country while
 * the feature is locked either opens the premium screen or spends one point, reloads the list and
 * then opens ExploreCountryActivity. Back presses work in two stages: a press while a banner is
 * shown only removes it, and a later press shows the interstitial logic and finishes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.country_details

import helpers.AdsHelper
import ads.LoadingDialog

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dataProviders.CountryDataProvider
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnCountryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CountryInfoItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.repository.CountryRepository
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.PremiumActivityAB

import adapters.CountryAdapter
import admob.AdmobBannerManager
import databinding.ActivityCountryDetailsBinding
import extensions.click
import rewarded.RewardedAdManager
import utils.logException
import utils.logScreenEvent

class CountryDetailsActivity : BaseActivity<ActivityCountryDetailsBinding>(R.layout.activity_country_details), OnCountryItemClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read and written only by onBackPressed; it stays true once a finishing press starts.
     */
    private var backPressing = false

    private val rewardedAds by lazy { RewardedAdManager() }
    private val adapterLanguage by lazy { CountryAdapter(this) }

    /**
     * Null until the first load callback runs; searches run against this full list, not the
     * adapter's filtered items.
     */
    private var countries: List<CountryInfoItem>? = null


    private val admobBannerAds by lazy { AdmobBannerManager() }
    /**
     * Holds the boolean the banner loader passes to its callback; onBackPressed uses it to decide
     * whether a press only removes the banner.
     */
    private var hasBanner = false
    /**
     * Observed in onCreate; a true value finishes through finishViaBackPress.
     */
    private val finishLiveData = EventLiveData<Boolean>()

    /**
     * Calls super.onBackPressed directly, so it skips the banner stage and the backPressing guard
     * in onBackPressed.
     */
    private fun finishViaBackPress() {
        showHomeInterstitial()
        super.onBackPressed()
    }

    private fun searchLanguage(query: String?) {
        // The empty view is updated before the items are set; any exception is logged rather than
        // thrown.
        CountryRepository.search(query, countries) { result ->
            try {
                updateEmptyState(result.isEmpty())
                adapterLanguage.setItems(result)
            } catch (e: Exception) {
                logException("searchCountry", e)
            }
        }
    }
    private fun updateEmptyState(isEmpty: Boolean) {
        try {
            // Skips view writes once the activity is finishing or destroyed, since the result
            // callback may arrive late.
            if (!isFinishing && !isDestroyed) {
                if (isEmpty)
                    binding.emptyView.visibility = View.VISIBLE
                else
                    binding.emptyView.visibility = View.GONE
            }
        } catch (e: Exception) {
            logException("searchCountry", e)
        }
    }

    private fun showHomeInterstitial() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // The counter is shared through AdsHelper and reset to 1 when the ad is requested.
            // With a limit of 3, calls go 1→2, 2→3, then on the third call the ad is requested and
            // the counter returns to 1, so the ad is requested every third call. Exceptions are
            // swallowed.
            if (AdsHelper.interCounter >= AdsHelper.interLimit) {
                AdsHelper.interCounter = 1

                appComponent().interAds().show(
                    key = InterAdKey.HOME,
                    onFinished = null,
                )
            } else AdsHelper.interCounter++
        } catch (e: Exception) {

        }
    }


    /**
     * The flag is set before any work, so later presses are ignored. It is cleared after a press
     * that only hides the banner, or when something in this block throws.
     */
    override fun onBackPressed() {
        try {
            if (!backPressing) {
                backPressing = true
                // Clearing both flags here means this press only hides the banner, and the next
                // press reaches the interstitial and finishes.
                if (hasBanner) {
                    try {
                        admobBannerAds.destroy()
                        binding.adsBannerPlaceHolder.removeAllViews()
                        binding.adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        logException("destroyRemoveBanner", e)
                    }
                    hasBanner = false
                    backPressing = false
                } else {
                    // backPressing stays true, so further presses while finishing are ignored.
                    showHomeInterstitial()
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            backPressing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.btnBack click { onBackPressed() }
        binding.toolbarLayout.toolbarTitle.setText(getString(R.string.tool_title_country_details))
        binding.searchLayout.searchInput.setHint(R.string.search_country)

        val unlockedCountryDetail = appComponent().adConfig().isFeatureUnlocked(FeatureStatus.COUNTRY_DETAIL)

        // The loading state is cleared only in the load callback below.
        binding.setLoading(true)

        if (unlockedCountryDetail) {
            binding.toolbarLayout.pointsText.visibility = View.GONE
            binding.toolbarLayout.btnRewardAd.visibility = View.GONE
            binding.setLocked(false)

        } else {
            binding.toolbarLayout.pointsText.visibility = View.VISIBLE
            binding.toolbarLayout.btnRewardAd.visibility = View.VISIBLE
            binding.toolbarLayout.pointsText.setText(appComponent().adConfig().points().toString())

            // Applies only when the feature is not unlocked. For example, 2 points unlock the list
            // and 0 points lock it.
            val isLocked = appComponent().adConfig().points() <= 0
            binding.setLocked(isLocked)
        }

        binding.countryList.setAdapter(adapterLanguage)

        binding.searchLayout.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchLanguage(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.toolbarLayout.btnRewardAd click {
            // With points left this button does nothing; it opens the premium screen only when the
            // balance is zero or below.
            if (appComponent().adConfig().points() <= 0) {
                startActivity(Intent(this, PremiumActivityAB::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            }
        }

        binding.getNowLayout.btnGetNow click {
            startActivity(Intent(this, PremiumActivityAB::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
        }

        binding.setLoading(true)

        // The flag is true when the feature is unlocked or any points remain, the same test used
        // for the lock state above. It is evaluated once, at call time.
        CountryDataProvider.load(
            appComponent().adConfig().isFeatureUnlocked(
                FeatureStatus.COUNTRY_DETAIL
            ) || appComponent().adConfig().points() > 0
        ) { countryList ->
            if (!isFinishing && !isDestroyed) {
                try {
                    binding.setLoading(false)
                    countries = countryList
                    adapterLanguage.setItems(countryList)
                } catch (e: Exception) {
                    logException("setCountryResultTAG", e)
                }
            }
        }

        finishLiveData.observe(this) { shouldFinish ->
            if (shouldFinish) {
                finishViaBackPress()
            }
        }
        // The callback records whether a banner was loaded into hasBanner, which controls the
        // first back press.
        admobBannerAds.loadBanner(
            activity = this,
            container = binding.adsBannerPlaceHolder,
            adUnitId = getString(R.string.admob_banner_all_id),
            ourAdUnitId = AdsHelper.bannerAdKey,
            remoteUnitId = appComponent().adConfig().bannerId(),
            isAdEnable = appComponent().remoteConfig().adsEnabled(),
            bannerSize = BannerType.TOP
        ) { hasBanner = it }

        LoadingDialog(
            context = this,
            message = getString(R.string.loading_advertisement),
            cancel = false,
        )

        "country_details_screen".logScreenEvent()
    }


    override fun onDestroy() {
        // Releases the banner when the activity is destroyed; pause and resume below are forwarded
        // before the superclass calls.
        admobBannerAds.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onCountryClick(countryInfoItem: CountryInfoItem) {
        val unlockedCountryDetail = appComponent().adConfig().isFeatureUnlocked(FeatureStatus.COUNTRY_DETAIL)
        // Only premium items cost anything, and only while the feature is not unlocked. Free items
        // and unlocked users go straight to the detail screen.
        if (!unlockedCountryDetail && countryInfoItem.isPremium) {
            if (appComponent().adConfig().points() <= 0) {
                startActivity(Intent(this, PremiumActivityAB::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                return
            } else {
                // Spends one point: for example, a balance of 3 writes 2 under
                // "country_detail_points". The toolbar then shows whatever points() returns
                // afterwards.
                val newPoints = appComponent().adConfig().points() - 1
                val prefs = appComponent().adConfig().prefs
                prefs.edit().putLong("country_detail_points", newPoints).apply()
                val points = appComponent().adConfig().points()
                try {
                    binding.toolbarLayout.pointsText.setText(points.toString())

                    try {
                        // Reloads the list with the condition evaluated again, so spending the
                        // last point reloads it in its locked form. Unlike the first load, this
                        // does not touch the loading state.
                        CountryDataProvider.load(
                            appComponent().adConfig().isFeatureUnlocked(
                                FeatureStatus.COUNTRY_DETAIL
                            ) || appComponent().adConfig().points() > 0
                        ) { countryList ->
                            if (!isFinishing && !isDestroyed) {
                                try {
                                    countries = countryList
                                    adapterLanguage.setItems(countryList)
                                } catch (e: Exception) {
                                    logException("setCountryResultTAG", e)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        logException("lockUnlockList", e)
                    }

                    // Locks the screen once the balance reaches zero; for example, spending from 1
                    // to 0 locks it.
                    binding.setLocked(appComponent().adConfig().points() <= 0)

                } catch (e: Exception) {
                    logException("initValues", e)
                }
            }
        }
        // Reached for free items, unlocked users, or after a point was spent. The clicked item is
        // passed under "country_model_info".
        val intent = Intent(this, ExploreCountryActivity::class.java)
        intent.putExtra("country_model_info", countryInfoItem)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }
}
