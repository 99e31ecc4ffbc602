/*
 * Shows archived checklists in a one- or two-column grid, offers a popup menu of actions for each
 * item, and shows a top banner ad while the list is not empty. onCreate picks the layout from the
 * stored view type, attaches the adapter and observes the repository's archive flow as LiveData.
 * Each emission sets the empty-state flag and submits the list; the first non-empty emission
 * starts the banner load. Banner callbacks set adsReady, which onBackPressed reads, so a back
 * press removes a loaded banner before a later press leaves the screen. Menu actions change the
 * item in place and write it back through the repository, and lifecycle methods pause, resume and
 * destroy the banner.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list

import adapter.ChecklistAdapter
import admob.AdmobBannerManager
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import callbacks.ActionCallback
import com.bumptech.glide.d_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnChecklistItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.ActivityArchiveChecklistBinding
import extensions.setSafeOnClickListener
import utils.logException
import helpers.AdsHelper
import java.text.SimpleDateFormat
import java.util.Date

class ArchiveChecklistActivity :
    BaseActivity<ActivityArchiveChecklistBinding>(R.layout.activity_archive_checklist),
    OnChecklistItemClickListener {

    private val checklistLiveData = EventLiveData<Boolean>()
    private val admobBannerAds: AdmobBannerManager by lazy { AdmobBannerManager() }
    /**
     * True only from onAdLoaded until the ad closes, is disabled or fails to load, or a back press
     * removes the banner.
     */
    private var adsReady = false
    /**
     * Blocks a second back press from running while one is still being handled; it is cleared
     * after a banner-only press or an exception.
     */
    private var backPressHandled = false

    /**
     * Reads the view type once, on first access, so the adapter keeps the value it had when it was
     * built.
     */
    private val checklistAdapter: ChecklistAdapter by lazy {
        ChecklistAdapter(
            diComponent.sharedPreferenceUtils.checklistViewType,
            this
        )
    }

    private lateinit var layoutManager: GridLayoutManager
    /**
     * Makes the banner load happen once per activity instance, on the first non-empty list; later
     * emissions never start another load.
     */
    private var isFirstLoad = true

    // destroy & remove banner ads
    private fun removeBannerAd() {
        // Exceptions are logged and swallowed, so a missing or failed banner never stops the back
        // press or list update that called this.
        try {
            admobBannerAds.destroyBanner()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.visibility = View.GONE
        } catch (e: Exception) {
            logException("destroyRemoveBanner", e)
        }
    }

    //on back press click
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        try {
            // The body finishes the activity at most once; a press that only removes the banner
            // clears the flag so the next press can finish.
            if (!backPressHandled) {
                backPressHandled = true
                if (adsReady) {
                    removeBannerAd()
                    adsReady = false
                    backPressHandled = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            // Resetting the flag lets the next press try again instead of leaving back disabled.
            backPressHandled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        // Click
        binding.toolbarLayout.btnBack.setSafeOnClickListener {
            onBackPressed()
        }
        //set title
        binding.toolbarLayout.tvTitle.text = getString(R.string.archive)

        val preferences = diComponent.sharedPreferenceUtils
        // A stored type of 1 gives a single column; any other value gives two columns.
        layoutManager = if (preferences.checklistViewType == 1) GridLayoutManager(this, 1) else GridLayoutManager(this, 2)
        // With type 1 each item spans spanCount (1), so it fills a full row; otherwise each item
        // takes 1 of the 2 spans and two items share a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (preferences.checklistViewType == 1) layoutManager.spanCount else 1
        }
        binding.rvChecklist.layoutManager = layoutManager
        binding.rvChecklist.adapter = checklistAdapter

        // archived checklists only, pinned first and newest first
        diComponent.checklistRepository.getArchiveChecklist().asLiveData().observe(this) { checklist ->
            try {
                // True when the list is empty; a binding failure is only logged, so the list is
                // still submitted below.
                binding.listVisibility = checklist.isEmpty()
            } catch (e: Exception) {
                logException("checklistListValidation", e)
            }
            checklistAdapter.submitList(checklist)
            if (checklist.isNotEmpty()) {
                if (isFirstLoad) {
                    isFirstLoad = false
                    // The purchase and connection flags are read at this moment and passed in with
                    // the banner config.
                    admobBannerAds.loadBannerAds(
                        this,
                        binding.adsBannerPlaceHolder,
                        getString(R.string.admob_banner_all_id),
                        AdsHelper.bannerAllConfig,
                        diComponent.sharedPreferenceUtils.isAppPurchased,
                        diComponent.internetManager.isInternetConnected,
                        BannerType.TOP,
                        object : ActionCallback {
                            override fun onAdClicked() {
                            }

                            override fun onAdImpression() {}

                            override fun onAdLoaded() {
                                adsReady = true
                            }

                            override fun onAdClosed() {
                                adsReady = false
                            }

                            override fun onAdOpened() {
                            }

                            override fun onAdsDisabled() {
                                adsReady = false
                            }

                            override fun onAdFailedToLoad(message: String) {
                                adsReady = false
                            }
                        }
                    )
                }
            } else {
                // An emptied list tears the banner down, and because isFirstLoad is already false,
                // a later refill does not load it again.
                removeBannerAd()
            }
        }

        // A true value finishes through super.onBackPressed, which bypasses the banner check in
        // the override.
        checklistLiveData.observe(this) {
            if (it) super.onBackPressed()
        }
    }

    override fun onDestroy() {
        (admobBannerAds).destroyBanner()
        super.onDestroy()
    }

    override fun onPause() {
        admobBannerAds.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resumeBanner()
        super.onResume()
    }

    //checklist item popup option menu item clicks
    override fun onChecklistItemMenuClick(checkListItem: CheckListItem, popupMenuView: View) {
        val wrapper = ContextThemeWrapper(this, R.style.PopupMenu)
        val popupMenu = PopupMenu(wrapper, popupMenuView)
        popupMenu.menuInflater.inflate(R.menu.menu_archive_option, popupMenu.menu)
        val mPin = popupMenu.menu.findItem(R.id.menu_pin)
        // A pin value of 0 is treated as unpinned; any other value shows the unpin option.
        if (checkListItem.pin == 0) {
            mPin.setIcon(R.drawable.ic_pin)
            mPin.title = getString(R.string.pin)
        } else {
            mPin.setIcon(R.drawable.ic_unpin)
            mPin.title = getString(R.string.unpin)
        }
        // In this screen the archive entry is always relabeled as unarchive.
        val mArchive = popupMenu.menu.findItem(R.id.menu_archive)
        mArchive.setIcon(R.drawable.ic_unarchive)
        mArchive.title = getString(R.string.unarchive)
        AdsHelper.showPopupMenuIcons(this, popupMenu)
        popupMenu.setOnMenuItemClickListener { mItem ->
            when (mItem.itemId) {
                R.id.menu_duplicate -> {
                    // One timestamp serves as both the new item's first constructor argument and
                    // its dateTime, so both values match.
                    val currentTimeMillis = System.currentTimeMillis()
                    val currentDate = try {
                        // The date uses the default locale; if formatting throws, a fixed fallback
                        // string is stored instead.
                        SimpleDateFormat("dd-MMM-yyyy").format(Date(currentTimeMillis))
                    } catch (e: Exception) {
                        logException("getCurrentTimeTAG", e)
                        "01-Jan-2024"
                    }
                    val duplicateItem = CheckListItem(
                        currentTimeMillis,
                        checkListItem.title,
                        checkListItem.todoList,
                        dateTime = currentTimeMillis,
                        dateTimeTitle = currentDate,
                        category = checkListItem.category,
                        pin = checkListItem.pin,
                        archive = checkListItem.archive
                    )
                    diComponent.checklistRepository.insertChecklist(duplicateItem)
                    true
                }

                R.id.menu_share -> {
                    val text = checkListItem.todoList.joinToString("\n") { it.title }
                    d_2.H(this, checkListItem.title + " \n\n" + text)
                    true
                }

                R.id.menu_pin -> {
                    if (checkListItem.pin == 0) {
                        // Toggles the flag, so any non-zero value becomes 0.
                        checkListItem.pin = 1
                    } else {
                        checkListItem.pin = 0
                    }
                    // Clearing the adapter first means the next emission is shown as a new list
                    // instead of being diffed against the current one, which holds this same item
                    // already changed in place.
                    checklistAdapter.submitList(null)
                    diComponent.checklistRepository.updateChecklist(checkListItem)
                    true
                }

                R.id.menu_archive -> {
                    // Setting archive to 0 moves the item out of the archive once the update is
                    // stored.
                    checkListItem.archive = 0
                    diComponent.checklistRepository.updateChecklist(checkListItem)
                    showToast(getString(R.string.moved_to_checklist))
                    true
                }

                R.id.menu_trash -> {
                    // Only trash is set; archive stays as it was.
                    checkListItem.trash = 1
                    diComponent.checklistRepository.updateChecklist(checkListItem)
                    showToast(getString(R.string.moved_to_checklist))
                    true
                }

                else -> false
            }
        }
        popupMenu.show()
    }

    //checklist item on item click
    override fun onChecklistItemClick(checkListItem: CheckListItem) {
        val checkListItemIntent =
            Intent(this@ArchiveChecklistActivity, EditChecklistActivity::class.java)
        // The item travels under "note_data", with "note_type" set to 2.
        checkListItemIntent.putExtra("note_data", checkListItem)
        checkListItemIntent.putExtra("note_type", 2)
        startActivity(checkListItemIntent)
        // Replaces the default transition with slide animations for entering the editor.
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

}
