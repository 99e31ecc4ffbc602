/*
 * Shows a two-column grid of AI characters and opens the translator screen for the one the user
 * taps. The list is built once without an ad, then rebuilt each time the native ad arrives from
 * the view model, with the ad attached to the item at index 2 unless the user is premium. The
 * intent extra read at creation decides what back does. Each back press first advances a shared
 * counter that shows an interstitial only every so many presses.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_character

import characters.setNativeAd
import di.adManager
import di.premium
import helpers.AdsHelper
import characters.AiCharacterProvider
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.adapters.recyclerview.CharacterAdapter
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnCharacterClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.AiCharacterItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import clicks.ViewClickBinder
import databinding.AiCharacterBinding
import layoutmanagers.AiCharacterSpanSizeLookup
import org.koin.androidx.viewmodel.ext.android.viewModel

class AiCharacterActivity :
    BaseActivity<AiCharacterBinding>(R.layout.activity_ai_character),
    OnCharacterClickListener {

    private val adapter by lazy { CharacterAdapter(this) }
    private val dpAiCharacter by lazy { AiCharacterProvider() }
    private val viewModel: NativeAdViewModel by viewModel()
    /**
     * Stays "from_home" unless the intent says otherwise; only "from_splash" and "from_shortcut"
     * change what back does.
     */
    private var featureSource = "from_home"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.appbarToolbar)
        ViewClickBinder.bind(binding.toolbarLayout.btnBack) {
            onBackPressed()
        }
        binding.toolbarLayout.baTitle.text = getString(R.string.ai_tutor)

        // RECYCLER
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = AiCharacterSpanSizeLookup(this)
        binding.rcvCharacters.layoutManager = layoutManager
        binding.rcvCharacters.adapter = adapter
        // Fills the grid right away without an ad, so the characters show before the ad request
        // finishes.
        bindNativeAd(null)

        // Runs before any back press can happen, so onBackPressed always sees the source from the
        // intent.
        fetchingValuesFromIntent()

        openNativeAd()

        // Observing after the first bind means a later ad emission replaces the ad-free list with
        // one that holds the ad.
        observeNativeAd()
    }

    private fun observeNativeAd() {
        viewModel.nativeAd.observe(this) { ad ->
            bindNativeAd(ad)
        }
        viewModel.adLoaded.observe(this) { loaded ->

        }
    }

    private fun bindNativeAd(ad: NativeAd?) {
        // Premium users get a fresh character list with no ad, whatever ad was passed in.
        val isPremium = appComponent().premium().isPremium
        if (isPremium) {
            adapter.updateItems(dpAiCharacter.getCharacters(this))
            return
        }
        // A new list is fetched on each call, so the ad goes onto a new item rather than one
        // already shown.
        val items = dpAiCharacter.getCharacters(this)

        ad?.let {
            items[2].setNativeAd(it)
        }
        adapter.updateItems(items)

    }

    private fun openNativeAd() {
        viewModel.load(NativeAdKey.AI_CHARACTER)
    }

    override fun onCharacterClick(aiCharacterItem: AiCharacterItem) {
        val intent = Intent(this, AiTranslatorActivity::class.java)
        intent.putExtra("ai_character_name", aiCharacterItem.characterName)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    private fun fetchingValuesFromIntent() {
        try {
            intent.extras?.let {
                // A missing key keeps the default, and any exception is logged with featureSource
                // left as it was.
                featureSource = it.getString("app_feature_open") ?: "from_home"
            }
        } catch (e: Exception) {
            logError("fetchingValuesFromIntent", e)
        }
    }

    override fun onBackPressed() {
        showInterAd()
        // Screens opened from the splash or a shortcut have no home screen below them, so the main
        // activity is started and this one is finished instead of plain back navigation.
        if (featureSource == "from_splash" || featureSource == "from_shortcut") {
            val intent = Intent(this@AiCharacterActivity, MainActivityAB::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun showInterAd() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // With a threshold of 3 and the counter at 1, two presses raise it to 2 and then 3,
            // and the third press shows the ad and resets the counter to 1.
            if (AdsHelper.interCounter >= AdsHelper.interThreshold) {
                AdsHelper.interCounter = 1
                appComponent().adManager().showInterstitial(InterAdKey.HOME, null)
            } else {
                AdsHelper.interCounter++
            }
        } catch (e: Exception) {
        }
    }
}
