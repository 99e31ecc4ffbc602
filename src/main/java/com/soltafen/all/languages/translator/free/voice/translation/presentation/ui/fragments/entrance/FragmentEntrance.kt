/*
 * Runs the entrance screen: initialize logs the screen and, once Koin has started, marks the
 * entrance screen active, starts a remote-config check, starts billing with the home, menu and
 * compass compound ids, and gathers consent. The view model's four product lists go to the billing
 * manager as they arrive. When the remote-config check calls back, the fragment navigates once to
 * the language, home or menu screen, and onDestroy clears the active flag.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.entrance

import analytics.AnalyticsLogger
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentEntranceBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.entrance.EntranceViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo
import consent.ConsentManager
import fragmentbase.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.onKoinStarted

class FragmentEntrance: BaseFragment<FragmentEntranceBinding>(FragmentEntranceBinding::inflate) {

    private val viewModel: EntranceViewModel by viewModel()

    /**
     * Read once on first use, so a remote value that changes later does not alter the navigation
     * choice.
     */
    private val languageSelectionNeeded by lazy {
        appComponent().remoteValues().isLanguageSelection
    }

    private val welcomeShown by lazy {
        appComponent().preferences().isWelcomeShown()
    }

    /**
     * Set by the first remote-config callback so that any later callback does not navigate a
     * second time.
     */
    var initialized = false

    /**
     * Observers are bound to viewLifecycleOwner, so updates stop when the fragment's view is
     * destroyed.
     */
    override fun initObservers() {
        viewModel.offerProducts.observe(viewLifecycleOwner, ::onProductOffer)
        viewModel.compassProducts.observe(viewLifecycleOwner, ::onProductCompass)
        viewModel.homeProducts.observe(viewLifecycleOwner, ::onProductHome)
        viewModel.menuProducts.observe(viewLifecycleOwner, ::onProductMenu)
    }

    /**
     * A null list is ignored, which leaves the billing manager's current home products unchanged.
     */
    private fun onProductHome(products: List<ProductDetails>?) {
        products?.let { appComponent().billingManager().setHomeProducts(it) }
    }

    private fun onProductMenu(products: List<ProductDetails>?) {
        products?.let { appComponent().billingManager().setMenuProducts(it) }
    }

    private fun onProductCompass(products: List<ProductDetails>?) {
        products?.let { appComponent().billingManager().setCompassProducts(it) }
    }

    private fun onProductOffer(products: List<ProductDetails>?) {
        products?.let { appComponent().billingManager().setOfferProducts(it) }
    }

    override fun initialize() {
        AnalyticsLogger.logScreen("ENTRANCE_SCREEN")
        initKoin()
    }

    private fun initKoin() {
        lifecycleScope.launch {
            // Dependencies are used only after Koin has finished starting
            GlobalContext.get().onKoinStarted {
                // Marked true here and set back to false in onDestroy.
                appComponent().appState().isEntranceScreenActive = true

                appComponent().remoteConfiguration.checkRemoteConfig(::onHomeReadyForNextStep)

                // Billing starts with an empty list followed by the home, menu and compass
                // compound ids from the remote values.
                appComponent().billingManager().initBilling(emptyList(), appComponent().remoteValues().compoundIdHome,
                    appComponent().remoteValues().compoundIdMenu, appComponent().remoteValues().compoundIdCompass)

                // Consent is gathered only while the fragment is attached to an activity; when
                // activity is null it is skipped.
                activity?.let { ConsentManager(it, this@FragmentEntrance).gatherConsent() }
            }
        }
    }

    private fun onHomeReadyForNextStep(isConfigFetched: Boolean) {
        if (initialized) return
        initialized = true
        navigateToNextScreen()
    }

    /**
     * For example, with language selection off and the welcome flag stored as true, this goes to
     * home; with the flag false it goes to menu.
     */
    fun navigateToNextScreen() {
        if (languageSelectionNeeded) {
            navigateTo(R.id.fragmentEntrance, R.id.action_global_fragmentLanguage, this)
        } else {
            // Reads the preference again here rather than using the lazily cached welcomeShown
            // value.
            if (appComponent().preferences().isWelcomeShown()) {
                navigateTo(R.id.fragmentEntrance, R.id.action_global_fragmentHome, this)
            } else {
                navigateTo(R.id.fragmentEntrance, R.id.action_global_fragmentMenu, this)
            }
        }
    }

    override fun onDestroy() {
        appComponent().appState().isEntranceScreenActive = false
        super.onDestroy()
    }
}
