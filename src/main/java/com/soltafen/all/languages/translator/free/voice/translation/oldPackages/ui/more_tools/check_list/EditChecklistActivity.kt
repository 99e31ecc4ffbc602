/*
 * Runs a screen that creates a new checklist or edits an existing one. onCreate reads a note type
 * and a CheckListItem from the intent, fills the title field and the to-do adapter, and binds the
 * category list to the view model. Clicks on items toggle or remove entries directly in the
 * adapter's list. Saving copies that list and a checked/total summary back onto checkListItem,
 * then inserts or updates it through the view model. A banner ad follows the activity's lifecycle,
 * and a loaded banner takes the first back press.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list

import adapter.CategoryAdapter
import adapters.TodoAdapter
import adconfig.isBannerAdEnabled
import adconfig.showAdIconInOverflowMenu
import admob.AdmobBannerManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnChecklistCategoryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnTodoItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TodoItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.common_translation.CommonTranslationActivity
import databinding.ActivityEditChecklistBinding
import extensions.setSingleClickListener
import java.text.SimpleDateFormat
import java.util.Date
import listeners.CategoryDialogListener
import listeners.FocusChangeListener
import touch.TouchListener
import utils.logException
import watchers.SearchTextWatcher

/**
 * Passes itself as the click listener to both adapters, so category and to-do clicks come back to
 * the overrides below.
 */
class EditChecklistActivity : BaseActivity<ActivityEditChecklistBinding>(R.layout.activity_edit_checklist),
    OnChecklistCategoryItemClickListener, OnTodoItemClickListener {

    private val adapterCategory: CategoryAdapter by lazy { CategoryAdapter(this) }
    private val adapterTodolist: TodoAdapter by lazy { TodoAdapter(this) }

    /**
     * Stays null until onCreate reads the intent. In create mode it is replaced with a fresh item.
     * On save it is changed in place before being stored.
     */
    var checkListItem: CheckListItem? = null
    /**
     * Set only by the banner load callback in onCreate and read by onBackPressed to decide whether
     * a back press removes the banner or leaves the screen.
     */
    private var adLoaded = false
    private var backPressHandled = false

    // 2 = editing an existing checklist, anything else creates a new one
    private var noteType: Int = 1
    /**
     * Observed in onCreate; a true value leaves the screen through backPressFromObserver, not
     * onBackPressed.
     */
    private val eventLiveData = EventLiveData()
    /**
     * Selects the category by id in the view model, but records its title, not its id, on the
     * checklist that save will store.
     */
    override fun onChecklistCategoryClick(categoryItem: ChecklistCategoryItem) {
        viewModel.checklistCategory().setSelectedCategoryId(categoryItem.id)
        categoryItem.title
        checkListItem?.category = categoryItem.title

    }

    /**
     * Toggles the flag in the adapter's own list, so save picks up the change without any copy
     * step. A value of 0 becomes 1, and any other value becomes 0, so a stored 2 becomes 0.
     * Position -1 and out-of-range positions are ignored.
     */
    override fun onTodoClick(position: Int) {
        val dataList = adapterTodolist.items

        try {
            if (position != -1) {
                if (dataList.isNotEmpty() && position < dataList.size) {
                    if (dataList[position].checked == 0) {
                        dataList[position].checked = 1
                    } else {
                        dataList[position].checked = 0
                    }
                    adapterTodolist.notifyItemChanged(position)
                }
            }
        } catch (e: Exception) {
            logException("updateItem", e)
        }
    }

    override fun onTodoLongClick(position: Int) {
        val dataList = adapterTodolist.items
        try {
            if (position != -1) {
                if (dataList.isNotEmpty() && position < dataList.size) {
                    dataList.removeAt(position)
                    adapterTodolist.notifyItemRemoved(position)
                }
            }
        } catch (e: Exception) {
            logException("removeItem", e)
        }
    }

    private val admobBannerAds by lazy {
        AdmobBannerManager()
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
     * If a banner is loaded, the first call removes the banner and stays on the screen instead of
     * leaving; a later call then leaves. Calls made while backPressHandled is true are ignored.
     */
    override fun onBackPressed() {
        try {
            if (!backPressHandled) {
                backPressHandled = true
                if (adLoaded) {
                    try {
                        admobBannerAds.destroy()
                        binding.adsBannerPlaceHolder.removeAllViews()
                        binding.adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        logException("destroyRemoveBanner", e)
                    }
                    adLoaded = false
                    // Cleared again so the next press is handled and, with no banner left, leaves
                    // the screen.
                    backPressHandled = false
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            // Reset after any failure so later presses are not ignored forever.
            backPressHandled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar's own back button goes through onBackPressed, so it follows the same banner
        // rule as the system back key.
        setSupportActionBar(binding.toolbarLayout.toolbar)

        binding.toolbarLayout.btnBack.setSingleClickListener {
            onBackPressed()
        }
        binding.toolbarLayout.tvTitle.text = getString(R.string.tool_title_check_list)

        binding.btnSeeAll.setSingleClickListener {
            startActivity(Intent(this@EditChecklistActivity, ChecklistCategoryActivity::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
        }

        binding.btnAddCategory.setSingleClickListener {
            DialogHelper.showCategoryDialog(
                this, "", CategoryDialogListener(
                    this, 1
                )
            )
        }

        binding.btnAddItem.setSingleClickListener {
            val dataList = adapterTodolist.items
            try {
                // Appends an empty item at the end and notifies that last index. With three items,
                // the new one is at index 3.
                dataList.add(TodoItem(""))
                adapterTodolist.notifyItemInserted(dataList.size - 1)
            } catch (e: Exception) {
                logException("addItem", e)
            }
        }


        // The title only becomes focusable when tapped, so focus does not land on it when the
        // screen opens.
        binding.mtvChecklistTitle.setSingleClickListener {
            binding.mtvChecklistTitle.isFocusable = true
            binding.mtvChecklistTitle.isFocusableInTouchMode = true
            binding.mtvChecklistTitle.requestFocus()
        }

        binding.mtvChecklistTitle.onFocusChangeListener =
            FocusChangeListener(
                binding.mtvChecklistTitle, this
            )

        binding.mtvChecklistTitle.addTextChangedListener(
            SearchTextWatcher(this, 2)
        )

        binding.rootLayout.setOnTouchListener(
            TouchListener(this, 1)
        )


        // Both adapters are attached before the intent is read, so loadChecklistData can fill the
        // to-do adapter straight away.
        binding.rvCategories.adapter = adapterCategory
        binding.rvTodoList.adapter = adapterTodolist

        try {
            // A missing extra defaults to 1, which means create mode.
            noteType =
                intent.extras?.getInt("note_type") ?: 1
            // API 33 and later use the typed lookup. Older versions cast, and the cast yields null
            // for any other Parcelable.
            checkListItem = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("note_data", CheckListItem::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("note_data") as? CheckListItem
            }
            loadChecklistData()
        } catch (e: Exception) {
            logException("fetchingValuesFromIntentTAG", e)
        }
        viewModel.checklistCategory().categories.observe(this) { list ->
            adapterCategory.updateList(list)
        }

        eventLiveData.observe(this) { isBack: Boolean ->
            if (isBack) {
                backPressFromObserver()
            }
        }

        // The callback reports whether a banner loaded. This is the only place adLoaded changes
        // besides onBackPressed.
        admobBannerAds.loadBanner(
            this,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_all_id),
            isBannerAdEnabled,
            viewModel.preferences().isAppPurchased(),
            viewModel.internetManager().isInternetConnected(),
            BannerType.TOP
        ) { flag: Boolean ->
            adLoaded = flag
        }

    }

    /**
     * Resets the category selection to "All" and calls the superclass directly, skipping the
     * banner check in onBackPressed.
     */
    private fun backPressFromObserver() {
        viewModel.checklistCategory().setSelectedCategory("All")
        super.onBackPressed()
    }

    /**
     * Must run once only, because the final step adds to the adapter's items instead of replacing
     * them. A second call would list each entry twice. In mode 2 with a null item, the title stays
     * empty and no category is selected.
     */
    private fun loadChecklistData() {
        if (noteType == 2) {
            checkListItem?.let {
                binding.mtvChecklistTitle.setText(it.title)
                val category = it.category
                viewModel.checklistCategory().setSelectedCategory(category)

            }

        } else {
            // One timestamp serves as the new item's id and its dateTime, so both always match.
            val currentTime: Long = System.currentTimeMillis()

            val dateText = try {
                SimpleDateFormat("dd-MMM-yyyy").format(Date(currentTime))
            } catch (e: Exception) {
                // Falls back to a fixed date text if formatting throws.
                logException("getCurrentTimeTAG", e)
                "01-Jan-2024"
            }

            checkListItem = CheckListItem(
                id = currentTime,
                title = "To-do List",
                dateTime = currentTime,
                dateTimeTitle = dateText
            )
            viewModel.checklistCategory().setSelectedCategory("All")
        }
        checkListItem?.let { item ->
            adapterTodolist.items.addAll(item.todoList)
            adapterTodolist.notifyDataSetChanged()
        }

    }

    /**
     * Requests focus on the root layout and logs any failure. Save calls it before reading the
     * items.
     */
    private fun focusTitleField() {
        try {
            binding.rootLayout.requestFocus()
        } catch (e: Exception) {
            logException("screenFocusedTAG", e)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_checklist, menu)
        this.showAdIconInOverflowMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Joins item titles with newlines, so "Milk" and "Eggs" become "Milk\nEggs". If
            // checkListItem is null, the text is empty even when items exist.
            R.id.menu_translate -> {
                try {
                    val text = checkListItem?.let { it ->

                        adapterTodolist.items.joinToString(
                            separator = "\n"
                        ) { item ->
                            item.title
                        }
                    } ?: ""

                    Intent(
                        this@EditChecklistActivity,
                        CommonTranslationActivity::class.java
                    ).apply {
                        putExtra(
                            "translation_feature_type",
                            2
                        )
                        putExtra(
                            "text_for_translation",
                            text
                        )
                    }.also {
                        startActivity(it)
                        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                    }
                } catch (e: Exception) {
                    logException("onTranslate", e)
                }
                true
            }


            // Nothing is stored if checkListItem is null, but the screen still resets the category
            // and finishes.
            R.id.menu_save -> {
                focusTitleField()

                val todoItems = adapterTodolist.items
                checkListItem?.let {
                    // Counts entries whose flag is exactly 1. Three items with two checked give
                    // "2/3 Items".
                    it.countedItems = todoItems?.let { items ->
                        val checkedCount = items.count { item -> item.checked == 1 }
                        val totalCount = items.size

                        "$checkedCount/$totalCount Items"
                    } ?: "0/0 Items"

                    // Assigns the adapter's current items, including ones added, toggled or
                    // removed on this screen.
                    it.todoList = todoItems
                }

                // Mode 2 updates the existing record, and any other value inserts checkListItem as
                // a new one.
                when (noteType) {
                    2 -> checkListItem?.let {
                        viewModel.checklist().update(it)
                    }
                    else -> checkListItem?.let {
                        viewModel.checklist().insert(it)
                    }
                }
                // Resets the selection to "All" before closing, as the observer path does.
                viewModel.checklistCategory().setSelectedCategory("All")
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

}
