/*
 * Accessibility service that walks the node tree of the screen, picks leaf nodes holding text,
 * works out an on-screen position for each and posts an overlay runnable to the main looper.
 * onAccessibilityEvent does nothing, so traversal only starts when traverseNodes is called.
 * overlayView acts as the shared guard: showing and traversal go on only while it is non-null.
 * removeOverlay nulls it, which stops a running traversal at its next child. Home and Back keys,
 * onInterrupt and onDestroy all remove the overlay.
 */
package com.soltafen.all.languages.translator.free.voice.translation.utilities.onScreenTranslator.services

import access.FeatureGate
import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.fragment.app.l
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.TranslateRepository
import events.OverlayEvents
import helpers.isServiceRunning
import utils.logException
import overlay.ScreenObserver

class ScreenAccessibilityService : AccessibilityService() {

    /**
     * Resolved from Koin on first access, so the service does not look it up until the repository
     * is built.
     */
    val appLanguages by lazy {
        org.koin.java.KoinJavaComponent.get<
                ApplicationLanguagesUseCase
        >(ApplicationLanguagesUseCase::class.java)
    }

    val featureGate by lazy {
        org.koin.java.KoinJavaComponent.get<
                FeatureGate
        >(
            FeatureGate::class.java
        )
    }

    private fun createLazyRepository(): TranslateRepository {
        return TranslateRepository(
            sourceLangCode = appLanguages.getSourceLangCode(),
            targetLangCode = appLanguages.getTargetLangCode(),
            sourceLangName = appLanguages.getSourceLangName(),
            targetLangName = appLanguages.getTargetLangName(),
        )
    }

    /**
     * The language codes and names are read from appLanguages once, on first access. The
     * repository then keeps those languages for the rest of the service's life.
     */
    val lazyRepository by lazy {
        createLazyRepository()
    }

    /**
     * Non-null while an overlay is in use. traverseNodes and showTranslationAt check it before
     * doing any work.
     */
    var overlayView: FrameLayout? = null
    var workerThread: HandlerThread? = null
    var workerHandler: Handler? = null
    var lastNode: AccessibilityNodeInfo? = null

    /**
     * The same instance is passed to OverlayEvents.state in onCreate and again in onDestroy, so it
     * must not be replaced in between.
     */
    val screenObserver = ScreenObserver(this)
    val dismissRunnable = l(18, this)

    /**
     * Left empty, so accessibility events by themselves never start a traversal.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    /* ---------------- Lifecycle ---------------- */
    override fun onCreate() {
        super.onCreate()
        OverlayEvents.state.e(screenObserver)
    }

    /**
     * FloatingService is stopped only when isServiceRunning reports true.
     */
    override fun onDestroy() {
        super.onDestroy()
        OverlayEvents.state.f(screenObserver)
        removeOverlay()
        if (isServiceRunning(this)) {
            stopService(Intent(this, FloatingService::class.java))
        }
    }

    /**
     * Does the same overlay and FloatingService cleanup as onDestroy, but leaves screenObserver
     * with OverlayEvents.
     */
    override fun onInterrupt() {
        removeOverlay()
        if (isServiceRunning(this)) {
            stopService(Intent(this, FloatingService::class.java))
        }
    }

    /* ---------------- Overlay Logic ---------------- */

    fun showTranslationAt(text: String, bounds: Rect) {
        try {
            // Skips text that is empty after trimming, and text that is exactly a quoted space.
            if (text.trim().isNotEmpty() && text.trim() != " " && text.trim() != "\" \"") {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
                val width: Int = bounds.width()
                val height: Int = bounds.height()
                val left = bounds.left
                val top = bounds.top
                // Keeps the overlay inside the screen and lifts it above the node
                val position: IntArray = try {
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    val right = left + width
                    // Worked example on a 1080×2000 screen with left=900, width=300, top=1900,
                    // height=80. right=1200 is over 1080, so x=780, and after the 10px nudge
                    // x=770. bottom+20=2000 is not over 2000, so y=1900, then 1800 after the 100px
                    // lift on API 26+.
                    val x = if (right > metrics.widthPixels) {
                        metrics.widthPixels - width
                    } else if (right <= metrics.widthPixels) {
                        left
                    } else {
                        val shifted = left - width / 2
                        if (shifted < 0) 0 else shifted
                    }
                    val bottom = top + height
                    val y = if (bottom + 20 > metrics.heightPixels) {
                        metrics.heightPixels - height
                    } else if (bottom <= metrics.heightPixels) {
                        top
                    } else {
                        val shifted = top - height / 2
                        if (shifted < 0) 0 else shifted
                    }
                    intArrayOf(
                        if (x > 10) x - 10 else x,
                        y - (if (Build.VERSION.SDK_INT >= 26) 100 else 70)
                    )
                } catch (_: Exception) {
                    intArrayOf(
                        if (left > 10) left - 10 else left,
                        top - (if (Build.VERSION.SDK_INT >= 26) 100 else 70)
                    )
                }
                params.setMargins(
                    position[0],
                    position[1],
                    0,
                    0
                )
                // The overlay is pinned to the top, and the computed point is applied as top and
                // left margins.
                params.gravity = Gravity.TOP
                // Only posts while an overlay exists. The runnable runs on the main looper with
                // the computed params, the node bounds and the original untrimmed text.
                overlayView?.let { view ->
                    mainHandler.post(
                        ShowOverlayRunnable(
                            this, params, bounds, text
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            logException("ScreenAccessibilityService", exception)
        }
    }


    // ---------------- Node Traversal ----------------

    val mainHandler: Handler by lazy {
        Handler(
            Looper.getMainLooper()
        )
    }

    /**
     * Depth-first walk that calls processNode only on leaves, in child order. The feature gate
     * must allow access, and overlayView is checked again before each child so removeOverlay can
     * stop the walk midway. Below API 33 each child is recycled after its subtree is visited. Deep
     * trees can overflow the stack, so StackOverflowError is caught and logged along with other
     * exceptions.
     */
    fun traverseNodes(node: AccessibilityNodeInfo?) {
        try {
            if (node != null) {
                if (overlayView != null) {
                    if (featureGate.accessChecker.value.isAllowed()) {

                        // A node that has children is never processed itself, even if it holds
                        // text. Only its descendants are.
                        if (node.childCount <= 0) {
                            processNode(node)
                        } else {
                            for (i in 0 until node.childCount) {
                                if (overlayView != null) {
                                    val child = node.getChild(i)
                                    traverseNodes(child)
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) child?.recycle()
                                } else {
                                    break
                                }
                            }
                        }
                    }
                }
            }
        } catch (stackOverflowError: StackOverflowError) {
            Log.e("TAG_MyTag", "ScreenAccessibilityService: findNodeChild: StackOverflowError", stackOverflowError)
            logException(
                "ScreenAccessibilityService - StackOverflow",
                stackOverflowError
            )
        } catch (exception: Exception) {
            Log.e("TAG_MyTag", "ScreenAccessibilityService: findNodeChild: Exception", exception)
            logException("ScreenAccessibilityService", exception)
        }
    }

    /**
     * A node qualifies when its trimmed text is non-empty and its class name contains TextView,
     * Button, EditText or WebView. Its bounds are taken in screen coordinates for positioning.
     */
    fun processNode(node: AccessibilityNodeInfo) {
        try {

            val className = node.className?.toString()
            val text = node.text?.toString()?.trim() ?: ""
            when {
                text.isNotEmpty() && className != null && (className.contains("TextView") || className.contains(
                    "Button"
                ) || className.contains("EditText") || className.contains("WebView")) -> {
                    showTranslationAt(text, Rect().apply { node.getBoundsInScreen(this) })
                }
            }
        } catch (exception: Exception) {
            logException("ScreenAccessibilityService", exception)
        }
    }


    /**
     * Cancels the pending dismissRunnable, quits the worker thread, then detaches the view. Each
     * step has its own try so one failure does not block the rest. removeViewImmediate is called
     * only when the view is shown and has a window token. The field is nulled even when the view
     * was never attached.
     */
    fun removeOverlay() {
        try {
            workerHandler?.removeCallbacks(dismissRunnable)
        } catch (_: Exception) {

        }
        try {
            workerThread?.quit()
        } catch (_: Exception) {

        }
        overlayView?.let {
            it.removeAllViews()
            if (it.isShown && it.windowToken != null) windowManager.removeViewImmediate(it)
            overlayView = null
        }
    }

    /**
     * Home and Back close the overlay. The event is then passed to the base implementation, and
     * its result is returned unchanged.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> {
                removeOverlay()
            }
        }
        return super.onKeyEvent(event)
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    private fun createWindowManager() = getSystemService(WINDOW_SERVICE) as WindowManager
    /**
     * Created on first use from the service's own context and reused for every later add or
     * remove.
     */
    val windowManager: WindowManager by lazy { createWindowManager() }

}
