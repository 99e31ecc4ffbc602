/*
 * Runs the app's home screen: a toolbar, a navigation drawer listing every menu entry with a
 * switch, and a main list of the entries chosen for the home page, where tapping either list's row
 * goes through handleMenuAction. On create it may prompt for an app update, finds views, builds
 * both adapters, applies the theme colour and, for users who are not premium, loads native ads, an
 * interstitial ad and a custom ad icon. On resume it compares the stored screen-translator and
 * quick-translator flags with the services and permissions actually active, and rebinds the header
 * switch. The colour in savedVersion is read by every tint, dialog and row bind, so a new colour
 * has to go through updateThemeViews to reach them all. menuItems is shared with the adapters, and
 * its size is treated as the count of entries on the home list.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R
import app.helpers.NetworkHelper
import app.helpers.TranslatePreferences
import app.anim.ScaleGroup
import app.anim.ScaleTouchAnimator
import app.db.repository.DrawerRepository
import app.db.table.DrawerTable
import app.viewmodel.DrawerViewModel
import app.viewmodel.updateDrawerItem
import app.viewmodel.DrawerViewModelFactory
import app.camera.callbacks.IntEventListener
import app.camera.callbacks.StartListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.CopyMessage
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService
import app.task.BitmapLoadTask
import app.task.TaskStatus
import app.ui.listeners.AdIconLoadListener
import app.ui.listeners.BaseBillingActivity
import app.ui.listeners.CopyNoticeDialogListener
import app.ui.listeners.DialogButtonListener
import app.ui.listeners.MainClickListener
import app.ui.listeners.MainDataObserverStarter
import app.ui.listeners.MainDialogShowListener
import app.ui.listeners.RatingDialogListener
import app.helper.AppUpdateListener
import app.helper.AppUtils
import app.helper.DialogHelper
import app.helper.DialogButtonListener as UpdateDialogClickListener

class ActivityMain : BaseBillingActivity() {
    /**
     * Created on first access through the factory, using the application's lazily built repository
     * cast to DrawerRepository. The companion's getViewModel exposes this same instance.
     */
    private val viewModel: DrawerViewModel by viewModels {
        DrawerViewModelFactory((application as MyApp).translationLazy.value as DrawerRepository)
    }
    lateinit var rlCustomAd: RelativeLayout
    lateinit var ivAdIcon: AppCompatImageView

    /**
     * Gives the base class the frame for the main native ad. exitView has a frame with the same
     * id, but this lookup only searches the activity's own content view.
     */
    override fun getAdLayout(): FrameLayout? {
        return findViewById(R.id.fl_adplaceholder)
    }

    override fun onPremiumChanged(isSubscribed: Boolean) {
        // Leaves views alone once the activity is finishing or destroyed, because the billing
        // result can arrive late.
        if (isDestroyed || isFinishing) return

        if (isSubscribed) {
            // A subscribed user sees the subscribe icon, which is shaken to draw attention. In the
            // other case the icon is hidden.
            ivSubscribe.visibility = View.VISIBLE
            AppUtils.shakeView(context, ivSubscribe)
        } else {
            translatePref.isSubscribed = true
            ivSubscribe.visibility = View.GONE
        }
    }

    lateinit var tvTitle: AppCompatTextView
    lateinit var tvSpace: AppCompatTextView
    lateinit var tvSpace1: AppCompatTextView
    lateinit var ivSubscribe: AppCompatImageView
    lateinit var drawerLayout: DrawerLayout
    lateinit var exitView: View
    lateinit var exitFrame: FrameLayout
    private var screenTranslatorOn = true
    /**
     * Launches the feature screens whose result can report a theme change. It is registered in a
     * field initializer, which is required because the activity must register result callbacks
     * before it starts. Only a RESULT_OK result whose data has "resultFor" equal to "theme"
     * reloads the colour from preferences; every other result is ignored.
     */
    private val screenTranslatorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.resultCode == RESULT_OK && result.data != null && result.data!!.hasExtra("resultFor")) {
            if ("theme" == result.data!!.getStringExtra("resultFor")) {
                savedVersion = translatePref.themeColor
                updateThemeViews()
            }
        }
    }

    private fun updateThemeViews() {
        // The listeners read the colour under the base class's other names.
        themeColor = savedVersion
        accentColor = savedVersion
        // The toolbar is repainted and setSupportActionBar is called again with it.
        setupToolbar()
        applyColorTheme()
        // Rows take their tint from savedVersion at bind time, and the list contents have not
        // changed. A diff-based submit would therefore skip them, so every row is rebound.
        mainAdapter?.notifyDataSetChanged()
        drawerAdapter?.notifyDataSetChanged()
    }

    lateinit var switchCompat: SwitchCompat
    private var adLoadTask: BitmapLoadTask? = null
    /**
     * Set by loadInterstitialAd's callback once an ad loads. It stays null before that and after a
     * failed load.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var drawerAdapter: DrawerAdapter? = null
    @JvmField var mainAdapter: MainDrawerAdapter? = null
    /**
     * Stays null until something outside this file assigns it. updateAdSpacing returns early on
     * null, and the drawer switch handler dereferences it with !!.
     */
    @JvmField var menuItems: List<DrawerTable>? = null
    override fun onBackPressed() {
        // An open drawer is closed first, so the exit dialog only appears on a back press with the
        // drawer shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            try {
                if (!context.isFinishing && !context.isDestroyed) {
                    // The layout of the exit dialog depends on whether an exit native ad exists.
                    // With one (and no premium), the ad frame shows, the top area fills the dialog
                    // and the button bar is pinned to the bottom (-1 is RelativeLayout's TRUE).
                    // Without one, the frame is hidden, the top area wraps its content and the
                    // button bar sits below R.id.exit.
                    if (!translatePref.isPremium && nativeAdBack != null) {
                        exitFrame.visibility = View.VISIBLE
                        val rp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
                        exitView.findViewById<View>(R.id.rlbottom).layoutParams = rp
                        exitView.findViewById<View>(R.id.rlTop).layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    } else {
                        exitFrame.visibility = View.GONE
                        exitView.findViewById<View>(R.id.rlTop).layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        val rp1 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        rp1.addRule(RelativeLayout.BELOW, R.id.exit)
                        exitView.findViewById<View>(R.id.rlbottom).layoutParams = rp1
                    }
                    // exitView is inflated once and reused for every back press. A view that still
                    // sits in the previous dialog's container cannot be set on a new dialog, so it
                    // is detached first.
                    val parent = exitView.parent
                    if (parent != null) (parent as ViewGroup).removeAllViews()
                    val builder = AlertDialog.Builder(context, R.style.DialogMaterial)
                    builder.setView(exitView)
                    builder.setCancelable(true)
                    val dialog = builder.create()
                    // The rating bar, the OK background and the Cancel text and ripple are
                    // recoloured on every show, so a theme change made in the meantime is picked
                    // up.
                    val ratingBar = exitView.findViewById<RatingBar>(R.id.rattingBar)
                    AppUtils.tintRatingBar(ratingBar, savedVersion)
                    AppUtils.tintDrawable(exitView.findViewById<View>(R.id.btnOk).background, savedVersion)
                    (exitView.findViewById<View>(R.id.btnCancel) as Button).setTextColor(savedVersion)
                    AppUtils.setRippleColor(exitView.findViewById(R.id.btnCancel), savedVersion)
                    // Both listeners receive the dialog so they can dismiss it.
                    // RatingDialogListener reacts to a rating change, and DialogButtonListener
                    // handles the two buttons.
                    ratingBar.onRatingBarChangeListener = RatingDialogListener(this, dialog)
                    val scaleGroup = ScaleGroup(exitView.findViewById<View>(R.id.btnOk), exitView.findViewById<View>(R.id.btnCancel))
                    scaleGroup.setScale(1, 10.0f)
                    scaleGroup.setPressDuration(20L)
                    scaleGroup.setReleaseDuration(60L)
                    scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                    scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                    scaleGroup.setOnClickListener(DialogButtonListener(this, dialog))
                    dialog.show()
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A missing key gives -1, so no prompt is shown. The prompt is shown only for stored
        // values greater than 32.
        val version = if (translatePref.hasKey("update_app_version")) TranslatePreferences.preferences.getInt("update_app_version", -1) else -1
        if (version > 32) {
            // The dialog's update button runs startAppUpdate with the same strict flag that hid or
            // kept the Cancel button.
            showUpdateDialog(context, translatePref.themeColor, translatePref.isUpdateAppStrictly, object : StartListener {
                override fun onStart() {
                    startAppUpdate(context, translatePref.isUpdateAppStrictly)
                }
            })
        }
        ivAdIcon = findViewById(R.id.iv_ad_icon)
        rlCustomAd = findViewById(R.id.rel_custom_ad)
        rlCustomAd = findViewById(R.id.rel_custom_ad)
        tvSpace1 = findViewById(R.id.tvSpace1)
        tvSpace = findViewById(R.id.tvSpace)
        tvTitle = findViewById(R.id.TvTitle)
        ivSubscribe = findViewById(R.id.ivSubscribe)
        drawerLayout = findViewById(R.id.drawer_layout)
        // Inflated with no parent and kept for the activity's lifetime. onBackPressed attaches it
        // to a new dialog each time, and its ad frame is handed to loadNativeAdWithTop below.
        exitView = layoutInflater.inflate(R.layout.dialog_layout_back, null)
        exitFrame = exitView.findViewById(R.id.fl_adplaceholder)
        switchCompat = findViewById(R.id.switchC)
        // Must run before the drawer toggle is built, because this is where the support action bar
        // that the toggle uses gets set.
        setupToolbar()
        val toggle = ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        // Matches the toggle's indicator to the drawer's current open or closed state.
        toggle.syncState()
        val drawerRecycler = findViewById<RecyclerView>(R.id.drawer_recycler)
        drawerRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Both adapters are also kept in fields, so updateThemeViews can rebind their rows after a
        // colour change.
        drawerRecycler.adapter = DrawerAdapter().also { drawerAdapter = it }
        val mainRecycler = findViewById<RecyclerView>(R.id.main_recycler)
        mainRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mainRecycler.adapter = MainDrawerAdapter().also { mainAdapter = it }

        // Posted, so MainDataObserverStarter runs from the main queue after onCreate has returned
        // rather than during it.
        mainRecycler.post(MainDataObserverStarter(this))

        // Runs after the view lookups above, because it tints rlCustomAd and the drawer views.
        applyColorTheme()
        val scaleGroup = ScaleGroup(findViewById<View>(R.id.ivDrawer), findViewById<View>(R.id.ivClose), findViewById<View>(R.id.ivSubscribe), rlCustomAd)
        scaleGroup.setScale(1, 10.0f)
        scaleGroup.setPressDuration(20L)
        scaleGroup.setReleaseDuration(60L)
        scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        // A single listener serves the drawer button, the close button, the subscribe icon and the
        // custom ad card.
        scaleGroup.setOnClickListener(MainClickListener(this))
        // An empty listener makes the drawer panel clickable. Taps on its blank areas are consumed
        // there and do not reach the views behind it.
        findViewById<View>(R.id.drawerMain).setOnClickListener(NoOpClickListener)
        // Starts out hidden; onPremiumChanged is what makes it visible.
        ivSubscribe.visibility = View.GONE
        if (translatePref.isPremium) {
            findViewById<View>(R.id.fl_adplaceholder).visibility = View.GONE
            exitFrame.visibility = View.GONE
        } else {
            // Tall screens get the full native ad layout and other screens the small one, for both
            // the main ad and the exit ad.
            loadNativeAd(R.string.native_main, if (AppUtils.isTallScreen(context)) R.layout.native_ad_full else R.layout.native_ad_small, false)
            loadNativeAdWithTop(exitFrame, R.string.native_exit, if (AppUtils.isTallScreen(context)) R.layout.native_ad_full else R.layout.native_ad_small, true)
            loadInterstitialAd()
        }
        try {
            // The custom ad card is hidden when AppUtils.imageUrlBase is empty, or when an
            // installed and enabled package carries that name. It is also hidden when either of
            // the two other AppUtils strings is empty.
            if (TextUtils.isEmpty(AppUtils.imageUrlBase) || isPackageEnabled(context, AppUtils.imageUrlBase) || TextUtils.isEmpty(AppUtils.dictionaryUrlBase) || TextUtils.isEmpty(AppUtils.wordsUrlBase)) {
                rlCustomAd.visibility = View.GONE
            } else {
                try {
                    // The old icon is cleared before the asynchronous load, so a stale bitmap does
                    // not stay visible while the new one loads.
                    ivAdIcon.setImageBitmap(null)
                } catch (ignored: Exception) {
                }
                // The icon is only fetched when online; offline the card keeps its empty icon but
                // still shows its text. Any earlier load is cancelled first, so only the newest
                // task can deliver to AdIconLoadListener.
                if (NetworkHelper.getInstance(context).isInternetConnected(context)) {
                    cancelAdLoad()
                    adLoadTask = BitmapLoadTask()
                    adLoadTask!!.callback = AdIconLoadListener(this)
                    if (adLoadTask!!.status == TaskStatus.RUNNING) adLoadTask!!.cancel(true)
                    adLoadTask!!.execute(AppUtils.dictionaryUrlBase)
                }
                findViewById<AppCompatTextView>(R.id.tv_ad_des).text = AppUtils.wordsUrlBase
            }
        } catch (ignored: Exception) {
        }
    }

    // Returns whether an installed app with the given package name is enabled; false when it is not installed.
    private fun isPackageEnabled(context: Context, uri: String): Boolean {
        // A NameNotFoundException, meaning the package is not installed, leaves this at false.
        var enabled = false
        try {
            enabled = context.packageManager.getApplicationInfo(uri, 0).enabled
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return enabled
    }

    // Shows the update prompt; the listener is handed to the dialog's button click handler.
    private fun showUpdateDialog(context: AppCompatActivity, color: Int, isStrict: Boolean, dialogClickListener: StartListener) {
        try {
            if (!context.isFinishing && !context.isDestroyed) {
                val proView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_delete_forever, null)
                val builder = AlertDialog.Builder(context, R.style.DialogMaterial)
                builder.setView(proView)
                // The dialog cannot be closed with back or by tapping outside. In strict mode the
                // Cancel button is also removed, so the update button is the only way out.
                builder.setCancelable(false)
                val dialog = builder.create()
                AppUtils.tintDrawable(proView.findViewById<View>(R.id.btnOk).background, color)
                proView.findViewById<AppCompatTextView>(R.id.msg).text = context.getString(R.string.new_update_available) + "\n" + context.getString(R.string.on_updating_app)
                proView.findViewById<Button>(R.id.btnOk).text = context.getString(R.string.update_app)
                if (isStrict) {
                    proView.findViewById<Button>(R.id.btnCancel).visibility = View.GONE
                } else {
                    proView.findViewById<Button>(R.id.btnCancel).setTextColor(color)
                }
                val scaleGroup = ScaleGroup(proView.findViewById<View>(R.id.btnOk), proView.findViewById<View>(R.id.btnCancel))
                scaleGroup.setScale(1, 10.0f)
                scaleGroup.setPressDuration(20L)
                scaleGroup.setReleaseDuration(60L)
                scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                scaleGroup.setOnClickListener(UpdateDialogClickListener(context, dialog, dialogClickListener))
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        } catch (ignored: Exception) {
        }
    }

    // Requests the app update info and passes it to AppUpdateListener on the main thread.
    private fun startAppUpdate(context: AppCompatActivity, isStrict: Boolean) {
        try {
            val appUpdateManager = AppUpdateManagerFactory.create(context)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // AppUpdateListener receives the manager and the strict flag as 1, or 0 when not
            // strict. It runs on the main thread only when the info request succeeds; a failed
            // request does nothing.
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, AppUpdateListener(context, appUpdateManager, if (isStrict) 1 else 0))
        } catch (ignored: Exception) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // The menu icons are tinted with the current theme colour each time the menu is created.
        DialogHelper.showOptionalMenuIcons(menu, savedVersion)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The icon task's callback is detached before teardown, so a late result cannot touch
        // views of a destroyed activity.
        cancelAdLoad()
        super.onDestroy()
    }

    /**
     * Each handled item returns true to consume the selection, and anything else falls through to
     * the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.more_apps -> {
                // Opens the developer's store listing through openUrl.
                openUrl(context, "https://play.google.com/store/apps/developer?id=Example+Studio")
                return true
            }

            R.id.privacy_policy -> {
                startActivity(Intent(context, ActivityPrivacy::class.java))
                return true
            }

            R.id.rate_us -> {
                // Points to the store page of this app's own package name.
                openUrl(context, "https://play.google.com/store/apps/details?id=$packageName")
                return true
            }

            R.id.screen_translator -> {
                toggleScreenTranslator()
                return true
            }

            R.id.share_app -> {
                shareApp(context, getString(R.string.app_name), "https://play.google.com/store/apps/details?id=$packageName")
                return true
            }

            R.id.show -> {
                AppUtils.logAnalyticsEventFromActivity(context, "HISTORY")
                startActivity(Intent(context, ActivityHistory::class.java))
                return true
            }

            R.id.theme -> {
                try {
                    if (!context.isFinishing && !context.isDestroyed) {
                        // The picked colour is saved to preferences and then applied through
                        // updateThemeViews. The last argument is a fixed colour passed on to the
                        // picker.
                        DialogHelper.showColorPickerDialog(
                            context,
                            savedVersion,
                            object : IntEventListener {
                                override fun onValue(color: Int) {
                                    savedVersion = color
                                    translatePref.setThemeColor(savedVersion)
                                    updateThemeViews()
                                }
                            },
                            Color.parseColor("#0B3470"),
                        )
                    }
                } catch (ignored: Exception) {
                }
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens a link in any app that can view it. NEW_TASK lets the call work from a non-activity
     * context. If no app resolves the intent, nothing happens.
     */
    private fun openUrl(context: Context, url: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sends a plain-text share through the system chooser, with the subject and the link as
     * extras. If no app accepts text/plain, nothing happens.
     */
    private fun shareApp(context: Context, subject: String, text: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)))
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // A stored "screen translator on" flag is only kept when both accessibility and overlay
        // permission are still granted. If either was revoked, the flag is cleared and the
        // floating service is stopped.
        val isActived = translatePref.isMagicService
        if (isActived) {
            if (AppUtils.isAccessibilityServiceActive(context) && AppUtils.canDrawOverlays(context)) {
                startFloatingService()
            } else {
                translatePref.setMagicService(false)
                stopFloatingService()
            }
        }
        // From Android Q up, the switch stands for the screen translator alone, and a running
        // CopyMessage service is stopped with its flag cleared. Below Q, the switch is on when
        // either service is flagged, and a copy flag whose service is no longer running is cleared
        // first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tvTitle.text = getString(R.string.screen_translator)
            if (AppUtils.isServiceRunning(context, CopyMessage::class.java)) {
                stopService(Intent(context, CopyMessage::class.java))
                translatePref.setCopyService(false)
            }
            switchCompat.isChecked = translatePref.isMagicService
            // The integer tells ToggleCheckedListener which of the two modes the switch is bound
            // in: 0 from Q up, 1 below.
            switchCompat.setOnCheckedChangeListener(ToggleCheckedListener(0, this))
        } else {
            if (!AppUtils.isServiceRunning(context, CopyMessage::class.java)) translatePref.setCopyService(false)
            switchCompat.isChecked = translatePref.isCopyService || translatePref.isMagicService
            switchCompat.setOnCheckedChangeListener(ToggleCheckedListener(1, this))
        }
        // Rechecked on each resume, so the card disappears once a package with that name is
        // installed and enabled.
        if (!TextUtils.isEmpty(AppUtils.imageUrlBase) && isPackageEnabled(context, AppUtils.imageUrlBase)) rlCustomAd.visibility = View.GONE
        updateAdSpacing()
    }

    /**
     * Adds filler text views, so that fewer home entries still take up the space. With the custom
     * ad visible, one entry shows tvSpace, and two or more show neither filler. Without the ad,
     * one entry shows both fillers, two show tvSpace and three or more show neither.
     */
    fun updateAdSpacing() {
        if (menuItems == null) return
        if (rlCustomAd.visibility == View.VISIBLE) {
            tvSpace.visibility = if (menuItems!!.size == 1) View.VISIBLE else View.GONE
            tvSpace1.visibility = View.GONE
        } else {
            when (menuItems!!.size) {
                1 -> {
                    tvSpace.visibility = View.VISIBLE
                    tvSpace1.visibility = View.VISIBLE
                }

                2 -> {
                    tvSpace.visibility = View.VISIBLE
                    tvSpace1.visibility = View.GONE
                }

                else -> {
                    tvSpace.visibility = View.GONE
                    tvSpace1.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs only when CopyMessage is not already running. If the foreground start throws, the flag
     * stays unset and the message is recorded to Crashlytics.
     */
    fun startCopyService() {
        try {
            if (!AppUtils.isServiceRunning(context, CopyMessage::class.java)) {
                ContextCompat.startForegroundService(context, Intent(context, CopyMessage::class.java))
                translatePref.setCopyService(true)
                AppUtils.showToastText(context, "${getString(R.string.quick_translator)} ${getString(R.string.service_started)}")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("startCopyService Crash-> ${e.message}"))
        }
    }

    /**
     * Does not change any preference; callers keep the magic-service flag in step themselves.
     */
    fun startFloatingService() {
        if (!AppUtils.isServiceRunning(context, FloatingService::class.java)) {
            ContextCompat.startForegroundService(context, Intent(context, FloatingService::class.java))
        }
    }

    fun toggleScreenTranslator() {
        // Marks the screen translator, rather than the quick translator, as the current selection.
        translatePref.setCopyMagicSelection(true)
        // When the screen translator is already on, this opens the permissions screen with
        // isForVideo instead of turning anything off. When it is off, the preference decides
        // whether the guide dialog is shown first.
        if (translatePref.isMagicService) {
            startActivity(Intent(context, ActivityAllowScreenPermissions::class.java).putExtra("isForVideo", true))
        } else if (translatePref.isShowMagicDialog) {
            handleScreenTranslatorEnable(context)
        } else {
            showScreenTranslatorGuide()
        }
    }

    /**
     * Needs both overlay permission and an active accessibility service. With both, it sets the
     * flag, ticks the switch, starts the floating service, shows a toast and returns. When either
     * is missing, it opens the permissions screen and unticks the switch.
     */
    fun handleScreenTranslatorEnable(activity: AppCompatActivity) {
        if (!AppUtils.canDrawOverlays(activity)) {
            startActivity(Intent(context, ActivityAllowScreenPermissions::class.java))
        } else {
            if (AppUtils.isAccessibilityServiceActive(activity)) {
                translatePref.setMagicService(true)
                switchCompat.isChecked = true
                startFloatingService()
                AppUtils.showToastText(context, "${getString(R.string.screen_translator_ball)} ${getString(R.string.service_started)}")
                return
            }
            startActivity(Intent(context, ActivityAllowScreenPermissions::class.java))
        }
        screenTranslatorOn = false
        switchCompat.isChecked = false
    }

    fun stopFloatingService() {
        if (AppUtils.isServiceRunning(context, FloatingService::class.java)) {
            stopService(Intent(context, FloatingService::class.java))
        }
    }

    private fun cancelAdLoad() {
        // The callback is cleared before cancelling, so a task that finishes anyway no longer
        // calls into this activity.
        if (adLoadTask != null) {
            adLoadTask!!.callback = null
            if (adLoadTask!!.status == TaskStatus.RUNNING) {
                adLoadTask!!.cancel(true)
            }
        }
    }

    fun loadInterstitialAd() {
        // Nothing loads when AppUtils.showAds is false, and interstitialAd then stays null.
        if (!AppUtils.showAds) return
        InterstitialAd.load(this, getString(R.string.exit_inter), AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The parameter hides the field, so the field is reached through
                // this@ActivityMain.
                this@ActivityMain.interstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Here no parameter hides the field, so the name refers to the activity's field.
                interstitialAd = null
            }
        })
    }

    private fun showScreenTranslatorGuide() {
        try {
            if (!context.isFinishing && !context.isDestroyed) {
                val view = layoutInflater.inflate(R.layout.dialog_copy_notice, null)
                view.findViewById<AppCompatTextView>(R.id.tvMessage).text = getString(R.string.screen_translator_guide)
                val showNotice = view.findViewById<CheckBox>(R.id.showNoticeCheckbox)
                // The checkbox uses the theme colour for both entries of AppUtils.checkedStates.
                showNotice.buttonTintList = ColorStateList(
                    AppUtils.checkedStates,
                    intArrayOf(savedVersion, savedVersion),
                )
                showNotice.isChecked = false
                val builder = AlertDialog.Builder(context)
                builder.setTitle(getString(R.string.screen_translator_ball))
                builder.setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
                    try {
                        if (!context.isFinishing && !context.isDestroyed) {
                            dialogInterface.dismiss()
                        }
                    } catch (ignored: Exception) {
                    }
                    // OK always tries to enable the screen translator. The show_magic_dialog_key
                    // preference is written as true only when the box was ticked.
                    handleScreenTranslatorEnable(context)
                    if (showNotice.isChecked) {
                        TranslatePreferences.preferences.edit().putBoolean("show_magic_dialog_key", true).apply()
                    }
                }
                builder.setView(view)
                val dialog = builder.create()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                // Colour is set in the show listener because AlertDialog's buttons do not exist
                // until the dialog is shown.
                dialog.setOnShowListener { dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(savedVersion) }
                dialog.show()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Tints the status bar, the background image, the custom ad card, the drawer icons and both
     * native ad views. The two text lookups have their own try blocks, so if either view is
     * missing the rest is still tinted.
     */
    private fun applyColorTheme() {
        try {
            AppUtils.setStatusBarTint(this, savedVersion)
            AppUtils.tintDrawable(findViewById<View>(R.id.ivBgImage).background, savedVersion)
            AppUtils.tintDrawable(rlCustomAd.background, savedVersion)
            try {
                findViewById<AppCompatTextView>(R.id.tv_ad).setTextColor(savedVersion)
            } catch (ignored: Exception) {
            }
            try {
                findViewById<AppCompatTextView>(R.id.tvDrawerTitle).setTextColor(savedVersion)
            } catch (ignored: Exception) {
            }
            AppUtils.tintAppCompatImageView(findViewById(R.id.ivTransDrawer), savedVersion)
            AppUtils.tintAppCompatImageView(findViewById(R.id.ivClose), savedVersion)
            setAdTextColors(nativeAdView, false)
            setAdTextColors(nativeAdViewAlt, true)
        } catch (ignored: Exception) {
        }
    }

    private fun setupToolbar() {
        try {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            // The title colour is chosen to contrast with the theme colour, so it stays readable
            // on both light and dark backgrounds.
            toolbar.setBackgroundColor(savedVersion)
            AppUtils.tintDrawable(toolbar.background, savedVersion)
            findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(AppUtils.getContrastingTextColor(savedVersion))
            setSupportActionBar(toolbar)
        } catch (ignored: Exception) {
        }
    }

    fun closeDrawer() {
        try {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows the entries of the home list. Names and icons are stored as resource names and
     * resolved during binding, and rows are compared with DialogHelper.itemDiffCallback when a new
     * list is submitted.
     */
    inner class MainDrawerAdapter : ListAdapter<DrawerTable, MainDrawerAdapter.MainDrawerViewHolder>(DialogHelper.itemDiffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainDrawerViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.row_item_main_drawer, parent, false)
            return MainDrawerViewHolder(view)
        }

        override fun onBindViewHolder(holder: MainDrawerViewHolder, position: Int) {
            val item = getItem(position)
            holder.itemName.text = AppUtils.getStringResourceByName(context, item.itemName)
            holder.itemIcon.setImageResource(AppUtils.getDrawableId(context, item.itemIcon))
            holder.itemIcon.contentDescription = holder.itemName.text
            // Re-tinted on every bind, because the colour may have changed since the holder was
            // created.
            AppUtils.tintDrawable(holder.clickLayout.background, savedVersion)
        }

        inner class MainDrawerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val clickLayout: LinearLayout = itemView.findViewById(R.id.layout_click)
            val itemIcon: AppCompatImageView = itemView.findViewById(R.id.ivItem)
            val itemName: AppCompatTextView = itemView.findViewById(R.id.tvItemName)

            init {
                AppUtils.tintDrawable(clickLayout.background, savedVersion)
                val animator = ScaleTouchAnimator.attach(clickLayout)
                animator.setScale(1, 10.0f)
                animator.pressDuration = 20L
                animator.releaseDuration = 60L
                animator.pressInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR
                animator.releaseInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR
                animator.setOnClickListener { v ->
                    if (v.id == R.id.layout_click) {
                        // NO_POSITION means the row was removed, or its position is still pending
                        // a layout pass; such taps are ignored.
                        val pos = adapterPosition
                        if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                        val item = getItem(pos)
                        handleMenuAction(item.itemId)
                    }
                }
            }
        }
    }

    /**
     * Lists every drawer entry. Entries on the home list are drawn filled, with white text, icon
     * and ripple on the theme colour. The others use the theme colour for text, icon and ripple
     * over a background at 7% of that colour.
     */
    inner class DrawerAdapter : ListAdapter<DrawerTable, DrawerAdapter.DrawerViewHolder>(DialogHelper.itemDiffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.row_item_drawer, parent, false)
            return DrawerViewHolder(view)
        }

        override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) {
            val item = getItem(position)
            if (item.showOnMain) {
                holder.switchItem.isChecked = true
                try {
                    holder.itemName.setTextColor(Color.WHITE)
                } catch (ignored: Exception) {
                }
                AppUtils.setRippleColor(holder.rippleLayout, Color.WHITE)
                AppUtils.tintAppCompatImageView(holder.itemIcon, Color.WHITE)
                AppUtils.tintDrawable(holder.clickLayout.background, savedVersion)
            } else {
                holder.switchItem.isChecked = false
                try {
                    holder.itemName.setTextColor(savedVersion)
                } catch (ignored: Exception) {
                }
                AppUtils.tintAppCompatImageView(holder.itemIcon, savedVersion)
                AppUtils.setRippleColor(holder.rippleLayout, savedVersion)
                AppUtils.tintDrawable(holder.clickLayout.background, AppUtils.withAlpha(savedVersion, 0.07f))
            }
            holder.itemName.text = AppUtils.getStringResourceByName(context, item.itemName)
            holder.itemIcon.setImageResource(AppUtils.getDrawableId(context, item.itemIcon))
            holder.itemIcon.contentDescription = holder.itemName.text
        }

        inner class DrawerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rippleLayout: RelativeLayout = itemView.findViewById<View>(R.id.ripple_layout) as RelativeLayout
            val switchItem: SwitchCompat = itemView.findViewById(R.id.itemSwitch)
            val itemIcon: AppCompatImageView = itemView.findViewById(R.id.ivItem)
            val itemName: AppCompatTextView = itemView.findViewById(R.id.tvItemName)
            val clickLayout: LinearLayout = itemView.findViewById(R.id.layout_click)

            init { // Switch click: add or remove the item from the main menu
                // The switch is not flipped here. The next bind sets it from showOnMain, so a
                // refused change leaves it as it was.
                itemView.findViewById<View>(R.id.clickSwitch).setOnClickListener {
                    val pos = adapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(pos)

                    if (item.showOnMain) {
                        // Remove logic
                        if (menuItems!!.size == 1) {
                            AppUtils.showMessageRes(context, R.string.menu_must_contains)
                        } else {
                            // The update runs in lifecycleScope, so it is cancelled if the
                            // activity is destroyed before it finishes.
                            lifecycleScope.launch { viewModel.updateDrawerItem(item.id, false) }
                        }
                    } else {
                        // Add logic
                        if (menuItems!!.size < 3) {
                            lifecycleScope.launch { viewModel.updateDrawerItem(item.id, true) }
                        } else {
                            AppUtils.showMessageRes(context, R.string.can_add_only_three_item)
                        }
                    }
                }

                // Row click (navigation)
                val animator = ScaleTouchAnimator.attach(clickLayout)
                animator.setScale(1, 10.0f)
                animator.pressDuration = 20L
                animator.releaseDuration = 60L
                animator.pressInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR
                animator.releaseInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR
                animator.setOnClickListener { v ->
                    if (v.id == R.id.layout_click) {
                        val pos = adapterPosition
                        if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                        val item = getItem(pos)

                        // A tap on a drawer row opens the feature the same way a tap on a home row
                        // does.
                        handleMenuAction(item.itemId)
                    }
                }
            }
        }
    }

    // Opens the screen for a menu entry, after closing the drawer
    private fun handleMenuAction(type: Int) {
        closeDrawer()
        when (type) {
            0 -> { // Translator

                // Translator, Country and Note Check use the result launcher, so a theme change
                // made there reaches this screen on return.
                screenTranslatorLauncher.launch(Intent(context, ActivityTranslatorMain::class.java))
            }

            1 -> { // Dictionary
                AppUtils.logAnalyticsEventFromActivity(context, "DICTIONARY")
                startActivity(Intent(context, ActivityDictionary::class.java))
            }

            2 -> { // Country
                // Country only opens when online, and otherwise shows connection_faild.
                if (NetworkHelper.getInstance(context).isInternetConnected(context)) screenTranslatorLauncher.launch(Intent(context, ActivityCountryMain::class.java))
                else AppUtils.showMessageRes(context, R.string.connection_faild)
            }

            3 -> { // Screen Translator
                toggleScreenTranslator()
            }

            4 -> { // Quick Translator
                // When the quick translator is already flagged on, it only repeats the "started"
                // toast.
                if (translatePref.isCopyService) AppUtils.showToastText(context, "${getString(R.string.quick_translator)} ${getString(R.string.service_started)}")
                else {
                    // After the notice has been confirmed (key stored as true), the selection
                    // switches to the quick translator and its flag is set. If the switch is
                    // already on, the service starts directly; otherwise ticking the switch hands
                    // over to its change listener.
                    if (translatePref.hasKey("show_copy_dialog_key") && TranslatePreferences.preferences.getBoolean("show_copy_dialog_key", false)) {
                        translatePref.setCopyMagicSelection(false)
                        translatePref.setCopyService(true)
                        if (switchCompat.isChecked) startCopyService()
                        else switchCompat.isChecked = true
                    } else {
                        // The first time, a notice dialog is shown instead. Its OK listener
                        // receives the checkbox, and the show listener gets the activity and the
                        // dialog.
                        val view = layoutInflater.inflate(R.layout.dialog_copy_notice, null)
                        val showNotice = view.findViewById<CheckBox>(R.id.showNoticeCheckbox)
                        showNotice.buttonTintList = ColorStateList(AppUtils.checkedStates, intArrayOf(savedVersion, savedVersion))
                        showNotice.isChecked = false
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle(getString(R.string.quick_translator))
                        builder.setPositiveButton(getString(R.string.ok), CopyNoticeDialogListener(this, showNotice))
                        builder.setView(view)
                        val dialog = builder.create()
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setOnShowListener(MainDialogShowListener(this@ActivityMain, dialog))
                        dialog.show()
                    }
                }
            }

            5 -> { // Note Check
                screenTranslatorLauncher.launch(Intent(context, ActivityNoteCheckMain::class.java))
            }

            6 -> { // Doc Translator
                AppUtils.logAnalyticsEventFromActivity(context, "DOC_TRANSLATOR")
                startActivity(Intent(context, ActivityDocTranslator::class.java))
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Gives the split-out listener classes the screen's view model. */
        @JvmStatic
        fun getViewModel(activity: ActivityMain): DrawerViewModel = activity.viewModel
    }
}
