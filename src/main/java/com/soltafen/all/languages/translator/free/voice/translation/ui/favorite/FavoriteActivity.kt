/*
 * Lists favorite translations from favoriteViewModel in a HistoryAdapter and toggles an empty
 * state. It loads a top banner the first time the list is non-empty and removes the banner when
 * the list becomes empty. Tapping an item opens TextTranslationActivity with its two texts, and an
 * item's menu button opens a popup handled by HistoryOptionClickListener. The delete-all menu item
 * shows a confirmation dialog whose answer flows through finishEvent, and a true answer closes the
 * screen. The banner callback, back handling and lifecycle methods share isAdEnabled and
 * isBackHandling, and the banner is paused, resumed and destroyed with the activity.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.favorite

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.work.z_2
import adapters.HistoryAdapter
import admob.AdBannerManager
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnTranslationItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.text_translations.TextTranslationActivity
import databinding.FavoriteActivityBinding
import listeners.HistoryOptionClickListener
import menus.changeMenuItemsColor
import menus.changePopupMenuItemsColor
import views.clicks

class FavoriteActivity : BaseActivity<FavoriteActivityBinding>(R.layout.activity_favorite),
    OnTranslationItemClickListener {

    /**
     * Set by the banner load callback. While it is true, the next back press removes the banner
     * instead of leaving.
     */
    private var isAdEnabled: Boolean = false
    private var isBackHandling: Boolean = false
    private val adapterTranslation: HistoryAdapter by lazy {
        HistoryAdapter(
            this
        )
    }
    private val admobBannerAds: AdBannerManager by lazy { AdBannerManager() }
    private val finishEvent = EventLiveData()
    /**
     * Ensures createBanner runs at most once per activity instance. It is never reset, so a list
     * that empties and refills does not bring the banner back.
     */
    private var isAdPending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)

        // The toolbar back button goes through the overridden onBackPressed, so the banner-first
        // rule applies to it as well.
        binding.toolbarLayout.btnBack.clicks {
            onBackPressed()
        }

        binding.toolbarLayout.tvTitle.text = getString(R.string.favorite)

        binding.recyclerView.adapter = adapterTranslation
        // Each emission replaces the whole adapter list and recomputes the empty flag.
        viewModel.favoriteViewModel.getAllHistory().observe(this) {
            adapterTranslation.submitList(it)
            binding.isEmpty = it.isEmpty()
            if (it.isNotEmpty()) {
                // The banner is loaded only once, when the first favorites arrive
                if (isAdPending) {
                    isAdPending = false
                    admobBannerAds.createBanner(
                        this,
                        binding.adsBannerPlaceHolder,
                        getString(R.string.admob_banner_all_id),
                        c_2.t,
                        viewModel.billingViewModel.isSubscriptionActivated,
                        viewModel.internetViewModel.isInternetConnected,
                        BannerType.TOP
                    ) { isLoaded -> isAdEnabled = isLoaded }
                }
            } else {
                // isAdEnabled is left as the load callback set it, so after this a back press can
                // still take the banner-removal path once more.
                removeBanner()
            }
        }

        finishEvent.observe(this) {
            if (it) {
                // Calls the superclass directly, skipping this class's banner check, so a
                // confirmed dialog closes the screen even with a banner showing. A false value
                // does nothing.
                super.onBackPressed()
            }
        }
    }

    /**
     * Clears the manager's banner, empties the placeholder and hides it. Exceptions are caught so
     * that the observer and back handling that call this keep running.
     */
    private fun removeBanner() {
        try {
            admobBannerAds.destroyRemoveBanner()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.visibility = View.GONE
        } catch (e: Exception) {
            z_2.k("destroyRemoveBanner", e)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_all, menu)
        changeMenuItemsColor(menu)
        // Returning true lets the inflated delete-all item be displayed.
        return true
    }

    override fun onTranslationItemMenuClick(translationItem: TranslationItem, view: View) {
        // Wrapping the context applies the PopupMenu style to the popup.
        val wrapper = ContextThemeWrapper(this, R.style.PopupMenu)
        val popup = PopupMenu(wrapper, view)
        popup.menu.also { menu ->
            popup.menuInflater.inflate(R.menu.menu_favorite_option, menu)
        }
        changePopupMenuItemsColor(popup)
        // The listener gets both this activity and the tapped item, so each popup acts on its own
        // item.
        popup.setOnMenuItemClickListener(
            HistoryOptionClickListener(
                this,
                translationItem
            )
        )
        popup.show()
    }

    override fun onTranslationItemClick(translationItem: TranslationItem) {
        // The texts are passed under these literal keys, so the receiving activity must read the
        // same names.
        this.startActivity(
            Intent(
                this,
                TextTranslationActivity::class.java
            ).apply {
                putExtra("native_text", translationItem.nativeText)
                putExtra("translated_text", translationItem.translatedText)
            }
        )
        // Must come right after startActivity to replace the default transition.
        this.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    /**
     * isBackHandling keeps a press from acting once leaving has started. While a banner is loaded,
     * a press removes the banner instead of leaving, and the next press leaves. An exception clears
     * the flag so a later press can try again.
     */
    override fun onBackPressed() {
        try {
            if (!isBackHandling) {
                isBackHandling = true
                if (isAdEnabled) {
                    removeBanner()
                    isAdEnabled = false
                    isBackHandling = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            isBackHandling = false
        }
    }

    override fun onResume() {
        admobBannerAds.resumeBanner()
        super.onResume()
    }

    override fun onPause() {
        admobBannerAds.pauseBanner()
        super.onPause()
    }

    /**
     * Called whether or not createBanner ever ran.
     */
    override fun onDestroy() {
        admobBannerAds.destroyRemoveBanner()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_delete_all -> {
                // The dialog result is stored in finishEvent, and the observer set up in onCreate
                // acts on it. Returning true marks the item as handled.
                DialogHelper.deleteConfirmationDialog(
                    this,
                    getString(R.string.delete_all_permanently)
                ) { isConfirmed -> finishEvent.value = isConfirmed }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
