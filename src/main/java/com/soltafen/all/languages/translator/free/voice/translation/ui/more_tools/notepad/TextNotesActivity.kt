/*
 * Shows the user's text notes in a grid whose column count comes from a stored preference, with a
 * row of categories above it and a banner at the top. Choosing a category writes the selection
 * through the category view model, and the selected-title LiveData then decides which notes
 * LiveData feeds the notes adapter. Before each switch, the observers for the previous category
 * are detached, so only one notes source updates the list at a time. Back presses first remove a
 * shown banner, then finish with a possible interstitial, and the lifecycle callbacks pause,
 * resume and destroy the banner.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.notepad

import adapters.NoteCategoryAdapter
import adapters.NotepadAdapter
import adhelpers.AdBannerManager
import adhelpers.InterstitialAdManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.x_2
import androidx.work.z_2
import bannercallbacks.AdLoadCallback
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.SingleLiveEvent
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnNoteCategoryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnNotepadItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.NoteCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import databinding.ActivityTextNotesBinding
import dialogs.LoadingDialog
import interstitialcallbacks.InterstitialAdCallback
import menuhelpers.MenuUtils
import menulisteners.HistoryOptionClickListener
import noteobservers.NotesListObserver
import resultcallbacks.ActivityResultHandler
import spanlookups.NotesSpanSizeLookup
import viewhelpers.ViewClickUtils

/**
 * Handles clicks from both the category row and the note cards, so both adapters take this
 * activity as their listener.
 */
class TextNotesActivity :
    BaseActivity<ActivityTextNotesBinding>(R.layout.activity_text_notes),
    OnNoteCategoryItemClickListener, OnNotepadItemClickListener {

    private lateinit var layoutManager: GridLayoutManager
    /**
     * Decides whether a back press only removes the banner or also leaves the screen.
     */
    private var isBannerAdViewAdded: Boolean = false
    private var isBackButtonClick: Boolean = false
    /**
     * Registered as a property initializer, because activity-result launchers must be registered
     * before the activity reaches STARTED; results of the note editor go to ActivityResultHandler.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 20))
    private val categoryAdapter: NoteCategoryAdapter by lazy {
        NoteCategoryAdapter(this)
    }
    /**
     * Built on first use, which is setupLayoutManager in onCreate, so it starts with the layout
     * type stored at that moment; later changes are pushed through layoutType.
     */
    private val notepadAdapter: NotepadAdapter by lazy {
        NotepadAdapter(
            viewModel().preferences().getNotepadLayoutType(),
            this
        )
    }
    /**
     * Separate observer instances for the all-notes and per-category LiveData, so each can be
     * removed from its own source in unregisterObservers.
     */
    private val allNotesObserver = NotesListObserver(this, 0)
    private val categoryNotesObserver = NotesListObserver(this, 1)
    /**
     * Starts as "All" and is replaced by every selected title before the matching observer is
     * attached.
     */
    private var currentCategory: String = "All"
    private val admobInterstitial by lazy { InterstitialAdManager() }
    private val bannerAds by lazy { AdBannerManager() }
    private val finishEvent = SingleLiveEvent<Boolean>()

    /**
     * Calls super.onBackPressed directly, so the banner handling in this class's onBackPressed is
     * skipped.
     */
    private fun finishAfterAds() {
        showInterstitialAd()
        super.onBackPressed()
    }

    /**
     * Layout type 1 gives one column and any other value gives two; this also runs after a layout
     * toggle, so it must come after the new type is saved.
     */
    private fun setupLayoutManager() {
        val prefs = viewModel().preferences()
        layoutManager = if (prefs.getNotepadLayoutType() == 1) GridLayoutManager(this, 1) else GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = NotesSpanSizeLookup(this, prefs, 4)
        binding.recyclerViewNotes.layoutManager = layoutManager
        binding.recyclerViewNotes.adapter = notepadAdapter
    }

    /**
     * Any exception while showing the interstitial is swallowed, so leaving the screen never
     * depends on the ad.
     */
    private fun showInterstitialAd() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // The interstitial is only requested once the call counter reaches its threshold
            if (com.bumptech.glide.c_2.E >= com.bumptech.glide.c_2.D) {
                // Reset to 1 after a show and raised by one otherwise; if D were 3, a show would
                // come on every third call after the first.
                com.bumptech.glide.c_2.E = 1
                InterstitialAdManager.showInterstitial(
                    this@TextNotesActivity,
                    getString(R.string.admob_inter_home_id),
                    com.bumptech.glide.c_2.b, viewModel().preferences().getLanguage(),
                    viewModel().analytics().getFirebaseAnalytics(),
                    InterstitialAdCallback(7)
                )
            } else {
                com.bumptech.glide.c_2.E = com.bumptech.glide.c_2.E + 1
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A failure to set the binding flag is caught and passed, with a tag, to z_2.k rather than
     * thrown.
     */
    private fun refreshNotesList(isRefreshing: Boolean) {
        try {
            binding.isRefreshing = isRefreshing
        } catch (e: Exception) {
            z_2.k("notesListValidation", e)
        }
    }

    /**
     * Must run before currentCategory changes, since it looks up the category LiveData by the old
     * title; the hasActiveObservers checks keep the removals from running when nothing is
     * observing.
     */
    private fun unregisterObservers() {
        val dao = viewModel()
        if (dao.notes().allNotes.hasActiveObservers()) {
            dao.notes().allNotes.removeObserver(allNotesObserver)
        }
        if (dao.notes().getNotesByCategory(currentCategory).hasActiveObservers()) {
            dao.notes().getNotesByCategory(currentCategory).removeObserver(categoryNotesObserver)
        }
    }

    /**
     * The new note is opened with note_type 1 through resultLauncher, so its result returns to
     * ActivityResultHandler; any failure shows the generic error toast.
     */
    private fun onAddFabClick() {
        try {
            val intent = Intent(this, EditNotesActivity::class.java)
            intent.putExtra("note_type", 1)
            resultLauncher.launch(intent)
        } catch (e: Exception) {
            showToast(R.string.error_message)
            z_2.k("onAddFabClick", e)
        }
    }

    /**
     * Only stores the selection; the list itself changes when the selected-title LiveData observed
     * in onCreate emits.
     */
    override fun onNoteCategoryClick(noteCategoryItem: NoteCategoryItem) {
        viewModel().noteCategories().selectCategory(noteCategoryItem.id)
    }

    /**
     * The whole NotepadItem is passed as the "note_data" extra to the read-only screen.
     */
    override fun onNotepadItemClick(notepadItem: NotepadItem) {
        startActivity(
            Intent(this@TextNotesActivity, ReadModeNotesActivity::class.java).putExtra(
                "note_data", notepadItem
            )
        )
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    /**
     * A pin value of 0 offers "pin", and any other value offers "unpin"; the chosen option is
     * handled by HistoryOptionClickListener with the note and this activity.
     */
    override fun onNotepadItemMenuClick(notepadItem: NotepadItem, view: View) {
        val wrapper = ContextThemeWrapper(this, R.style.PopupMenu)
        val popupMenu = PopupMenu(wrapper, view)
        popupMenu.menu.also {
            popupMenu.menuInflater.inflate(R.menu.menu_note_option, it)
            it.findItem(R.id.menu_pin).also { item ->
                if (notepadItem.pin == 0) {
                    item.setIcon(R.drawable.ic_pin)
                    item.setTitle(getString(R.string.pin))
                } else {
                    item.setIcon(R.drawable.ic_unpin)
                    item.setTitle(getString(R.string.unpin))
                }
            }
        }
        MenuUtils.stylePopupMenu(this, popupMenu)
        popupMenu.setOnMenuItemClickListener(HistoryOptionClickListener(6, notepadItem, this))
        popupMenu.show()
    }

    override fun onBackPressed() {
        try {
            // The flag is set before any work, so a second press while this one is handled returns
            // at once; it is cleared after the banner is torn down or when an exception escapes
            // below.
            if (isBackButtonClick) return
            isBackButtonClick = true
            // With a banner shown, the first press only removes it and clears both flags, so a
            // second press is needed to leave.
            if (isBannerAdViewAdded) {
                try {
                    bannerAds.destroyBanner()
                    binding.adsBannerPlaceHolder.removeAllViews()
                    binding.adsBannerPlaceHolder.visibility = View.GONE
                } catch (e: Exception) {
                    z_2.k("destroyRemoveBanner", e)
                }
                isBannerAdViewAdded = false
                isBackButtonClick = false
            } else {
                showInterstitialAd()
                super.onBackPressed()
            }
        } catch (e: Exception) {
            isBackButtonClick = false
        }
    }

    /**
     * The toolbar back button goes through onBackPressed, so it follows the same banner-first
     * order as the system back key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.actionBar.toolbar)
        ViewClickUtils.setSafeClickListener(binding.actionBar.btnBack) {
            onBackPressed()
        }
        binding.actionBar.toolbarTitle.text = getString(R.string.tool_title_text_notes)
        ViewClickUtils.setSafeClickListener(binding.fabAddNote) {
            onAddFabClick()
        }
        binding.recyclerViewNotes.addOnScrollListener(x_2(this, 4))
        binding.recyclerViewCategory.adapter = categoryAdapter
        setupLayoutManager()
        val dao = viewModel()
        // The category row follows the category list LiveData for the lifetime of the activity.
        dao.noteCategories().categoryList.observe(this) { categories ->
            categoryAdapter.setItems(categories)
        }
        dao.noteCategories().repository.noteCategoryDao.getSelectedCategoryTitle().observe(this) { title ->
            unregisterObservers()
            // The title must be non-null, because the !! throws otherwise.
            currentCategory = title!!
            val model = viewModel()
            // "All" shows every note, any other title only the notes of that category
            if (title == "All") {
                model.notes().allNotes.observe(this, allNotesObserver)
            } else {
                model.notes().getNotesByCategory(title).observe(this, categoryNotesObserver)
            }
        }
        // A true value shows a possible interstitial and then leaves the screen; false does
        // nothing.
        finishEvent.observe(this) { shouldFinish ->
            if (shouldFinish) {
                finishAfterAds()
            }
        }
        // The banner goes into adsBannerPlaceHolder, which onBackPressed later empties and hides.
        bannerAds.loadBanner(
            this@TextNotesActivity,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_all_id),
            com.bumptech.glide.c_2.y_3, viewModel().preferences().getLanguage(),
            viewModel().analytics().getFirebaseAnalytics(),
            BannerType.TOP, AdLoadCallback(
                this,
                16
            )
        )
        LoadingDialog(this, getString(R.string.loading_advertisement), false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_text_notes, menu)
        // The icon names the layout a tap switches to: type 1, one column, shows the grid icon.
        menu.findItem(R.id.menu_layout_change).also {
            if (viewModel().preferences().getNotepadLayoutType() == 1) {
                it.setIcon(R.drawable.ic_grid_layout)
            } else {
                it.setIcon(R.drawable.ic_list_layout)
            }
        }
        MenuUtils.styleMenu(this, menu)
        return true
    }

    /**
     * The banner is destroyed and the notes observers detached before super.onDestroy runs.
     */
    override fun onDestroy() {
        bannerAds.destroyBanner()
        unregisterObservers()
        super.onDestroy()
    }

    /**
     * With type 1 stored, a tap saves 2, rebuilds a two-column manager, sets the list icon and
     * redraws every card for the new layout.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_layout_change -> {
            when (viewModel().preferences().getNotepadLayoutType()) {
                1 -> item.setIcon(R.drawable.ic_list_layout)
                2 -> item.setIcon(R.drawable.ic_grid_layout)
            }
            val prefs = viewModel().preferences()
            // The stored type is re-read after the save, so the adapter below gets the new value,
            // not the old one.
            prefs.saveNotepadLayoutType(if (prefs.getNotepadLayoutType() == 1) 2 else 1)
            setupLayoutManager()
            notepadAdapter.layoutType = prefs.getNotepadLayoutType()
            // A full refresh is used because every visible card has to be rebound for the new
            // layout type.
            notepadAdapter.notifyDataSetChanged()
            MenuUtils.styleMenuItem(this, item)
            true
        }
        R.id.menu_trash -> {
            startActivity(Intent(this@TextNotesActivity, TrashNotesActivity::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            true
        }
        R.id.menu_archive -> {
            startActivity(Intent(this@TextNotesActivity, ArchiveNotesActivity::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        bannerAds.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        bannerAds.resumeBanner()
        super.onResume()
    }

    companion object {
        private const val DEFAULT_FLAG: Int = 0
    }
}
