/*
 * Shows the saved subscription plan name in a label and sends the user home from either the close
 * or the continue button.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.subscribed

import base.BaseFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lh.FragmentSubscribedBinding

class FragmentSubscribed : BaseFragment<FragmentSubscribedBinding>(FragmentSubscribedBinding::inflate) {
    override fun setUI() {
        // The stored name is read on the IO dispatcher and the label is set back on Main;
        // lifecycleScope cancels this if the fragment's lifecycle ends first.
        lifecycleScope.launch(Dispatchers.IO) {
            // Falls back to "Best" when no plan name was stored.
            val subscriptionName = appComponent().prefs().sharedPreferences.getString("subscription_time", "Best") ?: "Best"
            withContext(Dispatchers.Main) {
                binding.mtvPlanSubscribed.text = getString(R.string.purchased_plan_s, subscriptionName)

            }
        }

        binding.mbCrossSubscribed.setOnClickListener {
            findNavController().navigate(R.id.action_fragmentSubscribed_to_nav_home)
        }

        binding.mbContinueSubscribed.setOnClickListener {
            findNavController().navigate(R.id.action_fragmentSubscribed_to_nav_home)
        }

        // Only shows a toast; no screen opens here.
        binding.mbPolicySubscribed.setOnClickListener {
            showCustomToast("On working")
        }

    }


}
