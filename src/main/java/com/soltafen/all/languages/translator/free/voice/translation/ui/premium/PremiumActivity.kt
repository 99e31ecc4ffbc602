/*
 * Shows the subscription offers and keeps the list in step with billing data. The view model's
 * billing LiveData feeds each value, with the stored billing key, into checkPurchases. Its
 * callback fills the adapter and switches the content and empty flags on the binding. The adapter
 * and the optional old-subscription dialog each report to a BillingCallback built on this
 * activity. Other buttons toggle the expanded layout or open a link in a browser.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.premium

import compat.ContextHelper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import androidx.work.z_2
import adapters.PremiumAdapter
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import extensions.setOnSafeClick
import billing.BillingCallback
import databinding.PremiumBinding

class PremiumActivity : BaseActivity<PremiumBinding>(R.layout.activity_premium) {

    /**
     * Created on first use in onCreate, where this single instance gets both its listener and
     * every later list of items.
     */
    private val adapterPremium by lazy {
        PremiumAdapter(PremiumAdapter.DEFAULT_TYPE)
    }

    /**
     * Starts expanded, and each click at the toggle button inverts it and pushes it to the binding
     * so field and layout stay equal.
     */
    private var isExpanded = true

    companion object {
        const val startPosition = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextHelper.getColor(this, R.color.black)

        binding.setExpanded(isExpanded)
        // Content and empty views stay hidden until the first checkPurchases callback, so nothing
        // shows before data arrives.
        binding.setContentShown(false)
        binding.setEmptyVisible(false)

        binding.tvDescription.movementMethod = ScrollingMovementMethod()

        // Users still on the old AI chat subscription get a notice dialog
        if (viewModel.prefs.isPurchased() &&
            viewModel.prefs.preferences.getBoolean("old_ai_chat_subscription_billing", false)
        ) {
            // Runs only when a purchase is recorded and the stored flag is true, and a missing
            // flag counts as false.
            DialogHelper.showOldSubscriptionDialog(
                this,
                BillingCallback(this@PremiumActivity)
            )
        }

        binding.btnUpDown.setOnSafeClick {
            isExpanded = !isExpanded
            binding.setExpanded(isExpanded)
        }

        binding.btnTermsConditions.setOnSafeClick {
            try {
                val url = getString(R.string.privacy_link)
                val i = Intent(Intent.ACTION_VIEW)
                i.setData(Uri.parse(url))
                // startActivity throws when no installed app can open the link, so the catch keeps
                // a click from crashing the screen.
                startActivity(i)
            } catch (e: Exception) {
                z_2.k("privacyPolicy", e)
            }
        }

        binding.rvPremium.adapter = adapterPremium
        adapterPremium.listener = BillingCallback(this@PremiumActivity)
        viewModel.premiumState.billingLiveData.observe(this@PremiumActivity) {
            Log.d("BillingTAG", "Billing: initObservers: $it")

            try {
                // Every billing emission reruns this check, and its callback can come after the
                // activity has closed, so it touches views only while the activity is neither
                // finishing nor destroyed.
                viewModel.helperState.checkPurchases(
                    this@PremiumActivity,
                    it,
                    viewModel.prefs.billingKey()
                ) { data ->
                    if (!isFinishing && !isDestroyed) {
                        try {
                            adapterPremium.setItems(data)
                            binding.setContentShown(true)
                            // Content becomes visible even for an empty result, and then the empty
                            // view is shown as well.
                            binding.setEmptyVisible(data.isEmpty())
                        } catch (_: Exception) {
                        }
                    }
                }
            } catch (e: Exception) {
                z_2.k("initObserverTAG", e)
            }
        }
    }
}
