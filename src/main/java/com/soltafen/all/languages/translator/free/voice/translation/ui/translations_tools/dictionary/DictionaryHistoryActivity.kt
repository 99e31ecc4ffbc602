/*
 * Shows the saved dictionary history for one role, chosen by an int passed in the launching
 * intent, and lets the user reopen, favourite, copy, share or delete entries. The view model's
 * history LiveData drives everything on screen: each emission goes to the adapter, flips the
 * empty-state flag, and either starts the one-time banner load or tears the banner down. Item taps
 * come back through the listener interface, either finishing with the chosen item as the result or
 * opening a per-item popup menu. The back button and back press share one path, which removes a
 * loaded banner before the screen can close.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.dictionary

import adapters.DictionaryAdapter
import admob.AdmobBannerAds
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.work.z_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.databinding.ActivityDictionaryHistoryBinding
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnDictionaryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import menus.MenuUtils
import viewutils.ViewClickUtils

/**
 * DictionaryHistoryActivity — Displays the dictionary history of one role.
 *
 * Implements [OnDictionaryItemClickListener] so that a tapped history item is
 * returned to the calling screen as the activity result.
 */
class DictionaryHistoryActivity : BaseActivity<ActivityDictionaryHistoryBinding>(
    R.layout.activity_dictionary_history
), OnDictionaryItemClickListener {

    /**
     * Stays 1 only when the intent has no extras at all; see the read in onCreate.
     */
    private var dictionaryType: Int = 1

    // --- Ad banner ---
    private var bannerLoaded = false
    /**
     * Makes the banner request run once per activity instance, so later list updates (such as
     * after a delete) do not start a new load. After removeBanner, the banner does not come back
     * even if the list fills again.
     */
    private var firstLoad = true
    private val admobBannerAds by lazy { AdmobBannerAds() }

    // --- Adapter ---
    private val adapterDictionary by lazy { DictionaryAdapter(this) }

    private val backPressEvent = EventLiveData()
    private var backPressHandled = false

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        ViewClickUtils.setSafeClickListener(binding.toolbarLayout.btnBack) { onBackPressed() }
        binding.toolbarLayout.txtTitle.text = getString(R.string.history)

        // Role of the history entries to show
        this.intent.extras?.let {
            // Bundle.getInt returns 0 when the key is missing, so extras without "dictionary_type"
            // give role 0, not the field's default of 1.
            dictionaryType = it.getInt("dictionary_type")
        }

        binding.recyclerView.adapter = adapterDictionary

        // Observe the history list (newest first) and update the adapter + banner
        diComponent.dictionaryViewModel.getHistoryByRole(dictionaryType).observe(this) { dictionaryItems ->
            adapterDictionary.submitList(dictionaryItems)

            // Set on every emission, so the empty state follows deletes as well as the first load.
            binding.isEmpty = dictionaryItems.isEmpty()

            if (dictionaryItems.isNotEmpty()) {
                if (firstLoad) {
                    firstLoad = false
                    // The loaded callback stores the outcome in bannerLoaded, which decides
                    // whether the next back press only removes the banner.
                    admobBannerAds.loadBannerAds(
                        this, binding.adsBannerPlaceHolder,
                        getString(R.string.admob_banner_all_id),
                        com.bumptech.glide.c_2.t, diComponent.sharedPreferenceUtils.isAppPurchased,
                        diComponent.internetManager.isInternetConnected, BannerType.TOP, { loaded ->
                            bannerLoaded = loaded
                        }
                    )
                }
            } else {
                // Runs on every empty emission, including the first one. A list that starts empty
                // therefore never requests a banner.
                removeBanner()
            }
        }

        backPressEvent.observe(this) { shouldFinish ->
            if (shouldFinish) super.onBackPressed()
        }
    }

    // --- Menu setup ---

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_all, menu)
        MenuUtils.setupOptionsMenu(this, menu)
        // Returning true makes the inflated delete-all menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete_all) {
            val msg = getString(R.string.delete_all_permanently)
            DialogHelper.showConfirmationDialog(this, msg, {
                // Runs only after the user confirms, and clears only the history of the current
                // role. If the observed list then arrives empty, the observer hides the banner.
                diComponent.dictionaryViewModel.deleteAllHistory(dictionaryType)
            })
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // --- Overflow popup menu: Favourite / Copy / Share / Delete ---

    override fun onDictionaryItemMenuClick(dictionaryItem: DictionaryItem, view: View) {
        // Wrapping the context applies the PopupMenu style to this popup only, not to the whole
        // activity.
        val context = ContextThemeWrapper(this, R.style.PopupMenu)
        val popupMenu = PopupMenu(context, view)
        popupMenu.menuInflater.inflate(R.menu.menu_history_option, popupMenu.menu)

        val favDic = popupMenu.menu.findItem(R.id.menu_favorite)
        // A favorite value of 0 shows the outline icon with "favorite"; any other value shows the
        // filled icon with "un-favorite".
        if (dictionaryItem.favorite == 0) {
            favDic.setIcon(R.drawable.ic_favourite_outline)
            favDic.title = getString(R.string.favorite)
        } else {
            favDic.setIcon(R.drawable.ic_favourite_fill)
            favDic.title = getString(R.string.un_favorite)
        }

        MenuUtils.setupPopupMenu(this, popupMenu)

        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_favorite -> {
                    diComponent.dictionaryViewModel.updateFavorite(
                        dictionaryItem.wordId,
                        1 - dictionaryItem.favorite
                    )
                    true
                }

                R.id.menu_copy -> {
                    MenuUtils.copyText(this, dictionaryItem.word, dictionaryItem.meaning)
                    true
                }

                R.id.menu_share -> {
                    MenuUtils.shareText(this, dictionaryItem.word, dictionaryItem.meaning)
                    true
                }

                R.id.menu_delete -> {
                    // Deletes by wordId, so the row disappears when the observed list re-emits.
                    diComponent.dictionaryViewModel.deleteEntityById(dictionaryItem.wordId)
                    true
                }

                else -> false
            }
        }
        popupMenu.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        try {
            // While the press is being handled, or after it has led to super.onBackPressed, the
            // flag stays true and further presses are ignored.
            if (!backPressHandled) {
                backPressHandled = true
                // With a loaded banner the press removes the banner instead of finishing and clears
                // both flags so the next press finishes; backPressHandled also goes back to false
                // if this block throws.
                if (bannerLoaded) {
                    removeBanner()
                    bannerLoaded = false
                    backPressHandled = false
                } else super.onBackPressed()
            }
        } catch (e: Exception) {
            backPressHandled = false
        }
    }

    /**
     * Destroys the ad, empties the container and collapses it. Any exception is caught here, so
     * cleanup failures do not reach the observer or the back-press path.
     */
    private fun removeBanner() {
        try {
            admobBannerAds.bannerOnDestroy()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.visibility = View.GONE
        } catch (e: Exception) {
            z_2.k("destroyRemoveBanner", e)
        }
    }

    /**
     * The banner helper is paused before the activity itself pauses.
     */
    override fun onPause() {
        admobBannerAds.bannerOnPause()
        super.onPause()
    }

    // --- Lifecycle ---

    override fun onResume() {
        // The banner helper resumes before super.onResume is called.
        admobBannerAds.bannerOnResume()
        super.onResume()
    }

    override fun onDestroy() {
        admobBannerAds.bannerOnDestroy()
        super.onDestroy()
    }

    /**
     * Returns the tapped entry to the caller as RESULT_OK under the "dictionary_data" key, then
     * closes this screen.
     */
    override fun onItemClick(dictionaryItem: DictionaryItem) {
        val extras = Intent().apply {
            putExtra("dictionary_data", dictionaryItem)
        }
        setResult(RESULT_OK, extras)
        this.finish()
    }
}
