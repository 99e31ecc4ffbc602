/*
 * Runs the first-time premium offer screen. It wires up the policy link and three flow buttons,
 * then fills the subscription text from the yearly plan once offers arrive. initValues clears the
 * empty state, shows the first button only through a delayed call guarded by runWhenReady, and
 * attaches FlowClickListener instances numbered 0 to 2. initObserver passes each premiumItems
 * update, together with the active plan id, to the subscription handler. The handler's callback
 * stores the offers and picks the yearly plan through findYearlyItem. The empty state appears when
 * no offers come back or none matches the yearly ids.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Observer
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import databinding.FragmentPremiumSubscriptionNewBinding
import utils.logEvent
import utils.logException
import listeners.CancelPolicySpan
import listeners.FlowClickListener

class FragmentPremiumSubscriptionFirstTimeFlow :
    BaseFragment<FragmentPremiumSubscriptionNewBinding>(R.layout.fragment_premium_subscription_new) {

    companion object {
        // Returns the first child offer that is the yearly subscription plan, or null.
        private fun FragmentPremiumSubscriptionFirstTimeFlow.findYearlyItem(data: List<PremiumParentItem>): PremiumChildItem? {
            var selected: PremiumChildItem? = null

            for (parent in data) {
                for (child in parent.childList) {
                    if (child.subProductId == "app_sub_yearly" && child.subPlanId == "sub-plan-yearly") {
                        selected = child
                        break
                    }
                }
                // The inner break only leaves the child loop. This check also stops the parent
                // scan, so the first match in list order is the one returned.
                if (selected != null) break
            }
            return selected
        }
    }

    private var parentItems: List<PremiumParentItem>? = null
    private var selectedItem: PremiumChildItem? = null

    override fun initValues() {
        logEvent("fl_premium")

        binding.setEmptyState(false)
        runDelayed(2000) {
            runWhenReady { binding.firstButton.visibility = View.VISIBLE }
        }

        try {
            // In this text startIndex is 17 and endIndex is 31, so the span covers exactly
            // "Privacy Policy" at the end of the 31-character string.
            val textToDisplay = "Cancel Anytime | Privacy Policy"
            val spannableString = SpannableString(textToDisplay)
            val startIndex = textToDisplay.indexOf("Privacy Policy")
            val endIndex = startIndex + "Privacy Policy".length
            if (startIndex != -1 && endIndex != -1) {
                val cancelPolicySpan = CancelPolicySpan(this, 0)
                spannableString.setSpan(
                    cancelPolicySpan,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.cancelPolicyText.text = spannableString
            // Without LinkMovementMethod the TextView does not pass taps to the CancelPolicySpan.
            binding.cancelPolicyText.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            logException("spannableString", e)
        }


        // Each button gets its own index, 0, 1 or 2, which FlowClickListener receives together
        // with this fragment.
        binding.firstButton.setOnClickListener(FlowClickListener(this, 0))
        binding.secondButton.setOnClickListener(FlowClickListener(this, 1))
        binding.thirdButton.setOnClickListener(FlowClickListener(this, 2))
    }


    override fun initObserver() {
        // The observer is registered with the fragment itself as lifecycle owner, not
        // viewLifecycleOwner.
        subscriptionViewModel().state().premiumItems.observe(
            this,
            Observer { data ->
                try {
                    subscriptionViewModel().subscriptionHandler().handle(
                        requireContext(), data,
                        subscriptionViewModel().subscriptionData().activePlanId(),
                        { offers ->
                            try {
                                parentItems = offers
                                val item = findYearlyItem(offers)

                                // An empty offer list turns the empty state on. A non-empty list
                                // with no yearly match also ends in the empty state through the
                                // else branch, and selectedItem then keeps its earlier value.
                                binding.setEmptyState(offers.isEmpty())
                                if (item != null) {
                                    selectedItem = item
                                    // The yearly offer's price fills the subscription_info format
                                    // string.
                                    val subscriptionInfo = getString(R.string.subscription_info, item.price)
                                    binding.subscriptionInfoText.text = subscriptionInfo
                                } else binding.setEmptyState(true)
                            } catch (e: Exception) {
                            }
                        }
                    )
                } catch (e: Exception) {
                    logException("initObserverTAG", e)
                }
            }
        )
    }
}
