/*
 * Shows the saved note categories for management and applies the actions on each row. The
 * repository's category LiveData is observed through categoriesObserver, which is held in a field
 * so onDestroy can remove it. An edit opens a dialog seeded with the category title. A pin writes
 * the item back through updateCategory and reloads the list only for the selected category. Back
 * handling and banner lifecycle match the note editor: the first press tears down a visible
 * banner, and a later press leaves.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.notepad

import android.os.Bundle
import androidx.core.view.isGone
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.x_2
import androidx.work.z_2
import a5.AdBannerManager
import b6.NoteCategoryUpdateAdapter
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnNoteCategoryUpdateClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.NoteCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import j6.ClearCategoriesAction
import m5.clicks
import n5.LiveDataObserver
import q6.CategoryActionListener
import q6.SwipeDragCallback
import r5.CategoryChangeObserver
import x5.ActivityNotesCategoriesBinding

class NotesCategoriesActivity :
    BaseActivity<ActivityNotesCategoriesBinding>(R.layout.activity_notes_categories),
    OnNoteCategoryUpdateClickListener {

    /**
     * Nothing in this class sets this to true.
     */
    private var bannerVisible = false
    private var isBackPressHandled = false
    private val admobBannerAds by lazy { AdBannerManager() }
    private val reloadEvent = EventLiveData<Boolean>()
    private var isReady: Boolean = true
    /**
     * Built lazily with this activity, which implements OnNoteCategoryUpdateClickListener, as its
     * argument.
     */
    private val categoryAdapter by lazy { NoteCategoryUpdateAdapter(this) }

    /**
     * Kept as one instance rather than an inline lambda so onDestroy can pass the same object to
     * removeObserver.
     */
    private val categoriesObserver =
        CategoryChangeObserver(this, 3)

    private val itemTouchHelper by lazy { ItemTouchHelper(SwipeDragCallback(this, 1)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.btnBack.clicks { onBackPressed() }
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.categories)

        binding.run {
            fabAddCategory.clicks {
                DialogHelper.showDialog(
                    this@NotesCategoriesActivity, "",
                    ClearCategoriesAction(this@NotesCategoriesActivity, 3)
                )
            }
            categoriesRecycler.addOnScrollListener(x_2(this@NotesCategoriesActivity, 3))
        }

        // Adapter
        binding.categoriesRecycler.adapter = categoryAdapter

        // No loadCategories call is made here, so the list comes from the value the LiveData
        // already holds, which it delivers to a new observer once the activity is started.
        viewModel.categoryRepository().categories.observe(
            this, categoriesObserver
        )

        reloadEvent.observe(
            this, LiveDataObserver(15) {
                // Only a true event leaves the screen.
                if (it) goBack()
            }
        )
    }

    override fun onNoteCategoryEdit(categoryItem: NoteCategoryItem) {
        // The dialog is opened with the category's current title as its text and a
        // CategoryActionListener for this item.
        DialogHelper.showDialog(
            this,
            categoryItem.title,
            CategoryActionListener(1, categoryItem, this)
        )
    }

    override fun onNoteCategoryPin(categoryItem: NoteCategoryItem) {
        // Writes the item back, then reloads the list only when this category is the selected one
        // (selected == 1).
        viewModel.categoryRepository().updateCategory(categoryItem)
        if (categoryItem.selected == 1) viewModel.categoryRepository().loadCategories()
    }

    override fun onNoteCategoryDelete(categoryItem: NoteCategoryItem) {
    }

    private fun goBack() {
        // Calls super.onBackPressed directly, so the banner check and guard flag in this class's
        // override are skipped.
        super.onBackPressed()
    }

    private fun removeBannerAd() {
        // Teardown errors are passed to z_2.k with this tag and not rethrown, so onBackPressed
        // still clears its flags afterwards.
        try {
            admobBannerAds.destroyBanner()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.isGone = true
        } catch (e: Exception) {
            z_2.k("destroyRemoveBanner", e)
        }
    }

    /**
     * Once a call leaves, later calls are ignored. The flag is cleared after the banner is torn
     * down or if an exception escapes. If a banner is visible, a press tears it down instead of
     * leaving.
     */
    override fun onBackPressed() {
        try {
            if (!isBackPressHandled) {
                isBackPressHandled = true
                if (bannerVisible) {
                    removeBannerAd()
                    bannerVisible = false
                    isBackPressHandled = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            isBackPressHandled = false
        }
    }

    override fun onPause() {
        admobBannerAds.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resumeBanner()
        super.onResume()
    }

    override fun onDestroy() {
        admobBannerAds.destroyBanner()
        // The observer is tied to this activity's lifecycle, and the explicit removal runs only
        // while the LiveData reports active observers.
        if (viewModel.categoryRepository().categories.hasActiveObservers()) viewModel.categoryRepository().categories.removeObserver(
            categoriesObserver
        )
        super.onDestroy()
    }
}
