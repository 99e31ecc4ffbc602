/*
 * Shows the More tab: it logs the screen, attaches a lazily built adapter to the list and sets a
 * click listener on the AI tutor entry. The home view model's moreFeatureItem stream is observed
 * through a handler object, tied to the view lifecycle.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore

import adapters.TabMoreAdapter
import analytics.AnalyticsLogger
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentTabMoreBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.ViewModelHome
import factories.TabMoreAdapterFactory
import factories.ViewModelFactoryProducer
import listeners.ClickListener
import tabmore.TabMoreClickHandler

class FragmentTabMore :
    BaseFragment<FragmentTabMoreBinding>(FragmentTabMoreBinding::inflate) {

    private val viewModel: ViewModelHome by viewModels(factoryProducer = ViewModelFactoryProducer(8))

    private val clickHandler = TabMoreClickHandler(this, 1)
    /**
     * Created on first access in initView and kept for the fragment's lifetime, so a recreated
     * view reuses the same adapter.
     */
    private val adapter: TabMoreAdapter by lazy(TabMoreAdapterFactory(8, this))

    override fun observeViewModel() {
        viewModel.moreFeatureItem.observe(viewLifecycleOwner, Observer(TabMoreClickHandler(this, 0)))
    }

    override fun initView() {
        AnalyticsLogger.logScreen("TAB_MORE_SCREEN")
        binding.rcvListTabAITools.adapter = adapter
        binding.llAITutorTabMore.setOnClickListener(ClickListener(17, this))
    }

}
