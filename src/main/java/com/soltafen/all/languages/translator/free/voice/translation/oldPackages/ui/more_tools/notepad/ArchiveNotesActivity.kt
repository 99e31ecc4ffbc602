/*
 * Shows archived notes in a grid, using a Flow of archived notes from the repository that is
 * observed as LiveData. Each emission updates the adapter and the binding's empty flag, loads a
 * top banner once on the first non-empty list, and removes the banner when the list is empty.
 * Tapping a note opens the read mode screen, and its menu offers pin or unpin plus unarchive.
 * Lifecycle callbacks pass pause, resume and destroy on to the banner manager.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.notepad

import y8.NotesAdapter as NotepadAdapter
import admob.AdmobBannerManager
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.databinding.ActivityArchiveNotesBinding
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnNotepadItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import extensions.click
import listeners.MenuItemClickListener
import utils.logException
import q9.SpanSizeProvider as NotesSpanSizeLookup
import helpers.AdsHelper

class ArchiveNotesActivity : BaseActivity<ActivityArchiveNotesBinding>(R.layout.activity_archive_notes),
    OnNotepadItemClickListener {


    private companion object {
        /**
         * Compared with a note's pin value in the popup menu: a pin of 0 offers "pin", and any
         * other value offers "unpin".
         */
        private const val defaultNoteIndex = 0
    }


    /**
     * Built on first use with the layout mode read from preferences at that moment, and with this
     * activity as the click listener.
     */
    private val notepadAdapter: NotepadAdapter by lazy {
        NotepadAdapter(getDiComponent().getPreferences().getNotesLayoutMode(), this@ArchiveNotesActivity)
    }

    /**
     * Assigned in onCreate before the adapter is attached, so it must not be read earlier.
     */
    private lateinit var layoutManager: GridLayoutManager

    private val adsBannerManager: AdmobBannerManager by lazy { AdmobBannerManager() }
    /**
     * Set by the banner load callback and read by onBackPressed to decide whether the banner has
     * to be removed first.
     */
    private var isBannerViewVisible = false

    /**
     * The observer registered in onCreate calls finishBack each time this emits true.
     */
    private val finishRequest: EventLiveData<Boolean> = EventLiveData()
    /**
     * Keeps a nested back press from running the banner removal and super.onBackPressed a second
     * time.
     */
    private var isBackPressProcessing = false

    /**
     * One-shot flag, so the banner loads only on the first non-empty emission for this activity
     * instance.
     */
    private var shouldLoadAds = true

    override fun onBackPressed() {
        try {


            // When a banner is showing, a back press removes it and then continues with back.
            // The flag is cleared once the back press has been handled.
            if (!isBackPressProcessing) {
                isBackPressProcessing = true
                if (isBannerViewVisible) removeBannerAd()
                super.onBackPressed()
                isBackPressProcessing = false
            }
        } catch (e: Exception) {
            // Clears the flag after a failure so that later back presses are not ignored.
            isBackPressProcessing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setSupportActionBar((getBinding() as ActivityArchiveNotesBinding).toolbarLayout.toolbar)
        (getBinding() as ActivityArchiveNotesBinding).toolbarLayout.btnBack.click {
            onBackPressed()
        }
        (getBinding() as ActivityArchiveNotesBinding).toolbarLayout.tvTitle.text = getString(R.string.archive)


        // A layout mode of 1 gives one column, and any other value gives two.
        layoutManager = if (getDiComponent().getPreferences().getNotesLayoutMode() == 1) GridLayoutManager(this, 1) else GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup =
            NotesSpanSizeLookup(this, getDiComponent().getPreferences(), 3)
        (getBinding() as ActivityArchiveNotesBinding).rvNotes.layoutManager = layoutManager
        (getBinding() as ActivityArchiveNotesBinding).rvNotes.adapter = notepadAdapter
        // Each emission of the archived list refreshes the empty state, the adapter and the
        // banner.
        getDiComponent().getNotepadRepository().getArchiveNotes()
            .asLiveData()
            .observe(this@ArchiveNotesActivity) { notepadItemList ->
                val isEmpty = notepadItemList.isEmpty()
                // A failure to set the empty flag is only logged, so the adapter still receives
                // the list.
                try {
                    (getBinding() as ActivityArchiveNotesBinding).isEmpty = isEmpty
                } catch (e: Exception) {
                    logException("notesListValidation", e)
                }
                notepadAdapter.updateNotes(notepadItemList)

                // When the list becomes empty the banner is removed, and because shouldLoadAds
                // stays false, it is not loaded again if notes come back.
                if (notepadItemList.isNotEmpty()) {
                    if (shouldLoadAds) {
                        // Cleared before the load call, so repeated emissions never start a second
                        // load, even if this one fails.
                        shouldLoadAds = false
                        adsBannerManager.loadBanner(
                            act = this@ArchiveNotesActivity,
                            root = (getBinding() as ActivityArchiveNotesBinding).adsBannerPlaceHolder,
                            bannerKey = getString(R.string.admob_banner_all_id),
                            listener = AdsHelper.bannerListener,
                            isTestMode = getDiComponent().getPreferences().isTestMode(),
                            ABTestHelper = getDiComponent().getAbTestHelper().getConfig(),
                            bannerType = BannerType.TOP,
                            callback = {
                                isBannerViewVisible = it
                            }

                        )
                    }
                } else removeBannerAd()
            }
        finishRequest.observe(this@ArchiveNotesActivity) { isFinishRequired ->
            if (isFinishRequired) finishBack()
        }

    }

    private fun finishBack() {
        // Calls the superclass back handling directly, bypassing this class's guard and banner
        // removal.
        super.onBackPressed()
    }

    private fun removeBannerAd() {
        // Destroying, clearing and hiding the placeholder share one try, so a failure in an early
        // step skips the later ones and is only logged.
        try {
            adsBannerManager.destroyBanner()
            (getBinding() as ActivityArchiveNotesBinding).adsBannerPlaceHolder.removeAllViews()
            (getBinding() as ActivityArchiveNotesBinding).adsBannerPlaceHolder.visibility = View.GONE
        } catch (e: Exception) {
            logException("destroyRemoveBanner", e)
        }

    }


    override fun onNotepadClick(notepadItem: NotepadItem) {
        startActivity(
            Intent(
                this@ArchiveNotesActivity,
                ReadModeNotesActivity::class.java
            ).apply {
                // The whole note is sent as an extra under the key "note_data".
                putExtra("note_data", notepadItem)
            }
        )
        // Applies the slide animations to this transition.
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }


    override fun onNotepadMenuClick(notepadItem: NotepadItem, view: View) {

        // The themed wrapper makes the popup use the PopupMenu style.
        val wrapper = ContextThemeWrapper(this@ArchiveNotesActivity, R.style.PopupMenu)
        val popup = PopupMenu(wrapper, view)

        val menu = popup.menu
        popup.menuInflater.inflate(R.menu.menu_archive_option, menu)
        menu.findItem(R.id.menu_pin).apply {
            if (notepadItem.pin == defaultNoteIndex) {
                setIcon(R.drawable.ic_pin)
                title = getString(R.string.pin)
            } else {
                setIcon(R.drawable.ic_unpin)
                title = getString(R.string.unpin)
            }
        }
         // Every note here is archived, so this item always reads "unarchive".
         menu.findItem(R.id.menu_archive).apply {
            setIcon(R.drawable.ic_unarchive)
            title = getString(R.string.unarchive)
        }

        AdsHelper.showMenuIcons(this@ArchiveNotesActivity, popup)

        // Menu selections are handled by MenuItemClickListener, which receives the note and this
        // activity.
        popup.setOnMenuItemClickListener(
            MenuItemClickListener(
                5,
                notepadItem,
                this
            )
        )
        popup.show()

    }

    override fun onDestroy() {
        // The banner is released before the activity is torn down.
        adsBannerManager.destroyBanner()
        super.onDestroy()
        
    }

    override fun onResume() {
        // The banner resumes before the superclass resume runs.
        adsBannerManager.resumeBanner()
        super.onResume()
    }

    override fun onPause() {
        // The banner pauses before the superclass pause runs.
        adsBannerManager.pauseBanner()
        super.onPause()
    }

}
