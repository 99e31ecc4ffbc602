/*
 * Lists currencies in a searchable list so the user can pick one for the converter's input or
 * output side, as told by the isInputCurrency nav argument. initViews attaches the adapter and
 * asks the activity-scoped view model to load the list for that side. Changes to currencyList then
 * flow through the observer into the adapter and the empty label. Typing filters through
 * searchCurrency. A tap selects by position and pops back to the converter, which reads the choice
 * from the same view model.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.currencyConverter

import adapters.CurrencyAdapter
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentCurrencySelectionBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter.ViewModelCurrencySelection
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FragmentCurrencySelection :
    BaseFragment<FragmentCurrencySelectionBinding>(FragmentCurrencySelectionBinding::inflate) {

    /**
     * Lazy because onCurrencyClick is declared further down; an eager initializer would run before
     * it and capture null, while first access in initViews comes after all properties are set.
     */
    private val adapter: CurrencyAdapter by lazy {
        CurrencyAdapter(onCurrencyClick)
    }
    private val viewModel by activityViewModel<ViewModelCurrencySelection>()
    private val navArgs by navArgs<FragmentCurrencySelectionArgs>()

    /**
     * The adapter position is passed as is; mapping it to a currency in a possibly filtered list
     * is left to selectCurrency.
     */
    private val onCurrencyClick: (Int) -> Unit = { position ->
        selectionViewModel().selectCurrency(position)
        findNavController().popBackStack()
    }

    private val queryTextListener = object : SearchView.OnQueryTextListener {
        // Returning false leaves submit to the SearchView default, since filtering already happens
        // on every text change.
        override fun onQueryTextSubmit(query: String?): Boolean = false

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null query becomes an empty string, so clearing the search still sends a value.
            selectionViewModel().searchCurrency(newText.orEmpty())
            return true
        }
    }

    override fun initObservers() {
        selectionViewModel().currencyList.observe(this) { currencies ->
            adapter.submitList(currencies)
            // The empty label appears whenever the list has no items, such as a search that
            // matches nothing.
            binding.mtvEmptyCurrencySelection.visibility = if (currencies.isEmpty()) View.VISIBLE else View.GONE
        }
        selectionViewModel().isLoading.observe(this) { isLoading ->
            binding.progressBarCurrencySelection.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun initViews() {
        binding.rcvListCurrencySelection.adapter = adapter
        selectionViewModel().loadCurrencies(navArgs.isInputCurrency)
        with(binding) {
            toolbarCurrencySelection.setNavigationOnClickListener { findNavController().popBackStack() }
            svBarCurrencySelection.setOnQueryTextListener(queryTextListener)
        }
    }

    fun selectionViewModel(): ViewModelCurrencySelection {
        return viewModel
    }
}
