/*
 * Shows the monthly premium offer: view setup logs an analytics event, preloads an interstitial ad
 * and hands three buttons to PremiumClickListener with this fragment and indices 0, 1 and 2. Each
 * product-details emission from the billing repository is turned into premium items and searched
 * for the monthly plan. The match becomes the view model's selection and its price fills the
 * footer. navigateToMain opens the main activity and closes the host activity.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.premiums

import analytics.Analytics
import android.content.Intent
import android.util.Log
import androidx.fragment.app.viewModels
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentPremiumMonthlyBinding
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels.PremiumViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import listeners.PremiumClickListener

class FragmentPremiumMonthly : BaseFragment<FragmentPremiumMonthlyBinding>(FragmentPremiumMonthlyBinding::inflate) {
    companion object{
        const val defaultIndex = 0
    }
    private val viewModel : PremiumViewModel by viewModels()

    /**
     * The key is picked once, on first access from initViews, from the flag e_2.k, and then stays
     * fixed for this fragment instance.
     */
    private val interAdKey by lazy {
        if(e_2.k) InterAdKey.PREMIUM_FIRST_TIME else InterAdKey.PREMIUM_SECOND_TIME
    }

    override fun initObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched after that.
        viewModel.restoreSubcriptionStatus.observe(viewLifecycleOwner) {
            c_2.I0(binding.mbCrossPremiumStart)
        }
        diComponent.billingRepository().productDetailsList.observe(viewLifecycleOwner) { productDetailList ->
            Log.d("TAG_MyTag", "FragmentPremiumMonthly: processProduct: productDetailList: $productDetailList")
            // A detached fragment has no context, so that emission is dropped without building
            // items.
            context?.let {
                diComponent.premiumItemsBuilder().buildPremiumItems(it, productDetailList, diComponent.preferences().premiumSettings()) { premiumItems ->
                    Log.d("TAG_MyTag", "FragmentPremiumMonthly: processProduct: premiumItems: $premiumItems")
                    // Children of every parent group are flattened and the first one matching both
                    // product and plan id wins; with no match, the earlier selection and footer
                    // text stay as they were.
                    premiumItems.flatMap { parentItem -> parentItem.childList }
                        .firstOrNull { childItem ->
                            childItem.subProductId == "app_sub_monthly" &&
                                    childItem.subPlanId == "sub-plan-monthly"
                        }?.let { premiumChildItem ->
                            Log.d("TAG_MyTag", "FragmentPremiumMonthly: processProduct: PremiumChildItem: $premiumChildItem")
                            // Each later product emission that matches overwrites this selection.
                            viewModel.selectedPremiumItem = premiumChildItem
                            binding.mtvFooterPremiumStart.text = getString(R.string.premium_footer_text_monthly,premiumChildItem.price)
                        }
                }
            }
        }
    }

    override fun initViews() {
        Analytics.logEvent("PREMIUM_SCREEN_MONTHLY")
        diComponent.interstitialAdsManager().loadInterstitialAd(interAdKey, null)
        // The index tells the shared listener which of the three buttons was tapped.
        binding.mbCrossPremiumStart.setOnClickListener(PremiumClickListener(this, 0))
        binding.mbContinuePremiumStart.setOnClickListener(PremiumClickListener(this , 1))
        binding.mtvTermsConditionPremiumStart.setOnClickListener(PremiumClickListener(this, 2))
    }

    fun navigateToMain(){
        startActivity(Intent(context, MainActivityAB::class.java).apply { putExtra("app_feature_open", "from_splash") })
        // Finishing the host activity removes it from the back stack, so Back from the main screen
        // does not return here.
        activity?.finish()
    }
}
