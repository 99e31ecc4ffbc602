/*
 * Lets the user pick a translation language and returns the chosen code to the caller as an
 * activity result. The current code arrives in the "translation_language_selection" extra and
 * defaults to "en". It is used both to build the initial list from LanguageRepository and for
 * every search. A text watcher on the search field feeds searchLanguage, which refreshes the
 * adapter and the empty-state view. A native banner ad loads into adsPlaceHolder. Tapping a
 * language hides the keyboard. If the code differs from the current one, the screen sets RESULT_OK
 * with the same extra key and finishes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.languages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.datastore.preferences.protobuf.h_2
import androidx.work.z_2
import b6.LanguageAdapter
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.NativeAdHelper
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.NativeType
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnLanguageItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import d6.LanguageRepository
import m5.safeSingleClick
import x5.ActivityLanguageBinding

class LanguageActivity : BaseActivity<ActivityLanguageBinding>(R.layout.activity_language),
    OnLanguageItemClickListener {

    /**
     * Created lazily on first use in onCreate; the activity is passed in and implements
     * OnLanguageItemClickListener, which receives onLanguageClick.
     */
    private val _adapterLanguage: LanguageAdapter by lazy { LanguageAdapter(this) }
    private val dpLanguages: LanguageRepository by lazy { LanguageRepository() }

    /**
     * Stays "en" when there are no extras or the key is missing, and the null fallback below also
     * gives "en".
     */
    private var selectedLanguageCode: String = "en"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Toolbar
        setSupportActionBar(binding.toolbarContainer.toolbar)
        binding.toolbarContainer.btnBack.safeSingleClick {
            onBackPressed()
        }
        binding.toolbarContainer.tvToolBarTitle.text = getString(R.string.select_language)

        binding.searchLayout.searchEditText.setHint(R.string.search_language)


        // Initialize the adapter and set up the RecyclerView
        intent.extras?.let {
            // This must be read before the list is built, because getSupportedLanguages and
            // searchLanguages both take this code.
            selectedLanguageCode = it.getString("translation_language_selection") ?: "en"
        }
        binding.languageRecyclerView.adapter = _adapterLanguage


        // Fetch and apply the supported languages
        _adapterLanguage.updateList(dpLanguages.getSupportedLanguages(selectedLanguageCode))

        // Setup SearchView to filter languages
        binding.searchLayout.searchEditText.let {
            it.addTextChangedListener(
                LanguageSearchWatcher(this, 0)
            )
        }


        // Handle Banner Language Ad
        NativeAdHelper().loadNativeAd(
            activity = this,
            nativeAdContainer = binding.adsPlaceHolder,
            nativeAdId = getString(R.string.admob_native_language_id),
            adsStatus = c_2.p,
            adsClickKey = diComponent.adsConfig.adsClickKey,
            screenClickKey = diComponent.screenConfig.screenClickKey,
            nativeType = NativeType.BANNER,
            h_2(3)
        )
    }


    // Filters the languages by the query and shows the matches, or the empty-state view when none match
    fun searchLanguage(query: String) {
        // The results come back through a callback, and any exception while updating the views is
        // caught and handed to z_2.k, so it is not rethrown.
        dpLanguages.searchLanguages(query, selectedLanguageCode) { supportedLanguages ->
            try {
                // For example, a query that matches nothing gives an empty list, so the no-result
                // text shows and the adapter is cleared.
                if (supportedLanguages.isEmpty()) {
                    binding.noResultFoundTextView.visibility = View.VISIBLE
                } else {
                    binding.noResultFoundTextView.visibility = View.GONE
                }
                _adapterLanguage.updateList(supportedLanguages)

            } catch (e: Exception) {
                z_2.k("searchLanguage", e)
            }
        }
    }



    /************************************ Click Listeners - start**************************/
    override fun onLanguageClick(languageItem: LanguageItem) {
         // hide the soft keyboard From Here
        try {
            // If hiding the keyboard fails, the error is caught, so the selection below still
            // runs.
            val inputManager: InputMethodManager = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                findViewById<View>(android.R.id.content)?.windowToken, 0
            )
        }catch (e: Exception){
            z_2.k("hideKeyboard",e)
        }

        // For example, if the screen opened with "fr", tapping the language with code "fr" leaves
        // it open with no result; tapping "de" returns RESULT_OK with "de" in the extra.
        if(selectedLanguageCode != languageItem.languageCode){
            val intent = Intent()
            intent.putExtra("translation_language_selection", languageItem.languageCode)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
    /************************************ Click Listeners - end*****************************/
}
