/*
 * Runs the screen that creates or edits one checklist: a title, a category and to-do rows shown
 * through two adapters. onCreate wires the views, reads note_type and note_data from the intent
 * and calls populateChecklist, which loads an existing item (type 2) or builds a new one and
 * copies its rows into the to-do adapter. Row taps remove rows, long taps toggle their checked
 * state and category taps write the category title onto checkListItem. Saving writes the row count
 * and rows onto the item, then updates or inserts it. A banner ad follows the activity's pause,
 * resume and destroy calls.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.check_list

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.work.z_2
import admob.AdBannerManager
import adapters.ChecklistCategoryAdapter
import adapters.TodoAdapter
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnChecklistCategoryItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnTodoItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.ChecklistCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.TodoItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.languages.TitleTextWatcher
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.common_translation.CommonTranslationActivity
import callbacks.AdLoadCallback
import actions.ClearCategoriesAction
import extensions.setSafeOnClickListener
import focus.TitleFocusListener
import menus.MenuUtils
import touch.InputTouchListener
import databinding.ActivityEditChecklistBinding
import java.text.SimpleDateFormat
import java.util.Date

class EditChecklistActivity : BaseActivity<ActivityEditChecklistBinding>(R.layout.activity_edit_checklist),
    OnChecklistCategoryItemClickListener,
    OnTodoItemClickListener {

    /**
     * The item being edited or newly built by populateChecklist; save and the translate menu read
     * it, and it can stay null in edit mode if the intent carries no usable note_data.
     */
    var checkListItem: CheckListItem? = null

    val adapterCategory by lazy { ChecklistCategoryAdapter(this) }

    val adapterTodolist by lazy { TodoAdapter(this) }

    val admobBannerAds by lazy { AdBannerManager() }

    /**
     * When it emits true, onCloseRequested runs, which closes the screen without going through the
     * banner check in onBackPressed.
     */
    val closeEventLiveData = EventLiveData()
    /**
     * Read and cleared by onBackPressed once the banner has been torn down.
     */
    var adsVisible = false
    var isExiting = false
    //for notes
    var noteType : Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbarC.chinMydocsToolbar.apply {
            setSupportActionBar(this)
        }

        binding.toolbarC.btnBack.setSafeOnClickListener {
            onBackPressed()
        }

        binding.toolbarC.mydocsToolbarTitle.text = getString(R.string.tool_title_check_list)

        binding.btnSeeAll.setSafeOnClickListener {
            startActivity(
                Intent(
                    this,
                    ChecklistCategoryActivity::class.java
                )
            )
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
        }

        // The dialog gets an empty string and a ClearCategoriesAction built with this activity and
        // 1.
        binding.btnAddCategory.setSafeOnClickListener {
            DialogHelper.showDialog(this, "", ClearCategoriesAction(this, 1))
        }

        // Appends a blank row and notifies only its index; with 3 rows the new one lands at index
        // 3. Any exception is caught and passed to z_2.k.
        binding.btnAddItem.setSafeOnClickListener {
            val adapter = getTodoAdapter()
            val list = adapter.list
            try {
                list.add(TodoItem(""))
                adapter.notifyItemInserted(list.size - 1)
            } catch (e: Exception) {
                z_2.k("addItem", e)
            }
        }

        // Focusability is switched on at the moment of the tap, before focus is requested, so the
        // title becomes editable only after a tap.
        binding.mtvChecklistTitle.setSafeOnClickListener {
            binding.mtvChecklistTitle.isFocusable = true
            binding.mtvChecklistTitle.isFocusableInTouchMode = true
            binding.mtvChecklistTitle.requestFocus()
        }

        binding.mtvChecklistTitle.onFocusChangeListener = TitleFocusListener(binding.mtvChecklistTitle, this)

        binding.mtvChecklistTitle.addTextChangedListener(TitleTextWatcher(this, 1))

        binding.cictTempTitle.setOnTouchListener(InputTouchListener(this, 1))

        binding.cictRlList.apply {
            adapter = adapterCategory
        }

        binding.cictTodoList.apply {
            adapter = getTodoAdapter()
        }

        // Intent parsing and population share one try, so a failure in either stops both and
        // leaves the lists empty.
        try {
            noteType = intent.extras?.getInt("note_type") ?: 1

            // API 33 and up uses the typed lookup; older versions read a plain Parcelable and the
            // safe cast gives null if it is some other type.
            checkListItem = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("note_data", CheckListItem::class.java)
            } else  { intent.getParcelableExtra<Parcelable>("note_data") as? CheckListItem }

            populateChecklist()
        }catch (e:Exception){
            z_2.k("fetchingValuesFromIntentTAG", e)
        }

        // The category list comes from the view model, so the selection made by populateChecklist
        // or a category tap shows up here.
        diComponent.checklistCategoryViewModel.categoryList.observe(this) {
            adapterCategory.submitList(it)
        }
        closeEventLiveData.observe(this) { value ->
            if (value) {
                onCloseRequested()
            }
        }

        admobBannerAds.loadBannerAds(
            this@EditChecklistActivity,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_all_id),
            com.bumptech.glide.c_2.z,
            diComponent.sharedPreferenceUtils.isAppPurchased,
            diComponent.internetManager.isInternetConnected,
            BannerType.TOP,
            AdLoadCallback(this, 7)
        )

    }

    fun getTodoAdapter(): TodoAdapter {
        return adapterTodolist
    }

    /**
     * Edit mode fills the title and selects the stored category by name. Otherwise a new item is
     * stamped with the current time and a dd-MMM-yyyy date, titled "To-do List", and "All" is
     * selected. In both cases the item's rows are appended, not swapped in, so a second call would
     * double them.
     */
    fun populateChecklist() {
        if (noteType == 2) {
            checkListItem?.apply {
                binding.mtvChecklistTitle.setText(title)
                diComponent.checklistCategoryViewModel.selectCategoryByName(category)
            }
        } else {
            val time = System.currentTimeMillis()
            val currentDate = try {
                val sdfDate = SimpleDateFormat("dd-MMM-yyyy")
                sdfDate.format(Date(time))
            } catch (e: Exception) {
                z_2.k("getCurrentTimeTAG", e)
                "01-Jan-2024"
            }
            checkListItem = CheckListItem(
                time,
                "To-do List",
                time = time,
                date = currentDate
            )

            diComponent.checklistCategoryViewModel.selectCategoryByName("All")
        }
        checkListItem?.apply {
            val adapter = getTodoAdapter()
            adapter.list.addAll(this.todoList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Moves focus to cictTempTitle; save calls this before it reads the adapter's list. Any
     * exception is caught and passed to z_2.k.
     */
    fun requestInitialFocus() {
        try {
            val cictTempTitle = binding.cictTempTitle
            cictTempTitle.requestFocus()
        } catch (e: Exception) {
            z_2.k("screenFocusedTAG", e)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_checklist, menu)
        MenuUtils.setupMenu(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_translate -> {
                try {

                    // Joins every row title with newlines, so rows "Milk" and "Eggs" send
                    // "Milk\nEggs"; with no checklist item an empty string is sent.
                    val title = if (checkListItem != null) {
                        getTodoAdapter().list?.let {
                            it.joinToString("\n") { value ->
                                value.title
                            }
                        } ?: ""
                    } else ""

                    val intent = Intent(this, CommonTranslationActivity::class.java)
                    // Feature type 2 and the text are handed to CommonTranslationActivity as
                    // extras.
                    intent.putExtra("translation_feature_type", 2)
                    intent.putExtra("text_for_translation", title)
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                } catch (e: Exception) {
                    z_2.k("onTranslate", e)
                }
                return true
            }

            R.id.menu_save -> {
                requestInitialFocus()
                val list = getTodoAdapter().list
                checkListItem?.apply {
                    // The label is the checked count over the total: 2 checked rows out of 5 give
                    // "2/5 Items".
                    val checkedItems = list?.size ?: 0
                    val itemsSize = list?.count { it.checked == 1 } ?: 0
                    val items = "$itemsSize/$checkedItems Items"
                    countedItems = items
                    // The item takes the adapter's list itself, so it holds the rows as they stand
                    // at save time.
                    todoList = list
                }
                // The same noteType that chose how populateChecklist loaded the item picks update
                // or insert here.
                if (noteType == 2) {
                    checkListItem?.let {
                        diComponent.checkListViewModel.updateRecord(it)
                    }
                } else {
                    checkListItem?.let {
                        diComponent.checkListViewModel.insertRecord(it)
                    }
                }
                // The category filter is reset to "All" before the screen finishes, as it is in
                // onCloseRequested.
                diComponent.checklistCategoryViewModel.selectCategoryByName("All")
                finish()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        try {
            // isExiting lets only the first back press act. When a banner is showing, that press
            // only tears the banner down, does not close the screen and clears both flags, so the
            // next press closes it.
            if (!isExiting) {
               isExiting = true
                if (adsVisible) {
                    try {
                        admobBannerAds.destroyBanner()
                        binding.adsBannerPlaceHolder.removeAllViews()
                        binding.adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        z_2.k("destroyRemoveBanner", e)
                    }
                    adsVisible = false
                    isExiting = false
                } else {
                    super.onBackPressed()
                }
            }
        }catch (e:Exception){
            isExiting = false
        }

    }

    /**
     * Calls super.onBackPressed directly, so a visible banner does not hold the screen open the
     * way it does in onBackPressed.
     */
    fun onCloseRequested() {
        diComponent.checklistCategoryViewModel.selectCategoryByName("All")
        super.onBackPressed()
    }


    /**
     * The banner is paused before the activity's own pause and resumed before its own resume.
     */
    override fun onPause() {
        admobBannerAds.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resumeBanner()
        super.onResume()

    }

    /**
     * The banner is destroyed here too, even if onBackPressed already destroyed it.
     */
    override fun onDestroy() {
        admobBannerAds.destroyBanner()
        super.onDestroy()
    }

    /**
     * The title stored here is the name populateChecklist later passes to selectCategoryByName
     * when this item is reopened.
     */
    override fun onChecklistCategoryClick(categoryItem: ChecklistCategoryItem) {
        diComponent.checklistCategoryViewModel.selectCategoryById(categoryItem.id)
        checkListItem?.category = categoryItem.title
    }

    /**
     * A tap removes the row. Positions of -1 or at or past the end are skipped; any exception from
     * the removal is caught.
     */
    override fun onTodoItemClick(position: Int) {
        val adapter = getTodoAdapter()
        val list = adapter.list
        try {
            if (position != -1 && list.isNotEmpty() && position < list.size) {
                list.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        } catch (e: Exception) {
            z_2.k("removeItem", e)
        }
    }

    /**
     * A long tap flips checked between 0 and 1, with any non-zero value becoming 0, and redraws
     * only that row, which changes the count save writes.
     */
    override fun onTodoItemLongClick(position: Int) {
        val adapter = getTodoAdapter()
        val list = adapter.list
        try {
            if (position != -1 && list.isNotEmpty() && position < list.size) {
                if (list[position].checked == 0) {
                    list[position].checked = 1
                } else {
                    list[position].checked = 0
                }
                adapter.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            z_2.k("updateItem", e)
        }
    }

}
