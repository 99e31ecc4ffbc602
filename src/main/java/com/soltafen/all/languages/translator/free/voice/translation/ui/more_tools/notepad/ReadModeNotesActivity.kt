/*
 * Shows one note read-only. The NotepadItem passed under "note_data" is bound to the layout, and
 * the toolbar menu offers edit and translate actions. Editing returns through editNoteLauncher; if
 * the result holds EXTRA_TOOL_NOTES_KEY, notesLiveData gets true and its observer closes the
 * screen. A top banner loads in onCreate, and its callback sets bannerVisible. onBackPressed reads
 * that flag to choose between removing the banner and finishing. Pause, resume and destroy are
 * forwarded to the banner manager.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.notepad

import a5.AdBannerManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.work.z_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.common_translation.CommonTranslationActivity
import m5.click
import q8.setupMenu
import x5.ActivityBinding

class ReadModeNotesActivity : BaseActivity<ActivityBinding>(R.layout.activity_readmode_notes) {
    /**
     * Stays null when the extra is missing or is not a NotepadItem; then nothing is bound,
     * translate does nothing, and edit sends null as the extra.
     */
    private var notepadItem: NotepadItem? = null
    /**
     * Written by the banner load callback and cleared by onBackPressed once the banner is removed.
     */
    private var bannerVisible = false
    private var backPressHandled = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires. A result with no data or without the key is ignored, so this
     * screen stays open.
     */
    private val editNoteLauncher = registerForActivityResult(StartActivityForResult()) {
        it.data?.extras?.let { extras ->
            if (extras.containsKey(EXTRA_TOOL_NOTES_KEY)) {
                notesLiveData.postValue(true)
            }
        }
    }
    /**
     * Created on first use, which is the loadBanner call in onCreate.
     */
    private val admobBannerAds by lazy { AdBannerManager() }
    private val notesLiveData = EventLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.toolbar)

        binding.toolbar.btnBack.click {
            onBackPressed()
        }

        binding.toolbar.title.text = getString(R.string.tool_title_text_notes)

        try {
            // API 33 and up use the typed lookup. Older versions use the deprecated call with a
            // safe cast, which yields null for any other Parcelable.
            notepadItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("note_data", NotepadItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("note_data") as? NotepadItem
            }
            // Inside the try, so a failed read or bind hands the exception to z_2.k and the screen
            // opens without a note.
            bindNoteToBinding()
        } catch (e: Exception) {
            z_2.k("fetchingValuesFromIntentTAG", e)
        }

        // Lets the note text scroll inside its own view when it is longer than the space given.
        binding.notepadValueTxt.movementMethod = ScrollingMovementMethod()

        // Calls the parent's onBackPressed directly, so returning from an edit closes the screen
        // without the banner step in this class's override.
        notesLiveData.observe(this@ReadModeNotesActivity) {
            if (it) super.onBackPressed()
        }

        admobBannerAds.loadBanner(
            this,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_all_id),
            com.bumptech.glide.c_2.y_3,
            getFirebaseRemoteConfig().getAllRCData().getAdsPublisherId(),
            getFirebaseRemoteConfig().getAdStatuses().bannerEnabled, BannerType.TOP
        ) {

            bannerVisible = it
        }
    }

    private fun bindNoteToBinding() {
        // With no note the binding variable is left unset.
        notepadItem?.let { binding.note = it }
    }

    /**
     * When a banner is showing a back press destroys and hides the banner instead of finishing, and
     * a later press finishes; after that, further presses are ignored. An exception clears the
     * flag so a later press is tried again.
     */
    override fun onBackPressed() {
        try {
            if (!backPressHandled) {
                backPressHandled = true
                if (bannerVisible) {
                    try {
                        admobBannerAds.destroy()
                        binding.adsBannerPlaceHolder.removeAllViews()
                        binding.adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        z_2.k("destroyRemoveBanner", e)

                    }
                    // Reached even when removal threw, so the next press still goes to the
                    // finishing branch.
                    bannerVisible = false
                    backPressHandled = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (_: Exception) {
            backPressHandled = false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_read_note, menu)
        setupMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_edit -> {
                try {
                    val editIntent = Intent(this, EditNotesActivity::class.java).apply {
                        // Puts null here when no note was received.
                        putExtra("note_data", notepadItem)
                        putExtra("note_type", 2)
                    }
                    editNoteLauncher.launch(editIntent)
                } catch (e: Exception) {
                    setErrorMessage(R.string.error_message)
                    z_2.k("onAddFabClick", e)
                }
                // Reported as handled even when the launch failed and only the error message was
                // shown.
                true
            }

            R.id.menu_translate -> {
                // Without a note nothing opens, but the item still counts as handled.
                notepadItem?.let { noteData ->
                    startActivity(
                        Intent(this, CommonTranslationActivity::class.java).apply {
                            putExtra(
                                "translation_feature_type",
                                1
                            )
                            putExtra(
                                "text_for_translation",
                                noteData.title + "\n" + noteData.message
                            )
                        }
                    )
                    // Applies the slide animations to the transition just started.
                    overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                }
                true
            }

            else -> {
                // Items this menu does not define fall back to default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        // Pauses the banner before the activity's own pause handling runs.
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onResume() {
        // Resumes the banner so it continues after the activity returns to the foreground.
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onDestroy() {
        // Releases the banner when the activity ends, whether or not a back press already removed
        // it.
        admobBannerAds.destroy()
        super.onDestroy()
    }

}
