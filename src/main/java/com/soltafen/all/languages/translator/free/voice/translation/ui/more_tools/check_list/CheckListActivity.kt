/*
 * Shows saved checklists in a grid or list, filtered by a selected category, with per-item pin,
 * duplicate, share, archive and trash actions, plus banner and interstitial ads. In onCreate the
 * category list feeds the category adapter, and every title emitted by searchCategoryItem detaches
 * the current observers and attaches either allItemsObserver to getAll or filteredItemsObserver to
 * that title's filtered source. The layout type stored in notepadPreferences is shared by the
 * checklist adapter, the GridLayoutManager and the span lookup, and changeLayoutType updates all
 * three. Back navigation first removes a shown banner, and a later press requests an interstitial
 * and then leaves.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.check_list

import a5.AdBannerManager
import a5.InterstitialAdManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.x_2
import androidx.work.z_2
import b6.CategoryAdapter
import b6.ChecklistAdapter
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnChecklistCategoryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnChecklistItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.ChecklistCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import f2.InterstitialAdCallback
import h6.AdLoadCallback
import java.text.SimpleDateFormat
import java.util.Date
import m5.ViewClickUtils
import p6.HistoryOptionClickListener
import q4.LoadingDialog
import q6.ChecklistItemsObserver
import q6.ChecklistSpanSizeLookup
import q8.MenuUtils
import q8.ShareUtils
import x5.ActivityCheckListBinding

class CheckListActivity : BaseActivity<ActivityCheckListBinding>(R.layout.activity_check_list), OnChecklistCategoryItemClickListener, OnChecklistItemClickListener {

    //--------------------------------------adapter-------------------------------------------//

    private val adapterCategory by lazy { CategoryAdapter(this) }
    /**
     * Created on first use with the layout type stored at that moment. After that,
     * changeLayoutType keeps adapterChecklist.layoutType in step with the preference.
     */
    private val adapterChecklist by lazy { ChecklistAdapter(notepadViewModel.notepadPreferences.checklistLayoutType, this) }
    /**
     * Assigned in setupRecyclerView, which runs in onCreate and again on every layout toggle, so a
     * fresh manager replaces the old one each time.
     */
    private lateinit var layoutManager: GridLayoutManager

    //--------------------------------------observers-------------------------------------------//

    private val allItemsObserver = ChecklistItemsObserver(this, 0)
    /**
     * Each data source gets its own observer instance, so removeObservers can detach each one
     * without touching the other.
     */
    private val filteredItemsObserver = ChecklistItemsObserver(this, 1)
    /**
     * "All" selects the unfiltered getAll source. Any other title selects getFilteredItems(title).
     * removeObservers reads this field, so it must still hold the previous title when
     * removeObservers runs.
     */
    private var selectedCategory = "All"

    //--------------------------------------booleans-------------------------------------------//

    private var backPressHandled: Boolean = false

    //--------------------------------------admob-------------------------------------------//

    private val admobInterstitial by lazy { InterstitialAdManager() }
    private val admobBannerAds by lazy { AdBannerManager() }
    /**
     * Each true value it emits runs finishAfterAds through the observer registered in onCreate.
     */
    private val exitLiveData = EventLiveData<Boolean>()
    /**
     * Read by onBackPressed. While it is true, a back press removes the banner instead of leaving
     * the screen.
     */
    private var bannerShown = false

    companion object {
        private const val DEFAULT_POSITION = 0

        /**
         * Returns true for the five handled menu ids and false for any other id. The pin, archive
         * and trash cases change the passed item in place and then persist it with
         * updateChecklist.
         */
        fun handleChecklistMenuItem(checkListItem: CheckListItem, activity: CheckListActivity, menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.menu_duplicate -> {
                    // The same time value is passed both as the first constructor argument and as
                    // timeStamp.
                    val currentTimeMillis = System.currentTimeMillis()
                    val title = checkListItem.title
                    val todoList = checkListItem.todoList
                    val formatDate = try {
                        // The pattern gives a two-digit day, the month abbreviation from the
                        // default locale and a four-digit year. If formatting throws, the error is
                        // logged and the fixed fallback string is used.
                        SimpleDateFormat("dd-MMM-yyyy").format(Date(currentTimeMillis))
                    } catch (e: Exception) {
                        z_2.k("getCurrentTimeTAG", e)
                        "01-Jan-2024"
                    }
                    val category = checkListItem.category
                    val pin = checkListItem.pin
                    val archive = checkListItem.archive
                    val newChecklistItem = CheckListItem(currentTimeMillis, title, todoList, timeStamp = currentTimeMillis, date = formatDate, category = category, pin = pin, archive = archive)
                    activity.notepadViewModel.checklistRepository.addChecklist(newChecklistItem)
                    return true
                }

                R.id.menu_share -> {
                    val originalSummary = checkListItem.todoList.joinToString("\n") { it.title }
                    ShareUtils.shareText(activity, "${checkListItem.title} \n\n$originalSummary")
                    return true
                }

                R.id.menu_pin -> {
                    // Toggles the pin flag: 0 becomes 1, and any non-zero value becomes 0.
                    if (checkListItem.pin == 0) {
                        checkListItem.pin = 1
                    } else {
                        checkListItem.pin = 0
                    }
                    // Clears the adapter's current list before the update, so the next emission is
                    // shown fresh rather than compared against the old items.
                    activity.adapterChecklist.submitList(null)
                    activity.notepadViewModel.checklistRepository.updateChecklist(checkListItem)
                    return true
                }

                R.id.menu_archive -> {
                    checkListItem.archive = 1
                    activity.notepadViewModel.checklistRepository.updateChecklist(checkListItem)
                    activity.showToast(activity.getString(R.string.checklist_moved_to_archive))
                    return true
                }

                R.id.menu_trash -> {
                    checkListItem.trash = 1
                    activity.notepadViewModel.checklistRepository.updateChecklist(checkListItem)
                    activity.showToast(activity.getString(R.string.checklist_moved_to_trash))
                    return true
                }

                else -> return false
            }
        }
    }

    /**
     * Calls the superclass back handling directly, so the banner check in this class's
     * onBackPressed is skipped.
     */
    private fun finishAfterAds() {
        showInterstitialAd()
        super.onBackPressed()
    }

    private fun setChecklistValidation(validated: Boolean) {
        try {
            binding.isValid = validated
        } catch (e: Exception) {
            z_2.k("checklistValidation", e)
        }
    }

    private fun setupRecyclerView() {
        val notepadPreferences = notepadViewModel.notepadPreferences
        // A layout type of 1 gives one column. Any other value gives two columns.
        layoutManager = when (notepadPreferences.checklistLayoutType) {
            1 -> GridLayoutManager(this, 1)
            else -> GridLayoutManager(this, 2)
        }
        // The lookup receives the preferences so it can size each item's span for the current
        // layout type.
        layoutManager.spanSizeLookup = ChecklistSpanSizeLookup(this, notepadPreferences, 1)
        binding.rvChecklist.layoutManager = layoutManager
        binding.rvChecklist.adapter = adapterChecklist
    }

    private fun showInterstitialAd() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // c_2.E goes up by one on each call until it is at least c_2.D. At that point it is
            // set back to 1 and the interstitial is requested. Any exception is swallowed, so the
            // caller's navigation continues.
            if (c_2.E >= c_2.D) {
                c_2.E = 1
                admobInterstitial.showInterstitial(this, getString(R.string.admob_inter_home_id), c_2.b, notepadViewModel.notepadPreferences.isPremium, notepadViewModel.appPreferences.adsEnabled, InterstitialAdCallback(4))
            } else {
                c_2.E++
            }
        } catch (_: Exception) {
        }
    }

    private fun removeObservers() {
        // Each source is checked for active observers before detaching. The filtered source is
        // looked up with selectedCategory, which is why that field must not be updated first.
        if (notepadViewModel.checklistRepository.getAll.hasActiveObservers()) {
            notepadViewModel.checklistRepository.getAll.removeObserver(allItemsObserver)
        }
        if (notepadViewModel.checklistRepository.getFilteredItems(selectedCategory).hasActiveObservers()) {
            notepadViewModel.checklistRepository.getFilteredItems(selectedCategory).removeObserver(filteredItemsObserver)
        }
    }

    //--------------------------------------click listeners-------------------------------------------//

    override fun onChecklistCategoryClick(categoryItem: ChecklistCategoryItem) {
        // Only the category id is passed on. Re-filtering happens through the searchCategoryItem
        // observer set up in onCreate.
        notepadViewModel.checklistCategoryRepository.updateChecklistCategory(categoryItem.id)
    }

    override fun onChecklistItemClick(checkListItem: CheckListItem) {
        val intent = Intent(this, EditChecklistActivity::class.java)
        // Opening an existing item sends it as "note_data" with note_type 2. The add button sends
        // note_type 1 with no data.
        intent.putExtra("note_data", checkListItem)
        intent.putExtra("note_type", 2)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    override fun onChecklistItemMenuClick(checkListItem: CheckListItem, v: View) {
        val contextWrapper = ContextThemeWrapper(this, R.style.PopupMenu)
        val popupMenu = PopupMenu(contextWrapper, v)
        val menu = popupMenu.menu
        popupMenu.menuInflater.inflate(R.menu.menu_checklist_option, menu)

        // The pin entry shows the action available now: "pin" when pin is 0, otherwise "unpin".
        val menuItem = menu.findItem(R.id.menu_pin)
        if (checkListItem.pin == 0) {
            menuItem.setIcon(R.drawable.ic_pin)
            menuItem.setTitle(getString(R.string.pin))
        } else {
            menuItem.setIcon(R.drawable.ic_unpin)
            menuItem.setTitle(getString(R.string.unpin))
        }
        MenuUtils.applyPopupMenuStyle(this, popupMenu)
        // Clicks on the menu are handed to HistoryOptionClickListener, together with the item and
        // this activity.
        popupMenu.setOnMenuItemClickListener(HistoryOptionClickListener(3, checkListItem, this))
        popupMenu.show()
    }


    //--------------------------------------override methods-------------------------------------------//

    override fun onBackPressed() {
        try {
            // Set before the work so repeated presses run it at most once. It is cleared after the
            // banner is removed or if an exception escapes. While a banner is shown, a press
            // removes the banner and does not leave the screen.
            if (!backPressHandled) {
                backPressHandled = true
                if (bannerShown) {
                    try {
                        admobBannerAds.destroyBanner()
                        binding.adsBannerPlaceHolder.removeAllViews()
                        binding.adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        z_2.k("destroyRemoveBanner", e)
                    }
                    bannerShown = false
                    backPressHandled = false
                } else {
                    showInterstitialAd()
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            backPressHandled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.layoutToolbar.toolbar)
        // The toolbar back button goes through the same banner-first handling as the system back
        // press.
        ViewClickUtils.setOnSingleClickListener(binding.layoutToolbar.btnBack) { onBackPressed() }
        binding.layoutToolbar.tvTitle.text = getString(R.string.tool_title_check_list)
        ViewClickUtils.setOnSingleClickListener(binding.fabAddChecklist) {
            val intent = Intent(this, EditChecklistActivity::class.java)
            intent.putExtra("note_type", 1)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
        }

        binding.rvChecklist.addOnScrollListener(x_2(this@CheckListActivity, 1))

        binding.rvCategory.adapter = adapterCategory

        // Setup
        setupRecyclerView()

        // Every change to the stored categories resubmits the full list to the category adapter.
        notepadViewModel.checklistCategoryRepository.getAll.observe(this) { categories ->
            adapterCategory.submitList(categories)
        }

        // Re-subscribe to the checklist source matching the selected category
        notepadViewModel.checklistCategoryRepository.searchCategoryItem().observe(this) { categoryTitle ->
            removeObservers()
            // Fails with a NullPointerException if a null title is emitted. removeObservers has
            // already run with the old title before this assignment.
            selectedCategory = categoryTitle!!
            if (categoryTitle == "All") {
                // Both observe calls are tied to this activity's lifecycle, and removeObservers
                // also detaches them explicitly.
                notepadViewModel.checklistRepository.getAll.observe(this, allItemsObserver)
            } else {
                notepadViewModel.checklistRepository.getFilteredItems(categoryTitle).observe(this, filteredItemsObserver)
            }
        }

        exitLiveData.observe(this) { aBoolean -> if (aBoolean) finishAfterAds() }

        // The banner is loaded into the top placeholder. The premium and ads-enabled preferences
        // are passed along with the ad unit id.
        admobBannerAds.loadBanner(this, binding.adsBannerPlaceHolder, getString(R.string.admob_banner_all_id), c_2.z, notepadViewModel.notepadPreferences.isPremium, notepadViewModel.appPreferences.adsEnabled, BannerType.TOP, AdLoadCallback(this@CheckListActivity, 5))

        LoadingDialog(this@CheckListActivity, getString(R.string.loading_advertisement), false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_checklist, menu)
        val menuItem = menu.findItem(R.id.menu_layout_change)
        // The icon shows the layout a tap will switch to: the grid icon while in single-column
        // mode (1), otherwise the list icon.
        if (notepadViewModel.notepadPreferences.checklistLayoutType == 1) {
            menuItem.setIcon(R.drawable.ic_grid_layout)
        } else {
            menuItem.setIcon(R.drawable.ic_list_layout)
        }
        MenuUtils.applyMenuStyle(this, menu)
        return true
    }

    override fun onDestroy() {
        // The banner is destroyed and the repository observers are detached before the superclass
        // tears down the activity.
        admobBannerAds.destroyBanner()
        removeObservers()
        super.onDestroy()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_layout_change -> {
                changeLayoutType(item)
                MenuUtils.applyMenuItemStyle(this, item)
                return true
            }
            // These ids match the per-item popup menu, but here they open the trash and archive
            // screens instead of changing an item.
            R.id.menu_trash -> {
                val intent = Intent(this, TrashChecklistActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                return true
            }
            R.id.menu_archive -> {
                val intent = Intent(this, ArchiveChecklistActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun changeLayoutType(item: MenuItem) {
        when (notepadViewModel.notepadPreferences.checklistLayoutType) {
            // The icon is chosen from the value before it is toggled. A value other than 1 or 2
            // leaves the icon unchanged.
            1 -> item.setIcon(R.drawable.ic_list_layout)
            2 -> item.setIcon(R.drawable.ic_grid_layout)
        }
        val notepadPreferences = notepadViewModel.notepadPreferences
        // A value of 1 becomes 2, and any other value becomes 1. For example, 2 becomes 1, and
        // setupRecyclerView then builds a single-column manager.
        notepadPreferences.checklistLayoutType = if (notepadPreferences.checklistLayoutType != 1) 1 else 2
        setupRecyclerView()

        // Tell the adapter about the new layout type
        adapterChecklist.layoutType = notepadPreferences.checklistLayoutType
        // All items are rebound, because each row's view depends on the adapter's layout type.
        adapterChecklist.notifyDataSetChanged()
    }

    override fun onPause() {
        // The banner is paused and resumed together with the activity's own pause and resume.
        admobBannerAds.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resumeBanner()
        super.onResume()
    }

}
