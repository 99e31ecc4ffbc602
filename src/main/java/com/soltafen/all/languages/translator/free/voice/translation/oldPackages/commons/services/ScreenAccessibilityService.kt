/*
 * Draws translations over on-screen text from an accessibility service, using a full-screen
 * overlay window. Some caller must invoke traverseNode on a node tree. It walks the tree
 * depth-first and sends text-bearing leaves to processTextNode, which passes their screen bounds
 * to showTextOverlay. showTextOverlay positions a text view with calculateOverlayPosition and adds
 * it to overlayView on the main thread. updateOverlay then hides a progress bar and fills in the
 * result. onCreate must run before anything else, because it sets the handler, inflater, window
 * manager and layout parameters that the rest of the class dereferences.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.services

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.textview.MaterialTextView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.translations.RetrofitApiCalls
import di.DiComponent
import network.NetworkStatusMonitor
import utils.isFloatingServiceRunning
import utils.logException

class ScreenAccessibilityService : AccessibilityService() {
    companion object {
        private const val TAG = "ScreenAccessibilityServiceTAG"
        private const val INTERNET_ERROR_TEXT = "No Internet!. Please connect to the internet"
        const val NONE = 0
        /**
         * Toasts about missing internet only when the response is empty and text is not blank or a
         * quoted pair. The text view then shows the original text as a fallback. Nothing changes
         * once overlayView is null, so results that arrive after removeOverlay are dropped.
         */
        fun updateOverlay(
            screenAccessibilityService: ScreenAccessibilityService,
            pb: ProgressBar?,
            tv: MaterialTextView?,
            response: StringBuilder,
            text: String
        ) {
            try {
                if (screenAccessibilityService.overlayView == null || tv == null || pb == null) return
                if (response.isEmpty() && text != "" && text != " " && text != "\" \"" && text != "\"\"") {
                    screenAccessibilityService.showToast(
                        screenAccessibilityService.context?.getString(R.string.no_internet_error)
                            ?: INTERNET_ERROR_TEXT
                    )
                }
                // The view changes are posted to the main looper because the caller may be on
                // another thread. If mainHandler is still null, the call is skipped without an
                // error.
                screenAccessibilityService.mainHandler?.post {
                    try {
                        pb.visibility = View.GONE
                        tv.text = if (response.isEmpty()) text else response.toString()
                    } catch (e: Exception) {
                        logException(TAG, e)
                    }
                }
            } catch (e: Exception) {
                logException(TAG, e)
            }
        }
    }

    /**
     * Created lazily, so traverseNode builds it on first use to check connectivity.
     */
    private val diComponent: DiComponent by lazy { DiComponent() }
    private var context: ScreenAccessibilityService? = null
    private var windowManager: WindowManager? = null
    private var mainHandler: Handler? = null
    private var layoutInflater: LayoutInflater? = null
    private var apiCalls: RetrofitApiCalls? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var handlerThread: HandlerThread? = null
    private var workHandler: Handler? = null

    /**
     * Reacts to connectivity changes with a toast when offline. The context check skips the toast
     * before onCreate has set context.
     */
    private val observer = Observer<Boolean> { isConnected ->
        handlerThread?.quit()
        if (context == null) return@Observer
        if (!isConnected) {
            Log.d(TAG, "Not connected to valid internet!")
            showToast(
                context?.getString(R.string.no_internet_error)
                    ?: INTERNET_ERROR_TEXT
            )
        } else Log.d(TAG, "Connected to valid internet!")
    }

    override fun onCreate() {
        super.onCreate()
        context = this@ScreenAccessibilityService
        mainHandler = Handler(mainLooper)
        layoutInflater = LayoutInflater.from(context)
        apiCalls = RetrofitApiCalls()
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Full-screen window that never takes key focus. It uses TYPE_APPLICATION_OVERLAY from API
        // 26, where TYPE_PHONE is no longer allowed for overlays, and TYPE_PHONE below that.
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP
        }
        // Registers only when the LiveData has no active observers, so a second registration does
        // not happen while one is active.
        if (!NetworkStatusMonitor.isConnectedToInternet.hasActiveObservers()) {
            NetworkStatusMonitor.isConnectedToInternet.observeForever(observer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The same guard as in onCreate. Any exception from removal is swallowed so that
            // teardown still reaches removeOverlay.
            if (NetworkStatusMonitor.isConnectedToInternet.hasActiveObservers()) {
                NetworkStatusMonitor.isConnectedToInternet.removeObserver(observer)
            }
        } catch (e: Exception) {
        }
        removeOverlay()
        if (isFloatingServiceRunning(context)) {
            stopService(Intent(context, FloatingService::class.java))
        }
    }

    private var overlayView: FrameLayout? = null
    private var currentNode: AccessibilityNodeInfo? = null
    private var walkStoppedOffline = false

    /**
     * Events are ignored, so nothing here starts a walk from an event.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {
        removeOverlay()
        if (isFloatingServiceRunning(context)) {
            stopService(Intent(context, FloatingService::class.java))
        }
    }

    override fun onKeyEvent(event: KeyEvent?): Boolean {
        // Assumes a non-null event. Home and Back clear the overlay, and the event is still passed
        // on to super, so it is not consumed here.
        when (event!!.keyCode) {
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> {
                removeOverlay()
            }
        }
        return super.onKeyEvent(event)
    }

    private val dismissRunnable = Runnable {
        removeOverlay()
    }

    /**
     * Depth-first walk. Only childless nodes reach processTextNode, so text on a node that has
     * children is never shown.
     */
    fun traverseNode(node: AccessibilityNodeInfo?) {
        try {
            if (node == null) return
            // Connectivity is checked at every node of the recursion. Going offline stops the whole
            // walk after one toast.
            if (!diComponent.networkHelper().isInternetAvailable()) {
                showToast(
                    context?.getString(R.string.no_internet_error)
                        ?: INTERNET_ERROR_TEXT
                )
                walkStoppedOffline = true
                return
            }
            // A node that passes the connectivity check clears the flag, so the flag only reflects
            // the latest check.
            walkStoppedOffline = false
            val childCount = node.childCount
            if (childCount > NONE) {
                for (i in NONE until childCount) {
                    // The overlay can be removed mid-walk, for example by Back, and this check
                    // ends the loop at the next child.
                    if (overlayView == null) return
                    val child = node.getChild(i)
                    traverseNode(child)
                    // Children are recycled only below API 33, where recycling still applies.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) child?.recycle()
                    // The flag carries an offline stop up through every level of the recursion, so
                    // only one toast is shown.
                    if (walkStoppedOffline) return
                }
            } else {
                if (overlayView == null) return
                processTextNode(node)
            }
        } catch (e: Exception) {
            logException(TAG, e)
        } catch (e: StackOverflowError) {
            logException(TAG, e)
        }
    }

    fun processTextNode(node: AccessibilityNodeInfo?) {
        try {
            if (node != null && node.text != null && node.className != null) {
                // Matching is by substring, so a class such as AppCompatTextView or MaterialButton
                // also qualifies.
                if (node.className.toString().contains("TextView")
                    || node.className.toString().contains("Button")
                    || node.className.toString().contains("EditText")
                    || node.className.toString().contains("WebView")
                ) {
                    // Whitespace-only labels become empty after trimming and are skipped.
                    val text = node.text.toString().trim()
                    if (text.isNotEmpty()) {
                        val rect = Rect()
                        // Bounds are absolute screen coordinates, which line up with the
                        // full-screen overlay window.
                        node.getBoundsInScreen(rect)
                        showTextOverlay(text, rect)
                    }
                }
            }
        } catch (e: Exception) {
            logException(TAG, e)
        }
    }

    fun showTextOverlay(text: String, rect: Rect) {
        try {
            if (text.trim().isEmpty()) return
            if (text.trim() != " " && text.trim() != "\" \"") {

                val layoutParams = FrameLayout.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )

                val overlayPosition =
                    calculateOverlayPosition(rect.width(), rect.height(), rect.left, rect.top)

                // The position is applied as top and left margins inside the overlay FrameLayout.
                // The right and bottom margins stay zero.
                layoutParams.setMargins(overlayPosition[0], overlayPosition[1], 0, 0)
                layoutParams.gravity = Gravity.TOP

                if (overlayView == null) return
                mainHandler?.post {
                    try {
                        // Checked again inside the post, because removeOverlay may clear
                        // overlayView between posting and running.
                        if (overlayView == null) return@post
                        val textView = layoutInflater
                            ?.inflate(R.layout.item, overlayView, false) as MaterialTextView

                        // The inflated view is passed in directly, so the call can write its
                        // response into it later.
                        apiCalls?.getClipboardResponse(textView, text, STOX_SCREEN_SERVICE, false)

                        textView.layoutParams = layoutParams
                        // Minimum size equals the source node's bounds, so the overlay text covers
                        // at least the original text's area.
                        textView.minHeight = rect.height()
                        textView.minWidth = rect.width()

                        overlayView?.addView(textView)
                    } catch (e: Exception) {
                        logException(TAG, e)
                    }
                }
            }
        } catch (e: Exception) {
            logException(TAG, e)
        }
    }

    fun calculateOverlayPosition(
        overlayWidth: Int, overlayHeight: Int, buttonX: Int, buttonY: Int
    ): IntArray {
        try {
            var validX: Int
            var validY: Int

            val displayMetrics = DisplayMetrics()
            // Requires onCreate to have set windowManager. If it is null, the exception falls
            // through to the fallback return below.
            windowManager!!.defaultDisplay.getMetrics(displayMetrics)

            val overlayRightEndX = buttonX + overlayWidth

            val screenWidth = displayMetrics.widthPixels

            // Clamps to the right edge. Example: with a screen width of 1080, left 900 and width
            // 300, the right end is 1200, so x becomes 780.
            if (overlayRightEndX > screenWidth) {
                validX = screenWidth - overlayWidth
            } else if (overlayRightEndX <= screenWidth) {
                validX = buttonX
            } else {
                validX = buttonX - (overlayWidth / 2)

                if (validX < 0) {
                    validX = 0
                }
            }

            val overlayBottomEndY = buttonY + overlayHeight

            val screenHeight = displayMetrics.heightPixels

            // keep a 20px margin from the bottom edge of the screen
            if (overlayBottomEndY + 20 > screenHeight) {
                validY = screenHeight - overlayHeight
            } else if (overlayBottomEndY <= screenHeight) {
                validY = buttonY
            } else {
                validY = buttonY - (overlayHeight / 2)

                if (validY < 0) {
                    validY = 0
                }
            }

            // After clamping, x moves left 10 when it is above 10, and y moves up 100 from API 26
            // or 70 below that. The earlier example gives 770 and 1750.
            if (validX > 10) validX -= 10
            validY -= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 100 else 70

            return intArrayOf(validX, validY)
        } catch (e: Exception) {
        }
        // Fallback when the display metrics cannot be read. It applies the same offsets to the
        // unclamped coordinates.
        return intArrayOf(
            if (buttonX > 10) buttonX - 10 else buttonX,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                buttonY - 100
            } else {
                buttonY - 70
            }
        )
    }

    fun removeOverlay() {
        try {
            // Cancels any pending dismissal before tearing down. Each step swallows its own errors
            // so the view cleanup still runs.
            workHandler?.removeCallbacks(dismissRunnable)
        } catch (e: Exception) {
        }
        try {
            handlerThread?.quit()
        } catch (e: Exception) {
        }
        overlayView?.let {
            it.removeAllViews()
            // The view is removed from the window only when it is shown and has a window token,
            // because removing a view that is not attached throws.
            if (it.isShown && it.windowToken != null) windowManager?.removeViewImmediate(it)
        }
        // Setting this to null is what stops traverseNode, showTextOverlay and updateOverlay from
        // drawing any further.
        overlayView = null
    }

    fun showToast(msg: String) {
        try {
            // Uses context, which is null before onCreate. Failures are logged under a separate
            // tag.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            logException("ClipHandlerTAG", e)
        }
    }
}
