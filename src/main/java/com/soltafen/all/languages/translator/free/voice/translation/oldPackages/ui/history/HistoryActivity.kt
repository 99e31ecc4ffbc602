/*
 * Shows the stored translation history in a list and drives a banner ad and the screen's exits
 * from that list. The history observer passes each new list to the adapter and sets the
 * empty-state flag. It requests the top banner once, the first time the list is non-empty, and
 * removes the banner whenever the list becomes empty. hasBanner ties the banner callback to the
 * back press: while a banner is shown, back removes it, and only a later press closes the screen.
 * Deleting all history posts closeEvent, whose observer closes the screen directly. Item taps open
 * the text translation screen, and item menus open a popup with a favorite toggle.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.history

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.adapters.recyclerview.TranslationAdapter
import helpers.AdsHelper
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import admob.AdmobBannerManager
import callbacks.ActionCallback
import clicks.bindClick
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnTranslationItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.TranslationsStore
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.text_translations.TextTranslationActivity
import databinding.ActivityHistoryBinding
import utils.logError
import menus.MenuItemClickListener

class HistoryActivity : BaseActivity<ActivityHistoryBinding>(R.layout.activity_history),
    OnTranslationItemClickListener {
    /**
     * Built with this activity as its argument; the activity implements
     * OnTranslationItemClickListener, whose two callbacks are defined further down.
     */
    private val adapterTranslation by lazy { TranslationAdapter(this) }
    private val admobBannerAds by lazy {
        AdmobBannerManager()
    }
    /**
     * Set only by the banner load callback and cleared by onBackPressed. It decides whether a back
     * press removes the banner or closes the screen.
     */
    private var hasBanner = false
    /**
     * Never set back to true, so after an empty list removes the banner, a list that fills again
     * does not load a new one.
     */
    private var firstLoad = true
    /**
     * Carries the close request from the delete-all dialog to the observer registered in onCreate.
     */
    private val closeEvent = EventLiveData()
    private var isBackHandling = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar((I() as ActivityHistoryBinding).toolbarLayout.toolbar)
        (I() as ActivityHistoryBinding).toolbarLayout.btnBack.bindClick {
            onBackPressed()
        }
        (I() as ActivityHistoryBinding).toolbarLayout.title.text = getString(R.string.history)
        (I() as ActivityHistoryBinding).recyclerView.adapter = adapterTranslation
        J().l().b.observe(this) { translationList ->
            adapterTranslation.submitList(translationList)
            (I() as ActivityHistoryBinding).isEmpty = translationList.isEmpty()
            // For example, a first emission of three items loads the banner, and a later emission
            // of zero items removes it.
            if (translationList.isNotEmpty()) {
                // The banner is only requested once, for the first non-empty list
                if (firstLoad) {
                    firstLoad = false
                    admobBannerAds.loadBanner(
                        context = this,
                        adsContainer = (I() as ActivityHistoryBinding).adsBannerPlaceHolder,
                        adId = getString(R.string.admob_banner_all_id),
                        remoteKey = AdsHelper.bannerKey,
                        remoteValue = J().j().l(),
                        defaultValue = J().e().a(),
                        bannerType = BannerType.TOP,
                        actionCallback = { value ->
                            when (value) {
                                // Any other callback value matches neither branch and leaves
                                // hasBanner unchanged.
                                ActionCallback.LOADED -> {
                                    hasBanner = true
                                }

                                ActionCallback.FAILED -> {
                                    hasBanner = false
                                }
                            }
                        }
                    )
                }
            } else {
                removeBanner()
            }
        }
        closeEvent.observe(this@HistoryActivity) { value ->
            when (value) {
                // Calls the superclass directly and skips this class's override, so a shown banner
                // cannot block the close after delete-all.
                true -> super.onBackPressed()
                false -> {}
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_all, menu)
        AdsHelper.showMenuAd(this, menu)
        // Returning true makes the inflated delete-all menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete_all -> {
                DialogHelper.show(
                    this@HistoryActivity,
                    getString(R.string.delete_all_permanently),
                    { value ->
                        if (value == ActionCallback.POSITIVE) {
                            TranslationsStore.removeAllHistory()
                            // The screen closes only after the user confirms; a negative answer
                            // leaves the history and the screen as they were.
                            closeEvent.postValue(true)
                        }
                    }
                )
                return true
            }

            else -> return super.onOptionsItemSelected(item)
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
        admobBannerAds.destroy()
        super.onDestroy()
    }

    /**
     * Destroys the ad, then empties and hides its container. Failures are logged and swallowed, so
     * the list observer and the back handler can call this at any time without crashing.
     */
    private fun removeBanner() {
        try {
            admobBannerAds.destroy()
            (I() as ActivityHistoryBinding).adsBannerPlaceHolder.removeAllViews()
            (I() as ActivityHistoryBinding).adsBannerPlaceHolder.visibility = View.GONE
        } catch (e: Exception) {
            logError(
                "destroyRemoveBanner",
                e
            )
        }
    }

    override fun onTranslationClick(translationItem: TranslationItem) {
        val intent = Intent(this, TextTranslationActivity::class.java).apply {
            // The item's two texts go to TextTranslationActivity under these extra keys.
            putExtra("native_text", translationItem.nativeText)
            putExtra("translated_text", translationItem.translatedText)
        }
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_enter,
            R.anim.slide_exit
        )
    }

    override fun onTranslationMenuClick(translationItem: TranslationItem, itemView: View) {
        val themedContext =
            ContextThemeWrapper(this, R.style.PopupMenu)
        // The themed context applies R.style.PopupMenu to the popup, which is anchored to the
        // tapped row.
        val menu = PopupMenu(themedContext, itemView)
        menu.getMenu().also { menu.menuInflater.inflate(R.menu.menu_history_option, it) }.apply {
            val favoriteItem = findItem(R.id.menu_favorite)
            // A favorite value of 0 shows the outline icon and the favorite action; any other
            // value shows the filled icon and the un-favorite action.
            if (translationItem.favorite == 0) {
                favoriteItem.setIcon(R.drawable.ic_favourite_outline)
                favoriteItem.setTitle(getString(R.string.favorite))
            } else {
                favoriteItem.setIcon(R.drawable.ic_favourite_fill)
                favoriteItem.setTitle(getString(R.string.un_favorite))
            }
        }
        AdsHelper.showPopupAd(this, menu)
        // Clicks on popup entries are handled by MenuItemClickListener, which receives this
        // activity and the tapped item.
        menu.setOnMenuItemClickListener(
            MenuItemClickListener(
                this,
                translationItem
            )
        )
        menu.show()
    }

    override fun onBackPressed() {
        try {
            // Ignore repeated back presses while one is being handled
            if (isBackHandling) return
            isBackHandling = true
            // With a loaded banner, the first press only removes the banner and clears both flags.
            // The second press finds hasBanner false and closes the screen.
            if (hasBanner) {
                removeBanner()
                hasBanner = false
                isBackHandling = false
            } else super.onBackPressed()
        } catch (e: Exception) {
            // The flag is also reset on failure, so a later press can retry.
            isBackHandling = false
        }
    }
}
