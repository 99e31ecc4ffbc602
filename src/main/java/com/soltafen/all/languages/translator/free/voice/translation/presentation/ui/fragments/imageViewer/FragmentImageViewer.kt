/*
 * Shows one image full-screen, taken from navigation arguments: whichHow chooses between a bitmap
 * passed in and a URL that Glide fetches. The back button pops the navigation stack.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.imageViewer

import helpers.ImageLoader
import base.BaseFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import dj.ViewModelImageViewer
import lh.FragmentImageViewerBinding

class FragmentImageViewer :
    BaseFragment<FragmentImageViewerBinding>(FragmentImageViewerBinding::inflate) {
    private val viewModel by navArgs<ViewModelImageViewer>()

    override fun initViews() {

        // 0: image handed over directly, 1: image loaded from a URL
        if (viewModel.whichHow == 0) {
            ImageLoader.loadLocal(
                binding.zvImageViewer,
                viewModel.localeBitmap
            )
        } else if (viewModel.whichHow == 1) {
            // Glide.with on the view ties the request to the lifecycle of the screen holding that
            // view, so a load still running when that screen is destroyed is dropped.
            Glide.with(binding.zvImageViewer)
                .load(viewModel.imageUrl)
                .into(binding.zvImageViewer)
        }
        binding.mbBackImageViewer.setOnClickListener{
            findNavController().navigateUp()
        }
    }


}
