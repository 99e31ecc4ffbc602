/*
 * Shows the favorite translations in a list and manages one top banner ad around it. The list
 * observer in onCreate feeds the adapter, toggles the empty state, loads the banner on the first
 * non-empty list and removes it when the list empties. The banner manager follows the activity
 * lifecycle through resume, pause and destroy. Item taps open the text translation screen or an
 * options popup, the toolbar menu asks through a dialog before deleting all, and back presses pass
 * through a flag so that one press can remove a banner instead of leaving.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.favorite

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnTranslationItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.text_translations.TextTranslationActivity
import callbacks.ActionCallback
import extensions.bind
import listeners.MenuItemClickListener
import databinding.ActivityFavoriteBinding
import admob.AdmobBannerManager
import utils.logError
import helpers.AdsHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.adapters.recyclerview.TranslationAdapter

class FavoriteActivity :
    BaseActivity<ActivityFavoriteBinding>(R.layout.activity_favorite), OnTranslationItemClickListener {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Built on first use, with this activity as the listener for item and item-menu clicks.
     */
    val adapterTranslation by lazy { TranslationAdapter(this@FavoriteActivity) }
    val admobBannerAds by lazy { AdmobBannerManager() }
    val refreshEvent = EventLiveData()
    /**
     * Guards onBackPressed against re-entry while a press is being handled.
     */
    var isBackHandling = false
    var hasBanner = false
    /**
     * Keeps loadBanner to one call per activity instance.
     */
    var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.btnBack.bind { onBackPressed() }

        binding.toolbarLayout.toolbarTitle.text = getString(R.string.favorite)
        binding.recyclerView.adapter = adapterTranslation

        // Trace: the first list of two items loads the banner; a later empty list removes it; a
        // list of one item after that loads nothing, because isFirstLoad is already false.
        viewModel.state.items.observe(this) { list ->
            adapterTranslation.submitList(list)
            binding.isListEmpty = list.isEmpty()
            if (list.isEmpty()) {
                removeBanner()
            } else  {
                if (isFirstLoad) {
                    isFirstLoad = false
                    admobBannerAds.loadBanner(
                        this@FavoriteActivity,
                        binding.adsBannerPlaceHolder,
                        getString(R.string.admob_banner_all_id),
                        AdsHelper.bannerConfig,
                        viewModel.preferences().isPremium(),
                        viewModel.connectivity().isConnected(),
                        BannerType.TOP,
                        ActionCallback(this@FavoriteActivity, 1)
                    )
                }
            }
        }

        // A true event goes straight to the base class back handling, skipping the banner check
        // and the re-entry flag in onBackPressed.
        refreshEvent.observe(this) { shouldRefresh ->
            if (shouldRefresh) super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_all, menu)
        // Runs after inflation, so the menu already holds its items when the ad helper gets it.
        AdsHelper.showMenuAd(this,menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_delete_all) {
            // Nothing is deleted here; the dialog's answer goes to the ActionCallback.
            DialogHelper.show(this, getString(R.string.delete_all_permanently), ActionCallback(this, 1))
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // The banner resumes before the base class, and pauses and is destroyed before it in the
        // two methods below.
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onDestroy() {
        admobBannerAds.destroy()
        super.onDestroy()
    }

    override fun onTranslationClick(translationItem: TranslationItem) {
        // The item's two texts travel as extras under the keys native_text and translated_text.
        val intent = Intent(this, TextTranslationActivity::class.java).apply {
            putExtra("native_text", translationItem.nativeText)
            putExtra("translated_text", translationItem.translatedText)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    override fun onTranslationMenuClick(translationItem: TranslationItem, view: View) {
        // The theme wrapper gives the popup the PopupMenu style.
        val popupMenu = PopupMenu(ContextThemeWrapper(this, R.style.PopupMenu), view)
        popupMenu.menu.run {
            popupMenu.menuInflater.inflate(R.menu.menu_favorite_option, this)
        }
        AdsHelper.showPopupAd(this,popupMenu)
        popupMenu.setOnMenuItemClickListener(MenuItemClickListener(0, this, translationItem))
        popupMenu.show()
    }

    // While a banner is shown, the first back press only removes the banner.
    override fun onBackPressed() {
        try {
            // While the flag is set, later presses return here.
            if (isBackHandling) return
            // On the banner branch the flag is cleared so the next press can leave; on the leaving
            // branch it stays set, so repeated presses while the activity finishes are ignored.
            isBackHandling = true
            if (hasBanner) {
                removeBanner()
                hasBanner = false
                isBackHandling = false
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            // Clearing the flag after a failure lets a later press try again.
            isBackHandling = false
        }
    }

    /**
     * Called when the list empties and on back press; any failure is logged and not rethrown, so
     * neither caller is interrupted.
     */
    fun removeBanner() {
        try {
            admobBannerAds.destroy()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.visibility = View.GONE
        } catch (e: Exception) {
            logError("destroyRemoveBanner", e)
        }
    }
}
