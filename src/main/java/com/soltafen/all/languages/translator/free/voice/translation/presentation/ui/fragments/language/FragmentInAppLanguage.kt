/*
 * Lists the languages the app's own interface can use, with a search bar whose text is passed to
 * ViewModelInAppLanguage. The view model publishes the list and the current query as LiveData. The
 * fragment pushes the list into InAppLanguageAdapter and writes the query back into the search
 * bar, while a tapped row goes back to the view model.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.language

import analytics.AnalyticsLogger
import ah.BaseFragment
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import lh.FragmentInAppLanguageBinding
import qh.InAppLanguageAdapter
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.language.ViewModelInAppLanguage

class FragmentInAppLanguage :
    BaseFragment<FragmentInAppLanguageBinding>(FragmentInAppLanguageBinding::inflate) {

    /**
     * lazy delays building the adapter until its first use, by which time onLanguageSelected,
     * declared below, already holds its lambda.
     */
    private val adapter by lazy {
        InAppLanguageAdapter(onLanguageSelected)
    }

    private val viewModel by viewModels<ViewModelInAppLanguage> { factory }

    private val onLanguageSelected: (String) -> Unit = {
        viewModel.onLanguageSelected(it)
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so the binding is not touched after that.
        viewModel.currentSearchQuery.observe(viewLifecycleOwner) {
            // Passing false fills in the text without submitting it.
            binding.svBarInAppLanguage.setQuery(it, false)
        }
        viewModel.languageList.observe(viewLifecycleOwner) {
            adapter.data = it
        }
    }

    override fun initViews() {

        AnalyticsLogger.logScreen("IN_APP_LANGUAGE_SCREEN")
        binding.rcvListInAppLanguage.adapter = adapter

        binding.toolbarInAppLanguage.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.svBarInAppLanguage.setOnQueryTextListener(queryListener)

    }


    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        // Returning false leaves SearchView's own handling in place. Submit does nothing extra
        // because every keystroke has already reached the view model here.
        override fun onQueryTextChange(newText: String?): Boolean {
            viewModel.onSearchQueryChanged(newText)
            return false
        }
    }


}
