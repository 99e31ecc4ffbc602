/*
 * Drives a subscription paywall that offers weekly, monthly and yearly plans. initValues picks
 * theme assets, highlights the yearly card, fills the feature list, builds the privacy link and
 * wires the clicks, then observes billing product details. When those arrive, findDefaultPlans
 * matches fixed product and plan ids and stores the three matches in the plan fields. A card tap
 * records a plan key in whichPlanSelected and restyles the cards through updatePlanCards, and the
 * purchase button turns that key back into a stored item to buy. The icon fields must be set
 * before updatePlanCards runs, and purchases do nothing until billing has supplied all three
 * plans.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments

import adapters.PremiumAdapter
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.color.MaterialColors
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.EntranceActivityOld
import databinding.FragmentEntranceSubsriptionABBinding
import extensions.setOnClickListenerDebounced
import premium.PremiumDataSource

class FragmentEntranceSubscriptionAB :
    BaseFragment<FragmentEntranceSubsriptionABBinding>(R.layout.fragment_entrance_subsription_a_b) {
    override fun onInitialize() {
    }

    companion object {
        const val INITIAL_INDEX = 0

    }

    /**
     * Weekly, monthly and yearly items found by findDefaultPlans; they stay null until a billing
     * result contains all three, and purchaseSelectedPlan skips a plan whose item is null.
     */
    private var monthlyItem: PremiumChildItem? = null
    private var yearlyItem: PremiumChildItem? = null
    private var weeklyItem: PremiumChildItem? = null
    /**
     * Holds "weekly", "monthly" or "yearly"; initValues sets it to "yearly" before any click
     * handler can read it, and any other value makes purchaseSelectedPlan do nothing.
     */
    lateinit var whichPlanSelected: String

    private val adapterPremiumItem by lazy { PremiumAdapter() }
    /**
     * Drawable ids for the check marks, zero until initValues picks them by theme; updatePlanCards
     * reads them, so they must be set before its first call.
     */
    private var checkedIcon = 0
    /**
     * Built on first use with the hosting activity, so it should only be reached while the
     * fragment is attached.
     */
    private val dpPremium by lazy { PremiumDataSource(activity) }
    private var uncheckedIcon = 0

    override fun initValues() {
        binding.isLoading = false
        binding.noPlans = false
        binding.isPremiumScreen = true

        binding.btnContinue.setOnClickListenerDebounced {
            (activity as EntranceActivityOld).navigateToFeature(SplashFeature.HOME)
        }

        // A theme mode of 1 selects the light assets; every other value falls to the dark ones.
        if (diComponent().preferences().themeMode() == 1) {
            checkedIcon = R.drawable.ic_checked_light
            uncheckedIcon = R.drawable.ic_unchecked_light
            binding.premiumBackground.setBackgroundResource(R.drawable.abg_premium_light)
            binding.topIcon.setImageResource(R.drawable.img_premium_top_icon_light)
        } else {
            checkedIcon = R.drawable.ic_checked_ab
            uncheckedIcon = R.drawable.ic_uncheck_ab
            binding.premiumBackground.setBackgroundResource(R.drawable.abg_premium_dark)
            binding.topIcon.setImageResource(R.drawable.img_premium_top_icon_dark)
        }

        // The plan key is assigned before updatePlanCards, so it is set even if restyling throws
        // and the exception is swallowed.
        try {
            whichPlanSelected = "yearly"
            updatePlanCards(R.id.constYearly)
        } catch (_: Exception) {
        }


        // The list is submitted before the adapter is attached, so the first layout already has
        // the feature rows.
        val items = dpPremium.getItems()
        binding.plansInclude.rvPlans.apply {
            layoutManager = LinearLayoutManager(context)
            adapterPremiumItem.submitList(items)
            adapter = adapterPremiumItem
        }
        try {
            // Resolves the link color from the theme attribute, falling back to black when the
            // theme does not define it.
            val color = MaterialColors.getColor(
                requireContext(), com.soltafen.all.languages.translator.free.voice.translation.R.attr.premiumFeaturePrivacyColor,
                Color.BLACK
            )

            // Define a SpannableString with colored text
            val fullText = "Cancel Anytime | Privacy Policy"
            val spannableString = SpannableString(fullText)

            // Define a ClickableSpan for the "Privacy Policy" text
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        // The launch is wrapped so that a device with no activity for the view
                        // intent ignores the tap instead of crashing.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy")))
                    }catch (_:Exception){}
                }

                // Keeps the default link drawing but replaces its text color with the color
                // resolved above.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = color
                }
            }

            // Set ClickableSpans for specific text segments
            val privacyPolicyText = "Privacy Policy"
            // With this text the phrase starts at index 17 and ends at 31, the end of the string,
            // so only "Privacy Policy" becomes clickable and colored.
            val privacyPolicyStart = fullText.indexOf(privacyPolicyText)
            val privacyPolicyEnd = privacyPolicyStart + privacyPolicyText.length

                if (privacyPolicyStart != -1 && privacyPolicyEnd != -1) {
                    spannableString.setSpan(clickableSpan, privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

            // Set the SpannableString to your TextView
            binding.tvPrivacy.text = spannableString
            // Without LinkMovementMethod the TextView would not route touches to the
            // ClickableSpan.
            binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance() // Enable clickable text


        }catch (e: Exception){
            io("spannableString",e)
        }

        // Each card handler records its key, restyles the cards and replaces the feature list:
        // weekly and monthly show itemsPlan(studio = false), while yearly restores the same
        // getItems() list shown at start.
        binding.constWeekly.setOnClickListenerDebounced {
            try {
                whichPlanSelected = "weekly"
                updatePlanCards(R.id.constWeekly)
            } catch (_: Exception) {
            }

            adapterPremiumItem.submitList(dpPremium.itemsPlan(studio = false))
        }
        binding.constMonthly.setOnClickListenerDebounced {
            try {
                whichPlanSelected = "monthly"
                updatePlanCards(R.id.constMonthly)
            } catch (_: Exception) {
            }

            adapterPremiumItem.submitList(dpPremium.itemsPlan(studio = false))
        }
        binding.constYearly.setOnClickListenerDebounced {
            try {
                whichPlanSelected = "yearly"
                updatePlanCards(R.id.constYearly)
            } catch (_: Exception) {
            }
            adapterPremiumItem.submitList(dpPremium.getItems())
        }

        // The two accepted captions are the ones updatePlanCards writes (start_free_trial for
        // yearly, go_premium otherwise), so either leads to the same purchase; any other caption
        // does nothing.
        binding.rlButtonPurchase.setOnClickListenerDebounced {
            val p : String = binding.btnPurchase.text.toString()
            if (p == resources.getString(R.string.go_premium)) {
                purchaseSelectedPlan()
            } else if (p == resources.getString(R.string.start_free_trial)) {
                purchaseSelectedPlan()
            }
        }

        binding.imagePremiumCancel.setOnClickListenerDebounced {
            (activity as EntranceActivityOld).navigateToFeature(SplashFeature.HOME)
        }

        // Each new product details value goes to the subscription view model together with the
        // stored offer type, and its callback delivers the grouped plans.
        diComponent().billing().productDetails.observe(
            this
        ) { parentItemList ->
            Log.d("BillingTAG", "Billing: initObservers: $parentItemList")
            try {
                diComponent().subscriptionViewModel().showCountriesItems(context, parentItemList, diComponent().preferences().offerType()) { parts ->
                        if (!isAdded) return@showCountriesItems

                        // noPlans follows an empty list but is forced to true when any of the
                        // three plans is missing. For example, weekly and monthly alone give a
                        // null result, so noPlans becomes true and the stored items keep their
                        // earlier values.
                        try {
                            val result = findDefaultPlans(parts)
                            binding.isLoading = true
                            binding.noPlans = parts.isEmpty()

                            if (result != null) {
                                binding.showingWeekly = result.first
                                binding.showingMonthly = result.second
                                binding.showingYearly = result.third

                                weeklyItem = result.first

                                monthlyItem = result.second

                                yearlyItem = result.third
                            } else {
                                binding.noPlans = true
                            }

                        } catch (_: Exception) {
                        }

                    }
            } catch (e: Exception) {
               io("initObserverTAG",e)
            }
        }
        // The event fires only when analytics are enabled and the user is not premium; the
        // experiment flag chooses between the two event names.
        if (diComponent().analytics().isEnabled()) {
            if (!diComponent().preferences().isPremium()) {
                if (diComponent().preferences().exp_ft_st_splash())
                    "premium_ft".UT()
                else "premium_st".UT()
            }
        }
    }


    /**
     * Maps the selected key to its stored item; a null item, or a key other than the three, makes
     * the tap a no-op.
     */
    private fun purchaseSelectedPlan() {
        when (whichPlanSelected) {
            "weekly" -> {
                weeklyItem?.let { purchase(it) }
            }

            "monthly" -> {
                monthlyItem?.let { purchase(it) }
            }

            "yearly" -> {
                yearlyItem?.let { purchase(it) }
            }
        }
    }

    /**
     * Starts the billing flow on the host activity for the item's product and plan ids. The
     * callback checks isAdded first because it may arrive after the fragment leaves, and a
     * non-null result sends the same analytics event as the screen opening when the user is not
     * yet premium.
     */
    private fun purchase(childItem: PremiumChildItem) {
        val subProductId: String? = childItem.subProductId
        val subPlanId: String? = childItem.subPlanId
        val priceAndPeriod: String? = childItem.price
        Log.d(
            "BillingTAG",
            " subProductId: $subProductId, subPlanId: $subPlanId, priceAndPeriod: $priceAndPeriod"
        )
        val app = diComponent()
        app.billing().purchaseSubscription(activity, childItem.subProductId, childItem.subPlanId) {
            if (!isAdded) return@purchaseSubscription

            try {
                // Read only so that the log below can show the offer type next to the purchased
                // plan.
                val result = app.preferences().offerType()

                if (it != null) {
                    if (!app.preferences().isPremium()) {
                        if (app.preferences().exp_ft_st_splash())
                            "premium_ft".UT()
                        else "premium_st".UT()
                    }
                    Log.d("PurchaseCallBack", "$it : ${childItem.subPlanId} plan $result")
                }
            } catch (_: Exception) {
            }

        }
    }

    /**
     * Resets all three cards to the plain background and the unchecked icon, then marks only the
     * chosen one; only the yearly card sets the free trial caption and shows the trial badge. An
     * id matching no card leaves all three unselected and the caption unchanged.
     */
    private fun updatePlanCards(selectedId: Int) {

        binding.constWeekly.setBackgroundResource(R.drawable.bg_premium_price)
        binding.checkWeekly.setImageResource(uncheckedIcon)

        binding.constMonthly.setBackgroundResource(R.drawable.bg_premium_price)
        binding.checkMonthly.setImageResource(uncheckedIcon)

        binding.constYearly.setBackgroundResource(R.drawable.bg_premium_price)
        binding.checkYearly.setImageResource(uncheckedIcon)

        when (selectedId) {
            R.id.constWeekly -> {
                binding.btnPurchase.text = resources.getString(R.string.go_premium)
                binding.yearlyTrialBadge.visibility = View.GONE
                binding.constWeekly.setBackgroundResource(R.drawable.layout_gradient_premium_ab)
                binding.checkWeekly.setImageResource(checkedIcon)
            }

            R.id.constMonthly -> {
                binding.btnPurchase.text = resources.getString(R.string.go_premium)
                binding.yearlyTrialBadge.visibility = View.GONE
                binding.constMonthly.setBackgroundResource(R.drawable.layout_gradient_premium_ab)
                binding.checkMonthly.setImageResource(checkedIcon)
            }

            R.id.constYearly -> {
                binding.btnPurchase.text = resources.getString(R.string.start_free_trial)
                binding.yearlyTrialBadge.visibility = View.VISIBLE
                binding.constYearly.setBackgroundResource(R.drawable.layout_gradient_premium_ab)
                binding.checkYearly.setImageResource(checkedIcon)
            }
        }
    }

    /**
     * Scans every child of every parent in order and keeps the first child matching each fixed
     * product and plan id pair, so later duplicates are ignored. It returns as soon as all three
     * are found, and null otherwise, never a Triple with null members.
     */
    private fun findDefaultPlans(parentItems: List<PremiumParentItem>): Triple<PremiumChildItem?, PremiumChildItem?, PremiumChildItem?>? {
        var defaultWeekly: PremiumChildItem? = null
        var defaultMonthly: PremiumChildItem? = null
        var defaultYearly: PremiumChildItem? = null

        for (parentItem in parentItems) {
            for (childItem in parentItem.childList) {
                if (defaultWeekly == null && childItem.subProductId == "app_sub_weekly" &&
                    childItem.subPlanId == "sub-plan-weekly"
                ) {
                    defaultWeekly = childItem
                }
                if (defaultMonthly == null && childItem.subProductId == "app_sub_monthly" &&
                    childItem.subPlanId == "sub-plan-monthly"
                ) {
                    defaultMonthly = childItem
                }
                if (defaultYearly == null && childItem.subProductId == "app_sub_yearly" &&
                    childItem.subPlanId == "sub-plan-yearly"
                ) {
                    defaultYearly = childItem
                }

                // If all plans are found, return the Triple early.
                if (defaultWeekly != null && defaultMonthly != null && defaultYearly != null) {
                    return Triple(defaultWeekly, defaultMonthly, defaultYearly)
                }
            }
        }


        // Reached when the scan ends with at least one plan missing, including when parentItems is
        // empty.
        return null
    }
}
