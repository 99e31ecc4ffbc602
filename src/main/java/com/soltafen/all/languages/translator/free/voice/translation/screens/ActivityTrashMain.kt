/*
 * Hosts the trash screen, with two pages (notes and checklist) in a ViewPager2, a horizontal
 * category strip and a theme-colored toolbar. onCreate wires the views, ViewModels and page
 * callback. selectTab persists the chosen page and recolors the two tab bars. The theme menu item
 * changes savedVersion and pushes it to the adapter, toolbar, tabs and ColorChangeViewModel. The
 * grid/list items and onTick pass values to the page content only through the shared ViewModels.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.CategoryAdapter2
import app.adapter.NotepadPagerAdapter
import app.anim.ScaleGroup
import app.anim.ScaleTouchAnimator
import app.camera.callbacks.IntEventListener
import app.camera.callbacks.TimeListener
import app.helper.AppUtils
import app.helper.AppUtils.shakeView
import app.helper.tint
import app.helper.DialogHelper
import app.helpers.DepthPageTransformer
import app.ui.listeners.BaseBillingActivity
import app.ui.listeners.TrashMainClickListener
import app.viewmodel.CategoryViewModel
import app.viewmodel.ArchiveRepository
import app.viewmodel2.CategoryChangeViewModel
import app.viewmodel2.ColorChangeViewModel
import app.viewmodel2.SpanCountViewModel
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R

class ActivityTrashMain : BaseBillingActivity(), TimeListener {
    /**
     * Set only by the theme picker callback; onBackPressed reads it to decide whether to report a
     * theme result to the caller.
     */
    private var themeChanged = false
    private lateinit var ivCheckListBar: AppCompatImageView
    private lateinit var tvCheckListBar: AppCompatTextView
    private lateinit var ivNoteBar: AppCompatImageView
    private lateinit var tvNoteBar: AppCompatTextView
    lateinit var viewPager: ViewPager2
    private lateinit var rvCategory: RecyclerView
    private lateinit var categoryAdapter: CategoryAdapter2
    private lateinit var colorChangeLiveModel: ColorChangeViewModel
    private lateinit var changeSpanCountLiveModel: SpanCountViewModel
    private lateinit var categoryChangeLiveModel: CategoryChangeViewModel
    /**
     * The lambda supplies the ViewModel's creation argument, an ArchiveRepository built on the
     * application's historyDao, so the application object must be a MyApp.
     */
    private val viewModel by viewModels<CategoryViewModel> {
        ArchiveRepository((application as MyApp).historyDao)
    }
    /**
     * Starts at -1, which matches no page, so the first onPageSelected always reaches selectTab;
     * later repeats for the same page are ignored.
     */
    private var currentPage = -1


    override fun getAdLayout(): FrameLayout? = findViewById(R.id.llAdView)
    private lateinit var ivSubscribe: AppCompatImageView
    override fun onPremiumChanged(isPremium: Boolean) {
        // Skips the view lookup and visibility change once the activity is finishing or destroyed.
        if (!isDestroyed && !isFinishing) {
            ivSubscribe = findViewById(R.id.ivSubscribe)
            if (isPremium) {
                ivSubscribe.visibility = View.VISIBLE
                shakeView(context, ivSubscribe)
            } else {
                translatePref.isSubscribed = true
                ivSubscribe.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        // The caller receives RESULT_OK with resultFor = "theme" only after a color was picked;
        // otherwise no result is set before finishing.
        if (themeChanged) {
            val intent = Intent()
            intent.putExtra("resultFor", "theme")
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any findViewById below, which all resolve against this layout.
        setContentView(R.layout.activity_trash_main)
        ivSubscribe = findViewById(R.id.ivSubscribe)
        // Scoped to this activity, so fragments asking for the activity's instances share the same
        // color, span-count and category objects.
        colorChangeLiveModel = ViewModelProvider(this)[ColorChangeViewModel::class.java]
        changeSpanCountLiveModel = ViewModelProvider(this)[SpanCountViewModel::class.java]
        categoryChangeLiveModel = ViewModelProvider(this)[CategoryChangeViewModel::class.java]
        setupToolbar()
        // Hidden at start; only onPremiumChanged shows it again.
        ivSubscribe.visibility = View.GONE
        findViewById<View>(R.id.view_pager_layout).visibility = View.VISIBLE
        rvCategory = findViewById(R.id.rvCategory)
        tvNoteBar = findViewById(R.id.tvNoteBar)
        ivNoteBar = findViewById(R.id.ivNoteBar)
        tvCheckListBar = findViewById(R.id.tvCheckListBar)
        ivCheckListBar = findViewById(R.id.ivCheckListBar)
        val group =
            ScaleGroup(
                findViewById(R.id.ivSubscribe),
                findViewById(R.id.noteBar),
                findViewById(R.id.checkListBar)
            )
        group.setScale(1, 10f)
        group.setPressDuration(20L)
        group.setReleaseDuration(60L)
        group.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        group.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        // One TrashMainClickListener handles taps on the subscribe icon and both tab bars.
        group.setOnClickListener(TrashMainClickListener(this))
        rvCategory.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        categoryAdapter = CategoryAdapter2(context, savedVersion, translatePref, this)
        rvCategory.adapter = categoryAdapter
        // On every category emission, updateSelection(0) is tried first; when it reports true, the
        // category filter is reset to -1 before the new list is submitted.
        viewModel.categories.observe(this) { categories ->
            if (categoryAdapter.updateSelection(0)) {
                categoryChangeLiveModel.setCategoryId(-1)
            }
            categoryAdapter.submitList(categories)
        }
        viewPager = findViewById(R.id.vPager)
        viewPager.setPageTransformer(DepthPageTransformer())
        viewPager.adapter = NotepadPagerAdapter(this, AppUtils.stateListening)
        // Called for swipes and for programmatic page changes alike; selectTab receives true here,
        // so both count as tab clicks for analytics.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (currentPage != position) {
                    currentPage = position
                    selectTab(position, true)
                }
            }
        })
        // Restores the page stored by the last selectTab call.
        viewPager.currentItem = translatePref.noteSelectedTab
        loadBannerAd(
            findViewById(R.id.layout_ad_loading),
            R.string.trash_main_banner_id,
            AppUtils.vibrateEnabled,
            AppUtils.bannerShown
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_trash_notes_checklist, menu)
        DialogHelper.showOptionalMenuIcons(menu!!, savedVersion)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every handled item returns true; anything else falls through to the superclass.
        return when (item.itemId) {
            R.id.change_theme -> {
                try {
                    if (context != null) {
                        if (!context.isFinishing) {
                            if (!context.isDestroyed) {
                                // The last argument is a fixed color passed to the picker
                                // alongside the current savedVersion.
                                DialogHelper.showColorPickerDialog(
                                    context,
                                    savedVersion,
                                    object : IntEventListener {
                                        override fun onValue(selectedColor: Int) {
                                            // The new color is saved as themeColor and reapplied
                                            // in order: category accent, toolbar, tab bars (false,
                                            // so no analytics event) and finally the shared color
                                            // ViewModel for observers.
                                            savedVersion = selectedColor
                                            translatePref.themeColor = savedVersion
                                            themeChanged = true
                                            categoryAdapter.setAccentColor(savedVersion)
                                            setupToolbar()
                                            selectTab(translatePref.noteSelectedTab, false)
                                            colorChangeLiveModel.setCollectionColor(savedVersion)
                                        }
                                    },
                                    Color.parseColor("#0B3470")
                                )
                            }
                        }
                    }
                } catch (ignore: Exception) {
                }
                true
            }

            R.id.grid_view -> {
                // Despite the method name, the value passed is a span count: 2 for grid here, 1
                // for list below.
                changeSpanCountLiveModel.setColor(2)
                true
            }

            R.id.list_view -> {
                changeSpanCountLiveModel.setColor(1)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows only the item that switches away from the current layout: with trashViewSpanCount 1
     * (list), only grid_view is visible; any other value shows only list_view.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            if (translatePref.trashViewSpanCount == 1) {
                menu.findItem(R.id.list_view).isVisible = false
                menu.findItem(R.id.grid_view).isVisible = true
            } else {
                menu.findItem(R.id.list_view).isVisible = true
                menu.findItem(R.id.grid_view).isVisible = false
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    fun selectTab(tabIndex: Int, isFromTabClick: Boolean) {
        // The index is persisted before the visuals change, so even an index other than 0 or 1 is
        // stored although neither branch runs.
        translatePref.noteSelectedTab = tabIndex
        // White is the contrast color: the selected bar gets a white background with theme-colored
        // text and icon, and the other bar the reverse.
        val colorPickerTextIcon = ContextCompat.getColor(context, android.R.color.white)
        when (tabIndex) {
            0 -> {
                // Analytics events are logged only for user-driven selections, not theme repaints.
                if (isFromTabClick) {
                    AppUtils.logAnalyticsEventFromActivity(context, "TRASH_NOTES")
                }
                findViewById<View>(R.id.noteBar).background.tint(colorPickerTextIcon)
                findViewById<View>(R.id.checkListBar).background.tint(savedVersion)
                tvNoteBar.setTextColor(savedVersion)
                tvCheckListBar.setTextColor(colorPickerTextIcon)
                ivNoteBar.tint(savedVersion)
                ivCheckListBar.tint(colorPickerTextIcon)
            }

            1 -> {
                if (isFromTabClick) {
                    AppUtils.logAnalyticsEventFromActivity(context, "TRASH_CHECK_LIST")
                }
                findViewById<View>(R.id.noteBar).background.tint(savedVersion)
                findViewById<View>(R.id.checkListBar).background.tint(colorPickerTextIcon)
                tvNoteBar.setTextColor(colorPickerTextIcon)
                tvCheckListBar.setTextColor(savedVersion)
                ivNoteBar.tint(colorPickerTextIcon)
                ivCheckListBar.tint(savedVersion)
            }

            else -> {}
        }
    }

    // Applies the theme color to the status bar and top bar, then installs the toolbar
    private fun setupToolbar() {
        // Any failure while finding or tinting views is swallowed, so setSupportActionBar is
        // skipped if an earlier step throws.
        try {
            AppUtils.setStatusBarTint(this, savedVersion)
            val toolbarLayout = findViewById<View>(R.id.top_bar_layout)
            toolbarLayout.background.tint(savedVersion)
            val mToolbar = findViewById<Toolbar>(R.id.toolbar)
            mToolbar.setBackgroundColor(savedVersion)
            mToolbar.background.tint(savedVersion)
            // Runs again after each theme change, reinstalling the same toolbar with the new
            // color.
            setSupportActionBar(mToolbar)
        } catch (ignore: Exception) {
        }
    }

    /**
     * TimeListener callback; the received category id becomes the new value of the shared
     * categoryIdSource, which observers of CategoryChangeViewModel receive.
     */
    override fun onTick(categoryId: Long) {
        categoryChangeLiveModel.categoryIdSource.value = categoryId
    }
}
