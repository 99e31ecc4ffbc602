/*
 * Shows the AI tutor screen as a two-column grid with a native ad slot, and puts a back-press
 * interstitial in front of leaving. initView logs the screen, builds the list with no ad, asks the
 * shared view model to load the AI_TUTORS native ad, preloads the BACK_PRESS interstitial and
 * routes system back to handleBackPress. observeViewModel connects this screen's data and the
 * shared onClick, result and classifyHints streams to handler objects, and onDestroy clears the
 * shared view model.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.aiTutor

import adapters.AiTutorAdapter
import aitutor.AiTutorClickHandler
import aitutor.AiTutorFactory
import aitutor.AiTutorSpanSizeLookup
import analytics.AnalyticsLogger
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import callbacks.BackPressCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentAITutorBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiTutors.ViewModelAITutor
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.setBackPressHandler
import factories.ViewModelFactoryProducer
import listeners.ClickListener

class FragmentAITutor :
    BaseFragment<FragmentAITutorBinding>(FragmentAITutorBinding::inflate) {

    private val viewModel: ViewModelAITutor by viewModels(factoryProducer = ViewModelFactoryProducer(7))
    /**
     * Built lazily, so the first bindNativeAd call creates it and later calls reuse the same
     * instance.
     */
    private val adapter: AiTutorAdapter by lazy(AiTutorFactory(this, 0))
    private val clickHandler = AiTutorClickHandler(this, 4)
    private val resultHandler = AiTutorFactory(this, 1)

    override fun observeViewModel() {
        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // a recreated view does not stack duplicate observers.
        viewModel.data.observe(viewLifecycleOwner, Observer(AiTutorClickHandler(this, 0)))

        sharedViewModel().onClick.observe(viewLifecycleOwner, Observer(AiTutorClickHandler(this, 1)))

        sharedViewModel().result.observe(viewLifecycleOwner, Observer(AiTutorClickHandler(this, 2)))

        sharedViewModel().classifyHints.observe(viewLifecycleOwner, Observer(AiTutorClickHandler(this, 3)))
    }

    override fun initView() {
        AnalyticsLogger.logScreen("AI_TUTOR_SCREEN")
        // The list is set up before any ad arrives, with a null ad passed to the view model.
        bindNativeAd(null)
        sharedViewModel().loadAd(NativeAdKey.AI_TUTORS)

        // Loading now gives the interstitial time to be ready before the user leaves, which
        // handleBackPress checks.
        adsProvider().interstitialAds().loadInterstitial(
            InterAdKey.BACK_PRESS, null
        )

        setBackPressHandler(this) {
            handleBackPress()
        }
        binding.toolbarAITutor.setNavigationOnClickListener(ClickListener(15, this))
    }


    fun handleBackPress() {
        // Show the back-press interstitial when one is ready, otherwise leave the screen directly
        when (adsProvider().interstitialAds().isInterstitialLoaded()) {
            true -> adsProvider().interstitialAds().showInterstitial(
                activity, InterAdKey.BACK_PRESS, BackPressCallback(5, this)
            )
            false -> navigateTo(R.id.fragmentAITutor)
        }
    }

    fun bindNativeAd(nativeAd: NativeAd?) {
        viewModel.setNativeAd(nativeAd)
        // Each call installs a fresh layout manager, and the span size lookup decides how many of
        // the two columns each position fills.
        binding.rcvListAITutor.layoutManager =
            GridLayoutManager(context, 2).apply {
                spanSizeLookup = AiTutorSpanSizeLookup(this@FragmentAITutor)
            }
        binding.rcvListAITutor.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on fragment destruction, not view destruction, so shared state persists while
        // the fragment sits on the back stack without a view.
        sharedViewModel().clear()
    }
}
