/*
 * Shows the note categories from the repository in a recycler; the adapter calls back here to
 * rename one through the shared category dialog or to push an edit to the repository. A floating
 * button opens the same dialog for adding a category. The LiveData observer is stored in a field
 * so that onDestroy can detach exactly that instance. Back presses follow a two-step rule: with a
 * banner shown, the first press only removes it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.notepad

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnNoteCategoryUpdateClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

import extensions.onClick

import databinding.ActivityNotesCategoriesBinding

import callbacks.CategoryDialogListener
import callbacks.CategoryRenameListener
import callbacks.ItemTouchCallback

import admob.AdmobBannerManager

import utils.logException

import adapters.NoteCategoryUpdateAdapter

class NotesCategoriesActivity : BaseActivity<ViewDataBinding>(R.layout.activity_notes_categories), OnNoteCategoryUpdateClickListener {

    /**
     * The adapter gets this activity as its listener, which routes row actions to the rename and
     * edit methods.
     */
    private val categoryAdapter: NoteCategoryUpdateAdapter by lazy { NoteCategoryUpdateAdapter(this) }

    var bannerShown: Boolean = false
    var backPressHandled: Boolean = false
    var initialize: Boolean = true
    private val bannerAds by lazy { AdmobBannerManager() }
    private val finishEvent = EventLiveData()

    private val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(ItemTouchCallback(this, 1)) }

    /**
     * Kept as a field and not as an inline lambda, because removeObserver in onDestroy needs the
     * very instance passed to observe.
     */
    private val categoriesObserver = Observer<MutableList<NoteCategoryItem>> { list ->
        categoryAdapter.setItems(list)
    }

    /**
     * Calls the superclass back handling directly, which skips the banner and backPressHandled
     * checks in onBackPressed.
     */
    private fun finishFromObserver() {
        super.onBackPressed()
    }

    override fun onNoteCategoryRename(categoryItem: NoteCategoryItem) {
        // The dialog opens filled with the current title, and the listener receives the item to
        // change.
        DialogHelper.showCategoryDialog(
            this, categoryItem.title,
            CategoryRenameListener(1, categoryItem, this)
        )
    }

    override fun onNoteCategoryDelete(categoryItem: NoteCategoryItem) {
    }

    override fun onNoteCategoryEdit(categoryItem: NoteCategoryItem) {
        getDiComponent().getNoteCategoryRepository().updateCategory(categoryItem)
        // A reload is triggered only when the edited category is the selected one (selected == 1);
        // other edits rely on updateCategory alone.
        if (categoryItem.selected == 1) {
            getDiComponent().getNoteCategoryRepository().loadCategories()
        }
    }

    /**
     * Failures are logged and not rethrown, so onBackPressed can still reset its flags afterward.
     */
    fun removeBanner() {
        try {
            bannerAds.destroyBanner()
            (getBinding() as ActivityNotesCategoriesBinding).adsBannerPlaceHolder.removeAllViews()
            (getBinding() as ActivityNotesCategoriesBinding).adsBannerPlaceHolder.visibility = View.GONE
        } catch (e: Exception) {
            logException("destroyRemoveBanner", e)
        }
    }

    /**
     * Once a press goes back, later presses are ignored. With a banner shown, a press removes the
     * banner instead of going back, and the next press goes back.
     */
    override fun onBackPressed() {
        try {
            if (!backPressHandled) {
                backPressHandled = true
                if (bannerShown) {
                    removeBanner()
                    bannerShown = false
                    // Clearing the flag after removing the banner lets the following press go
                    // back.
                    backPressHandled = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            // An exception clears the flag so that a later press is handled again.
            backPressHandled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar((getBinding() as ActivityNotesCategoriesBinding).toolbarLayout.toolbar)
        (getBinding() as ActivityNotesCategoriesBinding).toolbarLayout.btnBack.onClick { onBackPressed() }
        (getBinding() as ActivityNotesCategoriesBinding).toolbarLayout.toolbarTitle.text = getString(R.string.categories)

        (getBinding() as ActivityNotesCategoriesBinding).fabAddCategory.onClick {
            DialogHelper.showCategoryDialog(
                this@NotesCategoriesActivity, "",
                CategoryDialogListener(
                    this@NotesCategoriesActivity, 3
                )
            )
        }
        (getBinding() as ActivityNotesCategoriesBinding).categoriesRecycler.addOnScrollListener(
            androidx.recyclerview.widget.y_2(this, 3)
        )
        (getBinding() as ActivityNotesCategoriesBinding).categoriesRecycler.adapter = categoryAdapter
        // Observing with this activity as the lifecycle owner delivers the list only while the
        // screen is at least started.
        getDiComponent().getNoteCategoryRepository().getCategories().observe(this, categoriesObserver)

        finishEvent.observe(this, Observer<Boolean> { shouldFinish ->
            if (shouldFinish) {
                finishFromObserver()
            }
        })
    }

    override fun onDestroy() {
        bannerAds.destroyBanner()
        val viewModel = getDiComponent()
        // hasActiveObservers counts any observer of this LiveData, not just categoriesObserver,
        // and is false once the activity is no longer started.
        if (viewModel.getNoteCategoryRepository().getCategories().hasActiveObservers()) {
            viewModel.getNoteCategoryRepository().getCategories().removeObserver(categoriesObserver)
        }
        super.onDestroy()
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
