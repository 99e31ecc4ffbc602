/*
 * Converts a typed amount from one chosen currency to another and shows the result, along with a
 * banner ad and a premium warning. initViews requests rates and the stored input and output
 * currencies, starts the ads and wires the clicks, while initObservers sends each LiveData value
 * to its view. The currency choice is shared with FragmentCurrencySelection through an
 * activity-scoped view model, so a pick made there appears here after navigating back. Toolbar
 * back and system back both go through navigateBack, which may show an interstitial before
 * popping.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.currencyConverter

import ads.BannerAdLoader
import analytics.logScreenView
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentCurrencyConverterBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter.ViewModelCurrencyConverter
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter.ViewModelCurrencySelection
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.onBackPress
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.popFrom
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentCurrencyConverter :
    BaseFragment<FragmentCurrencyConverterBinding>(FragmentCurrencyConverterBinding::inflate) {

    /**
     * Activity-scoped, so this is the same instance FragmentCurrencySelection writes to; its
     * inputCurrency and outputCurrency observers pick up a new selection when this screen returns.
     */
    private val selectionViewModel by activityViewModel<ViewModelCurrencySelection>()
    /**
     * Fragment-scoped, so loading, result and premium state belong to this screen only.
     */
    private val currencyViewModel by viewModel<ViewModelCurrencyConverter>()

    override fun initObservers() {

        // Clearing the container first keeps a single banner in it if the LiveData emits another
        // view.
        bannerViewModel.bannerAdView.observe(viewLifecycleOwner) { adView ->
            binding.flBannerCurrencyConverter.removeAllViews()
            binding.flBannerCurrencyConverter.addView(adView)
        }
        bannerViewModel.bannerVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.flBannerCurrencyConverter.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        bannerViewModel.bannerFailed.observe(viewLifecycleOwner) {
            binding.flBannerCurrencyConverter.visibility = View.GONE
        }

        converterViewModel().isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBarCurrencyConverter.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        converterViewModel().errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        selectionViewModel.inputCurrency.observe(viewLifecycleOwner) { currency ->
            binding.mtvInputNameCurrencyConverter.text = currency.name
        }
        selectionViewModel.outputCurrency.observe(viewLifecycleOwner) { currency ->
            binding.mtvOutputNameCurrencyConverter.text = currency.name
        }

        // The output field is filled only from the view model, which turns the submitted text into
        // this value.
        converterViewModel().convertedAmount.observe(viewLifecycleOwner) { amount ->
            binding.etOutputCurrencyConverter.setText(amount)
        }
        // The warning block holds mbTryNowPremiumCurrencyConverter, which leads to the premium
        // screen.
        converterViewModel().isPremiumRequired.observe(viewLifecycleOwner) { isRequired ->
            binding.llPremiumWarningCurrencyConverter.visibility = if (isRequired) View.VISIBLE else View.GONE
        }
    }

    override fun initViews() {

        logScreenView("CURRENCY_CONVERTER_SCREEN")
        converterViewModel().loadRates()

        // Fills the name labels through the observers above even before the user opens the
        // selection screen.
        selectionViewModel.loadInputCurrency()
        selectionViewModel.loadOutputCurrency()

        // With no context attached, no banner is requested for this pass of initViews.
        context?.let {
            val bannerAdLoader = BannerAdLoader(it)
            bannerViewModel.loadBannerAd(bannerAdLoader, BannerAdKey.CURRENCY_CONVERTER)
        }

        // Preloaded here so that navigateBack can show it when the user leaves.
        diComponent.interstitialAds.loadAd(InterAdKey.BACK_PRESS, null)

        onBackPress {
            navigateBack()
        }

        with(binding) {
            toolbarCurrencyConverter.setNavigationOnClickListener { navigateBack() }
            mbTryNowPremiumCurrencyConverter.setOnClickListener {
                findNavController().navigate(R.id.fragmentPremium)
            }
            // The argument true marks the input side; the output row below passes false, and the
            // selection screen uses it to decide which currency it sets.
            llInputCurrencyConverter.setOnClickListener {
                findNavController().navigate(
                    R.id.fragmentCurrencySelection,
                    FragmentCurrencySelectionArgs(true).toBundle()
                )
            }
            llOutputCurrencyConverter.setOnClickListener {
                findNavController().navigate(
                    R.id.fragmentCurrencySelection,
                    FragmentCurrencySelectionArgs(false).toBundle()
                )
            }
            mbSubmitCurrencyConverter.setOnClickListener {
                // The raw field text goes through unparsed, so the view model handles empty or
                // non-numeric input.
                converterViewModel().convert(etInputCurrencyConverter.text.toString())
            }
        }
    }

    // Shows the back-press interstitial when one is ready, otherwise leaves the screen directly.
    fun navigateBack() {

        // Both branches end by popping this screen; when the ad is shown, the pop waits for the
        // ad's callback.
        if (diComponent.interstitialAds.isAdReady()) {
            diComponent.interstitialAds.showAd(activity, InterAdKey.BACK_PRESS) {
                popFrom(R.id.fragmentCurrencyConverter)
            }
        } else {
            popFrom(R.id.fragmentCurrencyConverter)
        }

    }

    fun converterViewModel(): ViewModelCurrencyConverter {
        return currencyViewModel
    }

    /**
     * The banner is released in onDestroy, so it stays alive across view recreation while the
     * fragment instance lives.
     */
    override fun onDestroy() {
        bannerViewModel.destroyBannerAd(BannerAdKey.CURRENCY_CONVERTER)
        super.onDestroy()
    }
}
