/*
 * Shows the entrance language picker, which lets the user choose an app language before
 * onboarding. A LanguageViewModel2 is built by hand from a lazy chain of data source, repository
 * and use case, while the native ad view model comes from Koin. Tapping a list item passes its
 * code to selectLanguage. The Continue button calls applyLanguage, and the onboarding navigation
 * is driven only by the view model's LiveData.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.language

import adapters.LanguageAdapter
import analytics.Analytics
import android.view.View
import androidx.fragment.app.viewModels
import a9.ViewVisibility
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels.LanguageViewModel2
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.utils.extensions.navigate
import databinding.FragmentEntranceLanguageBinding
import datasource.LanguageDataSource
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.LanguageRepositoryImpl
import usecase.LanguageUseCase
import viewmodelfactory.ViewModelFactory

class FragmentEntranceLanguage : BaseFragment<FragmentEntranceLanguageBinding>(FragmentEntranceLanguageBinding::inflate) {

    /**
     * Each layer is built on first use, when the ViewModel factory below runs, and feeds the next.
     */
    private val dataSourceLanguage by lazy { LanguageDataSource() }
    private val repositoryLanguageImpl by lazy { LanguageRepositoryImpl(dataSourceLanguage, diComponent.languageStore()) }
    /**
     * The configuration is read from the context at first access and is null if the fragment has
     * no context then.
     */
    private val useCaseLanguage by lazy { LanguageUseCase(repositoryLanguageImpl, context?.resources?.configuration) }
    private val viewModel: LanguageViewModel2 by viewModels {
        ViewModelFactory(LanguageViewModel2::class.java) { LanguageViewModel2(useCaseLanguage) }
    }

    /**
     * This is lazy because itemClick is declared below it, so a plain initializer would capture a
     * click listener that is still null.
     */
    private val adapter: LanguageAdapter by lazy {
        LanguageAdapter(itemClickListener = itemClick)
    }
    private val itemClick: (String) -> Unit = { languageCode ->
        viewModel.selectLanguage(languageCode)
    }

    private val nativeAdViewModel: NativeAdViewModel by viewModel()

    override fun initObservers() {
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and do not pile up when it is recreated.
        viewModel.languages.observe(viewLifecycleOwner) { newLanguageList ->
            ViewVisibility.hide(binding.progressBarLanguage)
            adapter.submitList(newLanguageList)
        }
        viewModel.showContinue.observe(viewLifecycleOwner) {
            binding.mbContinueLanguage.visibility = View.VISIBLE
        }

        // Navigates on every emission, whether or not the locale was changed
        viewModel.navigateToOnboarding.observe(viewLifecycleOwner) {

            navigate(
                source = R.id.fragmentEntranceLanguage,
                destination = R.id.action_fragmentEntranceLanguage_to_fragmentOnBoarding
            )
        }

        nativeAdViewModel.nativeAd.observe(viewLifecycleOwner) { nativeAd ->
            binding.nativeAdLanguage.setNativeAd(nativeAd)
        }
        nativeAdViewModel.showNativeAd.observe(viewLifecycleOwner) {
            ViewVisibility.hide(binding.nativeAdLanguage)
        }
        // In this state only the ad headline stays visible.
        nativeAdViewModel.hideAdDetails.observe(viewLifecycleOwner) {
            binding.nativeAdLanguage.binding.apply {
                headline.visibility = View.VISIBLE
                body.visibility = View.GONE
                callToAction.visibility = View.GONE
            }
        }
    }

    override fun initViews() {
        Analytics.logScreen("LANGUAGE_SCREEN")
        // The this@ label is needed because inside apply the bare name adapter means the
        // RecyclerView's own property.
        binding.rcvListLanguage.apply { adapter = this@FragmentEntranceLanguage.adapter }
        nativeAdViewModel.load(NativeAdKey.ENTRANCE_LANGUAGE)
        // The click only asks the view model to apply the choice; leaving the screen happens
        // through navigateToOnboarding.
        binding.mbContinueLanguage.setOnClickListener { viewModel.applyLanguage() }
    }
}
