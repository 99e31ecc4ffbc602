/*
 * Shows the yearly subscription offer and fills its footer from billing data. initViews logs a
 * screen analytics key, preloads an interstitial ad and attaches click handlers that log analytics
 * keys. initObservers listens to the view model and to the billing repository's product details.
 * Each product list goes through the premium items mapper with the stored subscription config. The
 * first plan matching the yearly product and plan IDs is saved in the view model and formatted
 * into the footer text.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.premiums

import android.content.Intent
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import analytics.logAnalyticKey
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels.PremiumViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import databinding.FragmentPremiumYearlyBinding

class FragmentPremiumYearly :
    BaseFragment<FragmentPremiumYearlyBinding>(FragmentPremiumYearlyBinding::inflate) {

    private val viewModel: PremiumViewModel by viewModels()

    /**
     * Evaluated once, on first access from initViews, so the ad key stays fixed for this fragment
     * instance even if e_2.k changes later.
     */
    private val interAdKey by lazy {
        when (e_2.k) {
            true -> InterAdKey.PREMIUM_FIRST_TIME
            false -> InterAdKey.PREMIUM_SECOND_TIME
        }
    }

    override fun initObservers() {
        // Reveals the close button once the view model signals it
        viewModel.premiumFragmentToast.observe(
            viewLifecycleOwner, Observer {
                c_2.I0(binding.mbCrossPremiumStart)
            }
        )
        // Both observers use viewLifecycleOwner, so emissions after the view is destroyed never
        // reach the binding.
        diComponent.billingRepository().productDetailsLiveData.observe(
            viewLifecycleOwner, Observer { productDetailList ->
                Log.d("TAG_MyTag", "FragmentPremiumYearly: processProduct: productDetailList: $productDetailList")
                // The fragment can be detached when the LiveData emits; with no context the
                // mapping is skipped and the footer keeps its previous text.
                val context = context
                if (context != null) {
                    diComponent.premiumItemsMapper().mapToPremiumItems(
                        context,
                        productDetailList,
                        diComponent.preferences().subscriptionConfig()
                    ) { premiumItems ->
                        Log.d("TAG_MyTag", "FragmentPremiumYearly: processProduct: premiumItems: $premiumItems")
                        // The break inside the inner loop exits only that loop, so the check after
                        // it stops the outer loop. If two parent items both hold a matching child,
                        // the one in the earlier parent wins.
                        var premiumChildItem: PremiumChildItem? = null
                        for (premiumParentItem in premiumItems) {
                            for (premiumChildItem1 in premiumParentItem.childList) {
                                if (premiumChildItem1.subProductId == "app_sub_yearly" && premiumChildItem1.subPlanId == "sub-plan-yearly") {
                                    premiumChildItem = premiumChildItem1
                                    break
                                }
                            }
                            if (premiumChildItem != null) {
                                break
                            }
                        }
                        // When no plan matches, neither yearlySubsDetails nor the footer is
                        // touched.
                        if (premiumChildItem != null) {
                            Log.d("TAG_MyTag", "FragmentPremiumYearly: processProduct: PremiumChildItem: $premiumChildItem")
                            viewModel.yearlySubsDetails = premiumChildItem
                            // With daysFreeTrials = 7, the trial string receives both 7 and the
                            // price. With 0, the plain yearly string receives only the price.
                            val isTrails = premiumChildItem.daysFreeTrials > 0
                            val text = when (isTrails) {
                                true -> getString(
                                    R.string.premium_footer_text_yearly_with_trail,
                                    premiumChildItem.daysFreeTrials,
                                    premiumChildItem.price
                                )
                                false -> getString(R.string.premium_footer_text_yearly, premiumChildItem.price)
                            }
                            binding.mtvFooterPremiumStart.text = text
                        }
                    }
                }
            }
        )
    }

    override fun initViews() {
        "PREMIUM_SCREEN_YEARLY".logAnalyticKey()

        // The interstitial is requested here with no load parameters, under the key chosen by
        // interAdKey.
        diComponent.interstitialAdsManager().loadAd(key = interAdKey, adLoadParams = null)

        binding.mbCrossPremiumStart.setOnClickListener {
            getString(R.string.click_close_premium_screen).logAnalyticKey()

            openMainActivity()
        }

        binding.mbContinuePremiumStart.setOnClickListener {
            getString(R.string.click_continue_premium_screen).logAnalyticKey()
        }

        binding.mtvTermsConditionPremiumStart.setOnClickListener {
            getString(R.string.click_terms_and_condition_premium_screen).logAnalyticKey()
        }
    }

    /**
     * Starts the main screen with the "app_feature_open" extra set to "from_splash". It then
     * finishes the host activity so Back does not return to this screen. If the fragment is
     * detached, activity is null and the finish is skipped.
     */
    fun openMainActivity() {
        startActivity(Intent(context, MainActivityAB::class.java).apply {
            putExtra(
                "app_feature_open", "from_splash"
            )
        })

        activity?.finish()
    }
}
