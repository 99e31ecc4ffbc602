/*
 * Lists the notes from the repository's trash flow in a one- or two-column grid, offers a snackbar
 * that restores a tapped note, a per-note popup of trash options, and a toolbar action that opens
 * a delete-all confirmation. The trash flow is observed as LiveData; each emission sets the
 * empty-state flag, resubmits the list, and then either starts the top banner once or tears it
 * down when the list is empty. The banner follows the activity through resume, pause and destroy,
 * and back presses check adsLoaded before closing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.notepad

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.z_2
import b6.NotepadAdapter
import com.google.android.material.snackbar.Snackbar
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.databinding.ActivityTrashNotesBinding
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnNotepadItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import h6.AdLoadCallback
import m5.ViewClickUtils
import p6.HistoryOptionClickListener
import q6.SpanLookup
import q8.MenuUtils
import a5.AdBannerManager

class TrashNotesActivity : BaseActivity<ActivityTrashNotesBinding>(R.layout.activity_trash_notes), OnNotepadItemClickListener {
    private val admobBannerAds: AdBannerManager by lazy { AdBannerManager() }
    /**
     * Lazy so the view model is only read once the activity exists; the layout type is passed once
     * here, so the adapter keeps the value read at creation.
     */
    private val adapter: NotepadAdapter by lazy { NotepadAdapter(viewModel().preferences().noteLayoutType(), this) }
    private lateinit var layoutManager: GridLayoutManager
    private val backEvent = EventLiveData()
    /**
     * Cleared by the first non-empty emission and never set back, so after destroyBanner a later
     * non-empty list does not load a new banner.
     */
    private var bannerPending = true
    /**
     * Read by onBackPressed to choose between removing the banner and closing; within this class
     * it is only ever cleared.
     */
    var adsLoaded = false
    /**
     * Stops repeated back presses from calling the base handler again once closing has begun.
     */
    private var backPressHandled = false

    companion object {
        const val defaultIndex: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding().toolbar.toolbarView)
        ViewClickUtils.setSafeOnClickListener(binding().toolbar.btnBack) { onBackPressed() }
        binding().toolbar.titleText.text = getString(R.string.trash)

        val prefs = viewModel().preferences()

        // A stored type of 1 gives a single column; every other value gives two columns.
        layoutManager = if (prefs.noteLayoutType() == 1) GridLayoutManager(this, 1) else GridLayoutManager(this, 2)

        // Span sizes come from SpanLookup, which gets the same preferences object that set the
        // column count.
        layoutManager.spanSizeLookup = SpanLookup(this, prefs, 5)

        binding().recyclerView.layoutManager = layoutManager

        binding().recyclerView.adapter = adapter

        // Observed with the activity as owner, so updates stop after it is destroyed.
        viewModel().notesRepository().getAllTrash().asLiveData()
            .observe(this) { notes ->
                val isEmpty = notes.isEmpty()

                // A failure while setting the binding flag is caught, so the list below is still
                // submitted.
                try {
                    binding().emptyState = isEmpty
                } catch (e: Exception) {
                    z_2.k("notesListValidation", e)
                }

                adapter.submitNotes(notes)

                // Premium and connectivity state are read at the moment of the first non-empty
                // emission and not rechecked.
                if (isEmpty.not() && notes.isNotEmpty()) {
                if (bannerPending) {
                    bannerPending = false
                    admobBannerAds.loadBanner(
                        activity = this,
                        adsPlaceHolder = binding().adsBannerPlaceHolder,
                        adUnitId = getString(R.string.admob_banner_all_id),
                        com.bumptech.glide.c_2.y_3,
                        viewModel().preferences().isPremium(),
                        viewModel().connectivity().isConnected(),
                        BannerType.TOP,
                        AdLoadCallback(this, 17)
                    )
                }
            } else {
                // Every empty emission removes the banner views and hides the placeholder.
                destroyBanner()
            }
        }

        // An emitted true skips this class's onBackPressed logic and goes straight to the base
        // back handling.
        backEvent.observe(this, {
            if(it) {
                super.onBackPressed()
            }
        })
    }

    override fun onNotepadItemClick(item: NotepadItem) {
        // No snackbar is built once the window is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            try {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    getString(R.string.restore_message), Snackbar.LENGTH_LONG
                ).setAction(getString(R.string.restore)) {
                    // Restoring sets the trash flag to 0 on the same item object and writes it
                    // through update.
                    item.apply {
                        trash = 0
                        viewModel().notesRepository().update(item)
                    }
                }.show()
            } catch (e: Exception) {
                z_2.k("showSnackbarTAG", e)
            }
        }
    }

    override fun onNotepadItemMenuClick(item: NotepadItem, view: View) {
        // The popup is themed by wrapping the activity in the PopupMenu style.
        val context = ContextThemeWrapper(this, R.style.PopupMenu)
        val popup = PopupMenu(context, view).apply {
            menu.also { menuInflater.inflate(R.menu.menu_trash_option, it) }
            MenuUtils.stylePopupMenu(this@TrashNotesActivity, this)
            // The clicked item is captured in the listener, so the chosen option acts on that
            // note.
            setOnMenuItemClickListener(HistoryOptionClickListener(7, this@TrashNotesActivity, item))
        }
        popup.show()
    }

    private fun destroyBanner() {
        // Called from both the observer and the back press; errors are caught so neither path
        // throws.
        try {
            admobBannerAds.destroy()
            binding().adsBannerPlaceHolder.removeAllViews()
            binding().adsBannerPlaceHolder.isVisible = false
        } catch (e: Exception) {
            z_2.k("destroyRemoveBanner", e)
        }
    }

    override fun onBackPressed() {
        try {
            // With a loaded banner a back press tears the banner down and the activity stays open;
            // otherwise the screen closes and later presses are ignored.
            if (!backPressHandled) {
                backPressHandled = true
                if(adsLoaded){
                    destroyBanner()
                    adsLoaded = false
                    backPressHandled = false
                }else{
                    super.onBackPressed()
                }
            }

        } catch (e: Exception) {
            // The flag is reset on failure so that the next press can try again.
            backPressHandled = false
        }
    }

    override fun onResume() {
        // The banner is resumed and paused before the base calls, and destroyed in onDestroy
        // before super.
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onDestroy() {
        admobBannerAds.destroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_trash, menu)
        MenuUtils.styleOptionsMenu(this, menu)
        // Returning true makes the inflated menu appear.
        return true
    }

    override fun onOptionsItemSelected(menu: MenuItem): Boolean {
        when (menu.itemId) {

            R.id.menu_delete_all -> {
                // The dialog's outcome goes to an AdLoadCallback bound to this activity; the item
                // is consumed by returning true.
                DialogHelper.showConfirmationDialog(
                    activity = this,
                    message = getString(R.string.delete_all_permanently),
                    callback = AdLoadCallback(this, 4),
                )
                return true
            }
        }
        // Any other item id falls through to the base handling.
        return super.onOptionsItemSelected(menu)
    }

}
