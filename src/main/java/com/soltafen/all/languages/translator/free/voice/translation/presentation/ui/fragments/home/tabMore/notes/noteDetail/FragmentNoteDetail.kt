/*
 * Shows a note read-only, taken from the note passed as navigation arguments, with a share action
 * and a banner ad under BannerAdKey.NOTES_DETAIL. setupViews fills the two text views, requests
 * the banner and wires the toolbar. observeData then places, hides or clears the banner in
 * flBannerNoteDetail as the base view model reports it, until onDestroy releases it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.noteDetail

import analytics.AnalyticsLogger
import base.BaseFragment
import ads.BannerAdRequest
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentNoteDetailBinding
import notedetail.NoteDetailViewModel

class FragmentNoteDetail : BaseFragment<FragmentNoteDetailBinding>(FragmentNoteDetailBinding::inflate) {

    private val viewModel by navArgs<NoteDetailViewModel>()

    override fun setupViews() {
        AnalyticsLogger.logScreen("NOTES_DETAIL_SCREEN")

        // The text is set once here, and nothing in this fragment updates it afterwards.
        binding.mtvTitleNoteDetail.text = viewModel.note.title
        binding.mtvMessageNoteDetail.text = viewModel.note.message
        context?.let { context ->
            BannerAdRequest(context).also {
                baseViewModel.loadBanner(it, BannerAdKey.NOTES_DETAIL)
            }
        }

        binding.toolbarNoteDetail.setNavigationOnClickListener { // back button
            findNavController().navigateUp()
        }

        binding.toolbarNoteDetail.setOnMenuItemClickListener(menuListener)

    }

    override fun observeData() {
        // These observers are bound to viewLifecycleOwner, so they stop with the view and never
        // touch a destroyed binding.
        baseViewModel.bannerAdLoaded.observe(
            viewLifecycleOwner, Observer(this@FragmentNoteDetail::onBannerLoaded)
        )


        baseViewModel.bannerAdFailed.observe(
            viewLifecycleOwner, Observer(this@FragmentNoteDetail::onBannerFailed)
        )

        baseViewModel.bannerAdEvent.observe(viewLifecycleOwner) {
            binding.flBannerNoteDetail.removeAllViews()
        }

    }

    private val menuListener = Toolbar.OnMenuItemClickListener {
        when (it.itemId) {
            R.id.menu_note_share -> {
                // Shares the title, a line break and the message as plain text through the system
                // chooser. An empty title still leaves the leading line break.
                ShareCompat.IntentBuilder(requireContext()).setType("text/plain").setText(
                    buildString {
                        append(
                            viewModel.note.title
                        )
                        appendLine()
                        append(
                            viewModel.note.message
                        )
                    }
                ).startChooser()

                true
            }

            else -> false

        }
    }


    private fun onBannerLoaded(adView: View?) {
        // Removes any earlier ad, so a repeated load replaces it instead of adding a second one.
        binding.flBannerNoteDetail.removeAllViews()
        adView?.let { binding.flBannerNoteDetail.addView(it) }
    }

        private fun onBannerFailed(error: String?) {
            // Hides the whole slot on failure, and the error text is not used.
            binding.flBannerNoteDetail.visibility = View.GONE
        }

        override fun onDestroy() {
            // Frees the NOTES_DETAIL banner before the base fragment runs its own teardown.
            baseViewModel.destroyBanner(BannerAdKey.NOTES_DETAIL)
            super.onDestroy()
        }

    }
