/*
 * Lists checklists in a RecyclerView filtered by a chosen category, with a category strip, a
 * toolbar menu that switches between one-column and two-column layouts or opens trash and archive
 * screens, and a popup menu on each item. The selected category title from categoryViewModel
 * decides which checklist LiveData is observed: "All" attaches allChecklistObserver to
 * allChecklists, and any other title attaches categoryChecklistObserver to checklistsByCategory.
 * The layout type lives in preferences and is read again whenever the RecyclerView is rebuilt.
 * Leaving the screen goes through a counter that decides whether an interstitial ad is shown, and
 * a visible banner is removed on the first back press instead.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list

import adapter.CategoryAdapter
import adapter.ChecklistAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.edit
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.y_2
import admob.AdmobBannerManager
import callbacks.ActionCallback
import checklist.ChecklistObserver
import checklist.ChecklistSpanSizeLookup
import com.bumptech.glide.d_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnChecklistCategoryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnChecklistItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.ActivityCheckListBinding
import extensions.ViewClickBinder
import helpers.AdsHelper
import helpers.LoadingDialog
import java.text.SimpleDateFormat
import java.util.Date
import w4.a_2

class CheckListActivity : BaseActivity<ActivityCheckListBinding>(R.layout.activity_check_list),
    OnChecklistCategoryItemClickListener, OnChecklistItemClickListener {
    /**
     * Assigned only in setupRecyclerView, which runs from onCreate and from the layout toggle;
     * reading it before onCreate throws.
     */
    lateinit var layoutManager: GridLayoutManager

    /**
     * Read and cleared only in onBackPressed here; while true, the next back press removes the
     * banner instead of leaving the screen.
     */
    var bannerShown = false
    /**
     * Guard for onBackPressed. It stays true after the screen starts leaving, so later presses
     * during the exit do nothing.
     */
    var backPressHandled = false

    val categoryAdapter by lazy {
        CategoryAdapter(this)
    }

    /**
     * The first access takes its layout type from preferences; later layout changes are pushed in
     * through the layoutType property in onOptionsItemSelected.
     */
    val checklistAdapter by lazy {
        ChecklistAdapter(
            appComponent.preferences.checklistLayoutType,
            this
        )
    }

    /**
     * Separate instances, so each can be removed from its own LiveData in removeObservers without
     * touching the other.
     */
    val allChecklistObserver = ChecklistObserver(this, 0)
    val categoryChecklistObserver = ChecklistObserver(this, 1)

    /**
     * The value "All" selects the unfiltered list. removeObservers also uses it to find the
     * category LiveData to detach from, so it must still hold the old title when removeObservers
     * runs.
     */
    var selectedCategory = "All"

    val admobBannerAds by lazy {
        AdmobBannerManager()
    }

    /**
     * A true value triggers exitAfterAd; false values are ignored.
     */
    val refreshSignal = EventLiveData<Boolean>()

    /**
     * Sets the binding variable; any exception is passed to a_2.I0 with a tag instead of being
     * thrown.
     */
    fun setChecklistValidation(show: Boolean) {
        try {
            (binding as ActivityCheckListBinding).checklistValidation = show
        } catch (e: Exception) {
            a_2.I0("checklistValidation", e)
        }
    }

    fun setupRecyclerView() {
        val preferences = appComponent.preferences

        // Type 1 gives one span per row (list); 2 or any other value gives two spans (grid).
        layoutManager = if (preferences.checklistLayoutType == 1)
            GridLayoutManager(this, 1)
        else
            GridLayoutManager(this, 2)

        // The span lookup is set before the manager is attached, so the first layout pass already
        // uses it.
        layoutManager.spanSizeLookup = ChecklistSpanSizeLookup(this, preferences, 1)

        (binding as ActivityCheckListBinding).checklistRecycler.apply {
            // Qualified so the activity's field is used, not the RecyclerView's own layoutManager
            // property inside apply.
            layoutManager = this@CheckListActivity.layoutManager
            adapter = checklistAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar must be the action bar for onCreateOptionsMenu to inflate its items into it.
        setSupportActionBar((binding as ActivityCheckListBinding).toolbarLayout.toolbar)

        ViewClickBinder.bind(
            (binding as ActivityCheckListBinding).toolbarLayout.btnBack,
            { onBackPressed() })

        (binding as ActivityCheckListBinding).toolbarLayout.toolbarTitle.text =
            getString(R.string.tool_title_check_list)
        ViewClickBinder.bind(
            (binding as ActivityCheckListBinding).fabAddChecklist, {
                // note_type 1 opens the editor for a new checklist; existing items are opened with
                // note_type 2 and note_data in onChecklistItemClick.
                val intent = Intent(this, EditChecklistActivity::class.java)
                intent.putExtra("note_type", 1)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            })

        (binding as ActivityCheckListBinding).checklistRecycler.addOnScrollListener(y_2(this, 1))

        (binding as ActivityCheckListBinding).categoryList.adapter = categoryAdapter

        // Builds the layout manager and attaches the adapter before the observers below can submit
        // lists to it.
        setupRecyclerView()

        appComponent.let {
            it.categoryViewModel.allCategories.observe(this) { categories ->
                categoryAdapter.submitList(categories)
            }
            // The order is needed: removeObservers runs while selectedCategory still holds the
            // previous title, so it detaches from the previous category's LiveData. Example:
            // switching from "Work" to "All" removes categoryChecklistObserver from
            // checklistsByCategory("Work"), sets selectedCategory to "All", then attaches
            // allChecklistObserver.
            it.categoryViewModel.selectedCategoryTitle()
                .observe(this) { selectedLiveData ->
                    // Remove previous observers first
                    removeObservers()

                    // A null emission throws here.
                    selectedCategory = selectedLiveData!!

                    // Attach the observer for the selected category
                    if (selectedCategory == "All") {
                        it.checklistViewModel.allChecklists.observe(this, allChecklistObserver)
                    } else {
                        it.checklistViewModel.checklistsByCategory(selectedCategory).observe(this, categoryChecklistObserver)
                    }
                }
        }

        // A true signal shows the interstitial (subject to its counter) and then leaves the
        // screen.
        refreshSignal.observe(this) { isChanged ->
            if (isChanged) exitAfterAd(this)
        }

        loadBannerAd()
        a_2.F0("checklist_screen")
    }

    /**
     * Called with this activity, so the with block acts on the same instance; the ad is requested
     * before the base back handling starts finishing.
     */
    private fun exitAfterAd(context: CheckListActivity) = with(context) {
        showInterstitialAd()
        callSuperBackPressed()
    }

    private fun loadBannerAd() = with(admobBannerAds) {
        // The counter is reset to 1 before each load, and that value is passed as screenCount.
        AdsHelper.bannerScreenCount = 1
        this.loadBanner(
            context = this@CheckListActivity,
            adContainer = (binding as ActivityCheckListBinding).adsBannerPlaceHolder,
            adId = getString(R.string.admob_banner_all_id),
            screenCount = AdsHelper.bannerScreenCount,
            factorCode = appComponent.preferences.factorCode,
            deployCode = appComponent.adConfig.deployCode,
            bannerAdType = BannerType.TOP,
            signal = ActionCallback(this@CheckListActivity, 4)
        )

        LoadingDialog(activity = this@CheckListActivity, message = getString(R.string.loading_advertisement),cancelable = false)
    }

    /**
     * Shows an ad only once the shared counter reaches the threshold, then resets it to 1. Example
     * with threshold 3 and counter 1: calls raise it to 2, then 3, and the third call shows the ad
     * and resets. Exceptions are swallowed so callers still go on to leave the screen.
     */
    fun showInterstitialAd() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            if (AdsHelper.interstitialCounter >= AdsHelper.interstitialThreshold) {
                AdsHelper.interstitialCounter = 1

                appComponent.interstitialAdManager.showInterstitial(InterAdKey.HOME, null)
            } else {
                AdsHelper.interstitialCounter++
            }
        } catch (_: Exception) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_checklist, menu)

        val item = menu.findItem(R.id.menu_layout_change)

        // The icon shows the layout a tap switches to: list (1) shows the grid icon, anything else
        // shows the list icon.
        if (appComponent.preferences.checklistLayoutType == 1)
            item.setIcon(R.drawable.ic_grid_layout)
        else
            item.setIcon(R.drawable.ic_list_layout)

        AdsHelper.styleOptionsMenu(this, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_layout_change -> {
                // The icon is flipped against the value stored before the toggle; a value other
                // than 1 or 2 leaves the icon unchanged.
                if (appComponent.preferences.checklistLayoutType == 1) {
                    item.setIcon(R.drawable.ic_list_layout)
                } else if (appComponent.preferences.checklistLayoutType == 2) {
                    item.setIcon(R.drawable.ic_grid_layout)
                }

                val preferences = appComponent.preferences
                // Toggles 1 to 2, and any other value to 1.
                val layoutType =
                    if (preferences.checklistLayoutType == 1) 2 else 1

                // setupRecyclerView and the adapter's layoutType read
                // preferences.checklistLayoutType after this write, so the write has to come
                // first.
                preferences.sharedPreferences.edit {
                    putInt("checklistLayoutType", layoutType)
                }

                setupRecyclerView()

                checklistAdapter.layoutType = preferences.checklistLayoutType
                // Rebinds every row so existing view holders pick up the new layout type.
                checklistAdapter.notifyDataSetChanged()

                AdsHelper.styleMenuItem(this, item)

                true
            }

            R.id.menu_trash -> {
                val intent = Intent(this, TrashChecklistActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                true
            }

            R.id.menu_archive -> {
                val intent = Intent(this, ArchiveChecklistActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * note_type 2 with the item tells the editor to open an existing checklist.
     */
    override fun onChecklistItemClick(checkListItem: CheckListItem) {
        val intent = Intent(this, EditChecklistActivity::class.java)
        intent.putExtra("note_data", checkListItem)
        intent.putExtra("note_type", 2)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    override fun onChecklistItemMenuClick(checkListItem: CheckListItem, view: View) {
        // The theme wrapper applies the PopupMenu style to the popup created from it.
        val wrapper = ContextThemeWrapper(this, R.style.PopupMenu)

        //creating a popup menu
        val popup = PopupMenu(wrapper, view)
        //inflating menu from xml resource
        popup.menuInflater.inflate(R.menu.menu_checklist_option, popup.menu)

        val menuItem = popup.menu.findItem(R.id.menu_pin)

        // pin 0 means unpinned, so "pin" is offered; any other value offers "unpin".
        if (checkListItem.pin == 0) {
            menuItem.setIcon(R.drawable.ic_pin)
            menuItem.title = getString(R.string.pin)
        } else {
            menuItem.setIcon(R.drawable.ic_unpin)
            menuItem.title = getString(R.string.unpin)
        }

        AdsHelper.stylePopupMenu(this, popup)
        //adding click listener
        popup.setOnMenuItemClickListener { mItem ->
            handleItemMenuAction(checkListItem, this, mItem)
        }
        //displaying the popup
        popup.show()
    }

    /**
     * Detaches both checklist observers. Each removal is skipped when that LiveData reports no
     * active observers.
     */
    fun removeObservers() = with(appComponent) {
        // Remove previous observer if present
        if (checklistViewModel.allChecklists.hasActiveObservers()) {
            checklistViewModel.allChecklists.removeObserver(allChecklistObserver)
        }
        if (checklistViewModel.checklistsByCategory(selectedCategory).hasActiveObservers()) {
            checklistViewModel.checklistsByCategory(selectedCategory).removeObserver(categoryChecklistObserver)
        }
    }

    override fun onResume() {
        // The banner is resumed before super.onResume and paused before super.onPause.
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onDestroy() {
        admobBannerAds.destroy()
        // Observers are removed before super.onDestroy.
        removeObservers()
        super.onDestroy()
    }

    override fun onChecklistCategoryClick(categoryItem: ChecklistCategoryItem) {
        // Only the id goes to the view model; the new title reaches this screen through the
        // selectedCategoryTitle observer in onCreate.
        appComponent.categoryViewModel.selectCategory(categoryItem.id)
    }

    /**
     * Two-stage exit. Example: with a banner shown, the first press destroys the banner, hides its
     * container and clears both flags, so the screen stays; the next press runs the ad counter and
     * leaves.
     */
    override fun onBackPressed() {
        try {
            // Prevent rapid multiple calls
            if (backPressHandled) return
            // Set before any other work and cleared after the banner is removed or when an
            // exception escapes, so repeated presses while leaving return at once.
            backPressHandled = true

            if (bannerShown) {
                try {
                    admobBannerAds.destroy()
                    (binding as ActivityCheckListBinding).adsBannerPlaceHolder.removeAllViews()
                    (binding as ActivityCheckListBinding).adsBannerPlaceHolder.visibility = View.GONE
                } catch (e: Exception) {
                    // A failure while removing the banner is reported with a tag, and the flags
                    // below are still cleared.
                    a_2.I0("destroyRemoveBanner", e)
                }
                bannerShown = false
                backPressHandled = false
            } else {
                showInterstitialAd()
                callSuperBackPressed()
            }
        } catch (_: Exception) {
            // Lets a later press try again after an unexpected exception.
            backPressHandled = false // reset in case of crash
        }
    }

    /**
     * Gives onBackPressed and exitAfterAd access to the base back handling without going through
     * the guard in the override.
     */
    private fun callSuperBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * Returns true for each handled item id and false otherwise, so the popup treats unknown
         * items as not consumed.
         */
        fun handleItemMenuAction(checkListItem: CheckListItem, activity: CheckListActivity, mItem: MenuItem) : Boolean {
            when (mItem.itemId) {
                R.id.menu_duplicate -> {
                    // Get the current time in milliseconds
                    val currentTime = System.currentTimeMillis()

                    val newChecklistItem = CheckListItem(
                        id = currentTime,
                        title = checkListItem.title,
                        todoList = checkListItem.todoList,
                        dateTime = currentTime,
                        dateTimeTitle = try {
                            // Formats day, abbreviated month name and year in the default locale;
                            // if formatting throws, a fixed text is used.
                            SimpleDateFormat("dd-MMM-yyyy").format(Date(currentTime))
                        } catch (eCat: Exception) {
                            a_2.I0("getCurrentTimeTAG", eCat)
                            "01-Jan-2024"
                        },
                        category = checkListItem.category,
                        pin = checkListItem.pin,
                        archive = checkListItem.archive
                    )
                    activity.appComponent.checklistViewModel.insert(newChecklistItem)

                    return true
                }

                R.id.menu_share -> {
                    val checkListText = checkListItem.todoList.joinToString("\n") {
                        return@joinToString it.title
                    }

                    d_2.H(activity,"${checkListItem.title} \n\n$checkListText")

                    return true
                }

                R.id.menu_pin -> {
                    // Any nonzero pin value is treated as pinned and reset to 0.
                    if (checkListItem.pin == 0) {
                        checkListItem.pin = 1
                    } else {
                        checkListItem.pin = 0
                    }

                    // The item was changed in place, so the adapter's current list already holds
                    // the new pin value. Clearing it first means the list emitted after the update
                    // is not compared against that same changed object.
                    activity.checklistAdapter.submitList(null)
                    activity.appComponent.checklistViewModel.update(checkListItem)

                    return true
                }

                R.id.menu_archive -> {
                    // The item is flagged in place and saved; the screen's list changes only when
                    // the observed LiveData emits again.
                    checkListItem.archive = 1
                    activity.appComponent.checklistViewModel
                        .update(checkListItem)
                    activity.showToast(
                        activity.getString(R.string.checklist_moved_to_archive)
                    )

                    return true
                }

                R.id.menu_trash -> {
                    checkListItem.trash = 1
                    activity.appComponent.checklistViewModel
                        .update(checkListItem)
                    activity.showToast(
                        activity.getString(R.string.checklist_moved_to_trash)
                    )

                    return true
                }

                else -> {
                    return false
                }
            }
        }
    }
}
