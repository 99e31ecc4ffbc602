/*
 * Shows a premium offer screen that picks its background and icons from the stored theme mode,
 * then waits for the billing helper's subscription list. The subscription handler turns that list
 * into parent and child items. The yearly offer child found among them is kept in selectedItem and
 * bound into the premium items layout. A purchase can start from the premium button or from any
 * emission of the shared view model's premiumData. Both paths first check whether the user is
 * already subscribed, and both do nothing while selectedItem is still null.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import com.google.android.material.color.MaterialColors
import com.soltafen.all.languages.translator.free.voice.translation.MainApplication
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.PremiumOfferAbBinding
import extensions.onClick
import spans.PrivacyPolicySpan
import utils.logException

class PremiumOfferActivityAB : BaseActivity<ViewDataBinding>(R.layout.activity_premium_offer_ab) {

    /**
     * Null until the subscription observer finds the yearly offer child; both purchase paths read
     * it and skip the purchase when it is null.
     */
    private var selectedItem: PremiumChildItem? = null
    /**
     * Lazy, so the application cast runs on first use, which is when the premiumData observer is
     * registered in onCreate.
     */
    private val sharedViewModel by lazy {
        (application as MainApplication).sharedViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (binding() as PremiumOfferAbBinding).showBasicShimmer = false
        (binding() as PremiumOfferAbBinding).showAdvanceShimmer = false
        // A theme mode of 1 selects the light background and trail icons; any other value selects
        // the dark set.
        if (appComponent().preferences().themeMode() == 1) {
            (binding() as PremiumOfferAbBinding).ivBackground.setBackgroundResource(R.drawable.abg_premium_light)
            (binding() as PremiumOfferAbBinding).premiumItems.ivSubscription.setImageResource(R.drawable.ic_trail_lock)
            (binding() as PremiumOfferAbBinding).premiumItems.ivWhy.setImageResource(R.drawable.ic_trail_remainder)
            (binding() as PremiumOfferAbBinding).premiumItems.ivSubscribe.setImageResource(R.drawable.ic_trail_end)
        } else {
            (binding() as PremiumOfferAbBinding).ivBackground.setBackgroundResource(R.drawable.abg_premium_dark)
            (binding() as PremiumOfferAbBinding).premiumItems.ivSubscription.setImageResource(R.drawable.ic_trail_lock_dark)
            (binding() as PremiumOfferAbBinding).premiumItems.ivWhy.setImageResource(R.drawable.ic_trail_remainder_dark)
            (binding() as PremiumOfferAbBinding).premiumItems.ivSubscribe.setImageResource(R.drawable.ic_trail_end_dark)

        }
        (binding() as PremiumOfferAbBinding).imagePremiumCancel onClick {
            this@PremiumOfferActivityAB.finish()
        }
        (binding() as PremiumOfferAbBinding).imagePremiumBtn onClick {
            // An existing subscription stops the purchase: the dialog is shown, and the screen
            // closes from the dialog's callback.
            if (appComponent().preferences().isSubscribed()) {
                DialogHelper.showAlreadySubscribedDialog(this@PremiumOfferActivityAB) {
                    this@PremiumOfferActivityAB.finish()
                }
            } else {
                // Copied into a local so the null check holds for the rest of the block, since the
                // observer can reassign selectedItem.
                val selectedItems = selectedItem
                if (selectedItems != null) {
                    val subProductId = selectedItems.subProductId
                    val subPlanId = selectedItems.subPlanId

                    Log.d(
                        "BillingTAG",
                        " subProductId: $subProductId, subPlanId: $subPlanId, priceAndPeriod: ${selectedItems.price}"
                    )
                    // The result callback never closes the screen; what follows success or failure
                    // is left to the item's own callbacks, and either may be null.
                    appComponent().billingHelper().purchaseSubscription(
                        this@PremiumOfferActivityAB,
                        selectedItems.subProductId,
                        selectedItems.subPlanId
                    ) { success, errorMessage ->
                        if (success) {
                            selectedItems.purchaseSuccessCallback?.invoke()

                        } else {
                            Log.d(
                                "BillingTAG", "purchasePlan: errorMessage: $errorMessage }"
                            )
                            selectedItems.purchaseCancelCallback?.invoke()

                        }
                    }
                }
            }
        }
        (binding() as PremiumOfferAbBinding).btnContinue onClick {
            this@PremiumOfferActivityAB.finish()
        }
        // Each emission rebuilds the items, so selectedItem follows the latest list; an exception
        // from building is logged, while one thrown inside the result callback is caught there
        // without logging.
        appComponent().billingHelper().subscriptionsLiveData.observe(this) { subscriptionsList ->
            Log.d("BillingTAG", "Billing: initObservers: $subscriptionsList\n")
            try {
                appComponent().subscriptionHandler().buildPremiumItems(
                    this,
                    subscriptionsList,
                    appComponent().preferences().subscriptionSettings()
                ) { subscriptionDetails ->
                    try {
                        // Besides returning the match, this call binds it into premiumItems, so
                        // the layout changes before the shimmer flags are set.
                        val selectedItemYearly = subscriptionDetails.findYearlyOfferItem()
                        (binding() as PremiumOfferAbBinding).showBasicShimmer = true
                        (binding() as PremiumOfferAbBinding).showAdvanceShimmer = subscriptionDetails.isEmpty()

                        if (selectedItemYearly != null) {
                            selectedItem = selectedItemYearly
                        } else {
                            (binding() as PremiumOfferAbBinding).showAdvanceShimmer = true
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
                logException("initObserverTAG", e)
            }
        }
        // Lets another component start the purchase; the emitted value is ignored and only the
        // current selectedItem is used.
        sharedViewModel.premiumData.observe(this) {
            if (appComponent().preferences().isSubscribed()) {
                DialogHelper.showAlreadySubscribedDialog(this@PremiumOfferActivityAB) {
                    this@PremiumOfferActivityAB.finish()
                }
            } else {
                selectedItem?.let {
                    appComponent().billingHelper().purchaseSubscription(
                        this@PremiumOfferActivityAB,
                        it.subProductId,
                        it.subPlanId
                    ) { success, errorMessage ->
                        if (success) {
                            it.purchaseSuccessCallback?.invoke()
                        } else {
                            it.purchaseCancelCallback?.invoke()
                        }
                    }
                }
            }
        }

        try {
            val fullText = "By Using our App you Agree to the Privacy Policy"
            val privacySpan = "Privacy Policy"

            val colorPrimary = MaterialColors.getColor(
                this, R.attr.premiumFeaturePrivacyColor, android.graphics.Color.BLACK
            )

            val spannableString = SpannableString(fullText)

            // Here indexOf gives 34, so the span covers characters 34 to 48, which is the end of
            // the 48-character text.
            val privacyStart = fullText.indexOf(privacySpan)
            val privacyEnd = privacyStart + privacySpan.length

            // The span is attached only when the phrase is found; otherwise the text is shown
            // without it.
            if (privacyStart != -1 && privacyEnd != -1)
                spannableString.setSpan(
                    PrivacyPolicySpan(
                        colorPrimary,
                        3, this
                    ), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

            (binding() as PremiumOfferAbBinding).tvLink.text = spannableString
            (binding() as PremiumOfferAbBinding).tvLink.movementMethod = LinkMovementMethod.getInstance()

        } catch (e: Exception) {
            logException("spannableString", e)
        }
    }

    // Finds the yearly offer plan and shows it in the premium items layout.
    fun List<PremiumParentItem>.findYearlyOfferItem(): PremiumChildItem? {
        // Scans parents in order and stops at the first child whose product id and plan id both
        // match the offer plan; the binding side effect happens only for that child, and with no
        // match the layout is left unchanged and null is returned.
        forEach { parentItem ->
            parentItem.childList.forEach { childItem ->
                if (childItem.subProductId == "app_sub_offer_yearly" && childItem.subPlanId == "sub-plan-yearly-offer") {
                    (binding() as PremiumOfferAbBinding).premiumItems.childItem = childItem
                    return childItem
                }
            }
        }
        return null
    }
}
