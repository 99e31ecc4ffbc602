/*
 * Lets the user write a note title and body, pick a category and hand the note back to the caller
 * with setResult under "note_data". The "note_type" extra selects the mode: type 2 binds the
 * passed NotepadItem to the layout and updates that same object on save, while any other value
 * builds a new NotepadItem. The repository's category LiveData fills the adapter, and a category
 * click stores its title in categoryTitle, which is read at save time. While the top banner is
 * showing, a back press removes the banner before any later press leaves the screen. The banner is
 * paused, resumed and destroyed with the activity lifecycle.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.notepad

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isGone
import androidx.work.z_2
import b6.NoteCategoryAdapter
import a5.AdBannerManager
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnNoteCategoryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.NoteCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import h6.AdLoadCallback
import j6.ClearCategoriesAction
import m5.clicks
import n2.NoteCategoryViewModel
import n5.LiveDataObserver
import x5.ActivityEditNotesBinding
import x7.NotepadViewModel

class EditNotesActivity : BaseActivity<ActivityEditNotesBinding>(
    R.layout.activity_edit_notes
), OnNoteCategoryItemClickListener {
    /**
     * Built lazily with this activity, which implements OnNoteCategoryItemClickListener, as its
     * argument.
     */
    private val categoryAdapter by lazy { NoteCategoryAdapter(this) }
    private val admobBannerAds by lazy { AdBannerManager() }
    private val categoryChangeEvent = EventLiveData<Boolean>()
    /**
     * Filled only from the "note_data" extra, so it is null when no item was passed.
     */
    private var notepadItem: NotepadItem? = null
    /**
     * Stays null until a category is clicked; new notes then fall back to "All", and edited notes
     * keep their existing category.
     */
    private var categoryTitle: String? = null

    // Updated by the banner load callback
    var bannerVisible = false
    /**
     * Guards onBackPressed against acting twice; see that method.
     */
    private var isBackPressHandled = false

    /**
     * Type 2 takes the edit path in onCreate and on save; every other value takes the new-note
     * path.
     */
    private var noteType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.btnBack.clicks { onBackPressed() }
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.tool_title_text_notes)

        binding.run {
            btnSeeAll.clicks {
                startActivity(
                    Intent(
                        this@EditNotesActivity,
                        NotesCategoriesActivity::class.java
                    )
                )
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            }
            btnAddCategory.clicks {
                DialogHelper.showDialog(
                    this@EditNotesActivity, "",
                    ClearCategoriesAction(this@EditNotesActivity, 2)
                )
            }
        }

        // Fetching values from Intent
        try {
            // The 1 fallback applies only when there are no extras at all; if extras exist without
            // "note_type", Bundle.getInt returns 0, which also takes the new-note path.
            noteType = intent?.extras?.getInt("note_type") ?: 1
            notepadItem = intent?.run {
                // API 33 and later use the typed overload; older releases use the deprecated
                // untyped call with a safe cast, so a value of another type becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableExtra("note_data", NotepadItem::class.java)
                } else {
                    @Suppress("DEPRECATION") getParcelableExtra<Parcelable>("note_data") as? NotepadItem
                }
            }
            // In the new-note mode a passed item is kept but never shown or used on save.
            notepadItem?.let { item ->
                if (noteType == 2) {
                    binding.notepadItem = item
                }
            }
        } catch (e: Exception) {
            // An exception while reading extras goes to z_2.k with this tag, and setup continues
            // with whatever was assigned before it.
            z_2.k("fetchingValuesFromIntentTAG", e)
        }

        binding.categoryRecycler.adapter = categoryAdapter
        // The observer is registered before loadCategories so the list the load emits reaches the
        // adapter.
        viewModel.categoryRepository().categories.observe(
            this, LiveDataObserver(14) { list ->
                categoryAdapter.setCategories(list)
            }
        )
        viewModel.categoryRepository().loadCategories()
        categoryChangeEvent.observe(
            this, LiveDataObserver(14) {
                // Only a true event leaves the screen; false is ignored.
                if (it) goBack()
            }
        )
        // Premium status and connectivity are read once here and passed in, and the load result is
        // reported through AdLoadCallback.
        admobBannerAds.loadBanner(
            this, layout = binding.adsBannerPlaceHolder,
            adsId = getString(R.string.admob_banner_all_id),
            screen = c_2.y_3,
            getPremiumStatus = viewModel.premiumRepository().isPremium(),
            isInternetConnected = viewModel.networkHelper().isInternetConnected(),
            positionType = BannerType.TOP,
            callBack = AdLoadCallback(this, 13)
        )
    }

    /**
     * Calls super.onBackPressed directly, so the banner check and the guard flag in this class's
     * override are skipped.
     */
    private fun goBack() {
        viewModel.categoryRepository().loadCategories()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // A single timestamp feeds both dateTime and the formatted dateTimeTitle so the two
            // always agree.
            val timeStamp = System.currentTimeMillis()
            binding.run {
                val title = titleEditText.text.toString()
                // Saving is refused for an empty or blank title. The event is still consumed so
                // the menu does nothing further.
                if (title.isEmpty() || NotepadViewModel.isBlank(title)) {
                    val emptyMsg = getString(R.string.note_empty_message)
                    showToast(emptyMsg)
                    return true
                }
                val message = messageEditText.text.toString()
                // The body follows the same rule as the title: an empty or blank body shows the
                // message and cancels the save.
                if (message.isEmpty() || NotepadViewModel.isBlank(message)) {
                    val emptyMsg = getString(R.string.note_empty_message)
                    showToast(emptyMsg)
                    return true
                }
                viewModel.categoryRepository().loadCategories()

                if (noteType == 2) {
                    // If no item arrived with type 2, nothing is saved and the screen stays open,
                    // although the event is still consumed.
                    notepadItem?.let { item ->
                        item.title = titleEditText.text.toString()
                        item.message = messageEditText.text.toString()
                        categoryTitle?.let {
                            item.category = it
                        }
                        item.dateTime = timeStamp
                        // The pattern gives a day, a short month name and a four-digit year,
                        // joined by dashes.
                        item.dateTimeTitle = NoteCategoryViewModel.formatDate(timeStamp, "dd-MMM-yyyy")
                        val data = Intent().apply { putExtra("note_data", notepadItem) }
                        setResult(RESULT_OK, data)
                        finish()
                    }
                } else {
                    // The new note takes its category from the last category clicked, or "All" if
                    // none was clicked.
                    val noteModelData = NotepadItem(
                        title = titleEditText.text.toString(),
                        message = messageEditText.text.toString(),
                        dateTime = timeStamp,
                        dateTimeTitle = NoteCategoryViewModel.formatDate(
                            timeStamp,
                            "dd-MMM-yyyy"
                        ),
                        category = categoryTitle ?: "All"
                    )
                    val data = Intent().apply { putExtra("note_data", noteModelData) }
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
            return true
        }
        // Menu items other than save fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_note_save, menu)
        return true
    }

    override fun onNoteCategoryClick(noteCategoryItem: NoteCategoryItem) {
        // The repository records the selection by id, while the title is kept locally for the save
        // step.
        viewModel.categoryRepository().selectCategory(noteCategoryItem.id)
        categoryTitle = noteCategoryItem.title
    }

    /**
     * Only the first call acts. The flag is reset when the banner is removed or an exception
     * escapes, which allows another attempt. With a banner showing, that first call removes the
     * banner instead of leaving.
     */
    override fun onBackPressed() {
        try {
            if (!isBackPressHandled) {
                isBackPressHandled = true
                if (bannerVisible) {
                    try {
                        admobBannerAds.destroyBanner()
                        binding.adsBannerPlaceHolder.removeAllViews()
                        binding.adsBannerPlaceHolder.isGone = true
                    } catch (e: Exception) {
                        z_2.k("destroyRemoveBanner", e)
                    }
                    bannerVisible = false
                    isBackPressHandled = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            isBackPressHandled = false
        }
    }

    override fun onPause() {
        // The banner is paused before the activity pauses, and it is resumed before super.onResume
        // in the method below.
        admobBannerAds.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resumeBanner()
        super.onResume()
    }

    override fun onDestroy() {
        // The banner is released before the activity is torn down.
        admobBannerAds.destroyBanner()
        super.onDestroy()
    }
}
