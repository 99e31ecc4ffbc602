/*
 * Shows one promotional slide of the entrance choice pager, with a title, message and image for
 * one of four AI features and a button that moves on to the subscription page for that feature.
 * onCreate reads the 1-based section number from the arguments into PagerViewModel.position. Each
 * time the view is created, an observer of pagerPosition fills the views from four parallel lists
 * indexed by position minus one. The button passes the slide's feature to
 * EntranceActivity.showFragment, which stores it for the later feature launch.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.fragments

import android.os.Bundle
import android.text.Html
import android.util.Log

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.EntranceActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.viewmodel.PagerViewModel

import utils.ViewClickUtils

import databinding.FragmentChoiceSlideHolderBinding

class FragmentChoiceSlidePlaceholder :
    BaseFragment<FragmentChoiceSlideHolderBinding>(R.layout.fragment_choice_slide_holder) {

    private lateinit var pagerViewModel: PagerViewModel

    /**
     * Zero-based index of the slide on screen. The pager observer updates it, and the button uses
     * it to pick from slideFeatures.
     */
    private var currentPage = 0

    private val defaultTitle1 = "Ai Chat Bot"
    private val defaultTitle2 = "Ai Dictionary"
    private val defaultTitle3 = "Ai Character Chat"
    private val defaultTitle4 = "Camera Translation"

    private val defaultMessage1 = "Meaningful conversations with our advanced AI Chat feature"
    private val defaultMessage2 = "Accurate and fluent AI-powered Dictionary with translation"
    private val defaultMessage3 = "Intelligent conversations with AI characters"
    private val defaultMessage4 = "Capture the World, Translate Instantly!"

    /**
     * slideImages and slideFeatures hold four entries in the same order as the title and message
     * lists, so one index selects a matching image, feature, title and message.
     */
    private val slideImages = listOf(
        R.drawable.sp_ai_translation_img,
        R.drawable.sp_ai_dictionary_img,
        R.drawable.sp_ai_character_img,
        R.drawable.sp_ai_ocr
    )

    private val slideFeatures = listOf(
        SplashFeature.AI_CHAT,
        SplashFeature.AI_DICTIONARY,
        SplashFeature.AI_CHARACTER,
        SplashFeature.PRO_OCR
    )

    /**
     * Resource strings take priority, and a default is used only when context is null, since
     * getString does not return null. A detached fragment therefore still yields four messages.
     */
    private fun getMessages(): List<String> {
        val msgs = mutableListOf<String>()

        val msg1 = context?.getString(R.string.promoMessage1)
        if (msg1 != null) msgs.add(msg1) else msgs.add(defaultMessage1)

        val msg2 = context?.getString(R.string.promoMessage2)
        if (msg2 != null) msgs.add(msg2) else msgs.add(defaultMessage2)

        val msg3 = context?.getString(R.string.promoMessage3)
        if (msg3 != null) msgs.add(msg3) else msgs.add(defaultMessage3)

        val msg4 = context?.getString(R.string.promoMessage4)
        if (msg4 != null) msgs.add(msg4) else msgs.add(defaultMessage4)

        return msgs.toList()
    }

    /**
     * Uses the same fallback as getMessages to give four titles. The defaults are plain text,
     * while the chosen title is later parsed as HTML.
     */
    private fun getTitles(): List<String> {
        val titles = mutableListOf<String>()

        val msg1 = context?.getString(R.string.promoTitle1)
        if (msg1 != null) titles.add(msg1) else titles.add(defaultTitle1)

        val msg2 = context?.getString(R.string.promoTitle2)
        if (msg2 != null) titles.add(msg2) else titles.add(defaultTitle2)

        val msg3 = context?.getString(R.string.promoTitle3)
        if (msg3 != null) titles.add(msg3) else titles.add(defaultTitle3)

        val msg4 = context?.getString(R.string.promoTitle4)
        if (msg4 != null) titles.add(msg4) else titles.add(defaultTitle4)

        return titles.toList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pagerViewModel = ViewModelProvider(this).get(PagerViewModel::class.java)

        // Without arguments the slide defaults to section 1, which is the first feature.
        val number = arguments?.getInt(SECTION_NUMBER) ?: 1
        pagerViewModel.position.value = number

    }

    override fun onViewCreatedEverytime() {
        // The observer is tied to viewLifecycleOwner, so it is dropped with the view and a
        // recreated view registers a new one without duplicates. For example, position 2 sets
        // currentPage to 1 and shows the dictionary title, message and image, while a position
        // outside 1 to 4 throws inside the try and is only logged.
        pagerViewModel.pagerPosition.observe(viewLifecycleOwner) { position ->
            try {
                currentPage = position - 1
                // FROM_HTML_MODE_COMPACT lets the title string carry inline markup such as bold
                // text.
                binding!!.tvTitle.text = Html.fromHtml(getTitles()[position - 1], Html.FROM_HTML_MODE_COMPACT)
                binding!!.tvMessage.text = getMessages()[position - 1]
                context?.let { ctx ->
                    Glide.with(ctx)
                        .load(slideImages[position - 1])
                        .into(binding!!.ivSlide)
                }
            } catch (e: Exception) {
                Log.e("SlideShow", e.message.toString())
            }
        }

        // The cast expects the host activity to be EntranceActivity. The feature passed here
        // becomes its selectedFeature.
        ViewClickUtils.setClickListener(binding!!.btnTryNow) {
            (activity as EntranceActivity).showFragment(
                "entrance_subscription",
                slideFeatures[currentPage]
            )
        }
    }

    /**
     * Nothing is set up once, because all view work is repeated in onViewCreatedEverytime.
     */
    override fun setupOnce() {}

    companion object {
        private const val SECTION_NUMBER = "section_number"
    }
}
