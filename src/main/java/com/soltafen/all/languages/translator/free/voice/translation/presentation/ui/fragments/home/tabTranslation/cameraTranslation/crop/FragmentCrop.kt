/*
 * Lets the user crop a captured or picked image and then extract its text or translate it. The
 * image path comes in as a navigation argument and is handed to CropViewModel in setupListeners.
 * The toolbar menu passes the crop view to the view model. Both resulting events open the same
 * source-language screen: extraction sends a list of texts in a bundle, and translation sends the
 * image path.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.cameraTranslation.crop

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs.DialogProcessing
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.cameraTranslate.crop.CropViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateSafe
import databinding.FragmentCropBinding

class FragmentCrop : BaseFragment<FragmentCropBinding>(FragmentCropBinding::inflate) {

    private val args by navArgs<FragmentCropArgs>()
    private val viewModel: CropViewModel by viewModels()

    /**
     * Returns true only for the extract and translate items, so any other menu item is reported as
     * not handled.
     */
    private val menuItemClickListener = Toolbar.OnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
            R.id.mi_extract -> {
                viewModel.onExtractClicked(binding.cropViewCrop)
                return@OnMenuItemClickListener true
            }

            R.id.mi_translate -> {
                viewModel.onTranslateClicked(binding.cropViewCrop)
                return@OnMenuItemClickListener true
            }
        }
        false
    }

    override fun observeViewModel() {
        viewModel.navigateToExtractText.observe(viewLifecycleOwner) { uri ->
            val uris = uri.map { it }
            // The list is copied into an ArrayList so that bundleOf can store it under KEY_TEXTS.
            val bundle = bundleOf(KEY_TEXTS to ArrayList(uris))
            findNavController().navigateSafe(R.id.actionFragmentCrop2ChooseCameraSourceLanguage, bundle)
        }

        viewModel.navigateToChooseLanguage.observe(viewLifecycleOwner) { uri ->
            val directions = FragmentCropDirections
                .actionFragmentCrop2ChooseCameraSourceLanguage(imgPath = uri.toString())
            // Same destination as the extract path, but here the image path is sent as the imgPath
            // argument instead of a text list.
            findNavController().navigateSafe(directions)
        }
        // One dialog instance is created for each observeViewModel call and reused for every
        // emission; showIfNeeded gets the fixed tag "DialogProcessing".
        var dialogProcessing = DialogProcessing()
        viewModel.showDialogProcessing.observe(viewLifecycleOwner) {
            dialogProcessing.showIfNeeded(
                requireActivity(),
                "DialogProcessing"
            )
        }
    }

    override fun setupListeners() {
        // Hands the incoming image path to the view model each time setupListeners runs.
        viewModel.setArgs(args.imgPath)

        binding.toolbarCrop.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.toolbarCrop.setOnMenuItemClickListener(menuItemClickListener)

    }
}
