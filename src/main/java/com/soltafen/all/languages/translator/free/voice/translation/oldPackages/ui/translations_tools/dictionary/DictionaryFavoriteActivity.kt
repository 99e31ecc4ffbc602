/*
 * Shows the favorite dictionary entries for the type given in the launching intent and hands a
 * tapped entry back to the caller as the activity result. Favorites arrive from the dictionary
 * view model as a flow turned into LiveData. Each emission refills the adapter, sets the empty
 * flag and either loads or removes a top banner. The banner flags are shared by that observer, the
 * banner load callback and back handling, so back first removes a showing banner and only a later
 * press leaves. Unfavoriting or deleting one entry fires refreshTrigger, whose observer closes the
 * screen.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary

import adapters.DictionaryAdapter
import admob.AdmobBannerManager
import helpers.AdsHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnDictionaryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.ActivityDictionaryFavoriteBinding
import extensions.ViewClickBinder
import utils.logException

class DictionaryFavoriteActivity :
    BaseActivity<ActivityDictionaryFavoriteBinding>(R.layout.activity_dictionary_favorite),
    OnDictionaryItemClickListener {

    /**
     * Set true only when a banner load reports success; back handling sets it false once it removes the banner.
     */
    private var isBannerShowing = false
    /**
     * Once set, later back presses do nothing; it is reset when a press only removes the banner or when handling a press throws.
     */
    private var isBackPressHandled = false

    private val dictionaryAdapter by lazy { DictionaryAdapter(dictionaryItemClick = this) }

    /**
     * Stays 1 only when the intent has no extras; if extras exist without "dictionary_type",
     * Bundle.getInt yields 0 and overwrites it.
     */
    var dictionaryType = 1
    private val admobBannerAds by lazy { AdmobBannerManager() }
    /**
     * Emitting true closes the screen through the base back handling, skipping the banner-first
     * check in onBackPressed.
     */
    private val refreshTrigger = EventLiveData<Boolean>()
    /**
     * Keeps repeated list emissions from starting a new banner load; it is set true again only
     * when a load fails, so the next non-empty emission retries.
     */
    private var shouldLoadBanner = true

    override fun onDictionaryMenuClick(
        dictionaryItem: DictionaryItem,
        view: View,
    ) {
        // The themed wrapper applies the PopupMenu style to the popup built on it.
        val wrapper: Context = ContextThemeWrapper(this, R.style.PopupMenu)
        val popupMenu = PopupMenu(wrapper, view)
        popupMenu.menu.also {
            popupMenu.menuInflater.inflate(R.menu.menu_favorite_option, it)
        }.also {
            AdsHelper.stylePopupMenu(this, popupMenu)
            popupMenu.setOnMenuItemClickListener(
                PopupMenu.OnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_un_favorite -> {
                            // After this change, refreshTrigger leaves the screen rather than
                            // waiting for the flow to update the list.
                            dictionaryAdapter.removeFavorite(dictionaryItem, 0)
                            refreshTrigger.setValue(true)
                        }

                        R.id.menu_delete -> {
                            dictionaryAdapter.deleteItem(dictionaryItem, 0)
                            refreshTrigger.setValue(true)
                        }
                    }
                    // Returning true consumes the click for every item, including ids matched by
                    // neither branch.
                    true
                },
            )
            popupMenu.show()
        }
    }

    override fun onDictionaryClick(dictionaryItem: DictionaryItem) {
        val resultIntent = Intent()
        resultIntent.putExtra("dictionary_data", dictionaryItem)
        // The caller reads the chosen entry from the "dictionary_data" extra when it gets
        // RESULT_OK.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onBackPressed() {
        // A visible banner is removed first instead of leaving the screen
        try {
            if (!isBackPressHandled) {
                isBackPressHandled = true
                if (isBannerShowing) {
                    removeBannerAds()
                    isBannerShowing = false
                    // The flag is cleared so the next press can leave the screen. Example: banner
                    // visible, first press hides it, second press reaches super.
                    isBackPressHandled = false
                } else {
                    // The flag stays true here, so further presses while finishing do nothing.
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            isBackPressHandled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)

        binding.toolbarLayout.btnBack.apply {
            ViewClickBinder.setOnSingleClickListener(this) {
                onBackPressed()
            }
        }

        binding.toolbarLayout.tvTitle.text = getString(R.string.favorite)

        intent.extras?.getInt("dictionary_type")?.let {
            dictionaryType = it
        }

        binding.recyclerView.adapter = dictionaryAdapter

        // The type is read once, so the query does not follow later changes to dictionaryType.
        val flow =
            appViewModels.dictionaryViewModel.getDictionaryFavorites(this@DictionaryFavoriteActivity.dictionaryType)
        val data = flow.asLiveData()
        data.observe(
            this@DictionaryFavoriteActivity,
            Observer { items ->
                dictionaryAdapter.updateList(items)
                binding.isEmpty = items.isEmpty()
                // A banner is only wanted while there is at least one favorite.
                if (items.isNotEmpty()) {
                    if (shouldLoadBanner) {
                        // Cleared before the asynchronous load so emissions during loading do not
                        // start a second one.
                        shouldLoadBanner = false
                        admobBannerAds.loadBannerAds(
                            activity = this@DictionaryFavoriteActivity,
                            adsLayout = binding.adsBannerPlaceHolder,
                            admobBannerId = getString(R.string.admob_banner_all_id),
                            bannerId = AdsHelper.bannerId,
                            isDebug = appViewModels.settingsViewModel.isDebug,
                            isTestMode = appViewModels.configViewModel.isTestMode,
                            bannerType = BannerType.TOP,
                            loadBanner = { status, newBannerId ->
                                if (status) {
                                    isBannerShowing = true
                                } else {
                                    // On failure the new id is stored for the next attempt and any
                                    // partial banner views are cleared.
                                    shouldLoadBanner = true
                                    AdsHelper.bannerId = newBannerId
                                    removeBannerAds()
                                }
                            },
                        )
                    }
                } else {
                    // An empty list hides the banner without resetting isBannerShowing, so the
                    // next back press only calls removeBannerAds again.
                    removeBannerAds()
                }
            },
        )

        refreshTrigger.observe(
            this,
            Observer {
                if (it) {
                    // This calls the base class back handling directly, so a showing banner is not
                    // removed first.
                    super.onBackPressed()
                }
            },
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_all, menu)
        AdsHelper.styleMenu(this@DictionaryFavoriteActivity, menu)
        return true
    }

    override fun onDestroy() {
        // The banner is released before the base teardown runs.
        admobBannerAds.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when {
            item.itemId == R.id.menu_delete_all -> {
                // Delete-all fires no refreshTrigger, so the screen stays open and the list
                // empties through the favorites flow.
                DialogHelper.showConfirmationDialog(
                    this@DictionaryFavoriteActivity,
                    getString(R.string.delete_all_permanently),
                    { _, _ ->
                        dictionaryAdapter.deleteAll()
                    },
                )
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun onPause() {
        // Pause and resume are forwarded so the banner follows the activity lifecycle.
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resume()
        super.onResume()
    }

    /**
     * Exceptions are logged instead of thrown, so this can run when no banner was ever loaded or
     * after it was already destroyed.
     */
    private fun removeBannerAds() {
        try {
            admobBannerAds.destroy()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.visibility = View.GONE
        } catch (e: Exception) {
            logException("destroyRemoveBanner", e)
        }
    }
}
