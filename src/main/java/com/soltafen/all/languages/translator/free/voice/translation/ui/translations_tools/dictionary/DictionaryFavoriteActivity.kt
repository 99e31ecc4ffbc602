/*
 * Lists favorite dictionary entries of one type and returns a tapped entry to the caller as an
 * activity result. The type comes from the launching intent and selects which favorites flow the
 * view model supplies. That flow, seen as LiveData, fills the adapter, and the first non-empty
 * list requests a banner. The banner's shown flag then makes the first back press close the banner
 * instead of the screen. Delete-all confirms in a dialog and then posts an event whose observer
 * leaves the screen. The banner pauses, resumes and is destroyed along with the activity.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.dictionary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.asLiveData
import androidx.work.z_2
import banner.AdBannerManager
import adapters.DictionaryAdapter
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnDictionaryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import extensions.setOnSafeClick
import listeners.HistoryOptionClickListener
import menus.MenuUtils
import databinding.DictionaryFavoriteBinding

class DictionaryFavoriteActivity :
    BaseActivity<DictionaryFavoriteBinding>(R.layout.activity_dictionary_favorite),
    OnDictionaryItemClickListener {

    private val adapterDictionary by lazy {
        DictionaryAdapter(this@DictionaryFavoriteActivity)
    }

    /**
     * Keeps 1 when the intent has no extras, but extras without the "dictionary_type" key make
     * getInt return 0.
     */
    var dictionaryType = 1
    /**
     * Set only from the banner load callback and cleared by back handling once the banner is
     * removed.
     */
    private var bannerShown = false
    private val admobBannerAds by lazy { AdBannerManager() }
    /**
     * Carries the after-delete signal from the confirm dialog to the observer registered in
     * onCreate.
     */
    private val dictionaryEvents = EventLiveData()
    /**
     * Limits loadBanner to one call per activity instance, even when the list empties and fills
     * again.
     */
    private var isFirstLoad = true
    private var isBackPressed = false

    companion object {
        const val defaultType = 0
    }

    /**
     * Any failure while destroying or clearing the banner container is logged here, so callers
     * such as the list observer and back handling never see it.
     */
    fun removeBanner() {
        try {
            admobBannerAds.destroy()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.visibility = View.GONE
        } catch (e: Exception) {
            z_2.k("destroyRemoveBanner", e)
        }
    }

    /**
     * Puts the tapped item under "dictionary_data" with RESULT_OK and closes, so the launching
     * screen reads it in its result handling.
     */
    override fun onDictionaryItemClick(dictionaryItem: DictionaryItem) {
        val intent = Intent()
        intent.putExtra("dictionary_data", dictionaryItem)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A press is ignored while one is in progress. With a banner shown, it removes the banner
     * instead of leaving and clears both flags, so the next press leaves. A thrown exception clears the flag so
     * the next press can try again.
     */
    override fun onBackPressed() {
        try {
            if (!isBackPressed) {
                isBackPressed = true
                if (bannerShown) {
                    removeBanner()
                    bannerShown = false
                    isBackPressed = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (_: Exception) {
            isBackPressed = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Installing the toolbar as the action bar makes onCreateOptionsMenu place the delete-all
        // item there.
        binding.layoutToolbar.toolbar.let(this::setSupportActionBar)

        binding.layoutToolbar.btnBack.setOnSafeClick {
            // Routes through the override, so the toolbar button follows the same banner-first
            // rule as the system back key.
            onBackPressed()
        }

        binding.layoutToolbar.tvTitle.text = getString(R.string.favorite)

        intent.extras?.let { bundle ->
            dictionaryType =
                bundle.getInt("dictionary_type")
        }

        binding.rvDictionary.adapter = adapterDictionary

        // Bound to this activity's lifecycle, so each change to the stored favorites, deletions
        // included, reruns this block.
        viewModel.dictionary.getFavorite(dictionaryType)
            .asLiveData().observe(this@DictionaryFavoriteActivity) {
                adapterDictionary.setItems(it)
                binding.setEmpty(it.isEmpty())

                if (it.isNotEmpty()) {
                    // The banner is requested only once, on the first non-empty list
                    if (isFirstLoad) {
                        isFirstLoad = false
                        admobBannerAds.loadBanner(
                            this@DictionaryFavoriteActivity,
                            binding.adsBannerPlaceHolder,
                            getString(R.string.admob_banner_all_id),
                            c_2.t,
                            viewModel.prefs.isAdsEnabled(),
                            viewModel.adConfig.adRequest,
                            BannerType.TOP
                        ) {
                            bannerShown = true
                        }
                    }
                } else removeBanner()
            }

        dictionaryEvents.observe(this) {
            if (it) {
                // Calls the base back handling directly, skipping the override's guard and banner
                // step, so the screen closes even with a banner shown.
                super.onBackPressed()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_all, menu)

        MenuUtils.setupMenu(this@DictionaryFavoriteActivity, menu)

        return true
    }

    override fun onDestroy() {
        // Releases the banner before the base teardown runs.
        admobBannerAds.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_delete_all) {
            val warning = getString(R.string.delete_all_permanently)
            DialogHelper.showConfirmDialog(
                this@DictionaryFavoriteActivity, warning
            ) {
                // Whether or not the user confirmed, the event is posted after this line, so the
                // observer in onCreate closes the screen in both cases.
                if (it) adapterDictionary.deleteAll()
                dictionaryEvents.postValue(true)
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onDictionaryItemMenuClick(dictionaryItem: DictionaryItem, view: View) {
        // Wrapping the context applies the PopupMenu style. The chosen option then goes to
        // HistoryOptionClickListener with this activity and the item.
        val wrapper = ContextThemeWrapper(this@DictionaryFavoriteActivity, R.style.PopupMenu)
        val popup = PopupMenu(wrapper, view)
        popup.menuInflater.inflate(R.menu.menu_favorite_option, popup.menu)

        MenuUtils.setupPopupMenu(this, popup)

        popup.setOnMenuItemClickListener(
            HistoryOptionClickListener(
                this, dictionaryItem
            )
        )
        popup.show()
    }

}
