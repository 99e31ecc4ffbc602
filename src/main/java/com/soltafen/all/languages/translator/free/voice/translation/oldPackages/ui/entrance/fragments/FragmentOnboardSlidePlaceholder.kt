/*
 * Shows one onboarding slide and picks its title, description and image by a 1-based slide
 * position. onCreate creates a PagerViewModel scoped to this fragment and seeds its position from
 * the "section_number" argument, or 1 if there is none. initObserver then watches that position
 * and fills the three views from parallel lists at index position - 1. The titles and messages
 * come from string resources when a context is attached, and from the private fallback fields
 * otherwise.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments

import android.os.Bundle
import android.text.Html
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.viewmodel.PagerViewModel
import databinding.FragmentOnboardSlideHolderBinding

class FragmentOnboardSlidePlaceholder :
    BaseFragment<FragmentOnboardSlideHolderBinding>(R.layout.fragment_onboard_slide_holder) {

    companion object {
        /**
         * Builds a new three-item list on each call. Its order must match titles and images,
         * because the same position indexes all three.
         */
        fun messages(fragment: FragmentOnboardSlidePlaceholder) = buildList {
            add(fragment.context?.getString(R.string.onboard_message1) ?: fragment.message1)
            add(fragment.context?.getString(R.string.onboard_message2) ?: fragment.message2)
            add(fragment.context?.getString(R.string.onboard_message3) ?: fragment.message3)
        }

        fun titles(fragment: FragmentOnboardSlidePlaceholder) = buildList {
            add(fragment.context?.getString(R.string.onboard_title1) ?: fragment.title1)
            add(fragment.context?.getString(R.string.onboard_title2) ?: fragment.title2)
            add(fragment.context?.getString(R.string.onboard_title3) ?: fragment.title3)
        }
    }

    /**
     * Fallback texts, used only when the fragment has no context and getString cannot be called.
     */
    private val title1: String = "Text Translation"
    private val title2: String = "Camera Translation"
    private val title3: String = "Voice Chat"

    private val message1: String =
        "Translate text from one language to another instantly. Simply type or paste the text you want to translate."
    private val message2: String =
        "Use your camera to translate real-time in any language. Just point your camera at the text you want to translate."
    private val message3: String =
        "Translate conversations on the go. Simply speak or type your message, and we will translate it instantly."

    val images = listOf(
        R.drawable.sp_ob_translation_img,
        R.drawable.sp_ob_camera_img,
        R.drawable.sp_ob_voice_img
    )

    /**
     * Assigned in onCreate and read by initObserver, so initObserver must not run before onCreate.
     */
    lateinit var pagerViewModel: PagerViewModel

    override fun initValues() {}

    override fun initObserver() {
        pagerViewModel.position.observe(viewLifecycleOwner, Observer { position ->
            try {
                // Position is 1-based, so section_number 2 gives index 1: the camera title,
                // message and image. Titles go through Html.fromHtml so that markup in the string
                // resource is rendered.
                binding.titleText.text = Html.fromHtml(
                    titles(this)[position - 1],
                    Html.FROM_HTML_MODE_COMPACT
                )
                binding.descriptionText.text = messages(this)[position - 1]


                context?.let {
                    Glide
                        .with(it)
                        .load(images[position - 1])
                        .into(binding.imageView)
                }
            } catch (e: Exception) {
                // A position outside 1..3 throws IndexOutOfBoundsException during indexing. The
                // exception is only logged, and the views keep their previous content.
                Log.e("SlideShow", e.message.toString())
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pagerViewModel = ViewModelProvider(this).get(PagerViewModel::class.java).apply {
            mutablePosition.setValue(arguments?.getInt("section_number") ?: 1)
        }
    }
}
