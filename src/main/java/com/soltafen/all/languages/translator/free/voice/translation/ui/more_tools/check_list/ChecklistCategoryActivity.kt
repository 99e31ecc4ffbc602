/*
 * Shows checklist categories in a RecyclerView and observes the category DAO's getAllCategories
 * LiveData through a CategoryChangeObserver, which is registered in onCreate and removed in
 * onDestroy. The listener callbacks either open the category dialog or write through the DAO, and
 * the add button opens the dialog via AddCategoryDialogAction. Back presses from the system or the
 * toolbar pass through a guard that removes a visible banner before the screen is left. The banner
 * manager is paused, resumed and destroyed along with the activity lifecycle.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.check_list

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.x_2
import androidx.work.z_2

import adapters.CategoryAdapter

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnChecklistCategoryUpdateClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.ChecklistCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity

import ads.AdBannerManager

import extensions.setSafeOnClickListener

import listeners.CategoryActionListener
import listeners.SwipeDragCallback

import observers.CategoryChangeObserver

import databinding.ActivityChecklistCategoryBinding

import viewmodels.ChecklistViewModel

class ChecklistCategoryActivity : BaseActivity<ActivityChecklistCategoryBinding, ChecklistViewModel>(
    R.layout.activity_checklist_category
), OnChecklistCategoryUpdateClickListener {

    /**
     * Opens the category dialog prefilled with the item's current title; a CategoryActionListener
     * built from 0, the item and this activity handles the result.
     */
    override fun onChecklistCategoryEdit(categoryItem: ChecklistCategoryItem) {
        DialogHelper.showDialog(
            activity = this,
            categoryName = categoryItem.title,
            showDialog = CategoryActionListener(0, categoryItem, this)
        )

    }

    override fun onChecklistCategoryDelete(categoryItem: ChecklistCategoryItem) {

    }

    /**
     * Writes the item back as received; unselectCategory with "All" is also called only when
     * selected is 1, so an item with selected 0 makes just the one DAO call.
     */
    override fun onChecklistCategoryPin(categoryItem: ChecklistCategoryItem) {
        viewModel.checklistCategoryDao().updateCategory(categoryItem)
        if (categoryItem.selected == 1)
            viewModel.checklistCategoryDao().unselectCategory("All")
    }

    companion object {
        private const val INITIAL_STATE = 0
    }

    /**
     * Created on first use in onCreate, where it is set as the RecyclerView's adapter, and it
     * receives this activity.
     */
    private val adapterChecklistCategoryUpdate by lazy { CategoryAdapter(this) }

    private val itemTouchHelper by lazy {
        ItemTouchHelper(SwipeDragCallback(this, INITIAL_STATE))
    }
    private val admobBannerAds: AdBannerManager by lazy { AdBannerManager() }
    private val backPressEvent = EventLiveData()
    private var isBannerVisible = false
    /**
     * Set at the start of a back press and cleared only after a banner removal or an exception, so
     * once super.onBackPressed runs it stays true and any later press is ignored.
     */
    private var isProcessing = false
    private var isOpen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.includeToolbar.toolbar)
        val backBtn = binding.includeToolbar.btnBack
        // Goes through the overridden onBackPressed, so the toolbar button gets the same banner
        // and isProcessing checks as the system back press.
        backBtn.setSafeOnClickListener { onBackPressed() }
        binding.includeToolbar.tvTitle.text = getString(R.string.categories)

        val addCategory = binding.fabAddCategory
        addCategory.setSafeOnClickListener(
            listener = AddCategoryDialogAction(this)
        )
        binding.rvCategories.addOnScrollListener(x_2(this, 2))
        binding.rvCategories.adapter = adapterChecklistCategoryUpdate
        // categoriesObserver is declared further down, but property initializers run during
        // construction, before onCreate, so it is already set here; this activity is the lifecycle
        // owner.
        viewModel.checklistCategoryDao().getAllCategories().observe(this, categoriesObserver)
        // Leaves the screen once the event reports true
        backPressEvent.observe(this) { isClosed ->
            if (isClosed) {
                // Calls the superclass directly, which skips the banner and isProcessing checks in
                // this class's override.
                super.onBackPressed()
            }
        }

    }

    /**
     * While isProcessing is true, later presses are ignored; removing the banner or an exception
     * thrown here clears the flag. If a banner is shown, this press removes it instead of leaving
     * the screen.
     */
    override fun onBackPressed() {
        try {
            if (isProcessing.not()) {
                isProcessing = true
                if (isBannerVisible) {
                    removeBanner()
                    isBannerVisible = false
                    isProcessing = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            isProcessing = false
        }
    }

    /**
     * Errors are logged here and swallowed, so they never reach onBackPressed's catch.
     */
    private fun removeBanner() {
        try {
            admobBannerAds.destroy()
            binding.bannerContainer.removeAllViews()
            binding.bannerContainer.visibility = View.GONE
        } catch (e: Exception) {
            z_2.k("destroyRemoveBanner", e)
        }
    }

    /**
     * A single instance is kept so that onDestroy can remove the same observer that onCreate
     * registered.
     */
    private val categoriesObserver = CategoryChangeObserver(this, 2)

    override fun onDestroy() {
        admobBannerAds.destroy()
        val model = viewModel
        // hasActiveObservers is true for any active observer, not only for categoriesObserver.
        if (model.checklistCategoryDao().getAllCategories().hasActiveObservers()) {
            model.checklistCategoryDao().getAllCategories().removeObserver(categoriesObserver)
        }
        super.onDestroy()
    }

    override fun onPause() {
        // The banner is paused before the superclass pause, and in onResume it is resumed before
        // the superclass resume.
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resume()
        super.onResume()
    }
}
