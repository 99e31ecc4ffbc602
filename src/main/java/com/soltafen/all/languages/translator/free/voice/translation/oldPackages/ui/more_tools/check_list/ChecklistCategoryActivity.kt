/*
 * Shows the checklist categories screen: a list whose adapter is set here while the view model's
 * categories LiveData is observed, a button that opens a dialog for adding a category, and rename
 * handling that writes back through the view model. The activity owns a banner ad manager whose
 * resume, pause and destroy calls follow the activity lifecycle. Back presses go through a guard
 * flag, and when adLoaded is true the first press removes the banner instead of leaving. The
 * categories observer is detached in onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.y_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnChecklistCategoryUpdateClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import k8.bind
import o6.ActivityChecklistCategoryBinding
import p8.LiveDataObserver
import q9.CategoryDialogListener
import q9.CategoryItemTouchCallback
import q9.CategoryRenameDialogListener
import admob.AdmobBannerManager
import utils.logError
import y8.ChecklistCategoryAdapter

class ChecklistCategoryActivity :
    BaseActivity<ActivityChecklistCategoryBinding>(R.layout.activity_checklist_category),
    OnChecklistCategoryUpdateClickListener {
    /**
     * Set before any back handling so that a second press arriving mid-handling does nothing.
     */
    private var backPressHandled = false
    private val admobBannerAds by lazy { AdmobBannerManager() }
    private val backEvent = EventLiveData()

    override fun onChecklistCategoryClick(categoryItem: ChecklistCategoryItem) {
        DialogHelper.show(this, categoryItem.title, CategoryRenameDialogListener(0, categoryItem, this))
    }

    /**
     * After the update is sent, a category whose selected value is 1 makes the view model select
     * "All".
     */
    override fun onChecklistCategoryRename(categoryItem: ChecklistCategoryItem) {
        appComponent().viewModel().update(categoryItem)
        if (categoryItem.selected == 1) {
            appComponent().viewModel().selectCategory("All")
        }
    }

    companion object {
        const val defaultCode = 0
    }

    /**
     * Delete requests are accepted and ignored on this screen.
     */
    override fun onChecklistCategoryDelete(categoryItem: ChecklistCategoryItem) = Unit
    private var adLoaded = false
    /**
     * Once a press leaves, later presses are ignored while backPressHandled stays true. A loaded
     * banner is removed instead of leaving the screen, and the next press leaves.
     */
    override fun onBackPressed() {
        try {
            if (!backPressHandled) {
                backPressHandled = true

                if (adLoaded) {
                    removeBanner()
                    adLoaded = false
                    // Cleared again so the following press reaches super.onBackPressed().
                    backPressHandled = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            // Reset on failure so a later press can try again.
            backPressHandled = false
        }
    }

    private fun removeBanner() {
        try {
            // Failures here are logged and not rethrown, so onBackPressed still clears its flags
            // afterwards.
            admobBannerAds.destroy()
            binding().bannerContainer.removeAllViews()
            binding().bannerContainer.visibility = View.GONE
        } catch (e: Exception) {
            logError("destroyRemoveBanner", e)
        }
    }

    private fun backPressFromObserver() {
        // Calls the parent directly, so neither backPressHandled nor the banner check applies.
        super.onBackPressed()
    }

    private val adapter by lazy { ChecklistCategoryAdapter(this) }
    private var isActive = true
    private val itemTouchHelper by lazy { ItemTouchHelper(CategoryItemTouchCallback(this, 0)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initToolbar
        setSupportActionBar(binding().toolbarLayout.toolbar)
        // The toolbar button goes through onBackPressed, so it gets the same guard and banner
        // handling as the system back key.
        binding().toolbarLayout.btnBack.bind { onBackPressed() }
        binding().toolbarLayout.title.setText(getString(R.string.categories))
        binding().fabAddCategory.bind {
            DialogHelper.show(this, "", CategoryDialogListener(this, 0))
        }
        // initRecycler
        binding().categoriesRecycler.addOnScrollListener(
            y_2(this, 2)
        )
        binding().categoriesRecycler.adapter = adapter
        // categoriesObserver is declared below, but Kotlin runs property initializers during
        // construction, so it is already set when onCreate runs.
        appComponent().viewModel().categories.observe(this, categoriesObserver)
        // handle back press observer
        backEvent.observe(
            this,
            {
                // Only a true value leaves the screen; false is ignored.
                if (it) backPressFromObserver()
            }
        )
    }
    private val categoriesObserver = LiveDataObserver(this, 3)

    override fun onResume() {
        // The banner is resumed before the parent's onResume and paused before the parent's
        // onPause.
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onDestroy() {
        admobBannerAds.destroy()
        // unsubscribe observers
        appComponent().run {
            // The check asks whether categories has any active observer at all, not whether this
            // one is attached.
            if (viewModel().categories.hasActiveObservers()) {
                viewModel().categories.removeObserver(categoriesObserver)
            }
        }
        super.onDestroy()
    }
}
