/*
 * Shows one notepad item read-only. The item comes from the launching intent's "note_data" extra
 * and is bound to the layout through data binding. The toolbar menu can open an editor, whose
 * returned note replaces the one shown, or send the note's title and message to a translation
 * screen. A top banner is requested on create and follows the activity's resume, pause and
 * destroy. Back presses and the banner callback share backHandled and bannerAdded: if the callback
 * reports no banner while backHandled is true, finishSignal closes the screen.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.notepad

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.common_translation.CommonTranslationActivity
import admob.AdmobBannerManager
import helpers.AdsHelper
import extensions.setSafeOnClickListener as onSingleClick
import utils.logError
import androidx.activity.result.contract.ActivityResultContracts

class ReadModeNotesActivity : BaseActivity<com.soltafen.all.languages.translator.free.voice.translation.databinding.ActivityReadmodeNotesBinding>(R.layout.activity_readmode_notes) {

    /**
     * Stays null until an intent or editor result supplies a NotepadItem; bindNoteToView ignores
     * null, so the view keeps whatever it last showed.
     */
    private var note: NotepadItem? = null

    @Suppress("DEPRECATION")
    private val editResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                (result.data?.getParcelableExtra<Parcelable>("note_data") as? NotepadItem)?.let {
                    note = it
                    bindNoteToView()
                }
            }
        }

    /**
     * Written by the banner callback; it decides whether a back press removes the banner or
     * finishes the activity.
     */
    private var bannerAdded = false
    private val admobBannerAds by lazy { AdmobBannerManager() }

    /**
     * Blocks re-entry while a press is handled, and stays true once super.onBackPressed has run.
     */
    private var backHandled = false

    /**
     * Lets the banner callback request finishing through an observer bound to this activity's
     * lifecycle.
     */
    private val finishSignal = EventLiveData()

    /**
     * A press never finishes directly while a banner is shown. It only tears the banner down and
     * clears backHandled, so the next press finishes; after that, later presses are ignored.
     */
    override fun onBackPressed() {
        try {
            if (!backHandled) {
                backHandled = true
                if (bannerAdded) {
                    try {
                        admobBannerAds.destroy()
                        binding.adsBannerPlaceHolder.removeAllViews()
                        binding.adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        logError("destroyRemoveBanner", e)
                    }
                    bannerAdded = false
                    backHandled = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            // Clearing the flag after a failure lets the next press try again.
            backHandled = false
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.include.toolbarn)

        binding.include.btnBack.onSingleClick { onBackPressed() }
        binding.include.toolGenericTitle.text = getString(R.string.tool_title_text_notes)

        try {
            // API 33 and above use the typed getter; older versions cast the untyped result with
            // as?, so a wrong type yields null instead of throwing.
            note = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("note_data", NotepadItem::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("note_data") as? NotepadItem
            }
            bindNoteToView()
        } catch (e: Exception) {
            logError("fetchingValuesFromIntentTAG", e)
        }

        // Lets a long message scroll inside its own text view.
        binding.tvNoteMessageSpeakRead.movementMethod = ScrollingMovementMethod()

        // Closes the screen once the banner side signals it
        finishSignal.observe(this) {
            if (it) super.onBackPressed()
        }

        admobBannerAds.show(
            this,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_all_id),
            AdsHelper.bannerAdConfig,
            mainViewModel.adsConfig().isBannerEnabled(),
            mainViewModel.purchases().isPremium(),
            BannerType.TOP,
            { isBannerShown ->
                bannerAdded = isBannerShown
                // For example, after a back press sets backHandled to true, a callback with false
                // posts true. The observer then calls super.onBackPressed, skipping the override's
                // banner step.
                if (!isBannerShown && backHandled) {
                    finishSignal.value = true
                }
            },
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_read_note, menu)
        AdsHelper.prepareMenu(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_edit -> {
                try {
                    val editIntent = Intent(this, EditNotesActivity::class.java).apply {
                        // The note may be null here; "note_type" 2 is passed to the editor
                        // together with it.
                        putExtra("note_data", note)
                        putExtra("note_type", 2)
                    }
                    editResultLauncher.launch(editIntent)
                } catch (e: Exception) {
                    showToast(R.string.error_message)
                    logError("onAddFabClick", e)
                }
                true
            }

            R.id.menu_translate -> {
                // With no note, the item is still reported as handled and nothing opens.
                with(note ?: return true) {
                    val nIntent = Intent(this@ReadModeNotesActivity, CommonTranslationActivity::class.java)
                    nIntent.putExtra("translation_feature_type", 1)
                    // A title "Shop" and message "Milk" become "Shop\nMilk" as the text to
                    // translate.
                    nIntent.putExtra("text_for_translation", "$title\n$message")
                    startActivity(nIntent)
                    overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // The banner is resumed before the superclass's onResume runs.
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onPause() {
        // The banner is paused before the superclass's onPause runs.
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // The banner is destroyed here even if a back press already destroyed it.
        admobBannerAds.destroy()
        super.onDestroy()
    }

    /**
     * Assigns binding.note only for a non-null note, so a missing extra leaves the layout's
     * binding unchanged.
     */
    private fun bindNoteToView() {
        note?.let {
            binding.note = it
        }
    }
}
