/*
 * Walks the accessibility node tree of the active window and, for each text-bearing leaf, hands
 * its trimmed text and screen bounds to an OverlayPostTask on the main thread. onCreate prepares
 * the main-thread handler, the API client and full-screen, non-focusable overlay params, and
 * subscribes eventObserver to ServiceState.events when that has no active observers. traverseNodes
 * recurses to leaf nodes, processNode keeps text nodes whose class passes TextMatcher, and
 * showTextOverlay turns bounds into margins via computeOverlayPosition. removeOverlay stops
 * polling, quits the handler thread and detaches overlayLayout. It runs on destroy, interrupt and
 * Home or Back, and setting overlayLayout to null stops any walk in progress.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.services

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.d_2
import androidx.work.z_2

import com.google.android.material.textview.MaterialTextView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.RetrofitApiCalls

import tasks.OverlayPostTask
import di.ChecklistViewModel
import state.ServiceState
import permissions.OverlayPermission
import listeners.CategoryChangeObserver
import matchers.TextMatcher

class ScreenAccessibilityService : AccessibilityService() {
    /**
     * Assigned first in onCreate; toasts, string lookups and the FloatingService intents all use
     * it.
     */
    lateinit var self: ScreenAccessibilityService
    lateinit var inflater: LayoutInflater
    lateinit var windowManager: WindowManager
    lateinit var overlayParams: WindowManager.LayoutParams
    lateinit var apiCalls: RetrofitApiCalls

    /**
     * Runs on the main looper, so the overlay tasks posted to it run on the UI thread.
     */
    var mainHandler: Handler? = null
    var handlerThread: HandlerThread? = null
    var pollHandler: Handler? = null
    var overlayLayout: FrameLayout? = null

    var lastNodeInfo: AccessibilityNodeInfo? = null

    /**
     * Set when the network check fails and read after each child, so the whole recursion unwinds
     * instead of showing one toast per sibling.
     */
    private var walkStoppedOffline = false

    val diComponent: ChecklistViewModel by lazy {
        ChecklistViewModel()
    }

    fun showToast(msg: String) {
        try {
            val toast = Toast.makeText(self, msg, Toast.LENGTH_SHORT)
            toast.show()
        } catch (e: Exception) {
            z_2.k("ClipHandlerTAG", e)
        }
    }

    /**
     * Events are ignored; node walks start from traverseNodes.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onCreate() {
        super.onCreate()
        self = this@ScreenAccessibilityService
        mainHandler = Handler(mainLooper)

        inflater = LayoutInflater.from(self)
        apiCalls = RetrofitApiCalls()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager

        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        // Covers the whole screen but takes no focus, so the app underneath keeps key input; TOP
        // gravity anchors the child margins to the top edge.
        overlayParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        )
        overlayParams.gravity = Gravity.TOP

        // The observer is registered only when nothing is actively observing, so eventObserver is
        // not added twice.
        if (!ServiceState.events.hasActiveObservers()) {
            ServiceState.events.observeForever(eventObserver)
        }
    }

    /**
     * Built during construction, before onCreate registers it.
     */
    val eventObserver = CategoryChangeObserver(this@ScreenAccessibilityService, 0)

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (ServiceState.events.hasActiveObservers()) {
                ServiceState.events.removeObserver(eventObserver)
            }
        } catch (_: Exception) {
        }
        removeOverlay()
        // FloatingService is stopped only when overlay permission is granted.
        if (OverlayPermission.isGranted(self)) {
            val intent = Intent(self, FloatingService::class.java)
            stopService(intent)
        }
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        // Home and Back dismiss the overlay, but the key still goes to super, so the event is not
        // consumed here.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            removeOverlay()
        }
        return super.onKeyEvent(event)
    }

    override fun onInterrupt() {
        removeOverlay()
        if (OverlayPermission.isGranted(self)) {
            val intent = Intent(self, FloatingService::class.java)
            stopService(intent)
        }
    }

    fun removeOverlay() {
        try {
            // The polling and thread shutdown run even when no overlay exists, because the null
            // check comes after them.
            pollHandler?.removeCallbacks(pollRunnable)
        } catch (_: Exception) {
        }

        try {
            handlerThread?.quit()
        } catch (_: Exception) {
        }

        val layout = overlayLayout ?: return
        layout.removeAllViews()
        // The layout is removed from the window only while attached; it is set to null either way,
        // which makes traverseNodes and showTextOverlay stop.
        if (layout.isShown && layout.windowToken != null) {
            windowManager.removeViewImmediate(layout)
        }
        overlayLayout = null
    }

    val pollRunnable = d_2(this, 14)

    fun traverseNodes(node: AccessibilityNodeInfo?) {
        if (node == null) return
        try {
            if(!diComponent.network().isConnected()){
                val internetMsg = self.getString(R.string.no_internet_error) ?: "No Internet!. Please connect to the internet"
                showToast(internetMsg)
                // A failed network check ends this call and flags the callers to stop as well.
                walkStoppedOffline = true
                return
            }
            walkStoppedOffline = false
            val childCount = node.childCount
            // Containers are recursed into, and only leaf nodes are processed.
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    // Checked on every child, so removeOverlay in the middle of a walk ends it
                    // early.
                    if (overlayLayout == null) return
                    val child = node.getChild(i)
                    traverseNodes(child)
                    // Child nodes are recycled only below Android 13, where recycling still has an
                    // effect.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) child?.recycle()
                    if (walkStoppedOffline) return
                }
            } else if (overlayLayout != null) {
                processNode(node)
            }
        } catch (e: Exception) {
            z_2.k("ScreenAccessibilityServiceTAG", e)
        } catch (e: StackOverflowError) {
            z_2.k("ScreenAccessibilityServiceTAG", e)
        }
    }

    fun processNode(node: AccessibilityNodeInfo?) {
        if (node == null) return
        try {
            // A node qualifies only if it has text and a class name that passes TextMatcher
            // against one of four widget names.
            if (node.text != null && node.className != null && (
                        TextMatcher.matches(node.className.toString(), "TextView") || TextMatcher.matches(
                            node.className.toString(),
                            "Button"
                        ) || TextMatcher.matches(node.className.toString(), "EditText") || TextMatcher.matches(
                            node.className.toString(), "WebView"
                        )
                        )
                    ) {
                val extractedText: String = node.text.toString().trim()
                if (extractedText.isNotEmpty()) {
                    val bounds = Rect()
                    // Bounds are in absolute screen coordinates, which computeOverlayPosition
                    // compares with the display size.
                    node.getBoundsInScreen(bounds)
                    showTextOverlay(extractedText, bounds)
                }
            }
        } catch (e: Exception) {
            z_2.k("ScreenAccessibilityServiceTAG", e)
        }
    }

    fun showTextOverlay(text: String, rect: Rect) {
        try {
            if (text.trim().isEmpty()) return
            val textToCheck: String = text.trim()
            // Skips a literal quoted single space.
            if (textToCheck == " " || textToCheck == "\" \"") return

            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // The returned x and y become the left and top margins inside the full-screen layout.
            val position = computeOverlayPosition(rect.width(), rect.height(), rect.left, rect.top)
            params.setMargins(position[0], position[1], 0, 0)
            params.gravity = Gravity.TOP

            if (overlayLayout == null) return

            mainHandler?.post(OverlayPostTask(this@ScreenAccessibilityService, params, rect, text, 2))
        } catch (e: Exception) {
            z_2.k("ScreenAccessibilityServiceTAG", e)
        }
    }

    /**
     * Example on a 1080x2340 screen: left 900 and width 300 overflow, so x = 780 - 10 = 770; top
     * 500 and height 50 fit, so y = 500 - 100 = 400 on O and later; top 50 gives -50.
     */
    fun computeOverlayPosition(width: Int, height: Int, left: Int, top: Int): IntArray {
        try {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)

            var x = left
            var y = top

            if (left + width > metrics.widthPixels) {
                x = metrics.widthPixels - width
            } else if (left + width <= metrics.widthPixels) {
                x = left
            } else {
                x = (left - width / 2).coerceAtLeast(0)
            }

            // The extra 20 px margin pulls the text up earlier: top 2300 with height 40 gives 2360
            // > 2340, so y becomes 2300 before the shift.
            if (top + height + 20 > metrics.heightPixels) {
                y = metrics.heightPixels - height
            } else if (top + height <= metrics.heightPixels) {
                y = top
            } else {
                y = (top - height / 2).coerceAtLeast(0)
            }

            x = if (x > 10) x - 10 else x

            y = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) y - 100 else y - 70

            return intArrayOf(x, y)
        } catch (e: Exception) {
            // If reading the display metrics fails, the same 10 px and 100 or 70 px shifts are
            // applied to the raw bounds.
            val xx = if (left > 10) left - 10 else left
            val yy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) top - 100 else top - 70
            return intArrayOf(xx, yy)
        }
    }

    companion object {
        const val DEFAULT_FLAGS_VALUE = 0
        /**
         * Acts only while the overlay exists and both views are present. An empty formattedText
         * for non-trivial extractedText produces the no-internet toast, and the update is posted
         * either way.
         */
        fun postTextToOverlay(
            service: ScreenAccessibilityService,
            loading: ProgressBar?,
            text: MaterialTextView?,
            formattedText: StringBuilder,
            extractedText: String
        ) {
            try {
                if (service.overlayLayout != null && text != null && loading != null) {
                    if (formattedText.isEmpty() && extractedText != "" && extractedText != " " && extractedText != "\" \"" && extractedText != "\"\"") {
                        val internetErrorMsg = service.self.getString(R.string.no_internet_error) ?: "No Internet!. Please connect to the internet"
                        service.showToast(internetErrorMsg)
                    }

                    service.mainHandler?.post(OverlayPostTask(loading, text, formattedText, extractedText, 3))
                }
            } catch (e: Exception) {
                z_2.k("ScreenAccessibilityServiceTAG", e)
            }
        }
    }
}
