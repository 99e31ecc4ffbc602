/*
 * Hosts the entrance navigation graph and decides how the back button behaves. Setup registers
 * push messaging with the package name, initializes the analytics held by the view model, then
 * installs a back callback and a destination listener. The nav controller is resolved lazily from
 * the container's NavHostFragment on first use.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.entrance

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.belberen.fcm.FcmHelper
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.databinding.ActivityEntranceBinding
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels.ViewModelEntrance
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import listeners.DestinationChangedListener

class ActivityEntrance : BaseActivity<ActivityEntranceBinding>(ActivityEntranceBinding::inflate) {

    private val navController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(binding.fcvContainerMain.id) as NavHostFragment
        navHostFragment.navController
    }
    private val listener = DestinationChangedListener(this)
    private val viewModel: ViewModelEntrance by viewModels()

    override fun setupView() {
        FcmHelper.setup(this, packageName)

        viewModel.analytics.value.initialize()

        // The callback stays enabled, so the default back action never runs here; on the listed
        // destinations a press simply does nothing.
        onBackPressedDispatcher.addCallback(this) {
            val currentDestination = navController.currentDestination?.id
            // Back presses are consumed without navigating on these destinations
            val destinationsToStay = setOf(
                R.id.fragmentEntrance,
                R.id.fragmentEntranceLanguage,
                R.id.fragmentOnBoarding,
                R.id.fragmentMenu,
                R.id.fragmentPremiumMonthly,
                R.id.fragmentPremiumYearly
            )

            // A null current destination is not in the set, so it also pops the back stack.
            if (currentDestination !in destinationsToStay) {
                navController.popBackStack()
            }
        }
        // As the first access during setup, this call resolves the lazy nav controller.
        navController.addOnDestinationChangedListener(listener)
    }
}
