/*
 * Shows the exit screen. It requests the EXIT native ad and scrolls the content back to the top
 * after a delay. Every button tap and every native-ad LiveData emission goes to the shared
 * ExitClickListener and ExitEventHandler classes, each built with this fragment and an integer
 * that tells the cases apart. setupViews wires the views and starts the load, and observeData
 * receives the results.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.exit

import utils.DelayUtils
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentExitBinding
import pi.ObserverAdapter
import wh.ExitClickListener
import wh.ExitEventHandler

class FragmentExit : BaseFragment<FragmentExitBinding>(FragmentExitBinding::inflate) {
    override fun setupViews() {
        nativeAdViewModel.load(NativeAdKey.EXIT)

        binding.run {
            DelayUtils.runAfter(1000) { root.smoothScrollTo(0, 0) }

            mbBackExit.setOnClickListener(ExitClickListener(this@FragmentExit, 0))

            mcvPremiumExit.setOnClickListener(ExitClickListener(this@FragmentExit, 1))

            clAIDictionaryExit.setOnClickListener(ExitClickListener(this@FragmentExit, 2))

            mbStayExit.setOnClickListener(ExitClickListener(this@FragmentExit, 3))

            mbLeaveExit.setOnClickListener(ExitClickListener(this@FragmentExit, 4))

            premiumCardExit.setOnClickListener(ExitClickListener(this@FragmentExit, 5))
        }
    }

    override fun observeData() {
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // a recreated view does not collect duplicate observers.
        nativeAdViewModel.loadCallback.observe(viewLifecycleOwner, ObserverAdapter(ExitEventHandler(this, 0), 9))
        nativeAdViewModel.eventsCallback.observe(viewLifecycleOwner, ObserverAdapter(ExitEventHandler(this, 1), 9))
        nativeAdViewModel.eventLiveData.observe(viewLifecycleOwner, ObserverAdapter(ExitEventHandler(this, 2), 9))
    }
}
