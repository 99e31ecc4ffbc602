/*
 * Shows one onboarding page by reading the page's position and content lazily, logging an
 * analytics event for the first three positions, and filling the image, title and description
 * views from the content.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.onBoarding.pagers

import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemOnBoarding
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentOnBoardingPagerBinding
import analytics.AnalyticsLogger
import helpers.ImageLoader
import pager.PagerLazyInitializer

class FragmentOnBoardingPager:
    BaseFragment<FragmentOnBoardingPagerBinding>(FragmentOnBoardingPagerBinding::inflate) {

    // Page position (0) and page content (1), resolved lazily on first use
    private val pageIndex by lazy(PagerLazyInitializer(this, 0))
    private val item by lazy(PagerLazyInitializer(this, 1))


    override fun bindOnBoardingItem() {
        // The position must be a Number or this cast throws; positions outside 0 to 2 log no event
        // but still bind the content below.
        when((pageIndex as Number).toInt()){
            0 -> {
                AnalyticsLogger.logEvent("ON_BOARDING_SCREEN_ONE")
            }

            1 -> {
                AnalyticsLogger.logEvent("ON_BOARDING_SCREEN_TWO")
            }

            2 -> {
                AnalyticsLogger.logEvent("ON_BOARDING_SCREEN_THREE")
            }
        }
        (item as ItemOnBoarding?)?.let {
            ImageLoader.loadImage(binding.sivImageOnBoardingPager, it.imageId)
            binding.mtvTitleOnBoardingPager.setText(it.title)
            binding.mtvDescriptionOnBoardingPager.setText(it.description)
        }
    }

}
