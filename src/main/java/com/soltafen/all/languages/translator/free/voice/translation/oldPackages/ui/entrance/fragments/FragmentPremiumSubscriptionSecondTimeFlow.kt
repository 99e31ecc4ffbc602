/*
 * Shows a premium subscription screen that offers one yearly plan; setupClicks wires its buttons
 * and footer text, and initViews does nothing. Product data arrives asynchronously: the billing
 * service's skuWithProduct stream is observed, and the subscription service turns each list into
 * parent items. The yearly child item found there becomes selectedItem and fills the price text.
 * The continue button reads selectedItem, so a tap before that lookup succeeds starts no purchase.
 * The cancel button preloads an exit interstitial for users who have not purchased, and sends
 * purchasers to the home feature of the entrance activity.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.EntranceActivityOld
import k8.onClickDebounced
import m9.CancelPolicySpan
import m9.PremiumDialogCallback
import m9.PurchaseCallback
import o6.FragmentPremiumSubscriptionBinding
import v7.InterstitialLoader
import w4.FirebaseAnalyticsUtils

class FragmentPremiumSubscriptionSecondTimeFlow : BaseFragment<FragmentPremiumSubscriptionBinding>(R.layout.fragment_premium_subscription_new_second) {

    companion object {
        const val REQUEST_CODE = 0
        /**
         * Flattens every parent's children and returns the first one whose product id and plan id
         * both match the yearly identifiers. It returns null when nothing matches, including for
         * an empty list.
         */
        private fun findYearlySubscription(list: List<PremiumParentItem>): PremiumChildItem? {
            return list.flatMap { it.childList }.firstOrNull { it.subProductId == "app_sub_yearly" && it.subPlanId == "sub-plan-yearly" }
        }
    }
    /**
     * Set only by the product observer and never cleared there, so a later list without a yearly
     * plan keeps the earlier selection.
     */
    private var selectedItem: PremiumChildItem? = null
    private var parentItems: List<PremiumParentItem>? = null


    /**
     * Built on first access, which only happens on the non-purchaser branch of the cancel tap.
     */
    private val admobInterstitial by lazy { InterstitialLoader() }

    override fun initViews() {
    }

    override fun setupClicks() {

        binding.imagePremiumCancel.onClickDebounced {
            FirebaseAnalyticsUtils.trackEvent("ft_premium_cancel_button")
            if (!appComponent.adsRepository().isAppPurchased()) {
                // Preloads the exit interstitial when none is loaded yet
                admobInterstitial.preLoad(
                    activity = activity,
                    adUnitId = getString(R.string.admob_inter_exit_id),
                    isAppPurchased = appComponent.adsRepository().isAppPurchased(),
                    isInternetConnected = appComponent.networkState().isInternetConnected()
                )
            } else {
                (activity as EntranceActivityOld).goToMainActivity(
                    SplashFeature.HOME
                )
            }
        }

        binding.imagePremiumBtn.onClickDebounced {
            FirebaseAnalyticsUtils.trackEvent("ft_premium_continue_button")
            // When the repository asks for the premium dialog, the dialog takes the place of the
            // purchase, and the return skips the billing call for this tap.
            if (appComponent.adsRepository().shouldShowPremiumDialog()) {
                DialogHelper.showPremiumDialog(
                    activity,
                    PremiumDialogCallback(this, 2)
                )
                return@onClickDebounced
            }

            // Without a selected yearly item, the tap does nothing. The isAdded check keeps a late
            // debounced tap from starting a purchase after the fragment has left its activity.
            selectedItem?.let { premiumChildItem ->
                if (isAdded) {
                    try {
                        // The component is read once, so the same instance starts the purchase and
                        // is handed to the callback.
                        val component = appComponent
                        component.billingService().initiatePurchase(
                            activity,
                            premiumChildItem.subProductId,
                            premiumChildItem.subPlanId,
                            PurchaseCallback(premiumChildItem, component, this, 4)
                        )
                    } catch (e: Exception) {
                        e.message
                    }

                }

            }

        }

        // Loading starts off here. The observer switches it back on when the processed list is
        // empty or has no yearly plan.
        binding.setLoading(false)

        // After two seconds the cancel button is made visible, unless the fragment has been
        // removed in the meantime.
        runDelayed(2000L) {
            try {
                if (isAdded) {
                    binding.imagePremiumCancel.visibility = View.VISIBLE
                }
            } catch (_: Exception) {

            }
        }

        // The fragment is the lifecycle owner here, so updates are tied to its lifecycle.
        appComponent.billingService().skuWithProduct.observe(this) { list ->
            try {
                appComponent.subscriptionService().processSkuList(
                    requireContext(),
                    list,
                    appComponent.adsRepository().premiumConfig()
                ) { skuWithProductRes ->
                    try {
                        parentItems = skuWithProductRes
                        // If the only child has product id app_sub_yearly but a different plan id,
                        // this is null. Loading then turns on and selectedItem keeps its previous
                        // value.
                        val premiumChildItem = findYearlySubscription(skuWithProductRes)

                        binding.setLoading(skuWithProductRes.isEmpty())

                        if (premiumChildItem != null) {
                            selectedItem = premiumChildItem
                            val infoText =
                                getString(R.string.subscription_info, premiumChildItem.price)
                            // The subscription_info string is formatted with the plan's price as
                            // its argument.
                            binding.subscriptionInfo.text = infoText
                        } else {
                            binding.setLoading(true)
                        }

                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
                FirebaseAnalyticsUtils.logError("initObserverTAG", e)
            }
        }

        try {
            val privacyPolicyText = "Cancel Anytime | Privacy Policy"
            val spannableString = SpannableString(privacyPolicyText)

            // In this fixed text the label starts at index 17 and ends at 31, so the span covers
            // exactly the trailing words.
            val privacyPolicyStart: Int = privacyPolicyText.indexOf("Privacy Policy")
            val privacyPolicyEnd = privacyPolicyStart + "Privacy Policy".length

            if (privacyPolicyStart != -1 && privacyPolicyEnd != -1) {
                spannableString.setSpan(
                    CancelPolicySpan(this, 1),
                    privacyPolicyStart,
                    privacyPolicyEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.cancelText.text = spannableString
            // LinkMovementMethod is what lets the clickable span receive taps; without it the text
            // ignores touches.
            binding.cancelText.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            FirebaseAnalyticsUtils.logError("spannableString", e)
        }

    }

}
