/*
 * Shows one onboarding slide (a title, a description and an image) chosen by a 1-based section
 * number from the fragment arguments. onCreate stores that number in a PagerViewModel scoped to
 * this fragment. initViewModel observes the number and uses it, minus one, as an index into three
 * parallel three-entry lists. initViewModel reads the lateinit pagerViewModel, so it can only run
 * after onCreate has assigned it. Titles and descriptions come from string resources and fall back
 * to the English constants below only when the fragment has no context.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.fragments

import android.os.Bundle
import android.text.Html
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.viewmodel.PagerViewModel
import databinding.OnboardSlideHolderBinding

class FragmentOnboardSlidePlaceholder : BaseFragment<OnboardSlideHolderBinding>(R.layout.fragment_onboard_slide_holder) {

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerViewModel: PagerViewModel
    private val textTitle: String = "Text Translation"
    private val cameraTitle: String = "Camera Translation"
    private val voiceTitle: String = "Voice Chat"
    private val textDescription: String =
        "Translate text from one language to another instantly. Simply type or paste the text you want to translate."
    private val cameraDescription: String =
        "Use your camera to translate real-time in any language. Just point your camera at the text you want to translate."
    private val voiceDescription: String =
        "Translate conversations on the go. Simply speak or type your message, and we will translate it instantly."
    /**
     * The order must match getTitles and getDescriptions: index 0 is text, 1 is camera and 2 is
     * voice.
     */
    private val slideImages: List<Int> = listOf(
        R.drawable.sp_ob_translation_img,
        R.drawable.sp_ob_camera_img,
        R.drawable.sp_ob_voice_img
    )

    override fun initViewModel() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so binding is not touched after that.
        pagerViewModel.mPosition.observe(viewLifecycleOwner, {
            // For example, section 3 gives index 2, the voice slide. Section 0 or 4 throws
            // IndexOutOfBoundsException, which is caught and logged, and the views keep their
            // previous content.
            try {
                // Section numbers start at 1
                binding.tvTitle.text = getTitles()[it - 1].let { title ->
                    Html.fromHtml(
                        title,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                }
                // The description is set as plain text, while the title is parsed as HTML.
                binding.tvDescription.text = getDescriptions()[it - 1]
                // The image loads only while the fragment is attached to a context.
                context?.let { ctx ->
                    Glide.with(ctx)
                        .load(slideImages[it - 1])
                        .into(binding.ivSlide)
                }
            } catch (e: Exception) {
                // e.message can be null, and toString then logs the text "null".
                Log.e("SlideShow", e.message.toString())
            }
        })
    }

    override fun setupOnce() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The 1 fallback applies only when arguments is null. Bundle.getInt returns 0 for a
        // missing key, which leads to index -1 in the observer.
        pagerViewModel = ViewModelProvider(this).get(PagerViewModel::class.java).apply {
            setPosition(
                arguments?.getInt("section_number") ?: 1
            )
        }
    }

    /**
     * Rebuilt on every emission, and each entry falls back to its constant on its own.
     */
    private fun getTitles(): List<String> {
        val titles: MutableList<String> = mutableListOf()

        titles.apply {
            add(context?.getString(R.string.onboard_title1) ?: textTitle)
            add(context?.getString(R.string.onboard_title2) ?: cameraTitle)
            add(context?.getString(R.string.onboard_title3) ?: voiceTitle)
        }

        return titles.toList()
    }

    private fun getDescriptions(): List<String> {
        val descriptions: MutableList<String> = mutableListOf()

        descriptions.apply {
            add(
                context?.getString(R.string.onboard_message1) ?: textDescription
            )
            add(
                context?.getString(R.string.onboard_message2) ?: cameraDescription
            )
            add(
                context?.getString(R.string.onboard_message3) ?: voiceDescription
            )
        }

        return descriptions.toList()
    }
}
