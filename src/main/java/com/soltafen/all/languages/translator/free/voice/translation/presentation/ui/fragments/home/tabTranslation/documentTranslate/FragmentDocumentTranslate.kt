/*
 * Lets the user pick a PDF, Word or Excel file and translates it, showing a cancelable loader
 * while the work runs. The picker result is written to the view model's selectedDocument, whose
 * observer calls translateDocument; isTranslating then drives the loader, and cancelling the
 * loader cancels the view model's job. The shared view model enables the choose button and shows
 * toasts, banner ads are set up in initViews and destroyed in onDestroyView, and back navigation
 * shows a loaded interstitial before popping.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.documentTranslate

import android.app.Dialog
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import ads.BannerAdRequest
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.documentTranslate.DocumentTranslateViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.onBackPressed
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.popFrom
import databinding.FragmentDocumentTranslateBinding
import kotlinx.coroutines.launch
import utils.showToast

class FragmentDocumentTranslate : BaseFragment<FragmentDocumentTranslateBinding>(
    FragmentDocumentTranslateBinding::inflate
) {

    private val viewModel: DocumentTranslateViewModel by viewModels()

    /**
     * System back and the toolbar both come here: when an interstitial is loaded the screen is
     * popped only in its completion callback, otherwise it is popped at once.
     */
    fun handleBackPress() {
        when (diComponent.interstitialAdsConfig.isInterstitialLoaded()) {

            true -> diComponent.interstitialAdsConfig.showInterstitialAd(activity, InterAdKey.BACK_PRESS) {
                popFrom(R.id.fragmentDocumentTranslate)
            }

            false -> popFrom(R.id.fragmentDocumentTranslate)
        }
    }

    override fun initObservers() {
        sharedViewModel.apply {

            showLoading.observe(viewLifecycleOwner) { loading ->
                binding.mbChooseDocumentTranslate.isEnabled = !loading
            }
            showToast.observe(viewLifecycleOwner) { message ->
                context.showToast(message)
            }
            showToastRes.observe(viewLifecycleOwner) { messageResId ->
                context.showToast(messageResId)
            }
        }

        // Belongs to the current view only; the ON_DESTROY observer dismisses any loader still
        // showing so it does not outlive the view.
        var loaderDialog: Dialog? = null
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                loaderDialog?.dismiss()
                loaderDialog = null
            }
        })

        viewModel.apply {
            val pendingDocument = selectedDocument.value
            // LiveData redelivers its current value to a new observer, for example when the view
            // is recreated; with document A already set, the first delivery is A, matches the
            // captured value and is skipped, while a later pick of B is translated.
            var skipRedelivery = pendingDocument != null
            selectedDocument.observe(viewLifecycleOwner) { document ->
                if (skipRedelivery) {
                    skipRedelivery = false
                    // Only the first delivery is checked, and only an exact match with the
                    // captured document is skipped.
                    if (document == pendingDocument) return@observe
                }
                translateDocument(document)
            }

            isTranslating.observe(viewLifecycleOwner) { translating ->
                loaderDialog?.dismiss()
                loaderDialog = null
                if (translating) {
                    loaderDialog = Dialog(requireContext()).apply {
                        // Cancelling the loader stops the running translation
                        setOnCancelListener {
                            // Clearing the job after cancelling it leaves the view model with no
                            // running job.
                            lifecycleScope.launch {
                                Log.e("TAG_MyTag", "ViewModelDocumentTranslate: cancelJob: Cancel Job")
                                viewModel.job?.cancel(null)
                                viewModel.job = null
                            }
                        }
                        show()
                    }
                }
            }
        }

    }

    override fun initViews() {

        //Banner Ads
        context?.let {
            sharedViewModel.setupBannerAds(BannerAdRequest(it), BannerAdKey.DOCUMENT_TRANSLATE)
        }

        //Interstitial Ads
        diComponent.interstitialAdsConfig.loadInterstitialAd(InterAdKey.BACK_PRESS, null)
        onBackPressed {
            handleBackPress()
        }


        binding.apply {

            toolbarDocumentTranslate.setNavigationOnClickListener {
                handleBackPress()
            }

            mbChooseDocumentTranslate.setOnClickListener {

                // These MIME types are passed to the system picker, which offers only matching
                // files.
                val pdf = "application/pdf"
                val word = "application/msword"
                val excel = "application/vnd.ms-excel"

                val mimeTypes = arrayOf(
                    pdf, word, excel
                )

                documentPickerLauncher.launch(
                    mimeTypes
                )
            }
        }
    }

    /**
     * Registered as a field initializer, that is before the fragment is created, as the Activity
     * Result API requires; a null result, when the picker is dismissed, leaves the selection
     * unchanged.
     */
    private val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.also {
            viewModel.selectedDocument.value = it
        }
    }

    override fun onDestroyView() {
        // This screen's banner is destroyed before the base class tears down the view.
        sharedViewModel.destroyBannerAds(BannerAdKey.DOCUMENT_TRANSLATE)
        super.onDestroyView()
    }
}
