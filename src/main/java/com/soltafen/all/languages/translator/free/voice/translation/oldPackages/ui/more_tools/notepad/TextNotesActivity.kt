/*
 * Shows the user's text notes as a one- or two-column grid with a row of categories above it, and
 * opens screens to add, read, archive or trash notes. The note list follows a Room query for the
 * selected category title: each time it emits, the screen detaches its current notes observer and
 * attaches one to either all notes or that category's notes. A toolbar menu switches between list
 * and grid by saving a layout preference and rebuilding the layout manager. Banner, interstitial
 * and menu ads are loaded along the way, and the back action first removes a visible banner before
 * it closes the screen.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.notepad

import helpers.AdsHelper
import adhelpers.LoadingDialog
import admob.AdmobBannerManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.y_2
import bannercallbacks.ActionCallback
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnNoteCategoryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnNotepadItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as LanguageContract
import databinding.ActivityTextNotesBinding
import gridlayout.SpanSizeLookupHelper
import utils.logError
import utils.logEvent
import menulisteners.MenuItemClickListener
import noteadapters.CategoryAdapter
import y8.NotesAdapter as NotepadAdapter
import database.NoteDao as CategoryDaoImpl
import notesdao.CategoryQueryCallable
import noteobservers.NotesObserver
import resultcallbacks.ResultCallback
import sqlquery.RoomQuery
import extensions.click

class TextNotesActivity :
    BaseActivity<ActivityTextNotesBinding>(R.layout.activity_text_notes),
    OnNoteCategoryItemClickListener,
    OnNotepadItemClickListener {

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val editResultLauncher =
        registerForActivityResult(LanguageContract(), ResultCallback(this, 22))

    private val categoryAdapter by lazy { CategoryAdapter(this@TextNotesActivity) }

    /**
     * The adapter reads the layout type only when first built, so the layout toggle also sets its
     * layoutType afterwards.
     */
    val notepadAdapter by lazy {
        NotepadAdapter(appComponent().adConfig.layoutType, this@TextNotesActivity)
    }

    /**
     * Assigned in setupLayoutManager, which onCreate calls before anything can scroll or toggle
     * the layout.
     */
    private lateinit var layoutManager: GridLayoutManager

    /**
     * There are two observer instances, so removeObservers can detach whichever one is attached
     * without touching the other.
     */
    private val allNotesObserver = NotesObserver(this, 0)
    private val categoryNotesObserver = NotesObserver(this, 1)
    /**
     * Keeps the last title the category query emitted, with "All" as the query's own fallback, so
     * removeObservers can find the LiveData that is currently observed.
     */
    private var selectedCategory = "All"

    private var backPressHandled = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Builds a new manager on each call. Layout type 1 gives one column and any other value gives
     * two, so toggling from 1 to 2 turns the single list into a two-column grid.
     */
    private fun setupLayoutManager() {
        val spanCount = if (appComponent().adConfig.layoutType == 1) 1 else 2
        layoutManager = GridLayoutManager(this, spanCount)
        layoutManager.spanSizeLookup = SpanSizeLookupHelper(this, appComponent().adConfig, 4)
        binding.rvNotes.layoutManager = layoutManager
        binding.rvNotes.adapter = notepadAdapter
    }

    /**
     * Shows the ad only once the shared counter reaches interLimit, then resets the counter to 1.
     * With a limit of 3 and a counter of 1, calls move it to 2, then 3, and the third call shows
     * the ad. Any exception is swallowed, so a failed ad never blocks the caller from closing the
     * screen.
     */
    private fun showHomeInterstitial() {
        try {
            Log.d("AdsInformation", "Call Inter Home")

            val interCounter = AdsHelper.interCounter
            if (interCounter >= AdsHelper.interLimit) {
                AdsHelper.interCounter = 1

                appComponent().interstitialAds.show(InterAdKey.HOME, null)

            } else AdsHelper.interCounter = interCounter.inc()

        } catch (_: Exception) { }
    }

    private val admobBannerAds by lazy { AdmobBannerManager() }
    /**
     * Read by onBackPressed to choose between removing the banner and closing the screen.
     */
    var bannerShown = false
    /**
     * A true value closes the screen through the same interstitial-and-finish path as back.
     */
    val finishEvent = EventLiveData<Boolean>()

    /**
     * Any failure to set the binding flag is logged rather than thrown.
     */
    fun setNotesListValidation(notesListValidation: Boolean) {
        try {
            binding.validationFlag = notesListValidation
        } catch (e: Exception) {
            logError("notesListValidation", e)
        }
    }

    /**
     * It has to run while selectedCategory still holds the old title; otherwise it looks up the
     * wrong category's LiveData and leaves the old observer attached.
     */
    private fun removeObservers() {
        appComponent().run {
            if (notepads.allNotes.hasActiveObservers()) {
                notepads.allNotes.removeObserver(allNotesObserver)
            }

            if (notepads.notesByCategory(selectedCategory).hasActiveObservers()) {
                notepads.notesByCategory(selectedCategory).removeObserver(categoryNotesObserver)
            }
        }
    }

    /**
     * Once the flag is set, further back presses are ignored. It is cleared again after a press
     * that only tears down the banner, or if handling throws, which lets a later press retry.
     */
    override fun onBackPressed() {
        try {
            if (backPressHandled) {
                return
            }
            backPressHandled = true
            // While the flag is set, back only tears down the banner; the next press closes the screen
            if (bannerShown) {
                try {
                    admobBannerAds.destroy()
                    binding.adsBannerPlaceHolder.removeAllViews()
                    binding.adsBannerPlaceHolder.visibility = View.GONE
                } catch (e: Exception) {
                    logError("destroyRemoveBanner", e)
                }
                bannerShown = false
                backPressHandled = false
            } else {
                // The interstitial is attempted before the activity finishes.
                showHomeInterstitial()
                super.onBackPressed()
            }

        } catch (_: Exception){
            backPressHandled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)

        // The toolbar back button uses the same banner-first logic as the system back action.
        binding.toolbarLayout.btnBack.click {
            onBackPressed()
        }

        binding.toolbarLayout.tvTitle.text = getString(R.string.tool_title_text_notes)

        binding.fabAddNote.click {
            try {
                // Extra note_type 1 is passed to the editor, and the result is handled by the
                // launcher's callback.
                val intent = Intent(this, EditNotesActivity::class.java).apply {
                    putExtra("note_type", 1)
                }

                editResultLauncher.launch(intent)
            } catch (e: Exception) {
                showToast(R.string.error_message)
                logError("onAddFabClick", e)
            }
        }

        binding.rvNotes.addOnScrollListener(y_2(this, 4))

        binding.rvCategories.adapter = categoryAdapter

        setupLayoutManager()

        appComponent().run {
            categories.allCategories.observe(this@TextNotesActivity) {
                categoryAdapter.setItems(it)
            }
            val categoryDao = categories.dataSource.categoryDao as CategoryDaoImpl
            // Returns the title of the row marked selected = 1, or 'All' when no row is selected,
            // so the observer always receives a title.
            val selectedCategoryQuery = RoomQuery.acquire(
                0,
                "SELECT CASE WHEN EXISTS (SELECT 1 FROM note_category_table WHERE selected = 1) THEN (SELECT title FROM note_category_table WHERE selected = 1) ELSE 'All' END"
            )
            // Room reruns the callable whenever note_category_table changes, so choosing a
            // category makes this LiveData emit the new title.
            val selectedCategoryTitle: LiveData<String> = categoryDao.database.invalidationTracker.createLiveData(
                arrayOf("note_category_table"),
                CategoryQueryCallable(categoryDao, selectedCategoryQuery, 6)
            )
            // The order matters: detach using the old title, store the new one, then attach. Going
            // from "All" to "Work" removes allNotesObserver and then observes
            // notesByCategory("Work"). A category actually titled "All" would also show every
            // note.
            selectedCategoryTitle.observe(this@TextNotesActivity) {
                removeObservers()
                selectedCategory = it

                if (selectedCategory == "All") {
                    notepads.allNotes.observe(this@TextNotesActivity, allNotesObserver)
                } else {
                    notepads.notesByCategory(it).observe(this@TextNotesActivity, categoryNotesObserver)
                }
            }
        }

        finishEvent.observe(this) {
            if (it) {
                showHomeInterstitial()
                // This calls the superclass back handler directly, so the banner check and
                // backPressHandled in this class's override are skipped.
                super.onBackPressed()
            }
        }

        admobBannerAds.loadBanner(
            context = this,
            adContainerView = binding.adsBannerPlaceHolder,
            adIdFirebase = getString(R.string.admob_banner_all_id),
            adIdRemote = AdsHelper.bannerKey,
            placement = appComponent().adConfig.adPlacement(),
            adConfig = appComponent().adsInfo.adUnitId(),
            bannerType = BannerType.TOP,
            callback = ActionCallback(this, 15)
        )

        LoadingDialog(this, getString(R.string.loading_advertisement), false)

        logEvent("text_notes_screen")
    }

    /**
     * The icon shows the layout a tap would switch to: type 1, the single column, shows the grid
     * icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_text_notes, menu)
        val layoutMenu = menu.findItem(R.id.menu_layout_change)

        if (appComponent().adConfig.layoutType == 1) layoutMenu.setIcon(R.drawable.ic_grid_layout)
        else layoutMenu.setIcon(R.drawable.ic_list_layout)

        AdsHelper.loadMenuAd(this, menu)

        return true
    }

    override fun onDestroy() {
        admobBannerAds.destroy()

        removeObservers()

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val value: Boolean

        if (item.itemId == R.id.menu_layout_change) {
            // The icon is chosen from the type before the switch, so leaving type 1 shows the list
            // icon, which is the next target.
            when (appComponent().adConfig.layoutType) {
                1 -> item.setIcon(R.drawable.ic_list_layout)
                2 -> item.setIcon(R.drawable.ic_grid_layout)
            }

            val b = appComponent().adConfig
            // Types other than 1 fall back to 1, so an unknown saved value resets the toggle to a
            // single column.
            val newLayoutType = when (b.layoutType) {
                1 -> 2
                else -> 1
            }
            b.prefs.edit {
                putInt("notepadLayoutType", newLayoutType)
            }
            // Both this call and the adapter update read layoutType again after the write, so the
            // new columns depend on adConfig reflecting the saved notepadLayoutType.
            setupLayoutManager()
            notepadAdapter.layoutType = b.layoutType
            // A layout type change affects every item, so all rows are rebound rather than a
            // changed range.
            notepadAdapter.notifyDataSetChanged()

            AdsHelper.loadToggleAd(this, item)
            value = true
        } else if (item.itemId == R.id.menu_trash) {
            startActivity(Intent(this, TrashNotesActivity::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)

            value = true
        } else if (item.itemId == R.id.menu_archive) {

            startActivity(Intent(this, ArchiveNotesActivity::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)

            value = true
        } else {
            // Items not handled here, such as the up button, go to the base class.
            value = super.onOptionsItemSelected(item)
        }

        return value
    }

    override fun onPause() {
        // Pausing and resuming the banner with the activity keeps it from refreshing while the
        // screen is not in front.
        admobBannerAds.pause()

        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resume()

        super.onResume()
    }

    /**
     * Only the stored selection changes here. The table change then makes the selected-title query
     * emit, which swaps the observed notes list.
     */
    override fun onNoteCategoryClick(noteCategoryItem: NoteCategoryItem) {
        appComponent().categories.select(noteCategoryItem.id)
    }

    override fun onNotepadClick(notepadItem: NotepadItem) {
        val intent = Intent(this, ReadModeNotesActivity::class.java).apply {
            putExtra("note_data", notepadItem)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    /**
     * The popup is themed through a wrapper context. The pin entry offers "pin" when the note's
     * pin is 0 and "unpin" for any other value, and the clicked option is handled by the listener
     * built with this note.
     */
    override fun onNotepadMenuClick(notepadItem: NotepadItem, view: View) {
        val wrapper = ContextThemeWrapper(this, R.style.PopupMenu)
        val popupMenu = PopupMenu(wrapper, view)

        val menu = popupMenu.menu

        popupMenu.menuInflater.inflate(R.menu.menu_note_option, menu)

        val pin = menu.findItem(R.id.menu_pin)

        if (notepadItem.pin == 0) {
            pin.setIcon(R.drawable.ic_pin)
            pin.title = getString(R.string.pin)
        } else {
            pin.setIcon(R.drawable.ic_unpin)
            pin.title = getString(R.string.unpin)
        }

        AdsHelper.loadPopupAd(this@TextNotesActivity, popupMenu)
        popupMenu.setOnMenuItemClickListener(MenuItemClickListener(6, notepadItem, this))
        popupMenu.show()
    }

}
