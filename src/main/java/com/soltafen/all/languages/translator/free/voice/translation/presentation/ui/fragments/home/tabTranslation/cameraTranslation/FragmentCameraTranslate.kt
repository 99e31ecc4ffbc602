/*
 * Lets the user start an image translation from a camera photo, a gallery pick or the live camera,
 * and drives the screen's banner and back-press interstitial ads. A camera or gallery image goes
 * through doWithAdsNavigation into viewModel.sendNavigateToCrop, and the navigateToCropAction
 * observer then opens the crop screen with that image. For the camera path, the click handler
 * stores the target URI in pendingImageUri before launching, and the result callback reads it from
 * there. The shared viewModel also supplies the premium text and visibility, the premium
 * navigation and the live-camera navigation.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.cameraTranslation

import ads.BannerAdRequest
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.cameraTranslate.CameraTranslateViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateBack
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateSafe
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.onBackPressedCallback
import databinding.FragmentCameraTranslateBinding

class FragmentCameraTranslate :
    BaseFragment<FragmentCameraTranslateBinding>(FragmentCameraTranslateBinding::inflate) {

    /**
     * Scoped to the parent fragment, not to this one, so this state lives as long as the parent
     * does and is not tied to this fragment.
     */
    private val viewModel: CameraTranslateViewModel by viewModels({ requireParentFragment() })

    /**
     * TakePicture writes the photo into the URI passed to launch and only reports a Boolean, so
     * the URI has to be recovered from pendingImageUri.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                val capturedImageUri = viewModel.pendingImageUri
                // Cleared before use so a later result cannot pick up this capture's URI again.
                viewModel.pendingImageUri = null
                if (capturedImageUri != null) {
                    doWithAdsNavigation(R.id.actionFragmentCameraTranslate2FragmentFullscreenImage) {
                        viewModel.sendNavigateToCrop(capturedImageUri)
                    }
                }
            }
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                doWithAdsNavigation(R.id.actionFragmentCameraTranslate2FragmentFullscreenImage) {
                    viewModel.sendNavigateToCrop(uri)
                }
            }
        }

    override fun observeViewModel() {
        adManager.screenUiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenUiState.AdsVisible -> {
                    adManager.showBanner(BannerAdKey.CAMERA_TRANSLATE)
                }

                is ScreenUiState.ShowFullAd -> {
                    // Only BACK_PRESS full-screen ads are acted on here, and the back stack is
                    // popped in the ad's completion block; any other key is ignored.
                    when (state.adKey) {
                        InterAdKey.BACK_PRESS -> {
                            interAds.controller
                                .showInterAd(requireActivity(), InterAdKey.BACK_PRESS) {
                                    findNavController().popBackStack()
                                }
                        }

                        else -> Unit
                    }
                }

                ScreenUiState.AdsNone -> {
                    adManager.hideBannerAdKey(BannerAdKey.CAMERA_TRANSLATE)
                }
            }
        }
        adManager.adPrepared.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }
        adManager.reloadAdScreen.observe(viewLifecycleOwner) { isReload ->
            if (isReload) {
                // A reload signal rebuilds the banner, while a false value leaves it as it is.
                initBanner()
            }
        }
        viewModel.state.observe(viewLifecycleOwner) {
            binding.mtvProDescriptionCameraTranslate.setTextOrGone(
                it.premiumMsg, animated = true
            )
        }
        viewModel.reloadFragment.observe(viewLifecycleOwner) { isReload ->
            if (isReload) {
                // Switches the ad manager to ad-free mode when the view model asks for a reload.
                adManager.onAdFreeUser()
            }
        }
        viewModel.navigateToPremiumAction.observe(viewLifecycleOwner) { args ->
            findNavController().navigateSafe(R.id.actionFragmentCameraTranslate2Premium, args)
        }
        viewModel.userPremiumStatus.observe(viewLifecycleOwner) {
            // For a premium user, the try-now button is hidden and the warning block is shown; for
            // other users it is the other way round.
            binding.mbTryNowPremiumCameraTranslate.setVisibilityOrGone(!it)
            binding.llPremiumWarningCameraTranslate.setVisibilityOrGone(it)
        }
        viewModel.showAdCommand.observe(viewLifecycleOwner) {
            if (it) showAdOrNavigate()
        }
        // The URI is passed as a string because the crop action takes a string argument.
        viewModel.navigateToCropAction.observe(viewLifecycleOwner) { imageUri ->
            val directions = FragmentCameraTranslateDirections
                .actionFragmentCameraTranslate2FragmentCrop(imageUri.toString())

            findNavController().navigateSafe(directions)
        }
        viewModel.navigateToLiveTranslateAction.observe(viewLifecycleOwner) {
            // Live camera navigation also goes through doWithAdsNavigation, keyed by the
            // live-translation action id.
            doWithAdsNavigation(R.id.actionFragmentCameraTranslate2FragmentLiveCameraTranslation) {
                findNavController().navigateSafe(
                    FragmentCameraTranslateDirections.actionFragmentCameraTranslate2FragmentLiveCameraTranslation()
                )
            }
        }
    }

    override fun setupListeners() {
        // These view model calls and the ad loads run every time setupListeners runs, not just
        // once.
        viewModel.onImageSelected()
        viewModel.onResume()
        context?.let {
            adManager.bannerAd(BannerAdRequest(it), BannerAdKey.CAMERA_TRANSLATE)
        }
        // Preloads the back-press interstitial so that canShowAd in navigateBackWithAd can succeed
        // later.
        interAds.controller.loadAndShowByKey(InterAdKey.BACK_PRESS, null)
        onBackPressedCallback {
            navigateBackWithAd()
        }
        binding.toolbarCameraTranslate.setNavigationOnClickListener {
            navigateBackWithAd()
        }

        binding.mbCameraCameraTranslate.setOnClickListener {
            // The URI must be stored before launch, because cameraLauncher's callback only finds
            // it through pendingImageUri.
            val imageUri = viewModel.createImageUri(requireContext())
            viewModel.pendingImageUri = imageUri
            cameraLauncher.launch(imageUri)
        }

        binding.mbGalleryCameraTranslate.setOnClickListener {
            // The MIME filter limits the picker to images of any subtype.
            galleryLauncher.launch("image/*")
        }

        binding.mbLiveCameraTranslate.setOnClickListener {
            viewModel.onLiveButtonClicked()
        }

        binding.mbTryNowPremiumCameraTranslate.setOnClickListener {
            viewModel.onTryPremiumClicked(R.id.actionFragmentCameraTranslate2Premium, Bundle().apply {
                putString(CALL_PLACE, CAMERA_TRANSLATION_SCREEN)
            })
        }

        binding.clProCameraTranslate.setOnClickListener {
            viewModel.goToPremiumWarnings()
        }
    }

    /**
     * Shared by the system back press and the toolbar arrow. The banner is hidden first. If an
     * interstitial can be shown, the app goes to the camera fragment after the ad. Otherwise it
     * pops back through navigateBack with this fragment's id.
     */
    private fun navigateBackWithAd() {
        adManager.hideBannerAdKey(BannerAdKey.CAMERA_TRANSLATE)
        if (interAds.controller.canShowAd()) {
            interAds.controller.showInterAd(activity, InterAdKey.BACK_PRESS) {
                findNavController().navigateSafe(FragmentCameraTranslateDirections.actionFragmentCameraTranslate2FragmentCamera())
            }
        } else {
            navigateBack(R.id.fragmentCameraTranslate)
        }
    }
    override fun onDestroyView() {
        // Hides the banner and detaches the image processor before super tears down the view.
        adManager.hideBannerAdKey(BannerAdKey.CAMERA_TRANSLATE)
        // Drop the listener that still points at this view
        viewModel.imageProcessor.listener = null
        super.onDestroyView()
    }
}
