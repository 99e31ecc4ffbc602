/*
 * Lets the user pick a currency from a searchable list and returns the pick to the calling
 * activity as a result. onCreate reads the current selection from the launching intent's
 * "translation_language_selection" extra, fills the adapter from CurrencyProvider around it, and
 * attaches a SearchTextWatcher. searchCurrency swaps the adapter contents for repository search
 * results. A tap reaches onCurrencySelected, which hides the keyboard and, for a different entry,
 * sends it back under the same extra key and finishes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.currency_converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.datastore.preferences.protobuf.h_2
import androidx.work.z_2
import adapters.CurrencyAdapter
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.NativeAdManager
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.NativeType
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnCurrencySelectItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.CurrencySelectItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.repository.TranslatorRepository
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.languages.SearchTextWatcher
import databinding.ActivityCurrencySelectionBinding
import extensions.onClick
import providers.CurrencyProvider

class CurrencySelectionActivity:
    BaseActivity<ActivityCurrencySelectionBinding>(R.layout.activity_currency_selection), OnCurrencySelectItemClickListener {

    private val adapterCurrency: CurrencyAdapter by lazy {
        CurrencyAdapter(this)
    }

    private val dpCurrency: CurrencyProvider by lazy {
        CurrencyProvider()
    }

    /**
     * This is the fallback when the launching intent has no extras or no string under the key. The
     * value is also passed to the provider and to repository search.
     */
    private var selectedCode = "Afghan Afghani"

    override fun onCurrencySelected(currencySelectItem: CurrencySelectItem) {
        try {
            val inputManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // The window token of the content root lets the keyboard be hidden whatever view has
            // focus. A failure is caught, so the selection step below still runs.
            val view = findViewById<View>(android.R.id.content)

            inputManager.hideSoftInputFromWindow(
                view?.windowToken,
                0
            )

        } catch (e: Exception) {
            z_2.k("hideKeyboard", e)
        }

        // Tapping the entry that was passed in does nothing: no result is set and the screen stays
        // open. For example, a selectedCode of "Afghan Afghani" and a tap on that same entry.
        if (selectedCode != currencySelectItem.requestCode) {
            val intent = Intent()
            intent.putExtra(
                "translation_language_selection",
                currencySelectItem.requestCode
            )
            // The caller gets RESULT_OK with the new entry under the same key it used to pass the
            // current one.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)

        binding.toolbarLayout.btnBack.onClick {
            onBackPressed()
        }
        binding.toolbarLayout.tvTitle.text = getString(R.string.select_currency)
        binding.searchLayout.etSearch.setHint(R.string.search_currency)

        val bundle = intent.extras
        if (bundle != null) {
            // If the bundle is present but the key is missing or holds null, the default is still
            // used.
            selectedCode = bundle.getString(
                "translation_language_selection"
            ) ?: "Afghan Afghani"
        }

        binding.rvCurrency.adapter = adapterCurrency
        adapterCurrency.setItems(
            dpCurrency.getCurrencies(
                selectedCode
            )
        )

        binding.searchLayout.etSearch.addTextChangedListener(
            SearchTextWatcher(this, 3)
        )

        NativeAdManager().loadNativeAd(
            this,
            binding.adsPlaceHolder,
            getString(R.string.admob_native_language_id),
            c_2.p,
            appComponent.preferenceManager().isPremium(),
            appComponent.internetManager().isInternetConnected(),
            NativeType.BANNER,
            h_2(4)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * This is a static entry point that takes the activity explicitly. It searches with the
         * activity's current selection and hands the callback's list straight to the adapter.
         */
        fun searchCurrency(activity: CurrencySelectionActivity, text: String) {
            TranslatorRepository.search(
                text,
                activity.selectedCode
            ) { list ->
                try {
                    // An empty result shows the no-result text and also clears the list. Any
                    // non-empty result hides that text again.
                    if (list.isEmpty()) {
                        activity.binding.tvNoResult.visibility = View.VISIBLE
                    } else {
                        activity.binding.tvNoResult.visibility = View.GONE
                    }
                    activity.adapterCurrency.setItems(
                        list
                    )
                } catch (e: Exception) {
                    // Exceptions from the view updates are caught here and passed to z_2.k with a
                    // tag.
                    z_2.k("searchCurrency", e)
                }
            }
        }
    }
}
