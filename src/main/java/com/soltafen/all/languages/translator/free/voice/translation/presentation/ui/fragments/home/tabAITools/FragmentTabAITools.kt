/*
 * Shows a list of AI tools and opens the screen of whichever tool is picked. The list's content
 * comes from the second value of the pair in the view model's databaseQuantity data, which updates
 * the list each time it changes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools

import adapters.AIToolsAdapter
import analytics.AnalyticsLogger
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentTabAIToolsBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.HomeViewModel

class FragmentTabAITools : BaseFragment<FragmentTabAIToolsBinding>(FragmentTabAIToolsBinding::inflate) {
    private val viewModel: HomeViewModel by viewModels { HomeViewModel.Factory }
    /**
     * Lazy so the adapter is built on first use, after listener below has been set; built eagerly,
     * it would receive a null listener.
     */
    private val adapter by lazy {
        AIToolsAdapter(listener)
    }

    // Opens the screen of the tool picked in the list
    private val listener: (Int) -> Unit = { destinationId ->
        findNavController().navigate(destinationId)
    }

    override fun setupView() {
        AnalyticsLogger.logEvent("TAB_AI_TOOLS_SCREEN")
        binding!!.rcvListTabAITools.adapter = adapter
    }

    override fun observeViewModel() {
        // Tied to the view's lifecycle so updates stop when the view is destroyed; a null pair
        // leaves the list unchanged.
        viewModel.databaseQuantity.observe(viewLifecycleOwner, Observer{pair->
            pair?.let {
                adapter.submitList(it.second)
                adapter.notifyDataSetChanged()
            }
        })
    }

}
