/*
 * Shows an entrance screen that offers a yearly subscription alongside a running countdown. The
 * billing view model's subscription details are observed and passed through the subscription
 * handler. The result is scanned for one exact product and plan pair, and the match is bound into
 * the offer card and kept in yearlyOffer for the buy button. Setup that runs once picks
 * theme-specific artwork, makes the "Privacy Policy" phrase a span with tap handling, and restarts
 * a shared countdown whose ticks update the timer text.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.MaterialColors
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import ads.InterstitialLoader
import callbacks.DialogCallback
import callbacks.PrivacyPolicySpan
import callbacks.PurchaseCallback
import countdown.OfferCountDownTimer
import databinding.FragmentEntrancePremiumOfferBinding
import kotlinx.coroutines.launch
import timer.Analytics
import utils.logEvent
import utils.logException
import clicks.bindClick
import java.util.Locale
import java.util.concurrent.TimeUnit

class FragmentEntrancePremiumOffer : BaseFragment<FragmentEntrancePremiumOfferBinding>(R.layout.fragment_entrance_premium_offer) {

    private val admobInterstitial by lazy {
        InterstitialLoader()
    }

    val features = listOf(
        SplashFeature.AI_CHAT,
        SplashFeature.AI_DICTIONARY,
        SplashFeature.AI_CHARACTER,
        SplashFeature.PRO_OCR,
        SplashFeature.HOME,
        SplashFeature.CONVERSATION,
        SplashFeature.TRANSLATION,
    )

    /**
     * Stays null until the observer finds the matching plan, and while it is null a tap on the buy
     * button starts no purchase.
     */
    private var yearlyOffer: PremiumChildItem? = null


    override fun initObserver() {

        // The fragment is the lifecycle owner here. A null emission makes subscriptions!! throw,
        // and the outer catch logs that instead of crashing.
        appComponent.billingViewModel.subscriptionDetails.observe(this) { subscriptions ->
            Log.d("BillingTAG", "Billing: initObservers: $subscriptions\n")

            try {
                appComponent.subscriptionHandler.handleSubscriptions(
                    context = context,
                    subscriptions = subscriptions!!,
                    isTrialEligible = appComponent.preferences.isTrialEligible()
                ) { subscriptionDetails ->
                    try {
                        // Besides returning the match, the lookup also binds it into the offer
                        // card.
                        val offer = subscriptionDetails.findYearlyOffer()
                        binding.run {
                            loading = true
                            // This reflects whether the handler returned any items at all, and it
                            // is then forced to true when items exist but none is the yearly
                            // offer. For example, a list holding only monthly plans sets empty to
                            // false here and then to true below.
                            empty = subscriptionDetails.isEmpty()
                        }
                        if (offer != null) {
                            yearlyOffer = offer
                        } else {
                            binding.empty = true
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
                "initObserverTAG".logException(e)
            }
        }
    }

    /**
     * Walks each parent's child list in order and returns the first child whose product id and
     * plan id both match, so later duplicates are ignored. An empty list, or one with no match,
     * yields null and binds nothing.
     */
    private fun List<PremiumParentItem>.findYearlyOffer(): PremiumChildItem? {
        forEach { subscriptionItem ->
            subscriptionItem.childList.forEach {
                if (it.subProductId == "app_sub_offer_yearly" && it.subPlanId == "sub-plan-yearly-offer") {
                    binding.premiumOffer.bindItem(it)
                    return it
                }
            }
        }
        return null
    }

    override fun onViewCreatedOneTime() {
        "offer_st".logEvent()
        binding.run {
            loading = false
            empty = false
        }


        // Only theme mode 1 selects the light background and icons, and every other value falls
        // through to the dark set.
        if (appComponent.preferences.themeMode() == 1) {
            binding.premiumLayout.setBackgroundResource(R.drawable.abg_premium_light)
            binding.premiumOffer.lockIcon.setImageResource(R.drawable.ic_trail_lock)
            binding.premiumOffer.remainderIcon.setImageResource(R.drawable.ic_trail_remainder)
            binding.premiumOffer.endIcon.setImageResource(R.drawable.ic_trail_end)

        } else {

            binding.premiumLayout.setBackgroundResource(R.drawable.abg_premium_dark)
            binding.premiumOffer.lockIcon.setImageResource(R.drawable.ic_trail_lock_dark)
            binding.premiumOffer.remainderIcon.setImageResource(R.drawable.ic_trail_remainder_dark)
            binding.premiumOffer.endIcon.setImageResource(R.drawable.ic_trail_end_dark)

        }

        try {
            val privacyPolicyColor = MaterialColors.getColor(
                requireContext(), R.attr.premiumFeaturePrivacyColor, Color.BLACK
            )
            val spannableString =
                SpannableString("By Using our App you Agree to the Privacy Policy")
            // The phrase starts at index 34, and adding its length of 14 gives an endIndex of 48,
            // which is the end of the text. If indexOf found nothing, startIndex would be -1 and
            // endIndex 13, so in practice only the startIndex test can skip the span.
            val startIndex =
                "By Using our App you Agree to the Privacy Policy".indexOf("Privacy Policy")
            val endIndex = startIndex + "Privacy Policy".length
            if (startIndex != -1 && endIndex != -1) {
                spannableString.setSpan(
                    PrivacyPolicySpan(privacyPolicyColor, 0, this),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.privacyText.text = spannableString
            // Without this movement method, spans in the TextView would not receive taps.
            binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            "spannableString".logException(e)
        }

        lifecycleScope.launch {

            // Any earlier timer held in the shared Analytics object is cancelled before its
            // callbacks are replaced and a fresh timer is stored, so a stale countdown does not
            // keep running next to the new one.
            Analytics.timer?.cancel()
            Analytics.onFinish = {
            }
            // Hours are not wrapped, but minutes and seconds are taken modulo 60. For example,
            // 3,723,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3723 % 60 = 3 seconds, which
            // formats as "01:02:03".
            Analytics.onTick = { millisUntilFinished ->
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                if (isAdded) {  // Ensure fragment is attached to the activity

                    val timeFormatted =
                        String.format(
                            Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds
                        )
                    binding.offerTimer.text = timeFormatted
                }
            }

            Analytics.timer = OfferCountDownTimer(
                120000, 1000
            ).start()

        }


        binding.imagePremiumCancel.bindClick {
        }
        binding.imagePremiumBtn.bindClick {
            // Premium status is read at tap time, so a user who already subscribes sees the
            // premium dialog instead of starting a second purchase.
            val isActivePlan = appComponent.preferences.isPremium()

            if (isActivePlan) {
                DialogHelper.showPremiumDialog(activity, DialogCallback(this, 0))
            } else if (!isActivePlan) {
                yearlyOffer?.let {
                    Log.d(
                        "BillingTAG",
                        " subProductId: ${it.subProductId}, subPlanId: ${it.subPlanId}, priceAndPeriod: ${it.price}"
                    )
                    // Buys the stored product and plan ids, and the offer item goes to the
                    // PurchaseCallback with appComponent and this fragment.
                    appComponent.billingViewModel.purchase(
                        activity,
                        it.subProductId,
                        it.subPlanId,
                        PurchaseCallback(it, appComponent, this, 0),
                    )
                }
            }

        }
        binding.btnContinue.bindClick {
        }
    }


}
