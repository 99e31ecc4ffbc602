/*
 * Lets the user pick a currency from a searchable list and returns the choice to the caller as an
 * activity result. The incoming currency arrives under the "translation_language_selection" extra
 * and is kept in selectedCurrency. It is passed to the initial list load and to every search. Each
 * change to the search text runs a repository search whose callback replaces the adapter's items
 * and shows or hides the no-data label. Tapping an item hides the keyboard; if the item's
 * requestCode differs from selectedCurrency, it is sent back under the same extra key and the
 * screen finishes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.currency_converter

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.adapters.recyclerview.CurrencyAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnCurrencySelectItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CurrencySelectItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.repository.CurrencyRepository
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.ActivityCurrencySelectionBinding
import datasource.CurrencyDataSource
import extensions.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.logException

class CurrencySelectionActivity :
    BaseActivity<ActivityCurrencySelectionBinding>(R.layout.activity_currency_selection),
    OnCurrencySelectItemClickListener {
    companion object {
        /**
         * Used when no extras arrive, or when the extras lack the selection key or hold null for
         * it.
         */
        private const val defaultIndex = "Afghan Afghani"
    }

    /**
     * Compared against the tapped item's requestCode, so reselecting the current currency does not
     * close the screen.
     */
    private var selectedCurrency: String = defaultIndex

    /**
     * Created on first use in onCreate; the activity itself is the listener that receives
     * onCurrencySelected.
     */
    private val adapter: CurrencyAdapter by lazy {
        CurrencyAdapter(this)
    }

    private val dpCurrency: CurrencyDataSource by lazy {
        CurrencyDataSource()
    }

    private val adViewModel: NativeAdViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar: Toolbar = binding.toolbarLayout.toolbar
        setSupportActionBar(toolbar)
        val backButton: ImageView = binding.toolbarLayout.btnBack
        backButton.setSafeOnClickListener { onBackPressed() }
        binding.toolbarLayout.tvTitle.text = getString(R.string.select_currency)
        binding.searchLayout.etSearch.setHint(R.string.search_currency)
        // With extras present but no key, getString returns null and the default applies; with no
        // extras at all, the field keeps its initial default.
        val extras = intent.extras
        if (extras != null) {
            val defaultLanguage =
                extras.getString("translation_language_selection")
            selectedCurrency = defaultLanguage ?: defaultIndex
        }
        binding.rvCurrency.adapter = adapter
        // The first list comes from the local data source; only later searches go through
        // CurrencyRepository, and only they update tvNoData.
        adapter.setItems(dpCurrency.getCurrencyList(selectedCurrency))

        binding.searchLayout.etSearch.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every change, including clearing the field, so an empty query also
                    // triggers a search.
                    searchCurrency(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        adViewModel.run {
            loadAd(NativeAdKey.LANGUAGE)
            // Each emitted ad is bound into the placeholder view.
            adCompletedAd.observe(this@CurrencySelectionActivity) {
                binding.adsPlaceHolderB.apply {
                    setNativeAd(it)
                }
            }

            completedState.observe(this@CurrencySelectionActivity) {
                c_2.V(binding.adsPlaceHolderB)
            }

            // On error the placeholder shows its loading view again and hides both the content and
            // the ad layout.
            errorState.observe(this@CurrencySelectionActivity) {
                val adView = binding.adsPlaceHolderB
                adView.binding.loadingView.visibility = View.VISIBLE
                adView.binding.contentView.visibility = View.GONE
                adView.binding.adLayout.visibility = View.GONE
            }
        }
    }

    private fun searchCurrency(query: String) {
        // Results arrive through the callback; the try block logs a failure while updating views
        // instead of letting it escape the callback.
        CurrencyRepository.searchCurrency(query, selectedCurrency) { currencyList ->
            try {
                if (currencyList.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                }
                adapter.setItems(currencyList)
            } catch (e: Exception) {
                logException("searchCurrency", e)
            }
        }
    }

    override fun onCurrencySelected(currencySelectItem: CurrencySelectItem) {
        try {
            // A failure while hiding the keyboard is only logged, so the selection is still
            // returned below.
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = findViewById<View>(android.R.id.content)
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        } catch (e: Exception) {
            logException("hideKeyboard", e)
        }

        // For example, if selectedCurrency is X and the tapped item's requestCode is also X, no
        // result is set and the activity stays open.
        if (selectedCurrency != currencySelectItem.requestCode) {
            val intent = Intent()
            // Uses the same key that onCreate reads, so the caller can pass this value straight
            // back in next time.
            intent.putExtra("translation_language_selection", currencySelectItem.requestCode)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
