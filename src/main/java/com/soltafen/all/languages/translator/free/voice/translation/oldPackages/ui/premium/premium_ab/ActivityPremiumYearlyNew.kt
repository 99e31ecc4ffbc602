/*
 * Shows a yearly subscription offer screen. Setup logs a screen event, preloads an interstitial ad
 * and attaches three click handlers with indexes 0 to 2. Observers react to the view model's
 * cross-button signal and to billing product details, which are mapped into parent and child
 * premium items. The matching yearly plan is stored on the view model and sets the footer text.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab

import android.util.Log
import androidx.activity.viewModels
import com.bumptech.glide.I0
import com.bumptech.glide.e_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels.PremiumViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import databinding.PremiumYearlyBinding
import analytics.Analytics
import listeners.ClickHandler

class ActivityPremiumYearlyNew : BaseActivity<PremiumYearlyBinding>(PremiumYearlyBinding::inflate){
    private val viewModel: PremiumViewModel by viewModels()
    /**
     * Lazy, so the key is picked from e_2.k when initViews first reads it, and later changes to
     * that flag do not alter it.
     */
    private val interAdKey by lazy { if (e_2.k) InterAdKey.PREMIUM_FIRST_TIME else InterAdKey.PREMIUM_SECOND_TIME }

    init {
        // Runs at construction, before any lifecycle callback, so each new instance starts with
        // interAdShown cleared.
        interAdShown=false
    }

    override fun initViews() {
        Analytics.logEvent("PREMIUM_SCREEN_YEARLY")
        diComponent.interAdsManager.loadInterAd(interAdKey, null)

        binding.mbCrossPremiumStart.setOnClickListener(ClickHandler(this, 0))
        binding.mbContinuePremiumStart.setOnClickListener(ClickHandler(this, 1))

        binding.mtvTermsConditionPremiumStart.setOnClickListener(ClickHandler(this, 2))
    }

    override fun initObservers() {
      viewModel.showCrossButton.observe(this){
      binding.mbCrossPremiumStart.I0()
      }

        diComponent.billingManager.productDetailsLiveData.observe(this){ productDetailList->
            Log.d("TAG_MyTag", "FragmentPremiumYearly: processProduct: productDetailList: $productDetailList")
            // Each new product-details emission repeats the whole mapping, search and footer
            // update through the trailing callback.
            diComponent.premiumItemsMapper.mapProducts(
                this,
                productDetailList,
                diComponent.configManager.subsProducts
            ) { premiumItemsList ->
                Log.d("TAG_MyTag", "FragmentPremiumYearly: processProduct: premiumItems: $premiumItemsList")

                // Stays null when no child matches, and then the view model's selection and the
                // footer are left untouched.
                var childItem: PremiumChildItem?=null

                // Picks the first child item matching the yearly subscription plan
                outer@ for (premiumParentItem in premiumItemsList) {
                    for (premiumChildItem in premiumParentItem.childList) {
                        if(premiumChildItem.subProductId=="app_sub_yearly" && premiumChildItem.subPlanId=="sub-plan-yearly") {
                            childItem = premiumChildItem
                            // Leaves both loops, so the first match wins over any later duplicate.
                            break@outer
                        }
                    }
                }

                childItem?.let { premiumChildItem ->
                    Log.d("TAG_MyTag", "FragmentPremiumYearly: processProduct: PremiumChildItem: $premiumChildItem")
                    viewModel.selectedChildItem = premiumChildItem
                    // For example, daysFreeTrials of 3 selects the trial string with 3 and the
                    // price, while 0 or less uses the plain string.
                    val premiumText = if (premiumChildItem.daysFreeTrials > 0) {
                        getString(R.string.premium_footer_text_yearly_with_trail, premiumChildItem.daysFreeTrials,premiumChildItem.price)
                    }  else {
                        getString(R.string.premium_footer_text_yearly,premiumChildItem.price)
                    }
                    binding.mtvFooterPremiumStart.text=premiumText
                }
            }
        }
    }
}
