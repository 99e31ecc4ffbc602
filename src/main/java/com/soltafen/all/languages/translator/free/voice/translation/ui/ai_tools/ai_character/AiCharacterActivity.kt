/*
 * Shows a two-column grid of AI characters from AiCharacterDataSource and, on a tap, opens
 * AiTranslatorActivity with that character's name. onCreate sets up the toolbar and the list, then
 * reads the "app_feature_open" extra into openedFrom. onBackPressed first runs the interstitial
 * counter logic, then uses openedFrom to choose between opening MainActivity and the default back
 * behaviour.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ai_character

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.z_2
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.helpers.adapters.recyclerview.AiCharacterAdapter
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnCharacterClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.AiCharacterItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ai_translator.AiTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import databinding.ActivityAiCharacterBinding
import dataproviders.AiCharacterDataSource
import layouts.AiCharacterSpanLookup
import ads.InterstitialAdManager
import extensions.setSafeClickListener

class AiCharacterActivity : BaseActivity<ActivityAiCharacterBinding>(R.layout.activity_ai_character), OnCharacterClickListener{

    private val adapterAiCharacter by lazy { AiCharacterAdapter(this) }
    private val dpAiCharacter by lazy { AiCharacterDataSource() }
    /**
     * Only "from_splash" and "from_shortcut" change what onBackPressed does, and any other value
     * takes the default back path.
     */
    private var openedFrom: String = "from_home"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        binding().toolbarLayout.tvTitle.text = getString(R.string.tool_title_ai_character)

        binding().recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2).apply {
                // The grid has two spans per row, and AiCharacterSpanLookup decides how many of
                // them each position takes.
                spanSizeLookup = AiCharacterSpanLookup(this@AiCharacterActivity)
            }
            adapter = adapterAiCharacter
        }

        val character = dpAiCharacter.getAiCharacterList(this)
        adapterAiCharacter.setItems(character)

        // This runs after the list is filled, and the value it reads is used only in
        // onBackPressed.
        fetchingValuesFromIntent()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding().toolbarLayout.toolbar)
        binding().toolbarLayout.btnBack.setSafeClickListener {
            onBackPressed()
        }
    }

    private fun fetchingValuesFromIntent() {
        try {
            val intent = intent
            val bundle = intent.extras
            if (bundle != null) {
                // A missing key or a null value gives "from_home", and with no extras at all the
                // field keeps its default.
                openedFrom = bundle.getString("app_feature_open") ?: "from_home"
            }
        } catch (e: Exception) {
            z_2.k("fetchingValuesFromIntent", e)
        }
    }

    override fun onCharacterClick(aiCharacterItem: AiCharacterItem) {
        val intent = Intent(this, AiTranslatorActivity::class.java)
        intent.putExtra("ai_character_name", aiCharacterItem.characterName)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Any exception in the ad step is swallowed, so the navigation below still runs.
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // Show the home interstitial once the back-press counter reaches its limit
            val interCount = c_2.E
            // E grows by one on each back press until it reaches D, then resets to 1 and the ad is
            // requested. With D = 3 and E = 1, the first two presses raise E to 2 and then 3, and
            // the third press shows the ad.
            if (interCount >= c_2.D) {
                c_2.E = 1
                val adId = getString(R.string.admob_inter_home_id)
                // The callback is empty, so the code below runs right after this call rather than
                // waiting for the ad to close.
                InterstitialAdManager.showInterstitial(
                    this,
                    adId,
                    c_2.b,
                    appComponent().preferences().isAppPurchased(),
                    appComponent().connectivity().isInternetConnected()
                ) {}
            } else {
                c_2.E = interCount + 1
            }
        } catch (e: Exception) {
        }

        // When the screen was opened from the splash or a shortcut, a new MainActivity is started
        // and this one finishes, instead of the default back step.
        if (openedFrom == "from_splash" || openedFrom == "from_shortcut") {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
