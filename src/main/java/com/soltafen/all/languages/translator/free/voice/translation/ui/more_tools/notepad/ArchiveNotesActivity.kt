/*
 * Shows archived notes in a one- or two-column grid, opens them in read mode and offers a per-note
 * popup with pin and unarchive entries. onCreate chooses the column count from the notes view-type
 * preference, then observes the DAO's archive list as LiveData. Each emission updates the empty
 * state and the adapter, loads a top banner the first time the list is non-empty, and removes the
 * banner when the list is empty. Banner pause, resume and destroy follow the activity lifecycle. A
 * separate event LiveData leaves the screen through the base back behaviour whenever it emits
 * true.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.notepad

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.z_2
import admob.AdBannerManager
import adapters.NotepadAdapter
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnNotepadItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import callbacks.AdLoadCallback
import databinding.ActivityArchiveNotesBinding
import extensions.onClick
import grid.NotesSpanSizeLookup
import listeners.HistoryOptionClickListener
import utils.MenuUtils

class ArchiveNotesActivity :
    BaseActivity<ActivityArchiveNotesBinding>(R.layout.activity_archive_notes), OnNotepadItemClickListener {

    private lateinit var layoutManager: GridLayoutManager
    /**
     * This is built lazily with the view type read from preferences, the same value onCreate uses
     * to choose the column count.
     */
    private val adapterNotepad: NotepadAdapter by lazy {
        NotepadAdapter(
            appComponent.preferenceManager().notesViewType(),
            this
        )
    }

    private val admobBannerAds: AdBannerManager by lazy {
        AdBannerManager()
    }

    /**
     * This is only observed in this class. When it delivers true, the base onBackPressed runs
     * directly, which skips this class's banner removal and its re-entry guard.
     */
    private val notesLiveData = com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData<Boolean>()

    var backPressHandled = false
    /**
     * This flag is never set in this class; it is only read in onBackPressed.
     */
    var bannerShown = false
    /**
     * This latches to false after the first banner request. Later non-empty emissions do not
     * request another banner, even after the banner was removed on an empty list.
     */
    private var showBanner = true

    /**
     * Called when the list becomes empty and on back press. It destroys the ad, empties the
     * placeholder and hides it, and catches any exception.
     */
    private fun destroyRemoveBanner() {
        try {
            admobBannerAds.destroy()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.visibility = View.GONE
        } catch (e: Exception) {
            z_2.k("destroyRemoveBanner", e)
        }
    }

    // Toggles the empty-state views of the layout
    private fun notesListValidation(isEmpty: Boolean) {
        try {
            binding.setIsEmpty(isEmpty)
        } catch (e: Exception) {
            z_2.k("notesListValidation", e)
        }
    }

    override fun onNotepadItemClick(notepadItem: NotepadItem) {
        // The whole NotepadItem travels as the "note_data" extra. The slide transition is applied
        // right after the activity is started.
        Intent(
            this,
            ReadModeNotesActivity::class.java
        ).apply {
            putExtra(
                "note_data",
                notepadItem
            )
            startActivity(this)

            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
        }
    }

    override fun onNotepadItemMenuClick(
        notepadItem: NotepadItem,
        view: View
    ) {
        val wrapper = ContextThemeWrapper(this, R.style.PopupMenu)
        val popup = PopupMenu(wrapper, view)
        val menu = popup.menu
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_archive_option, menu)

        val pinItem: MenuItem = menu.findItem(R.id.menu_pin)
        // A pin value of 0 makes the item offer Pin. Any other value makes it offer Unpin.
        if (notepadItem.pin == 0) {
            pinItem.setIcon(R.drawable.ic_pin)
            pinItem.title = getString(R.string.pin)
        } else {
            pinItem.setIcon(R.drawable.ic_unpin)
            pinItem.title = getString(R.string.unpin)
        }

        // Every note on this screen is archived, so the archive entry is always shown as
        // Unarchive.
        val archiveItem: MenuItem = menu.findItem(R.id.menu_archive)
        archiveItem.setIcon(R.drawable.ic_unarchive)
        archiveItem.title = getString(R.string.unarchive)

        MenuUtils.forceShowIcons(
            this,
            popup
        )
        // Menu clicks go to HistoryOptionClickListener, which is given this note and this
        // activity.
        popup.setOnMenuItemClickListener(
            HistoryOptionClickListener(
                5,
                notepadItem,
                this
            )
        )
        popup.show()
    }

    /**
     * If a banner is showing, a back press removes the banner and then continues with back.
     * backPressHandled is cleared once the back press has been handled.
     */
    override fun onBackPressed() {
        try {
            // The flag keeps a nested back press from running the handling twice. If
            // super.onBackPressed throws, the catch clears the flag so the next press works again.
            if (!backPressHandled) {
                backPressHandled = true
                if (bannerShown) {
                    destroyRemoveBanner()
                }
                super.onBackPressed()
                backPressHandled = false
            }
        } catch (e: Exception) {
            backPressHandled = false
        }
    }

    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onDestroy() {
        admobBannerAds.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.btnBack.onClick {
            onBackPressed()
        }
        binding.toolbarLayout.tvTitle.text = getString(R.string.archive)
        val preferences = appComponent.preferenceManager()
        // A view type of 1 gives a single column; any other value gives two.
        layoutManager = if (preferences.notesViewType() == 1) {
            GridLayoutManager(this, 1)
        } else {
            GridLayoutManager(this, 2)
        }
        layoutManager.spanSizeLookup = NotesSpanSizeLookup(this, preferences, 3)
        binding.rvNotes.layoutManager = layoutManager
        binding.rvNotes.adapter = adapterNotepad

        appComponent.notesRepository().dataSource.notepadDao
            .getArchiveNotesList()
            .asLiveData()
            .observe(
                this
            ) { list ->
                notesListValidation(list.isEmpty())
                adapterNotepad.setItems(
                    list
                )
                // For example, a first emission of 3 notes loads the banner and latches
                // showBanner. A later emission of 0 notes destroys the banner. A further emission
                // of 2 notes does not reload it.
                if (list.isNotEmpty()) {
                    if (showBanner) {
                        showBanner = false
                        admobBannerAds.loadBanner(
                            this,
                            binding.adsBannerPlaceHolder,
                            getString(R.string.admob_banner_all_id),
                            c_2.y_3,
                            appComponent.preferenceManager().isPremium(),
                            appComponent.internetManager().isInternetConnected(),
                            BannerType.TOP,
                            AdLoadCallback(
                                this,
                                12
                            )
                        )
                    }
                } else {
                    destroyRemoveBanner()
                }
            }

        // The observer is tied to this activity's lifecycle, so events stop being delivered once
        // it is destroyed.
        notesLiveData.observe(this) { isOptionSelected ->
            if (isOptionSelected) {
                super.onBackPressed()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
