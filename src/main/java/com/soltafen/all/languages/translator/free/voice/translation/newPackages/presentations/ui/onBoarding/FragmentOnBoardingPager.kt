/*
 * Shows one onboarding page by reading a position and an ItemOnBoarding from the fragment
 * arguments, logging an analytics event for the position, then filling the image, title and
 * description from the item. Both argument values are read lazily on first use in initViews, so
 * the arguments must be set before then.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.onBoarding

import analytics.Analytics
import android.os.Build
import android.os.Parcelable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentOnBoardingPagerBinding
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.data.entities.ItemOnBoarding

class FragmentOnBoardingPager :
    BaseFragment<FragmentOnBoardingPagerBinding>(
        FragmentOnBoardingPagerBinding::inflate
    ) {
    /**
     * Gives -1 only when there is no arguments bundle; a bundle without the key gives 0, which
     * logs screen one.
     */
    private val itemPosition: Int by lazy {
        arguments?.getInt("ARG_ITEM_POSITION") ?: -1
    }

    private val itemOnBoarding: ItemOnBoarding? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable("ARG_ITEM_ON_BOARDING", ItemOnBoarding::class.java)
        else
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("ARG_ITEM_ON_BOARDING") as ItemOnBoarding?
    }

    override fun initViews() {
        // Positions 0, 1 and 2 each log one event; -1 or any other value logs nothing.
        when(itemPosition){
            0->{
                Analytics.logEvent("ON_BOARDING_SCREEN_ONE")
            }
            1->{
                Analytics.logEvent("ON_BOARDING_SCREEN_TWO")
            }
            2->{
                Analytics.logEvent("ON_BOARDING_SCREEN_THREE")
            }
        }
        // A null item leaves the layout's own image and texts.
        itemOnBoarding?.let { item ->
            binding.sivImageOnBoardingPager.run {
                // The image is bound to this view's lifecycle and fades in over 300 ms.
                Glide.with(this).load(item.imageId).transition(DrawableTransitionOptions.withCrossFade(300)).into(this)
            }
            binding.mtvTitleOnBoardingPager.setText(item.title)
            binding.mtvDescriptionOnBoardingPager.setText(item.description)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
