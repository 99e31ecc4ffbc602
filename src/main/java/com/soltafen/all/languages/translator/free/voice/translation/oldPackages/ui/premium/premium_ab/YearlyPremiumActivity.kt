/*
 * Shows a yearly subscription screen whose only purchasable plan is the regular yearly product,
 * found in the list the subscription handler builds from the billing helper's
 * subscriptionsLiveData. Once that child is found, it is kept in selectedItem and its price is
 * formatted into the subscription text; while the list is empty or lacks the plan, the shimmer
 * stays on. The premium button logs an analytics event, then either shows the already-subscribed
 * dialog or starts the billing flow for selectedItem. The lookup sits in the companion object, so
 * it reads only the list and touches no view.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.YearlyPremiumBinding
import extensions.onClick
import spans.CancelPolicySpan
import utils.logEvent
import utils.logException

class YearlyPremiumActivity : BaseActivity<ViewDataBinding>(R.layout.activity_yearly_premium) {
    /**
     * Null until the observer finds the yearly child, so a tap before then does nothing beyond the
     * analytics event.
     */
    private var selectedItem: PremiumChildItem? = null
    /**
     * Holds the most recently built list and is replaced on every emission.
     */
    private var subscriptionDetails: List<PremiumParentItem>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        (binding() as YearlyPremiumBinding).imagePremiumCancel onClick {
            logEvent("ft_premium_cancel_button")
            this@YearlyPremiumActivity.finish()
        }

        (binding() as YearlyPremiumBinding).imagePremiumBtn onClick {
            logEvent("ft_premium_continue_button")
            if (appComponent().preferences().isSubscribed()) {
                DialogHelper.showAlreadySubscribedDialog(this@YearlyPremiumActivity) {
                    this@YearlyPremiumActivity.finish()
                }
            } else if (!this@YearlyPremiumActivity.isFinishing && !this@YearlyPremiumActivity.isDestroyed) {
                selectedItem?.let {
                    // Exceptions thrown while starting the purchase are logged under the
                    // makePurchase tag and do not leave the click handler.
                    try {

                        val subProductId = it.subProductId
                        val subPlanId = it.subPlanId
                        appComponent().billingHelper().purchaseSubscription(
                            this@YearlyPremiumActivity,
                            subProductId,
                            subPlanId
                        ) { success, errorMessage ->
                            if (success) {
                                it.purchaseSuccessCallback?.invoke()
                            } else {
                                it.purchaseCancelCallback?.invoke()
                            }
                        }
                    } catch (e: Exception) {
                        logException("makePurchase -> setupClicks", e)
                    }

                }
            }
        }

        (binding() as YearlyPremiumBinding).btnContinue onClick {
            this@YearlyPremiumActivity.finish()
        }
        (binding() as YearlyPremiumBinding).showShimmer = false
        appComponent().billingHelper().subscriptionsLiveData.observe(this@YearlyPremiumActivity) { subscriptionsList ->
            try {
                appComponent().subscriptionHandler().buildPremiumItems(
                    this@YearlyPremiumActivity,
                    subscriptionsList,
                    appComponent().preferences().subscriptionSettings()
                ) {
                    try {
                        subscriptionDetails = it

                        val selectedItemYearly = it.findYearlyItem()

                        (binding() as YearlyPremiumBinding).showShimmer =
                            it.isEmpty()
                        // A found item fills the text with subscription_info formatted with its
                        // price; a missing item forces the shimmer on, even for a non-empty list.
                        if (selectedItemYearly != null) {
                            selectedItem = selectedItemYearly
                            (binding() as YearlyPremiumBinding).premiumSubscriptionText.text =
                                getString(
                                    R.string.subscription_info,
                                    selectedItemYearly.price
                                )
                        } else {
                            (binding() as YearlyPremiumBinding).showShimmer = true
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
                logException("initObserverTAG", e)
            }
        }
        try {
            val fullText = "Cancel Anytime | Privacy Policy"
            val privacySpan = "Privacy Policy"

            val spannableString = SpannableString(fullText)

            // Set clickable span for 'Privacy Policy'
            val privacyStart = fullText.indexOf(privacySpan)
            // With this text the phrase starts at 17, so the span covers characters 17 to 31, the
            // end of the string.
            val privacyEnd = privacyStart + privacySpan.length

            if (privacyStart != -1 && privacyEnd != -1) {
                spannableString.setSpan(
                    CancelPolicySpan(this, 3),
                    privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            (binding() as YearlyPremiumBinding).premiumCancelPolicy.text = spannableString
            (binding() as YearlyPremiumBinding).premiumCancelPolicy.movementMethod = LinkMovementMethod.getInstance()

        } catch (e: Exception) {
            logException("spannableString", e)
        }
    }

    companion object {
        /**
         * Both the product id and the plan id must match; the nested forEach calls are inline, so
         * the return exits the whole function rather than one lambda.
         */
        fun List<PremiumParentItem>.findYearlyItem(): PremiumChildItem? {
            var yearlyItem: PremiumChildItem? = null
            forEach { parentItem ->
                parentItem.childList.forEach { childItem ->
                    if (childItem.subProductId == "app_sub_yearly" && childItem.subPlanId == "sub-plan-yearly") {
                        yearlyItem = childItem
                    }
                    // Checked after each child, so the scan stops at the first match and later
                    // children are never examined.
                    if (yearlyItem != null) {
                        return yearlyItem
                    }
                }
            }
            // Reached only when no child in any parent matched, which includes an empty list.
            return null
        }
    }
}
