/*
 * Shows the saved dictionary lookups of one type, hands a tapped entry back to the caller as the
 * activity result, and lets the user delete that type's whole history. The view model's history
 * LiveData drives the screen: each emission refills the adapter and sets the empty state, the
 * first non-empty list loads a top banner, and an empty list removes the banner. A back press
 * first dismisses a shown banner and only later leaves. Confirming delete-all sends true through
 * refreshEvent, which closes the screen, and the banner manager follows the activity's pause,
 * resume and destroy callbacks.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary

import androidx.databinding.ViewDataBinding
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnDictionaryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

import helpers.AdsHelper

import extensions.clicks

import databinding.ActivityDictionaryHistoryBinding

import admob.AdmobBannerManager

import logging.ExceptionLogger

import adapters.DictionaryAdapter

class DictionaryHistoryActivity : BaseActivity<ViewDataBinding>(R.layout.activity_dictionary_history),
    OnDictionaryItemClickListener {

    companion object {

        const val DEFAULT_TYPE = 0

    }

    /**
     * Set only by the banner load callback; while true, the next back press removes the banner
     * instead of leaving.
     */
    private var isBannerShown = false
    /**
     * Guards against re-entering back handling. It is reset after a banner is removed or when an
     * exception occurs, but stays true once the screen starts leaving.
     */
    private var isBackPressHandling = false
    private val adapterDictionary by lazy {
        DictionaryAdapter(this)
    }

    /**
     * Stays 1 when the intent has no extras. If extras exist without the "dictionary_type" key,
     * getInt returns 0 instead.
     */
    private var dictionaryType: Int = 1

    private val admobBannerAds: AdmobBannerManager by lazy {
        AdmobBannerManager()
    }

    private val refreshEvent = EventLiveData<Boolean>()
    /**
     * Makes loadBanner run at most once per activity instance, so a history that empties and then
     * refills does not reload the banner.
     */
    private var isBannerPending = true

    override fun onBackPressed() {
        try {
            // Only the first back press that leaves the screen is handled
            if (!isBackPressHandling) {
                isBackPressHandling = true
                if (isBannerShown) {
                    removeBanner()
                    isBannerShown = false
                    isBackPressHandling = false
                } else super.onBackPressed()
            }
        } catch (e: Exception) {
            isBackPressHandling = false
        }
    }

    /**
     * Destroys the ad manager before emptying and hiding the placeholder. Failures are logged and
     * not rethrown, because this also runs from the observer on an empty list.
     */
    private fun removeBanner() {
        try {
            admobBannerAds.destroy()
            binding<ActivityDictionaryHistoryBinding>().adsBannerPlaceHolder.apply {
                removeAllViews()
                visibility = View.GONE
            }
        } catch (e: Exception) {
            ExceptionLogger.logException("destroyRemoveBanner", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding<ActivityDictionaryHistoryBinding>().toolbarLayout.toolbar)

        binding<ActivityDictionaryHistoryBinding>().toolbarLayout.btnBack.clicks {
            onBackPressed()
        }
        binding<ActivityDictionaryHistoryBinding>().toolbarLayout.title.text =
            getString(R.string.history)

        intent.extras?.run {
            dictionaryType = getInt("dictionary_type")
        }
        binding<ActivityDictionaryHistoryBinding>().recyclerView.adapter = adapterDictionary
        // The observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        appViewModels().dictionaryViewModel().dictionaryHistoryItems(dictionaryType)
            .observe(this) {
                adapterDictionary.submitList(it)
                // Sets the layout's isEmpty variable, which drives the empty-state display.
                binding<ActivityDictionaryHistoryBinding>().isEmpty = it.isEmpty()
                Log.d("lolo", "initViewModel: $it")
                if (it.isNotEmpty()) {
                    // The banner is loaded once, when the history first has items
                    if (isBannerPending) {
                        isBannerPending = false
                        // Premium and connection status are read once, at the first non-empty
                        // emission, and not rechecked later.
                        admobBannerAds.loadBanner(
                            this@DictionaryHistoryActivity,
                            binding<ActivityDictionaryHistoryBinding>().adsBannerPlaceHolder,
                            getString(R.string.admob_banner_all_id),
                            AdsHelper.bannerConfig,
                            appViewModels().premiumViewModel().isPremium(),
                            appViewModels().networkViewModel().isConnected(),
                            BannerType.TOP
                        ) {
                            isBannerShown = true
                        }
                    }
                } else removeBanner()
            }

        // Leaves the screen once the history has been cleared
        refreshEvent.observe(this) {
            // Calls the superclass directly, skipping the banner check, so the screen closes even
            // while a banner is shown.
            if (it) super.onBackPressed()
        }
    }


    override fun onDictionaryClick(dictionaryItem: DictionaryItem) {
        val intent = Intent()
        // The caller reads the chosen entry under "dictionary_data" when the result is RESULT_OK.
        intent.putExtra("dictionary_data", dictionaryItem)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_all, menu)
        AdsHelper.setupOptionsMenu(this, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item is consumed at once, but deletion runs only after the dialog is confirmed. The
        // delete callback then fires refreshEvent, which leaves the screen.
        return if (item.itemId == R.id.menu_delete_all) {
            DialogHelper.show(
                this,
                getString(R.string.delete_all_permanently)
            ) {
                appViewModels().dictionaryViewModel().deleteAllHistory(dictionaryType) {
                    refreshEvent.call(true)
                }
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDictionaryMenuClick(dictionaryItem: DictionaryItem, view: View) {
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.PopupMenu)
        val popupMenu = PopupMenu(contextThemeWrapper, view)
        popupMenu.menu.apply {
            popupMenu.menuInflater.inflate(R.menu.menu_history_option, this)

            findItem(R.id.menu_favorite).apply {
                // A favorite value of 0 shows the outline icon and the "favorite" label. Any other
                // value shows the filled icon and the "un_favorite" label.
                if (dictionaryItem.favorite == 0) {
                    setIcon(R.drawable.ic_favourite_outline)
                    title = getString(R.string.favorite)
                } else {
                    setIcon(R.drawable.ic_favourite_fill)
                    title = getString(R.string.un_favorite)
                }
            }


            AdsHelper.setupPopupMenu(this@DictionaryHistoryActivity, popupMenu)
        }

        popupMenu.setOnMenuItemClickListener {
            true
        }

        popupMenu.show()
    }

    override fun onPause() {
        // The banner is paused before the superclass handles the pause, and on resume it is
        // resumed before the superclass runs.
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resume()
        super.onResume()
    }


    override fun onDestroy() {
        admobBannerAds.destroy()
        super.onDestroy()
    }
}
