/*
 * Shows the saved translation history in a list, with a banner ad above it while the list has
 * entries. In onCreate the history LiveData is observed, and each emission goes to the adapter and
 * to binding.isEmpty. The first non-empty emission loads the banner once, and an empty emission
 * tears the banner down through removeBanner. Tapping a row opens it in TextTranslationActivity,
 * and its overflow button opens a favorite and options popup. The toolbar's delete-all asks for
 * confirmation first.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.work.z_2
import adapters.TranslationAdapter
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnTranslationItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.text_translations.TextTranslationActivity
import databinding.ActivityHistoryBinding
import ads.AdBannerManager
import callbacks.AdLoadCallback
import extensions.clicks
import observers.LiveDataObserver
import listeners.HistoryOptionClickListener
import utils.MenuUtils

class HistoryActivity : BaseActivity<ActivityHistoryBinding>(R.layout.activity_history),
    OnTranslationItemClickListener {

    /**
     * Lazy, so it is built on first use in onCreate. It gets this activity, which implements
     * OnTranslationItemClickListener, so both row callbacks below land here.
     */
    val adapterTranslation by lazy { TranslationAdapter(this) }
    /**
     * The lifecycle overrides forward resume, pause and destroy to this manager, and removeBanner
     * also destroys it.
     */
    val admobBannerAds by lazy { AdBannerManager() }
    var adsEnabled = false
    /**
     * Makes the back press act only once. It is reset after a press that only removes the banner
     * and when handling throws, so a later press can leave.
     */
    var isBackHandling = false
    /**
     * Observed in onCreate; when it emits true the activity finishes through the superclass back
     * handling, which skips the isBackHandling guard below.
     */
    val emptyState = EventLiveData()

    override fun onTranslationItemClick(translationItem: TranslationItem) {
        // Reopens the entry for editing by passing both texts as extras under the keys
        // "native_text" and "translated_text".
        val intent = Intent(
            this@HistoryActivity,
            TextTranslationActivity::class.java
        )
        intent.putExtra("native_text", translationItem.nativeText)
        intent.putExtra("translated_text", translationItem.translatedText)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    override fun onTranslationItemMenuClick(translationItem: TranslationItem, view: View) {
        // Wrapping the context applies R.style.PopupMenu to the popup; the plain activity context
        // would use the default popup theme.
        val contextThemeWrapper: Context = ContextThemeWrapper(this, R.style.PopupMenu)
        val popupMenu = PopupMenu(contextThemeWrapper, view)
        val menu: Menu = popupMenu.menu
        popupMenu.menuInflater.inflate(R.menu.menu_history_option, menu)

        // The item shows the action a tap would take: an outlined icon with "favorite" when
        // favorite is 0, and a filled icon with "un_favorite" for any other value.
        val favoriteItem = menu.findItem(R.id.menu_favorite)

        /* 0 = Not Favorite, otherwise Favorite */
        if (translationItem.favorite == 0) {
            favoriteItem.setIcon(R.drawable.ic_favourite_outline)
            favoriteItem.title = getString(R.string.favorite)
        } else {
            favoriteItem.setIcon(R.drawable.ic_favourite_fill)
            favoriteItem.title = getString(R.string.un_favorite)
        }

        MenuUtils.applyPopupMenuStyle(this@HistoryActivity, popupMenu)

        // The listener gets the tapped item, so each popup acts only on the row it was opened
        // from.
        popupMenu.setOnMenuItemClickListener(HistoryOptionClickListener(1, this@HistoryActivity, translationItem))
        popupMenu.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Making the toolbar the action bar is what lets onCreateOptionsMenu put the delete-all
        // item into it.
        setSupportActionBar(binding.toolbar.toolbar)

        //ui
        binding.toolbar.btnBack.clicks { onBackPressed() }
        binding.toolbar.title.text = getString(R.string.history)
        binding.recyclerView.adapter = adapterTranslation

        //observers
        diComponent().historyViewModel().historyList.observe(this, LiveDataObserver(4, { history ->
            //adapter
            adapterTranslation.submitList(history)

            //ui
            binding.isEmpty = history.isEmpty()

            //ads
            if (history.isNotEmpty()) {
                // Loads only on the first non-empty list. For example, emissions of 3 items, then
                // 0, then 1 give one load, one removal and no reload, because bannerPending stays
                // false.
                if (bannerPending) {
                    bannerPending = false
                    admobBannerAds.loadBanner(
                        this@HistoryActivity,
                        binding.adsBannerPlaceHolder,
                        getString(R.string.admob_banner_all_id),
                        c_2.t,
                        diComponent().sharedPreferences().isAppPurchased(),
                        diComponent().internetManager().isInternetConnected(),
                        BannerType.TOP,
                        AdLoadCallback(this@HistoryActivity, 3)
                    )
                }
            } else {
                // An empty history hides the ad space along with the list, and the removal runs on
                // every empty emission.
                removeBanner()
            }
        }))

        // Reaching the superclass directly means a true emission closes the screen even while
        // isBackHandling is set.
        emptyState.observe(this@HistoryActivity, LiveDataObserver(4, {
            if (it) super.onBackPressed()
        }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_delete_all, menu)
        MenuUtils.applyMenuStyle(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete_all -> {
                // Nothing is deleted here; the dialog gets an AdLoadCallback for this activity,
                // which handles what happens after the choice.
                DialogHelper.showConfirmationDialog(
                    this@HistoryActivity,
                    getString(R.string.delete_all_permanently), AdLoadCallback(this@HistoryActivity, 2)
                )
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        // Returning true marks delete-all as consumed, so no other handler sees it.
        return true
    }

    override fun onResume() {
        // The ad is resumed before and paused before the superclass call, so it follows the
        // activity's visible state.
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
     * The toolbar back button also comes here. When no banner is flagged, the first press leaves
     * the screen and the flag stays set, so repeated presses during the exit are dropped.
     */
    override fun onBackPressed() {
        try {
            if (!isBackHandling) {
                isBackHandling = true
                if (adsEnabled) {
                    removeBanner()
                    adsEnabled = false
                    isBackHandling = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (ex: java.lang.Exception) {
            isBackHandling = false
        }
    }

    /**
     * Starts true and is set false once the banner load is requested. Nothing shown sets it back,
     * so the banner loads at most once per activity instance.
     */
    var bannerPending = true
    /**
     * Destroys the ad, clears and hides its container, and catches any failure, passing it to
     * z_2.k with the tag "destroyRemoveBanner" so the caller keeps running.
     */
    fun removeBanner() {
        try {
            admobBannerAds.destroy()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.visibility = View.GONE
        } catch (ex: Exception) {
            z_2.k("destroyRemoveBanner", ex)
        }
    }

}
