/*
 * Shows the repository's trashed notes in a one- or two-column grid, offers a Snackbar restore
 * when a note is tapped and a popup menu per note, and empties the trash from the options menu
 * after a confirmation dialog. The trash flow, observed as LiveData in onCreate, drives the
 * empty-state flag, the adapter contents and the banner: the first non-empty list loads a banner
 * once, and every empty list removes it. Back presses remove a shown banner before leaving.
 * refreshLiveData carries the delete-all answer and closes the screen when it is true.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.notepad

import helpers.AdsHelper
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnNotepadItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import k8.setSafeOnClickListener
import n9.MenuItemClickListener
import o6.ActivityTrashNotesBinding
import q9.SpanSizeProvider
import admob.AdmobBannerManager
import utils.logException
import y8.NotesAdapter

class TrashNotesActivity : BaseActivity<ActivityTrashNotesBinding>(R.layout.activity_trash_notes),OnNotepadItemClickListener {

    private lateinit var layoutManager: GridLayoutManager
    /**
     * Set to the negation of the banner load callback's argument and cleared when back handling
     * removes the banner.
     */
    private var bannerShown: Boolean = false
    private var backPressHandled = false

    /**
     * Lazy, so the layout type preference is read only when onCreate first attaches the adapter.
     */
    private val adapter: NotesAdapter by lazy {
        NotesAdapter(appComponent.preferences.notesLayoutType, this@TrashNotesActivity)
    }

    private val admobBannerAds: AdmobBannerManager by lazy {
        AdmobBannerManager()
    }
    /**
     * One-shot event carrying the delete-all dialog answer from onOptionsItemSelected to the
     * observer in onCreate.
     */
    private val refreshLiveData = EventLiveData<Boolean>()

    /**
     * Keeps loadBanner to one call per activity instance, even though the trash flow emits again
     * after every restore or delete.
     */
    private var firstLoad = true

    /**
     * Tapping a trashed note never opens it; it only offers a restore action, and the restore
     * happens only if the user taps that action.
     */
    override fun onNotepadClick(notepadItem: NotepadItem) {
        val listener = View.OnClickListener {
            appComponent.notepadRepository.restoreNote(notepadItem)
        }
        // The Snackbar is anchored to the content view, so nothing is shown once the activity is
        // finishing or destroyed.
        if (isFinishing || isDestroyed) return

        try {
            Snackbar.make(
                findViewById(android.R.id.content),
                getString(R.string.restore_message),
                Snackbar.LENGTH_LONG
            )
                .setAction(getString(R.string.restore), listener)
                .show()
        } catch (e: Exception) {
            logException("showSnackbarTAG", e)
        }
    }

    override fun onNotepadMenuClick(
        notepadItem: NotepadItem,
        view: View
    ) {
        val ctw = ContextThemeWrapper(this, R.style.PopupMenu)
        val popupMenu = PopupMenu(ctw, view)

        popupMenu.menu.apply {
            popupMenu.menuInflater.inflate(R.menu.menu_trash_option, this)
        }

        AdsHelper.attachPopup(this, popupMenu)

        // Item handling is delegated together with the note the menu was opened for.
        popupMenu.setOnMenuItemClickListener(
            MenuItemClickListener(7, this, notepadItem)
        )
        popupMenu.show()
    }

    override fun onBackPressed() {
        try {
            // Once set, this flag is cleared only when the banner is removed or the back handling
            // throws, so later presses return here.
            if (backPressHandled) return

            backPressHandled = true
            // With a banner shown, a press only removes it and clears both flags. For example,
            // press one destroys the banner and returns, and press two reaches
            // super.onBackPressed.
            if (this.bannerShown) {
                destroyBanner()
                this.bannerShown = false
                backPressHandled = false
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            backPressHandled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.includeToolbar.toolbar)
        // The toolbar button goes through the same banner-first back handling as the system back
        // key.
        binding.includeToolbar.btnBack.setSafeOnClickListener { onBackPressed() }
        binding.includeToolbar.tvTitle.text = getString(R.string.trash)

        // Layout type 1 gives a single column, and any other value gives two.
        this.layoutManager = if (appComponent.preferences.notesLayoutType == 1) {
            GridLayoutManager(this@TrashNotesActivity, 1)
        } else {
            GridLayoutManager(this@TrashNotesActivity, 2)
        }.also {
            it.spanSizeLookup =
                SpanSizeProvider(this@TrashNotesActivity, appComponent.preferences, 5)
        }

        binding.recyclerView.layoutManager = this.layoutManager
        binding.recyclerView.adapter = this.adapter

        appComponent.notepadRepository.getTrashNotes().asLiveData()
            .observe(this) { list ->
                try {
                    // A failure here is logged, so the adapter and banner updates below still run.
                    binding.isEmpty = list.isEmpty()
                } catch (e: Exception) {
                    logException("notesListValidation", e)
                }
                this.adapter.updateList(list)

                if (list.isNotEmpty()) {
                    if (this.firstLoad) {
                        this.firstLoad = false
                        admobBannerAds.loadBanner(
                            this@TrashNotesActivity,
                            binding.adsBannerPlaceHolder,
                            getString(R.string.admob_banner_all_id),
                            AdsHelper.bannerAdsEnabled,
                            appComponent.preferences.isPremium,
                            appComponent.connectivityHelper.isConnected,
                            BannerType.TOP
                        ) {
                            // The callback's boolean is inverted to decide whether onBackPressed
                            // must remove a banner first.
                            bannerShown = !it
                        }
                    }
                } else {
                    // Runs on every empty emission, for example after delete-all or after
                    // restoring the last note.
                    destroyBanner()
                }
            }
        this.refreshLiveData.observe(this) {
            if (it) {
                // Calls the superclass back handling directly, so the banner check in
                // onBackPressed is skipped and the screen closes after the trash is emptied.
                super.onBackPressed()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_trash, menu)
        AdsHelper.attachOptionsMenu(this, menu)
        return true
    }

    override fun onDestroy() {
        // Released before super.onDestroy while the binding is still attached.
        this.admobBannerAds.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete_all) {
            val message = getString(R.string.delete_all_permanently)
            // Deletion runs only on a positive answer, but the event is sent either way, and the
            // observer ignores false.
            DialogHelper.show(this, message) {
                if (it) appComponent.notepadRepository.deleteTrashNotes()
                refreshLiveData.sendEvent(it)
            }

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        this.admobBannerAds.pause()
        super.onPause()
    }

    override fun onResume() {
        this.admobBannerAds.resume()
        super.onResume()
    }

    /**
     * Destroys the banner, empties its placeholder and hides it. bannerShown is left unchanged, so
     * a later back press may still take the banner branch once.
     */
    fun destroyBanner() {
        try {
            admobBannerAds.destroy()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.isVisible = false
        } catch (e: Exception) {
            logException("destroyRemoveBanner", e)
        }
    }
}
