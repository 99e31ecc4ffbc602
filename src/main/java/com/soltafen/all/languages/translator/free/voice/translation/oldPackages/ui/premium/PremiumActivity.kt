/*
 * Shows the full list of subscription plans and keeps it filled from the billing data. Each
 * emission of the billing repository's purchases LiveData goes to the subscription handler
 * together with the user's subscription config, and the handler's callback fills the adapter and
 * sets the loading and empty flags on the binding. Two buttons act locally: one toggles a
 * collapsible section and one opens a link in a browser. A user who is already premium gets a
 * dialog as soon as the screen opens.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium

import androidx.databinding.ViewDataBinding
import adapters.PremiumAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import androidx.core.content.ContextCompat
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.ActivityPremiumBinding
import extensions.bind
import handlers.AdapterClickListener
import handlers.DialogClickHandler
import observers.LiveDataObserver
import utils.logException

class PremiumActivity : BaseActivity<ViewDataBinding>(R.layout.activity_premium) {
    /**
     * Mirrors the binding's expanded flag and starts true to match it; the toggle flips this field
     * and writes it back, because the binding value is never read back.
     */
    private var expanded = true
    /**
     * Created on first access, which happens when it is attached to the plan list below.
     */
    private val adapterPremium by lazy {
        PremiumAdapter(PremiumAdapter.DEFAULT_VIEW_TYPE)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        val binding = binding() as ActivityPremiumBinding
        binding.expanded = true
        binding.loading = false
        binding.empty = false


        binding.descriptionText.movementMethod = ScrollingMovementMethod()

        // The premium dialog is shown while the rest of the screen is still being set up, so the
        // views below are still wired behind it.
        if (appComponent().userPrefs().isPremium()) {
            DialogHelper.show(this, DialogClickHandler(this, DEFAULT_INDEX))
        }

        (binding() as ActivityPremiumBinding).btnUpDown.bind {
            expanded = !expanded
            val current = binding() as ActivityPremiumBinding
            current.expanded = expanded
        }


        (binding() as ActivityPremiumBinding).btnTermsConditions.bind {
            // startActivity throws when no app can handle ACTION_VIEW for the URI; the exception
            // is caught and logged, so the click does not crash the screen.
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_link)))
                startActivity(browserIntent)
            } catch (e: Exception) {
                logException("privacyPolicy", e)
            }
        }

        (binding() as ActivityPremiumBinding).recyclerPlans.adapter = adapterPremium
        adapterPremium.listener = AdapterClickListener(this)

        // The observer is bound to this activity's lifecycle, and every new purchases value loads
        // and redraws the plans again.
        appComponent().billingRepository().purchases.observe(
            this,
            LiveDataObserver(5) { list ->
                Log.d("BillingTAG", "Billing: initObservers: $list")
                try {
                    // A null list makes list!! throw; the outer catch logs that exception.
                    appComponent().subscriptionHandler().load(
                        this,
                        list!!,
                        appComponent().userPrefs().subscriptionConfig()
                    ) {
                        // The load callback can run after the activity has started finishing, so
                        // views and the adapter are only touched while it is still alive.
                        if (!isFinishing && !isDestroyed) {
                            try {
                                adapterPremium.updateList(it)
                                (binding() as ActivityPremiumBinding).loading = true
                                (binding() as ActivityPremiumBinding).empty = it.isEmpty()
                            } catch (_: Exception) {
                            }
                        }
                    }
                } catch (e: Exception) {
                    logException("initObserverTAG", e)
                }
            }
        )
    }

}
