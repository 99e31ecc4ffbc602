/*
 * An activity that hosts a two-page pager for notes and checklists, with a horizontal category
 * strip, toolbar menu, banner ad and a user-chosen theme color. onCreate seeds three categories
 * when none exist, wires the views, and routes presses on five views through a ScaleGroup to a
 * NoteCheckMainClickListener. It then observes the category list and restores the saved tab. A
 * theme color from the picker dialog, or a "theme" result from the archive or trash screens, goes
 * through refreshTheme. refreshTheme retints the bars and pushes the color into a shared view
 * model, and it sets themeChanged so finishWithResult passes the change back to the caller.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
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
import app.camera.callbacks.ReadyListener
import app.camera.callbacks.TimeListener
import app.db.table.CategoryTable
import app.helper.AppUtils.checkedStates
import app.helper.AppUtils.interstitialShown
import app.helper.AppUtils.logAnalyticsEventFromActivity
import app.helper.AppUtils.setStatusBarTint
import app.helper.AppUtils.shakeView
import app.helper.AppUtils.showOrigin
import app.helper.AppUtils.soundEnabled
import app.helper.AppUtils.tintAppCompatImageView
import app.helper.AppUtils.tintDrawable
import app.helper.DialogHelper
import app.helpers.DepthPageTransformer
import app.helpers.InterstitialAdManager
import app.ui.listeners.BaseBillingActivity
import app.ui.listeners.NoteCheckMainClickListener
import app.viewmodel.ArchiveRepository
import app.viewmodel.CategoryViewModel
import app.viewmodel2.CategoryChangeViewModel
import app.viewmodel2.CollectionColorViewModel
import app.viewmodel2.SpinnerColorViewModel
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R

/**
 * Implements TimeListener so that onTick can feed values into categoryChangeLiveModel.
 */
class ActivityNoteCheckMain : BaseBillingActivity(), TimeListener {

    companion object{
        const val W = 0
    }

    /**
     * Starts at -1 so that the first onPageSelected always differs from it and runs selectTab,
     * even for position 0.
     */
    private var lastPosition: Int = -1
    lateinit var viewPager: ViewPager2
    /**
     * Read from the "isFromShortcut" extra; when true, a back press skips the interstitial ad.
     */
    private var fromShortcut = false
    /**
     * The three view models below come from ViewModelProvider(this), so they are scoped to this
     * activity. They are assigned in onCreate, and onTick or refreshTheme would throw
     * UninitializedPropertyAccessException before that.
     */
    private lateinit var colorChangeLiveModel: CollectionColorViewModel
    private lateinit var changeSpanCountLiveModel: SpinnerColorViewModel
    private lateinit var categoryChangeLiveModel: CategoryChangeViewModel
    /**
     * Created lazily on first access, using ArchiveRepository over the app's history DAO as the
     * factory.
     */
    val viewModel: CategoryViewModel by viewModels {
        ArchiveRepository((application as MyApp).getHistoryDao())
    }
    /**
     * Registered at construction, as the Activity Result API requires. Only a RESULT_OK result
     * whose "resultFor" extra equals "theme" reloads the color from preferences and refreshes the
     * screen.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                if (data.hasExtra("resultFor")) {
                    if ("theme" == data.getStringExtra("resultFor")) {
                        // Set so that this screen also reports the theme change to its own caller
                        // when it finishes.
                        themeChanged = true

                        savedVersion = translatePref.getThemeColor()
                        refreshTheme()
                    }
                }
            }
        }
    }
    /**
     * Writes the tick millis straight into categoryIdSource.
     */
    override fun onTick(millis: Long) {
        categoryChangeLiveModel.categoryIdSource.value = millis
    }
    private lateinit var categoryAdapter: CategoryAdapter2
    private lateinit var rvCategory: RecyclerView
    private lateinit var ivSubscribe: AppCompatImageView
    private lateinit var ivCheckListBar:AppCompatImageView
    private lateinit var tvCheckListBar:AppCompatTextView
    private lateinit var tvNoteBar:AppCompatTextView
    private lateinit var ivNoteBar:AppCompatImageView
    /**
     * Once true, finishWithResult returns RESULT_OK with "resultFor"="theme".
     */
    private var themeChanged: Boolean = false

    override fun getAdLayout(): FrameLayout?=findViewById(R.id.llAdView)

    /**
     * Returns early while the activity is finishing or destroyed. It looks up ivSubscribe again so
     * it does not depend on onCreate having assigned it. With true, the subscribe icon is shown
     * and shaken; with false, the user is marked subscribed in preferences and the icon is hidden.
     */
    override fun onPremiumChanged(isPremiumChanged: Boolean) {
        if (isDestroyed || isFinishing){
            return
        }
        ivSubscribe = findViewById(R.id.ivSubscribe)
        if (isPremiumChanged){
            ivSubscribe.visibility = View.VISIBLE
            shakeView(context,ivSubscribe)
        }else{
            translatePref.setSubscribed(true)
           ivSubscribe.visibility = View.GONE
        }
    }

    /**
     * The interstitial is shown only when the user is not premium, showOrigin is set and the
     * screen was not opened from a shortcut, and finishing waits for onReady. Any exception falls
     * back to finishing at once, so back never gets stuck.
     */
    override fun onBackPressed() {
        try {
            if (!translatePref.isPremium() && showOrigin && !fromShortcut) {
                InterstitialAdManager.instance.showAd(context, object : ReadyListener {
                    override fun onReady() {
                        finishWithResult()
                    }
                })
            }else{
                finishWithResult()
            }
        }catch (e:Exception){
            finishWithResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_note_check_main)

        // Pre-populate with 3 default categories if empty
        if (viewModel.categoryCount == 0) {
            // The offsets now, now+1 and now+2 give the three default rows distinct timestamps.
            val now = System.currentTimeMillis()
            viewModel.insertCategories(
                listOf(
                    CategoryTable(context.getString(R.string.all), now),
                    CategoryTable(context.getString(R.string.home), now + 1),
                    CategoryTable(context.getString(R.string.work), now + 2)
                )
            )
        }
        if (intent.extras != null) {
            fromShortcut = intent.extras!!.getBoolean("isFromShortcut", false)
        }
        ivSubscribe=findViewById(R.id.ivSubscribe)
        colorChangeLiveModel = ViewModelProvider(this).get(CollectionColorViewModel::class.java)
        changeSpanCountLiveModel = ViewModelProvider(this).get(SpinnerColorViewModel::class.java)
        categoryChangeLiveModel = ViewModelProvider(this).get(CategoryChangeViewModel::class.java)

        setupToolbar()


        // Hidden at start; only onPremiumChanged(true) makes it visible.
        ivSubscribe.visibility=View.GONE

        findViewById<View>(R.id.view_pager_layout).visibility = View.VISIBLE
        viewPager = findViewById(R.id.vPager)
        rvCategory = findViewById(R.id.rvCategory)
        tvNoteBar = findViewById(R.id.tvNoteBar)
        ivNoteBar = findViewById(R.id.ivNoteBar)
        tvCheckListBar = findViewById(R.id.tvCheckListBar)
        ivCheckListBar = findViewById(R.id.ivCheckListBar)

        val clickTarget = arrayOf<View>(
            findViewById(R.id.ivSubscribe),
            findViewById(R.id.noteBar),
            findViewById(R.id.btnAddCategory),
            findViewById(R.id.ivSearch),
            findViewById(R.id.checkListBar)
        )
        // All five views share one press/release scale animation, and their clicks go to a
        // listener that receives this activity.
        val scaleGroup = ScaleGroup(*clickTarget)
        scaleGroup.setScale(1, 10f)
        scaleGroup.setPressDuration(20L)
        scaleGroup.setReleaseDuration(60L)
        scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        scaleGroup.setOnClickListener(NoteCheckMainClickListener(this))

        val categoryBg = findViewById<View>(R.id.categoryBg)
        tintDrawable(categoryBg.background, savedVersion)

        rvCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        categoryAdapter = CategoryAdapter2(context, savedVersion, translatePref,
            categoryClickListener = this@ActivityNoteCheckMain
        )
        rvCategory.adapter = categoryAdapter
        // On every emission the adapter selection is reset to position 0. When updateSelection
        // reports true, the category id is set to -1L before the new list is submitted.
        viewModel.categories.observe(this) { items ->
            if (categoryAdapter.updateSelection(0)) {
                categoryChangeLiveModel.setCategoryId(-1L)
            }
            categoryAdapter.submitList(items)
        }

        viewPager.let { vp ->
            vp.setPageTransformer(DepthPageTransformer())
            val states = checkedStates
            // The pager's page changes are mirrored into the bar colors through selectTab, and the
            // selected position is persisted there.
            vp.adapter = NotepadPagerAdapter(this, 0)
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val last = lastPosition
                    if (last != position) {
                        lastPosition = position
                        selectTab(position, true)
                    }
                }
            })
            // Restores the tab stored by selectTab, so the screen reopens on the last page used.
            vp.setCurrentItem(translatePref.getNoteSelectedTab())
        }


        val layoutAdLoading = findViewById<LinearLayout>(R.id.layout_ad_loading)
        val stringRes = R.string.note_main_banner_id
        // Loads the banner into the loading layout using the note screen's banner id string
        // resource.
        loadBannerAd(layoutAdLoading, stringRes, soundEnabled, interstitialShown)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_notes_checklist, menu)
        // Applies the current theme color to the menu icons.
        DialogHelper.showOptionalMenuIcons(menu!!, savedVersion)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.archive -> {
                val intent = Intent(context, ActivityArchiveMain::class.java)
                // Archive and trash are opened through activityLauncher so that a theme change
                // made there comes back to this screen.
                activityLauncher.launch(intent)
                return true
            }

            R.id.change_theme -> {
                try {
                    if (context != null) {
                        if (!context.isFinishing) {
                            if (!context.isDestroyed) {
                                // The dialog opens only while the activity is alive. The picked
                                // value becomes savedVersion, is stored in preferences and is
                                // applied through refreshTheme. Exceptions are swallowed, and the
                                // item still counts as handled.
                                DialogHelper.showColorPickerDialog(
                                    context,
                                    savedVersion,
                                    object : IntEventListener {
                                        override fun onValue(value: Int) {
                                            savedVersion = value
                                            translatePref.setThemeColor(savedVersion)
                                            refreshTheme()
                                        }
                                    }, Color.parseColor("#0B3470")
                                )

                            }
                        }
                    }


                } catch (_: Exception) {

                }
                return true
            }

            R.id.create_shortcut -> {
                // The shortcut is added off the main thread. The menu item is hidden the next time
                // onPrepareOptionsMenu runs and hasDynamicShortcut finds it.
                Thread {
                    DialogHelper.addAppShortcut(
                        context, translatePref, "notepad_shortcut",
                        getString(R.string.notepad),
                        ActivityNoteCheckMain::class.java, "ic_shortcut_notepad"
                    )
                }.start()
                return true
            }

            R.id.grid_view -> {
                // Grid sends 2 and list sends 1 to the span-count model; onPrepareOptionsMenu
                // reads the stored span count from preferences.
                changeSpanCountLiveModel.setColor(2)
                return true
            }

            R.id.list_view -> {
                changeSpanCountLiveModel.setColor(1)
                return true
            }

            R.id.trash -> {
                val intent = Intent(context, ActivityTrashMain::class.java)
                activityLauncher.launch(intent)
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }


    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            if (DialogHelper.hasDynamicShortcut(
                    context,
                    translatePref,
                    "notepad_shortcut"
                )
            ) {
                it.findItem(R.id.create_shortcut).isVisible = false
            }

            // A span count of 1 means the list is showing, so only the grid option is offered. Any
            // other value, for example 2, offers only the list option.
            if (translatePref.getNoteChecklistViewSpanCount() == 1) {
                it.findItem(R.id.list_view).isVisible = false
                it.findItem(R.id.grid_view).isVisible = true
            } else {
                it.findItem(R.id.list_view).isVisible = true
                it.findItem(R.id.grid_view).isVisible = false
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    // Re-applies the current theme color to the adapter, bars and toolbar
    private fun refreshTheme() {
        // Marked here as well, so a theme picked in this screen's own dialog is also reported on
        // finish. selectTab gets false so the retint logs no analytics event, and
        // colorChangeLiveModel passes the new color to its observers.
        themeChanged = true
        categoryAdapter.setAccentColor(savedVersion)
        setupToolbar()
        selectTab(translatePref.getNoteSelectedTab(), false)
        tintDrawable(findViewById<View>(R.id.categoryBg).background, savedVersion)
        colorChangeLiveModel.setCollectionColor(savedVersion)
    }

    /**
     * Without a theme change, finishing sets no result.
     */
    private fun finishWithResult() {
        if (themeChanged) {
            val intent = Intent()
            intent.putExtra("resultFor", "theme")
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Persists the position first, then colors the two bars as opposites. The selected bar gets a
     * white background with accent text and icon, and the other bar is inverted. For example,
     * position 1 tints noteBar with savedVersion and makes checkListBar white with savedVersion
     * text. Positions other than 0 and 1 are stored but change no colors, and analytics are logged
     * only when updateTab is true.
     */
    fun selectTab(position: Int, updateTab: Boolean) {
        translatePref.setNoteSelectedTab(position)
        val white=ContextCompat.getColor(context, android.R.color.white)
        when (position) {
            0 -> {
                if (updateTab) {
                    logAnalyticsEventFromActivity(context, "NOTES")
                }
                tintDrawable(findViewById<View>(R.id.noteBar).background,white)
                tintDrawable(findViewById<View>(R.id.checkListBar).background,savedVersion)
                tvNoteBar.setTextColor(savedVersion)
                tvCheckListBar.setTextColor(white)
                tintAppCompatImageView(ivNoteBar,savedVersion)
                tintAppCompatImageView(ivCheckListBar,white)
            }

            1 -> {
                if (updateTab) {
                    logAnalyticsEventFromActivity(context, "CHECK_LIST")
                }
                tintDrawable(findViewById<View>(R.id.noteBar).background,savedVersion)
                tintDrawable(findViewById<View>(R.id.checkListBar).background,white)
                tvNoteBar.setTextColor(white)
                tvCheckListBar.setTextColor(savedVersion)
                tintAppCompatImageView(ivNoteBar,white)
                tintAppCompatImageView(ivCheckListBar,savedVersion)

            }
        }
    }

    /**
     * Called from onCreate and refreshTheme, so the status bar, top bar and toolbar follow each
     * color change. setSupportActionBar runs again on every call. Any exception is swallowed,
     * which can leave the theme only partly applied.
     */
    fun setupToolbar() {
        try {
            setStatusBarTint(this, savedVersion)

            tintDrawable(
                findViewById<View>(R.id.top_bar_layout).background,
                savedVersion
            )
            val toolbar: Toolbar = findViewById(R.id.toolbar)

            toolbar.setBackgroundColor(savedVersion)
            tintDrawable(toolbar.background,savedVersion)
           setSupportActionBar(toolbar)
        } catch (_: Exception) {

        }

    }


}
