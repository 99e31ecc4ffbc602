/*
 * Shows archived checklists in a grid and keeps the list and a banner ad in step with the
 * repository's archived-checklist stream, which is observed as LiveData. Each emission updates the
 * empty state and the adapter. The first non-empty emission loads the banner, and an empty
 * emission tears it down. Taps open the editor. The overflow popup labels its entries from the
 * item's state and hands selections to a listener built with the item. The companion handler
 * applies a chosen action through the repository: duplicate, share, pin toggle, unarchive or
 * trash. Banner pause, resume and destroy follow the activity lifecycle.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.check_list

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.z_2
import ads.AdBannerManager
import adapters.ChecklistAdapter
import callbacks.AdLoadCallback
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnChecklistItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import databinding.ActivityArchiveChecklistBinding
import extensions.ViewClickUtils
import java.text.SimpleDateFormat
import java.util.Date
import layouts.ChecklistSpanSizeLookup
import listeners.HistoryOptionClickListener
import utils.MenuUtils
import utils.ShareUtils

class ArchiveChecklistActivity : BaseActivity<ActivityArchiveChecklistBinding>(R.layout.activity_archive_checklist),
    OnChecklistItemClickListener {

    /**
     * Built on first access, with the stored layout type and this activity, which implements the
     * item and menu click callbacks below.
     */
    private val adapterChecklist by lazy {
        ChecklistAdapter(diComponent.notepadPreferences.checklistLayoutType, this@ArchiveChecklistActivity)
    }
    /**
     * Assigned in onCreate before it is attached to the RecyclerView; reading it earlier throws.
     */
    private lateinit var layoutManager: GridLayoutManager

    private val admobBannerAds by lazy { AdBannerManager() }
    /**
     * Observed in onCreate, where a true value calls the base back handling directly, skipping the
     * banner check in onBackPressed.
     */
    private val closeEvent = EventLiveData()

    // -------------------------------------------------------------------------
    // Exit management
    // -------------------------------------------------------------------------
    private var isExiting = false // Prevents multiple rapid back-press triggers
    /**
     * When true, the next back press only removes the banner and stays on screen; the shown code
     * only ever sets it to false.
     */
    private var bannerReady = false

    // The banner is loaded only once, for the first non-empty list
    private var adsVisible:Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar((binding as ActivityArchiveChecklistBinding).toolbarLayout.toolbar)
        ViewClickUtils.setSafeOnClickListener((binding as ActivityArchiveChecklistBinding).toolbarLayout.btnBack) { onBackPressed() }
        (binding as ActivityArchiveChecklistBinding).toolbarLayout.tvTitle.text = getString(R.string.archive)

        val notepadPreferences = diComponent.notepadPreferences
        // Layout type 1 gives a single column; any other value, including 0, gives two columns.
        layoutManager = when (notepadPreferences.checklistLayoutType) {
            1 -> {
                GridLayoutManager(this, 1)
            }

            else -> {
                GridLayoutManager(this, 2)
            }
        }
        layoutManager.spanSizeLookup = ChecklistSpanSizeLookup(this@ArchiveChecklistActivity, notepadPreferences, 0)
        (binding as ActivityArchiveChecklistBinding).rvChecklist.layoutManager = layoutManager
        (binding as ActivityArchiveChecklistBinding).rvChecklist.adapter = adapterChecklist
        // asLiveData ties collection to this activity's lifecycle, so emissions stop once it is
        // destroyed. The empty flag is set before the list is submitted.
        diComponent.checklistRepository.getArchivedChecklists().asLiveData().observe(this, Observer { items ->
            checklistListValidation(items.isEmpty())
            adapterChecklist.submitList(items)
            if (items.isNotEmpty()) {
                // The flag is cleared before loading, so later emissions never reload. Example:
                // emissions of 3 items, then 0, then 2 load the banner on the first, remove it on
                // the second and show none on the third.
                if (adsVisible) {
                    adsVisible = false
                    admobBannerAds.loadBannerAds(
                        this@ArchiveChecklistActivity,
                        (binding as ActivityArchiveChecklistBinding).adsBannerPlaceHolder,
                        getString(R.string.admob_banner_all_id),
                        com.bumptech.glide.c_2.z,
                        diComponent.notepadPreferences.isAdsEnabled,
                        diComponent.internetManager.isInternetConnected,
                        BannerType.TOP,
                        AdLoadCallback(this@ArchiveChecklistActivity, 4)
                    )
                }
            }
            else{
                // An empty archive destroys the ad and hides its placeholder so the empty-state
                // layout shows alone.
                removeBanner()
            }
        })

        closeEvent.observe(
            this,
            Observer { value ->
                if (value as Boolean) super.onBackPressed()
            }
        )
    }

    // Lets the layout show its empty state
    private fun checklistListValidation(isEmpty: Boolean) {
        // A failing binding cast or setter is logged instead of crashing the observer.
        try {
            (binding as ActivityArchiveChecklistBinding).setIsListEmpty(isEmpty)
        } catch (e: Exception) {
            z_2.k("checklistListValidation", e)
        }
    }

    /**
     * Ads are destroyed before the base teardown while the binding's views still exist.
     */
    override fun onDestroy() {
        admobBannerAds.destroyAds()
        super.onDestroy()
    }

    override fun onPause() {
        admobBannerAds.pauseAds()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resumeAds()
        super.onResume()
    }

    private fun removeBanner() {
        try {
            // Any exception, such as from the binding cast, is logged so callers never see it.
            admobBannerAds.destroyAds()
            (binding as ActivityArchiveChecklistBinding).adsBannerPlaceHolder.removeAllViews()
            (binding as ActivityArchiveChecklistBinding).adsBannerPlaceHolder.setVisibility(View.GONE)
        } catch (e: Exception) {
            z_2.k("destroyRemoveBanner", e)
        }
    }

    override fun onBackPressed() {
        try {
            // After leaving, isExiting stays true, so every later back press is ignored. A press
            // that only removes the banner, or a thrown exception, clears it and allows another try.
            if (isExiting) return
            isExiting = true

            // With a banner marked ready, the first press removes it and re-arms the guard, and a
            // second press leaves the screen.
            if (bannerReady) {
                removeBanner()
                bannerReady = false
                isExiting = false
            } else {
                super.onBackPressed()
            }
        } catch (ex: Exception) {
            isExiting = false
        }
    }

    /**
     * The editor receives the whole item under "note_data" with type 2, and the slide animation
     * replaces the default transition.
     */
    override fun onChecklistItemClick(checkListItem: CheckListItem) {
        val intent = Intent(this@ArchiveChecklistActivity, EditChecklistActivity::class.java)
        intent.putExtra("note_data", checkListItem)
        intent.putExtra("note_type", 2)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    override fun onChecklistItemMenuClick(checkListItem: CheckListItem, view: View) {
        // The themed wrapper styles the popup, and the menu is anchored to the tapped row's view.
        val ctPopupMenu = PopupMenu(ContextThemeWrapper(this, R.style.PopupMenu), view)
        val menu = ctPopupMenu.menu
        ctPopupMenu.menuInflater.inflate(R.menu.menu_archive_option, menu)

        val pinMenu = menu.findItem(R.id.menu_pin)
        // A pin value of 0 offers "pin", and any other value offers "unpin", matching the toggle
        // in the companion handler.
        if (checkListItem.pin == 0) {
            pinMenu.setIcon(R.drawable.ic_pin)
            pinMenu.title = getString(R.string.pin)
        } else {
            pinMenu.setIcon(R.drawable.ic_unpin)
            pinMenu.title = getString(R.string.unpin)
        }

        // Every item here is archived, so this entry is always relabeled to unarchive.
        val archiveMenu = menu.findItem(R.id.menu_archive)
        archiveMenu.setIcon(R.drawable.ic_unarchive)
        archiveMenu.title = getString(R.string.unarchive)

        MenuUtils.showMenuIcons(this@ArchiveChecklistActivity, ctPopupMenu)
        ctPopupMenu.setOnMenuItemClickListener(HistoryOptionClickListener(2, checkListItem, this@ArchiveChecklistActivity))
        ctPopupMenu.show()
    }

    companion object {
        @JvmStatic
        fun onChecklistMenuItemSelected(checkListItem: CheckListItem, activity: ArchiveChecklistActivity, mItem: MenuItem): Boolean {
            // Returns true for each handled menu id so the selection is consumed, and false for
            // any other id.
            when (mItem.itemId) {
                R.id.menu_duplicate -> {
                    // The same millisecond value serves as the copy's first constructor argument
                    // and its dateTime. The date is formatted like "05-Mar-2024", with a fixed
                    // string used if formatting throws.
                    val currentTimeMillis: Long = System.currentTimeMillis()
                    val currentDate = try {
                        SimpleDateFormat("dd-MMM-yyyy").format(Date(currentTimeMillis))
                    } catch (e: Exception) {
                        z_2.k("getCurrentTimeTAG", e)
                        "01-Jan-2024"
                    }
                    val checkListItemNew = CheckListItem(
                        currentTimeMillis,
                        checkListItem.title,
                        checkListItem.todoList,
                        dateTime = currentTimeMillis,
                        date = currentDate,
                        category = checkListItem.category,
                        pin = checkListItem.pin,
                        archive = checkListItem.archive
                    )
                    activity.diComponent.checklistRepository.insertChecklist(checkListItemNew)
                    return true
                }

                R.id.menu_share -> {
                    val text = checkListItem.todoList.joinToString("\n") { it.title }
                    val dataTitle = checkListItem.title
                    ShareUtils.shareText(activity, "$dataTitle \n\n$text")
                    return true
                }

                // Any non-zero pin becomes 0 and 0 becomes 1, mutating the item that the adapter
                // is showing.
                R.id.menu_pin -> {
                    if (checkListItem.pin == 0) {
                        checkListItem.pin = 1
                    } else {
                        checkListItem.pin = 0
                    }
                    // Clearing the adapter first means the repository's next emission is bound as
                    // a fresh list rather than compared against the already-mutated item.
                    activity.adapterChecklist.submitList(null)
                    activity.diComponent.checklistRepository.updateChecklist(checkListItem)
                    return true
                }

                R.id.menu_archive -> {
                    // Setting archive to 0 takes the item out of the archived set that feeds this
                    // screen.
                    checkListItem.archive = 0
                    activity.diComponent.checklistRepository.updateChecklist(checkListItem)
                    activity.showToast(activity.getString(R.string.moved_to_checklist))
                    return true
                }

                R.id.menu_trash -> {
                    // Only the trash flag changes, and archive keeps its current value.
                    checkListItem.trash = 1
                    activity.diComponent.checklistRepository.updateChecklist(checkListItem)
                    activity.showToast(activity.getString(R.string.moved_to_checklist))
                    return true
                }
            }
            // Unhandled ids fall through here, so the caller can still process them.
            return false
        }
    }

}
