/*
 * Shows archived items in two pager pages, one for notes and one for checklists, with a horizontal
 * category strip above them, a theme colour picker and a grid or list switch. Categories come from
 * archiveViewModel, which is backed by the application's historyDao, and are submitted to
 * CategoryAdapter2. Category ids, colour picks and span counts reach other components only through
 * three activity-scoped view models. savedVersion is the shared accent colour for every tint, and
 * prefs stores the selected tab. The tab bar views must be bound in onCreate before the pager
 * callback can call applyTabSelection.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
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
import app.helper.DialogHelper
import app.helpers.DepthPageTransformer
import app.ui.listeners.ArchiveTabClickListener
import app.ui.listeners.BaseBillingActivity
import app.viewmodel.ArchiveRepository
import app.viewmodel.CategoryViewModel
import app.viewmodel2.CategoryChangeViewModel
import app.viewmodel2.CollectionColorViewModel
import app.viewmodel2.SpinnerColorViewModel
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R

/**
 * TimeListener's onTick is used here to carry a category id rather than a time.
 */
class ActivityArchiveMain : BaseBillingActivity(), TimeListener {
    /**
     * Set only after a colour is picked, and read in onBackPressed to tell the caller that the
     * theme changed.
     */
    private var themeChanged: Boolean = false
    private lateinit var subscribeIcon: AppCompatImageView
    private lateinit var categoryList: RecyclerView
    private lateinit var categoryAdapter: CategoryAdapter2
    private lateinit var colorChangeViewModel: CollectionColorViewModel
    private lateinit var spanCountViewModel: SpinnerColorViewModel
    private lateinit var categoryChangeViewModel: CategoryChangeViewModel
    lateinit var viewPager: ViewPager2

    override fun onTick(categoryId: Long) {
        // Publishes the id on the shared view model, so any observer scoped to this activity can
        // react to the category selection.
        categoryChangeViewModel.categoryIdSource.value = categoryId
    }

    override fun getAdLayout(): FrameLayout? {
        // The base billing class places its ad here, and the result is null if the layout has no
        // such view.
        return findViewById(R.id.llAdView)
    }

    override fun onPremiumChanged(enabled: Boolean) {
        // Guards against callbacks that arrive after the activity has started finishing, when
        // touching views would be pointless.
        if (!isDestroyed && !isFinishing) {

            // The view is looked up again instead of relying on the field.
            subscribeIcon = findViewById(R.id.ivSubscribe)

            if (enabled) {
                subscribeIcon.visibility = View.VISIBLE
                AppUtils.shakeView(activity, subscribeIcon)
            } else {
                prefs.setSubscribed(true)
                subscribeIcon.visibility = View.GONE
            }

        }
    }

    override fun onBackPressed() {
        // A result is sent only when the theme changed, and the activity finishes in every case
        // without calling super.
        if (themeChanged) {
            val it = Intent()
            it.putExtra("resultFor", "theme")
            setResult(RESULT_OK, it)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_archive_main)

        // Bound early because it is hidden below and also joins the ScaleGroup.
        subscribeIcon = findViewById(R.id.ivSubscribe)

        //-----------------------------------------------------------------------------------------------------
        // region | Initialize ViewModel
        //-----------------------------------------------------------------------------------------------------

        colorChangeViewModel = ViewModelProvider(this).get(CollectionColorViewModel::class.java)

        // Receives the span count as an int: 2 for grid and 1 for list, set from the menu.
        spanCountViewModel = ViewModelProvider(this).get(SpinnerColorViewModel::class.java)

        categoryChangeViewModel = ViewModelProvider(this).get(CategoryChangeViewModel::class.java)

        //-----------------------------------------------------------------------------------------------------
        // endregion
        //-----------------------------------------------------------------------------------------------------

        //-----------------------------------------------------------------------------------------------------
        // region | Setup views
        //-----------------------------------------------------------------------------------------------------

        applyThemeColors()

        // Hidden at start, and onPremiumChanged decides later whether to show it.
        subscribeIcon.visibility = View.GONE

        findViewById<View>(R.id.view_pager_layout).visibility = View.VISIBLE

        categoryList = findViewById(R.id.rvCategory)
        // These four views must be set before the pager callback runs applyTabSelection, which
        // reads them.
        noteBarText = findViewById(R.id.tvNoteBar);
        noteBarIcon = findViewById(R.id.ivNoteBar);

        checkListBarText = findViewById(R.id.tvCheckListBar);
        checkListBarIcon = findViewById(R.id.ivCheckListBar);

        // Apply animation to the views
        val StubScaleGroup = ScaleGroup(
            findViewById<View>(R.id.ivSubscribe),
            findViewById<View>(R.id.noteBar),
            findViewById<View>(R.id.checkListBar)
        )
        StubScaleGroup.setScale(1, 10f)
        StubScaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        StubScaleGroup.setPressDuration(20)
        StubScaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        StubScaleGroup.setReleaseDuration(60)
        // A single listener handles taps on the subscribe icon and on both tab bars.
        StubScaleGroup.setOnClickListener(ArchiveTabClickListener(this))

        // Adapter
        categoryList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Gets the current accent colour now, and setAccentColor updates it after a theme change.
        categoryAdapter = CategoryAdapter2(
            activity,
            savedVersion,
            prefs,
            this
        )

        categoryList.adapter = categoryAdapter

        // ViewModel binding
        archiveViewModel.categories.observe(this, Observer {
            // Reset Category
            if (categoryAdapter.updateSelection(0))
                // When updateSelection(0) reports a change, the shared category id is reset to -1
                // before the new list is shown.
                categoryChangeViewModel.setCategoryId(-1)

            categoryAdapter.submitList(it)
        })

        //-----------------------------------------------------------------------------------------------------
        // region | Setup ViewPager2
        //-----------------------------------------------------------------------------------------------------

        viewPager = findViewById(R.id.vPager)

        // Animation
        viewPager.setPageTransformer(DepthPageTransformer())

        // The adapter supplies the notes page at position 0 and the checklist page at position 1,
        // matching applyTabSelection.
        viewPager.adapter = NotepadPagerAdapter(this, AppUtils.stateIdle)


        val onPageChangeCb: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // selectedPage starts at -1, so the first selection is always applied. A repeat of
                // the current page skips re-tinting and the analytics event.
                if (selectedPage != position) {
                    selectedPage = position
                    applyTabSelection(position, true)
                }
            }
        }

        viewPager.registerOnPageChangeCallback(onPageChangeCb)
        // Restores the tab that applyTabSelection last saved to prefs.
        viewPager.currentItem = prefs.getNoteSelectedTab()

        //-----------------------------------------------------------------------------------------------------
        // endregion
        //-----------------------------------------------------------------------------------------------------

        // Load Ads
        loadBannerAd(
            findViewById<LinearLayout>(R.id.layout_ad_loading),
            R.string.trash_main_banner_id,
            AppUtils.vibrateEnabled,
            AppUtils.bannerShown
        )

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_trash_notes_checklist, menu)
        // Assumes the framework passes a non-null menu and adjusts icons for the current accent
        // colour.
        DialogHelper.showOptionalMenuIcons(menu!!, savedVersion)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.change_theme) {
            try {
                // The dialog opens only while the activity is alive, and any exception from
                // showing it is swallowed.
                if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                    DialogHelper.showColorPickerDialog(activity, savedVersion, object : IntEventListener {
                        // The order matters: the colour is stored and flagged first, then the
                        // adapter, toolbar and tabs are recoloured, and the view model is notified
                        // last.
                        override fun onValue(value: Int) {
                            // Apply
                            savedVersion = value
                            // Save
                            prefs.setThemeColor(savedVersion)
                            // Flag for parent

                            themeChanged = true

                            // Update category colors
                            categoryAdapter.setAccentColor(savedVersion)

                            // Update Theme Colors of UI
                            applyThemeColors()

                            // Passes false so that recolouring the tabs does not log another
                            // analytics event.
                            applyTabSelection(prefs.getNoteSelectedTab(), false)

                            colorChangeViewModel.setCollectionColor(savedVersion)
                        }
                    }, Color.parseColor("#0B3470"))
                }
            } catch (ignore: Exception) {
            }
            return true
        }

        if (itemId == R.id.grid_view) {
            // For example, a grid tap sends 2 and a list tap sends 1. Persisting that count is
            // left to observers of the view model.
            spanCountViewModel.setColor(2)
            return true
        }

        if (itemId == R.id.list_view) {
            spanCountViewModel.setColor(1)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            // Only the option that switches away from the current mode is shown. A stored count of
            // 1 (list) shows grid, and any other count shows list.
            if (prefs.getTrashViewSpanCount() == 1) {
                menu.findItem(R.id.list_view).setVisible(false)
                menu.findItem(R.id.grid_view).setVisible(true)
            } else {
                menu.findItem(R.id.list_view).setVisible(true)
                menu.findItem(R.id.grid_view).setVisible(false)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Remembers the last applied page so onPageSelected can ignore repeats.
     */
    private var selectedPage = -1
    /**
     * Saves the position first, then colours the bars. The selected bar gets a white background
     * with accent text and icon, and the other bar is the reverse. A position other than 0 or 1 is
     * saved but changes no colours.
     */
    fun applyTabSelection(position: Int, trackWithFirebase: Boolean) {
        prefs.setNoteSelectedTab(position)
        val def = ContextCompat.getColor(activity, android.R.color.white)
        when (position) {

            0 -> {
                if (trackWithFirebase)
                    AppUtils.logAnalyticsEventFromActivity(activity, "ARCHIVE_NOTES")

                //Note
                AppUtils.tintDrawable(findViewById<View>(R.id.noteBar).background, def)

                // The unselected bar's background takes the accent colour, so its white text still
                // stands out.
                AppUtils.tintDrawable(findViewById<View>(R.id.checkListBar).background, savedVersion)

                noteBarText.setTextColor(savedVersion)
                checkListBarText.setTextColor(def)

                AppUtils.tintAppCompatImageView(noteBarIcon, savedVersion);
                AppUtils.tintAppCompatImageView(checkListBarIcon, def);
            }

            1 -> {
                if (trackWithFirebase)
                    AppUtils.logAnalyticsEventFromActivity(activity, "ARCHIVE_CHECK_LIST")

                //CheckList
                AppUtils.tintDrawable(findViewById<View>(R.id.noteBar).background, savedVersion)

                // Mirror of case 0: the checklist bar is now the selected one.
                AppUtils.tintDrawable(findViewById<View>(R.id.checkListBar).background, def)

                noteBarText.setTextColor(def)
                checkListBarText.setTextColor(savedVersion)

                AppUtils.tintAppCompatImageView(noteBarIcon, def);
                AppUtils.tintAppCompatImageView(checkListBarIcon, savedVersion);
            }
        }
    }


    @SuppressLint("NewApi")
    @Suppress("DEPRECATION")
    fun applyThemeColors() {
        try {
            AppUtils.setStatusBarTint(this, savedVersion)

            val topbar = findViewById<View>(R.id.top_bar_layout)
            AppUtils.tintDrawable(topbar.background, savedVersion)

            // Toolbar
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            // The background colour is set before it is tinted, so the drawable exists even if the
            // layout defined none.
            toolbar.setBackgroundColor(savedVersion)
            AppUtils.tintDrawable(toolbar.background, savedVersion)
            setSupportActionBar(toolbar)
        } catch (igonore: Exception) {
        }
    }

    /**
     * The tab bar views are bound in onCreate and used by applyTabSelection.
     */
    private lateinit var noteBarText: AppCompatTextView
    private lateinit var noteBarIcon: AppCompatImageView

    private lateinit var checkListBarText: AppCompatTextView
    private lateinit var checkListBarIcon: AppCompatImageView

    /**
     * Created lazily on the first access in onCreate. The lambda returns an ArchiveRepository
     * built on the application's historyDao, which serves as the view model factory.
     */
    private val archiveViewModel: CategoryViewModel by viewModels {
        ArchiveRepository((application as MyApp).historyDao)
    }
}
