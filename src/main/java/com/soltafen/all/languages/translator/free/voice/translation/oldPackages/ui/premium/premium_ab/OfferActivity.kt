/*
 * Shows a premium offer screen whose purchase button buys one specific yearly subscription plan.
 * onCreate picks light or dark artwork from the saved theme and makes the "Privacy Policy" phrase
 * clickable. It then observes the billing details and passes them through the subscription
 * handler's offer check. From that result, findYearlyOffer stores the matching plan in
 * yearlyOffer, which the purchase button later reads, so buying works only after a matching result
 * has arrived. The cancel and continue buttons open MainActivityAB and close this screen, while
 * the system back press is swallowed.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab

import analytics.Analytics
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import callbacks.PrivacyPolicySpan
import callbacks.PurchaseCallback
import com.google.android.material.color.MaterialColors
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.ActivityOfferBinding
import dialogs.DialogClickHandler
import extensions.bindClick
import kotlinx.coroutines.launch
import utils.logError
import utils.logScreen
import java.util.Locale
import java.util.concurrent.TimeUnit

class OfferActivity : BaseActivity<ActivityOfferBinding>(R.layout.activity_offer) {

    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stays null until an observed result contains the yearly offer plan, and the buy button does
     * nothing while it is null. A later result without a match keeps the earlier value.
     */
    var yearlyOffer: PremiumChildItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreen("offer_ft")
        binding.setLoading(false)
        binding.setEmpty(false)

        // A theme value of 1 selects the light background and icons, and any other value selects
        // the dark set.
        if (appComponent.preferences().theme() == 1) {
            binding.rootLayout.setBackgroundResource(R.drawable.abg_premium_light)
            binding.trialInfo.lockIcon.setImageResource(R.drawable.ic_trail_lock)
            binding.trialInfo.remainderIcon.setImageResource(R.drawable.ic_trail_remainder)
            binding.trialInfo.endIcon.setImageResource(R.drawable.ic_trail_end)
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.abg_premium_dark)
            binding.trialInfo.lockIcon.setImageResource(R.drawable.ic_trail_lock_dark)
            binding.trialInfo.remainderIcon.setImageResource(R.drawable.ic_trail_remainder_dark)
            binding.trialInfo.endIcon.setImageResource(R.drawable.ic_trail_end_dark)
        }

        try {
            val bottomSheetButtons = MaterialColors.getColor(
                this,
                R.attr.premiumFeaturePrivacyColor,
                Color.BLACK
            )

            val privacyText = "By Using our App you Agree to the Privacy Policy"
            val spannableString = SpannableString(privacyText)
            val policyText = "Privacy Policy"
            // For this text the phrase starts at index 34 and ends at 48 (exclusive), so the span
            // covers its last 14 characters. It is attached only when indexOf finds the phrase.
            val policyStart = privacyText.indexOf(policyText)
            val policyEnd = policyStart + policyText.length
            if (policyStart != -1 && policyEnd != -1) {
                spannableString.setSpan(
                    PrivacyPolicySpan(bottomSheetButtons, 2, this),
                    policyStart,
                    policyEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.privacyText.text = spannableString
            // Without LinkMovementMethod, taps on the span would not be delivered to it.
            binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        } catch (e : Exception) {
            // Any failure while building the span is only logged, and the text keeps whatever the
            // layout set.
            logError("spannableString", e)
        }

        // The observer is bound to this activity's lifecycle. A null emission makes it!! throw,
        // which the outer catch logs.
        appComponent.billingViewModel().detailLiveData.observe(this) {
            Log.d("BillingTAG", "Billing: initObservers: ${it}\n")
            try {
                //first find the Offer based on condition
                appComponent.subscriptionHandler().checkOffers(this,it!!,
                    appComponent.preferences().hasTrial()){ details ->

                    try {
                        // Besides returning the match, findYearlyOffer binds it to the trial info
                        // view.
                        val findYearlyOffer = findYearlyOffer(details)

                        binding.setLoading(true)
                        // The empty flag follows the list size and is then forced to true when no
                        // yearly plan matches. For example, a non-empty list that lacks the plan
                        // still shows the empty state.
                        binding.setEmpty(details.isEmpty())
                        if (findYearlyOffer != null){
                            yearlyOffer = findYearlyOffer
                        } else{
                            binding.setEmpty(true)
                        }
                    } catch (ignored : Exception) {

                    }
                }

            } catch (e : Exception) {
                logError("initObserverTAG", e)
            }
        }

        //coundown
        lifecycleScope.launch {
            Analytics.initialize(
                onTick = { millisUntilFinished ->
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                    binding.offerTimer.text = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                },
                onFinish = {}
            )
        }

        // This callback is enabled and owned by the activity, so back presses do nothing. The user
        // leaves only through the cancel or continue buttons.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // back press is consumed without any action
            }
        })

        binding.imagePremiumCancel.bindClick {
            // finish() after starting MainActivityAB keeps this screen out of the back stack.
            startActivity(Intent(this, MainActivityAB::class.java)).also { finish() }
        }

        binding.imagePremiumBtn.bindClick {
            val isSubscribed = appComponent.preferences().isSubscribed()
            if (isSubscribed) {
                // Users already marked as subscribed get a dialog instead of a new purchase.
                DialogHelper.showDialog(this, DialogClickHandler(this,2))
            } else {
                if (!isSubscribed) {
                    val yearlyActiveOffer = yearlyOffer
                    if (yearlyActiveOffer != null){
                        val subProductId = yearlyActiveOffer.subProductId
                        val subPlanId = yearlyActiveOffer.subPlanId
                        val purchaseOfferPrice = yearlyActiveOffer.price

                        Log.d("BillingTAG", " subProductId: $subProductId, subPlanId: $subPlanId, priceAndPeriod: $purchaseOfferPrice")
                        // The purchase uses the stored offer's product and plan ids. The callback
                        // receives the offer itself together with this activity and the component.
                        appComponent.billingViewModel().purchase(
                            this,
                            yearlyActiveOffer.subProductId,
                            yearlyActiveOffer.subPlanId,
                            PurchaseCallback(yearlyActiveOffer, appComponent, this, 6)
                        )
                    }
                }
            }
        }

        binding.btnContinue.bindClick{
            startActivity(Intent(this, MainActivityAB::class.java)).also { finish() }
        }
    }

    /**
     * Scans parents in list order and, within each, children in order, returning the first child
     * that matches. An empty list or a list without a match returns null.
     */
    private fun findYearlyOffer(list: List<PremiumParentItem>): PremiumChildItem? {
        var index = 0
        while(index < list.size){
            val item = list[index]
            index++
            for (childIndex in item.childList) {
                // Both the product id and the plan id must match exactly, so a yearly product
                // under another plan is not selected.
                if (childIndex.subProductId == "app_sub_offer_yearly" && childIndex.subPlanId == "sub-plan-yearly-offer" ) {
                    binding.trialInfo.item = childIndex
                    return childIndex
                }
            }
        }
        return null
    }
}
