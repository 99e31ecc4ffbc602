/*
 * Lets the user write a new note or edit an existing one, and hands the finished NotepadItem back
 * to the caller through setResult instead of saving it here. onCreate reads the note type and note
 * from the intent, binds the note into the layout in edit mode, feeds the repository's category
 * LiveData into the category adapter, and loads a top banner. Tapping a category records its title
 * in selectedCategory, which the save menu item later applies. Save checks that title and message
 * are filled, then builds or updates the note and finishes. Back presses remove a shown banner
 * before they close the screen.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.notepad

import androidx.databinding.ViewDataBinding
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnNoteCategoryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

import extensions.onClick

import databinding.ActivityEditNotesBinding

import callbacks.CategoryDialogListener

import admob.AdmobBannerManager

import utils.logException
import utils.toFormattedDate

import noteadapters.CategoryAdapter

import helpers.AdsHelper

/**
 * Registers itself with CategoryAdapter as the click listener, so category taps arrive in
 * onNoteCategoryClick.
 */
class EditNotesActivity : BaseActivity<ViewDataBinding>(R.layout.activity_edit_notes), OnNoteCategoryItemClickListener {

    companion object {
        const val NOTE_TYPE_NEW = 1
        /**
         * In the save handler only NOTE_TYPE_EDIT is tested, so any other value, including a
         * missing extra, is handled as a new note.
         */
        const val NOTE_TYPE_EDIT = 2
        const val NOTE_TYPE_EXTRA = "note_type"
        const val NOTE_DATA_EXTRA = "note_data"
    }

    private val categoryAdapter by lazy {
        CategoryAdapter(this)
    }

    /**
     * Used only in edit mode, where save changes this same object in place and returns it.
     */
    var currentNote: NotepadItem? = null
    var noteType = NOTE_TYPE_NEW
    /**
     * Stays null until a category is tapped; a new note then falls back to "All", while an edited
     * note keeps its old category.
     */
    var selectedCategory: String? = null

    /**
     * Set to true only by the loadBanner callback, and read by onBackPressed to decide whether a
     * press removes the banner or closes the screen.
     */
    var bannerShown: Boolean = false
    var backPressHandled: Boolean = false
    private val bannerAds by lazy { AdmobBannerManager() }
    private val finishEvent = EventLiveData()

    /**
     * Reloads categories, then calls the superclass back handling directly, so the banner and
     * backPressHandled checks are skipped.
     */
    private fun finishFromObserver() {
        getDiComponent().getNoteCategoryRepository().loadCategories()
        super.onBackPressed()
    }

    override fun onNoteCategoryClick(noteCategoryItem: NoteCategoryItem) {
        // The repository marks the category as selected by id, and only the title is kept here for
        // the note.
        getDiComponent().getNoteCategoryRepository().selectCategory(noteCategoryItem.id)
        selectedCategory = noteCategoryItem.title
    }

    /**
     * A back press that closes the screen is acted on only once, because backPressHandled stays true.
     * While a banner is shown, a press only tears the banner down and does not close the screen.
     */
    override fun onBackPressed() {
        try {
            if (!backPressHandled) {
                backPressHandled = true
                if (bannerShown) {
                    try {
                        bannerAds.destroyBanner()
                        (getBinding() as ActivityEditNotesBinding).adsBannerPlaceHolder.removeAllViews()
                        (getBinding() as ActivityEditNotesBinding).adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        logException("destroyRemoveBanner", e)
                    }
                    bannerShown = false
                    // Resetting the flag lets the next press reach the close branch, so two
                    // presses are needed while a banner is up.
                    backPressHandled = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            // A failed press clears the flag so that a later press is handled again.
            backPressHandled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar((getBinding() as ActivityEditNotesBinding).toolbarLayout.toolbar)
        (getBinding() as ActivityEditNotesBinding).toolbarLayout.btnBack.onClick { onBackPressed() }
        (getBinding() as ActivityEditNotesBinding).toolbarLayout.toolbarTitle.text = getString(R.string.tool_title_text_notes)

        (getBinding() as ActivityEditNotesBinding).btnSeeAll.onClick {
            startActivity(Intent(this@EditNotesActivity, NotesCategoriesActivity::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
        }

        (getBinding() as ActivityEditNotesBinding).btnAddCategory.onClick {
            DialogHelper.showCategoryDialog(this@EditNotesActivity, "", CategoryDialogListener(this@EditNotesActivity, 2))
        }

        try {
            val bundle: Bundle? = intent.extras
            // With extras present but no type key, getInt returns 0, which the save handler treats
            // as a new note; only a missing bundle gives NOTE_TYPE_NEW.
            noteType = bundle?.getInt(NOTE_TYPE_EXTRA) ?: NOTE_TYPE_NEW
            // On API 33 and up the typed overload is used; below it the result is cast with as?,
            // which yields null when the extra is missing or has another type.
            currentNote = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(NOTE_DATA_EXTRA, NotepadItem::class.java) else intent.getParcelableExtra<Parcelable>(NOTE_DATA_EXTRA) as? NotepadItem
            // In new mode any passed note is read but not bound into the layout.
            if (noteType == NOTE_TYPE_EDIT) {
                currentNote?.let {
                    (getBinding() as ActivityEditNotesBinding).note = it
                }
            }
        } catch (e: Exception) {
            logException("fetchingValuesFromIntentTAG", e)
        }

        (getBinding() as ActivityEditNotesBinding).categoriesRecycler.adapter = categoryAdapter
        // Each emission replaces all adapter items; it is registered before loadCategories so that
        // the loaded list reaches the adapter.
        getDiComponent().getNoteCategoryRepository().categoryList.observe(this, Observer<List<NoteCategoryItem>> { list ->
            categoryAdapter.setItems(list)
        })

        getDiComponent().getNoteCategoryRepository().loadCategories()

        finishEvent.observe(this, Observer<Boolean> { shouldFinish ->
            if (shouldFinish) {
                finishFromObserver()
            }
        })

        // The connectivity state is read once, here, at creation; bannerShown becomes true only
        // when the callback fires.
        bannerAds.loadBanner(
            this,
            (getBinding() as ActivityEditNotesBinding).adsBannerPlaceHolder,
            getString(R.string.admob_banner_all_id),
            AdsHelper.bannerConfig,
            getDiComponent().getAppPreferences().getAdsConfig(),
            getDiComponent().getConnectivity().isConnected(),
            BannerType.TOP,
        ) {
            bannerShown = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_note_save, menu)
        return true
    }

    override fun onDestroy() {
        bannerAds.destroyBanner()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_save) {
            // One timestamp feeds both dateTime and dateTimeTitle, so the stored time and its
            // formatted date always match.
            val systemTime = System.currentTimeMillis()
            (getBinding() as ActivityEditNotesBinding).apply {
                // isNullOrBlank already rejects empty text, so a title like "   " fails; the same
                // holds for the message.
                if (!titleEdit.text.isNullOrBlank() && !titleEdit.text.isNullOrEmpty()) {
                    if (!messageEdit.text.isNullOrBlank() && !messageEdit.text.isNullOrEmpty()) {
                        getDiComponent().getNoteCategoryRepository().loadCategories()
                        when (noteType) {
                            NOTE_TYPE_EDIT -> {
                                // If no note came in, this block is skipped, so no result is set
                                // and the screen stays open.
                                currentNote?.apply {
                                    title = titleEdit.text.toString()
                                    message = messageEdit.text.toString()
                                    // Inside this apply, this is the category title String, so the
                                    // note's category changes only when one was tapped.
                                    this@EditNotesActivity.selectedCategory?.apply { category = this }
                                    dateTime = systemTime
                                    dateTimeTitle = systemTime.toFormattedDate("dd-MMM-yyyy")
                                    // The Intent carries the same mutated instance that
                                    // currentNote holds.
                                    Intent().also { it.putExtra(NOTE_DATA_EXTRA, currentNote) }.run {
                                        setResult(Activity.RESULT_OK, this)
                                    }
                                    finish()
                                }
                            }
                            else -> {
                                val notepadItem = NotepadItem(
                                    title = titleEdit.text.toString(),
                                    message = messageEdit.text.toString(),
                                    dateTime = systemTime,
                                    dateTimeTitle = systemTime.toFormattedDate("dd-MMM-yyyy"),
                                    category = selectedCategory ?: "All"
                                )
                                Intent().also { it.putExtra(NOTE_DATA_EXTRA, notepadItem) }.run {
                                    setResult(Activity.RESULT_OK, this)
                                }
                                finish()
                            }
                        }
                    } else {
                        mQuickToastError(getString(R.string.note_empty_message))
                    }
                } else {
                    mQuickToastError(getString(R.string.note_empty_message))
                }
            }
            // The save item counts as handled even when validation fails and only a toast is
            // shown.
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Pauses and resumes the banner together with the activity, with the banner calls made
        // before the superclass calls.
        bannerAds.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        bannerAds.resumeBanner()
        super.onResume()
    }
}
