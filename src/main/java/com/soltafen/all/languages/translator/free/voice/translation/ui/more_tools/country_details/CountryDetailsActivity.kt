/*
 * Shows a searchable list of countries whose premium entries are gated behind a feature unlock or
 * a point balance, and opens a detail screen for a tapped country. onCreate wires up the toolbar,
 * search box and adapter, fetches the list once and keeps it in countries, so that filterCountries
 * can later search the full set. Tapping a locked premium entry either offers a reward dialog or
 * spends one point, after which refreshLockState fetches the list again with the new lock flag.
 * Back presses first remove a loaded banner and only then exit, and each exit goes through
 * showInterstitialAd, which paces interstitials with a counter.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.country_details

import a5.AdBannerManager
import a5.InterstitialAdManager
import a5.RewardedAdManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.edit
import androidx.work.z_2
import b6.CountryAdapter
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dataProviders.CountryDataProvider
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnCountryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.CountryInfoItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.repository.CountryRepository
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.languages.SearchTextWatcher
import f2.InterstitialAdCallback
import h6.AdLoadCallback
import m5.setOnClick
import n5.LiveDataObserver
import q4.LoadingDialog
import x5.ActivityCountryDetailsBinding

class CountryDetailsActivity : BaseActivity<ActivityCountryDetailsBinding>(R.layout.activity_country_details),
    OnCountryItemClickListener {
    companion object {
        const val initialPosition = 0
    }

    /**
     * Created on first use and given this activity, which implements OnCountryItemClickListener.
     */
    private val countryAdapter by lazy { CountryAdapter(this) }

    /**
     * Full list from the last fetch. It stays null until the first fetch callback runs, and
     * filterCountries searches this set rather than what the adapter currently shows.
     */
    private var countries: List<CountryInfoItem>? = null

    private val admobRewarded by lazy { RewardedAdManager() }
    private val admobBannerAds by lazy { AdBannerManager() }
    private val admobInterstitial by lazy { InterstitialAdManager() }

    /**
     * An observed true value runs exitAfterAd, so the screen closes after the interstitial check.
     */
    val finishLiveData = EventLiveData()
    var bannerLoaded = false

    /**
     * Unlike onBackPressed, this skips both the banner check and the BACK_PRESSED guard, so it
     * leaves the screen even while a banner is shown.
     */
    private fun exitAfterAd() {
        showInterstitialAd()
        super.onBackPressed()
    }

    /**
     * Searches the cached countries rather than the adapter's list, so both narrowing and widening
     * a query work from the full set. An empty match turns the progress bar on, and any match
     * turns it off.
     */
    fun filterCountries(query: String) {
        CountryRepository.search(query,countries) { filtered ->
            try {
                setSearchLoading(filtered.isEmpty())
                countryAdapter.submitList(filtered)
            } catch (e: Exception) {
                z_2.k("searchCountry", e)
            }
        }
    }

    private fun setSearchLoading(loading: Boolean) {

        try {
            if (!isFinishing && !isDestroyed) {
                if (loading) {

                    binding.progressBar.visibility =
                        View.VISIBLE
                } else {

                    binding.progressBar.visibility =
                        View.GONE
                }
            }

        } catch (e: Exception) {
            z_2.k("searchCountry", e)
        }
    }

    /**
     * Shows the rewarded ad only while the activity is alive. Any exception is caught and passed
     * to z_2.k instead of propagating.
     */
    fun hideDialog() {
        try {

            if (!isFinishing && !isDestroyed) {
                admobRewarded.showAd(this@CountryDetailsActivity, AdLoadCallback(this, 3))
            }
        } catch (e: Exception) {
            z_2.k("hideDialogTAG", e)
        }
    }

    /**
     * Guards onBackPressedDispatcher against re-entry. It stays true after the exit path, so later
     * presses do nothing.
     */
    private var BACK_PRESSED = false

    private fun onBackPressedDispatcher() {
        try {
            // Only the first back press is handled; the flag is cleared again after the banner is
            // removed or if handling throws.
            if (BACK_PRESSED) return
            BACK_PRESSED = true
            // While a banner is loaded, it is removed instead of leaving the screen
            if (bannerLoaded) {
                try {
                    admobBannerAds.destroy()
                    binding.adsBannerPlaceHolder.removeAllViews()
                    binding.adsBannerPlaceHolder.visibility = View.GONE
                } catch (e: Exception) {
                    z_2.k("destroyRemoveBanner", e)
                }
                // Clearing both flags lets the next press take the exit path. Example: with a
                // banner shown, the first press hides it and the second runs the interstitial
                // check and closes the screen.
                bannerLoaded = false
                BACK_PRESSED = false
            } else {
                showInterstitialAd()
                super.onBackPressed()
            }
        } catch (e: Exception) {
            BACK_PRESSED = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)

        binding.toolbarLayout.btnBack.setOnClick { onBackPressed() }

        binding.toolbarLayout.title.setText(getString(R.string.tool_title_country_details))

        binding.searchLayout.searchEditText.setHint(R.string.search_country)

        viewModel.apply {
            binding.setLoading(true)
            // Unlocked users see neither the point count nor the reward button, while locked users
            // see their remaining points.
            if (preferences().isFeatureUnlocked(FeatureStatus.COUNTRY_DETAIL)) {
                binding.toolbarLayout.txtPoints.visibility = View.GONE
                binding.toolbarLayout.btnRewardAd.visibility = View.GONE
            } else {
                binding.toolbarLayout.txtPoints.visibility = View.VISIBLE
                binding.toolbarLayout.btnRewardAd.visibility = View.VISIBLE
                binding.toolbarLayout.txtPoints.text = viewModel.preferences().getCountryDetailPoints().toString()
            }
        }

        binding.countriesRecyclerView.adapter = countryAdapter
        binding.searchLayout.searchEditText.addTextChangedListener(SearchTextWatcher(this, 2))

        binding.toolbarLayout.btnRewardAd.setOnClick {
            DialogHelper.showRewardDialog(
                this,
                getString(R.string.unlock_country_details),
                R.drawable.ic_reward4,
                AdLoadCallback(this, 3)
            )
        }

        binding.setLoading(true)

        // The flag is true when the feature is unlocked or at least one point remains; for
        // example, locked with 0 points gives false. Results are dropped if the activity is
        // closing, and otherwise they are kept in countries for later searches.
        CountryDataProvider.fetchCountries(viewModel.preferences()
                .isFeatureUnlocked(FeatureStatus.COUNTRY_DETAIL) || viewModel.preferences()
                .getCountryDetailPoints() > 0L
        ) { results ->
            if (!isFinishing && !isDestroyed) {
                try {
                    binding.setLoading(false)
                    countries = results
                    countryAdapter.submitList(results)
                } catch (e: Exception) {
                    z_2.k("setCountryResultTAG", e)
                }
            }
        }

        finishLiveData.observe(this, LiveDataObserver(10) {
            if (it) {
                exitAfterAd()
            }
        })

        // Passes along the purchase and connectivity state. The banner is then paused, resumed and
        // destroyed by the lifecycle overrides below.
        admobBannerAds.loadBanner(
            this,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_all_id),
            c_2.w,
            viewModel.preferences().isAppPurchased(),
            viewModel.internetManager().isConnected(),
            BannerType.TOP,
            AdLoadCallback(this, 9)
        )

        loadingDialog = LoadingDialog(this, getString(R.string.loading_advertisement), false)

    }

    /**
     * Shows the points it is given instead of reading them again, then fetches the list again with
     * a freshly computed lock flag. Unlike onCreate, it does not toggle the loading state.
     */
    fun refreshLockState(points: Long) {
        try {
            viewModel.apply {
                binding.toolbarLayout.txtPoints.text = points.toString()

                try {
                    CountryDataProvider.fetchCountries(
                        preferences().isFeatureUnlocked(FeatureStatus.COUNTRY_DETAIL)
                                || preferences().getCountryDetailPoints() > 0L
                    ) { results ->
                        if (!isFinishing && !isDestroyed) {
                            try {
                                countries = results
                                countryAdapter.submitList(results)
                            } catch (e: Exception) {
                                z_2.k("setCountryResultTAG", e)
                            }
                        }
                    }
                } catch (e: Exception) {
                    z_2.k("lockUnlockList", e)
                }

            }
        } catch (e: Exception) {
            z_2.k("initValues", e)
        }
    }

    var loadingDialog: LoadingDialog? = null

    fun showInterstitialAd() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // Shows an interstitial only once c_2.E has reached c_2.D, then restarts the count at
            // 1; otherwise it just counts up. Example: with D at 3 and E at 1, the first two calls
            // raise E to 2 and then 3, and the third call shows the ad.
            if (c_2.E >= c_2.D) {
                c_2.E = 1
                admobInterstitial.show(
                    this,
                    getString(R.string.admob_inter_home_id),
                    c_2.b,
                    viewModel.preferences().isAppPurchased(),
                    viewModel.internetManager().isConnected(),
                    InterstitialAdCallback(5))

            } else {
                c_2.E = c_2.E + 1
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Every back press, including the toolbar back button, goes through the banner-first logic.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher()
    }

    /**
     * The banner is released before the superclass teardown runs.
     */
    override fun onDestroy() {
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
        val preferenceManager = viewModel.preferences()
        // Payment is needed only for premium entries, and only while the feature is locked; every
        // other entry opens directly without spending points.
        if (!preferenceManager.isFeatureUnlocked(FeatureStatus.COUNTRY_DETAIL) &&
            countryInfoItem.isPremium
        ) {
            // With no points left, the reward dialog is offered and navigation is skipped.
            if (preferenceManager.getCountryDetailPoints() <= 0L) {
                DialogHelper.showRewardDialog(
                    this,
                    getString(R.string.unlock_country_details),
                    R.drawable.ic_reward4,
                    AdLoadCallback(this, 3)
                )

                return
            }
            val current = preferenceManager.getCountryDetailPoints()

            // Spends one point by writing the key directly. For example, 2 becomes 1 and the
            // refetch in refreshLockState still passes true, while 1 becomes 0 and the refetch
            // passes false.
            preferenceManager.sharedPreferences.edit { putLong("country_detail_points", current - 1L) }
            refreshLockState(preferenceManager.getCountryDetailPoints())
        }
        // The tapped item is sent to ExploreCountryActivity under the country_model_info extra.
        startActivity(
            Intent(
                this,
                ExploreCountryActivity::class.java
            ).apply { putExtra("country_model_info", countryInfoItem) })
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

}
