/*
 * Lists checklist items that are in the trash in a one- or two-column grid and shows a banner ad
 * while that list has items. Each emission of the repository's trash flow, observed as LiveData,
 * goes through checklistValidation, which sets the empty-state flag, refreshes the adapter, and
 * either loads the banner once or tears it down. Tapping an item offers a restore through a
 * Snackbar action, the options menu permanently deletes everything after confirmation, and each
 * item's popup menu hands its choice to HistoryOptionClickListener. The banner is paused, resumed
 * and released along with the activity lifecycle, and back presses go through a pair of flags.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.check_list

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
import com.google.android.material.snackbar.Snackbar
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnChecklistItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import banner.AdBannerManager
import adapter.ChecklistAdapter
import clicks.ViewClickUtils
import options.HistoryOptionClickListener
import spans.ChecklistSpanSizeLookup
import menustyle.MenuUtils
import databinding.ActivityTrashChecklistBinding

class TrashChecklistActivity : BaseActivity<ActivityTrashChecklistBinding>(R.layout.activity_trash_checklist),
    OnChecklistItemClickListener {

    /**
     * Lazy, so the saved layoutMode is read only on first use in onCreate, once viewModel is
     * reachable.
     */
    private val adapterChecklist by lazy {
        ChecklistAdapter(
            viewModel.preferences.layoutMode,
            this@TrashChecklistActivity
        )
    }

    private lateinit var layoutManager: GridLayoutManager
    /**
     * When true, the next back press removes the banner instead of leaving the screen.
     */
    private var isHandlingBack = false
    /**
     * Set at the start of a back press and reset only when that press does not leave the screen or
     * it throws.
     */
    private var isBackPressed = false

    private val admobBannerAds by lazy { AdBannerManager() }

    // The banner is loaded only once, for the first non-empty list
    private var bannerShown = false

    /**
     * A true value from this stream finishes the screen through backPressAds.
     */
    private val eventLiveData = EventLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)

        ViewClickUtils.setClickListener(binding.toolbarLayout.btnBack) {
            onBackPressed()
        }

        binding.toolbarLayout.title.text = getString(R.string.trash)

        // A layoutMode of 1 gives one column; any other value, such as 0 or 2, gives two.
        layoutManager = if (viewModel.preferences.layoutMode == 1) {
            GridLayoutManager(this, 1)
        } else {
            GridLayoutManager(this, 2)
        }
        // The lookup decides the span of each position; it gets 2 whatever column count was chosen
        // above.
        layoutManager.spanSizeLookup = ChecklistSpanSizeLookup(this, viewModel.preferences, 2)
        binding.checklistRecycler.layoutManager = layoutManager
        binding.checklistRecycler.adapter = adapterChecklist

        // LiveData delivers emissions only while the activity is at least started, and it
        // redelivers the latest list when the activity becomes active again.
        viewModel.checklistRepository.checklistWithTrashInfo.asLiveData().observe(this) { checklistValidation(it) }

        eventLiveData.observe(this) { backPressAds(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_trash, menu)
        MenuUtils.applyMenuStyle(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_delete_all -> {
                val message = getString(R.string.delete_all_permanently)
                // Items are deleted only when the dialog reports true; cancelling leaves the trash
                // untouched.
                DialogHelper.showConfirmDialog(this, message) {
                    if (it) viewModel.checklistRepository.deleteAllByTrash()
                }
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Runs in this order: empty flag, then adapter, then banner. Example: going from 3 items to 0
     * sets isEmpty, empties the grid and removes the banner; because bannerShown stays true, a
     * later non-empty list does not load the banner again.
     */
    private fun checklistValidation(checklist: List<CheckListItem>) {
        checkForEmptyState(checklist)
        adapterChecklist.update(checklist)

        if (checklist.isNotEmpty()) {
            if (!bannerShown) {
                bannerShown = true
                admobBannerAds.loadAndShow(
                    this,
                    binding.adsBannerPlaceHolder,
                    getString(R.string.admob_banner_all_id),
                    com.bumptech.glide.c_2.z, viewModel.preferences.adsConfig,
                    viewModel.adsSettings.bannerConfig,
                    BannerType.TOP){
                    // The banner's callback sends the user through the same back handling as the
                    // toolbar button.
                    onBackPressed()
                }
            }
        } else {
            destroyRemoveBanner()
        }

    }

    /**
     * A tap does not restore at once; the item is restored only if the Snackbar action is tapped
     * before the long duration ends.
     */
    override fun onChecklistItemClick(checkListItem: CheckListItem) {
        val restoreAction = View.OnClickListener {
            viewModel.checklistRepository.restore(checkListItem)
        }
        // Skips the Snackbar once the activity is finishing or destroyed, because the content view
        // may be gone.
        if (!isFinishing && !isDestroyed) {
            try {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.restore_message), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.restore), restoreAction)
                    .show()
            } catch (e: Exception) {
                z_2.k("showSnackbarTAG", e)
            }
        }
    }

    override fun onChecklistItemMenuClick(checkListItem: CheckListItem, view: View) {
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.PopupMenu)
        val popup = PopupMenu(contextThemeWrapper, view).apply {
            menuInflater.inflate(R.menu.menu_trash_option, menu)
            MenuUtils.applyPopupStyle(this@TrashChecklistActivity, this)
            setOnMenuItemClickListener(HistoryOptionClickListener(4, this@TrashChecklistActivity, checkListItem))
        }
        popup.show()
    }

    private fun checkForEmptyState(history: List<CheckListItem>){
        try {
            // A failure here is caught and logged so that checklistValidation still updates the
            // adapter.
            binding.isEmpty = history.isEmpty()
        } catch (e: Exception){
            z_2.k("checklistValidation", e)
        }
    }

    override fun onResume() {
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // The banner may already have been released by destroyRemoveBanner when the list emptied.
        admobBannerAds.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        try {
            // Later presses are ignored while isBackPressed stays true; a press that only removes
            // the banner, or a failure below, resets it so the next press can act.
            if (!isBackPressed) {
                isBackPressed = true
                // Example: with isHandlingBack true, a press only removes the banner and clears
                // both flags, so the following press leaves the screen.
                if (isHandlingBack) {
                    destroyRemoveBanner()
                    isHandlingBack = false
                    isBackPressed = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            isBackPressed = false
        }
    }

    private fun backPressAds(isVisible: Boolean) {
        if (isVisible) {
            // Calls the base back handling directly, bypassing the isBackPressed guard.
            super.onBackPressed()
        }
    }

    /**
     * Releases the ad, clears and hides its container, and logs any failure instead of crashing.
     */
    private fun destroyRemoveBanner(){
        try {
            admobBannerAds.release()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.isVisible = false

        } catch (e: Exception){
            z_2.k("destroyRemoveBanner", e)
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

}
