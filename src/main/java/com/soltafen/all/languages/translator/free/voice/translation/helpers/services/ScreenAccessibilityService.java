/*
 * An accessibility service that walks a node tree from rootNode and draws labels over on-screen
 * text inside a full-screen overlay. onCreate sets up shared state: a main-thread handler, the
 * inflater, the WindowManager, the overlay params, the preferences and a theme observer.
 * scanRunnable calls findTextNodes, which recurses to leaf nodes; handleTextNode filters them, and
 * drawTranslationView places a label using computeOverlayPosition. The drawing and the result
 * display are posted to mainHandler through OverlayDrawRunnable and TranslationResultRunnable, and
 * removeOverlay tears down the scan thread and the overlay. overlayLayout doubles as the running
 * flag: once it is null, scans and draws stop.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import app.helpers.NetworkHelper;
import app.helpers.TranslatePreferences;
import app.listeners.OverlayDrawRunnable;
import app.listeners.ServiceStateObserver;
import app.listeners.TranslationResultRunnable;
import translate.client.TranslateClient;
import app.helper.AppUtils;
import app.helper.LanguageProvider;

import androidx.lifecycle.Observer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ScreenAccessibilityService extends AccessibilityService {
    public static final int INITIAL_VALUE;
    public Context context;
    public LayoutInflater inflater;
    public WindowManager windowManager;
    public WindowManager.LayoutParams overlayParams;
    public LanguageProvider translator;
    public TranslateClient resultCache;
    /**
     * mainHandler is built on the main looper in onCreate, so view work posted to it runs on the
     * UI thread; workerHandler and handlerThread are stopped by removeOverlay.
     */
    public Handler mainHandler, workerHandler;
    public HandlerThread handlerThread;
    public AccessibilityNodeInfo rootNode;
    public FrameLayout overlayLayout;
    public TranslatePreferences settings;
    /**
     * Registered with observeForever in onCreate, so it is never removed automatically; onDestroy
     * removes it explicitly.
     */
    public final Observer<Integer> themeObserver = new ServiceStateObserver(this);
    public final Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                ScreenAccessibilityService screenAccessibilityService = ScreenAccessibilityService.this;
                screenAccessibilityService.findTextNodes(screenAccessibilityService.rootNode);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("ScreenAccessibilityService run() Crash-> " + e.getMessage()));
            }
        }
    };

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Accessibility events are ignored; text is read only when scanRunnable walks rootNode.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    }

    @Override
    public void onInterrupt() {
        // An interruption tears down the overlay and also stops FloatingService.
        stopOverlay();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        mainHandler = new Handler(context.getMainLooper());
        inflater = LayoutInflater.from(context);
        resultCache = new TranslateClient();
        settings = TranslatePreferences.getInstance(this);
        translator = LanguageProvider.getInstance();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        overlayParams = AppUtils.createOverlayLayoutParams(-1, -1);
        overlayParams.gravity = Gravity.TOP;
        AppUtils.intLiveData.observeForever(themeObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.intLiveData.removeObserver(themeObserver);
        } catch (Exception unused) {
        }
        stopOverlay();
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        // For these two key codes the overlay is removed, but the event is still passed to super,
        // so it is not consumed.
        if (keyCode == 4 || keyCode == 3) {
            removeOverlay();
        }
        return super.onKeyEvent(keyEvent);
    }

    public final void drawTranslationView(final String text, final Rect rect) {
        try {
            // Blank text and the literal quoted-space string get no label.
            if (TextUtils.isEmpty(text.trim()) || text.trim().equals(" ") || text.trim().equals("\" \"")) {
                return;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            int[] position = computeOverlayPosition(rect.width(), rect.height(), rect.left, rect.top);
            layoutParams.setMargins(position[0], position[1], 0, 0);
            layoutParams.gravity = 48;
            // Checked after the position is computed, so an overlay removed in the meantime gets
            // no new label.
            if (overlayLayout == null) {
                return;
            }
            // Posted to mainHandler because findTextNodes can run on the scan thread, and overlay
            // views may only be changed on the UI thread.
            mainHandler.post(new OverlayDrawRunnable(this, layoutParams, rect, text));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("ScreenAccessibilityService drawTranslationViewOverNode Crash-> " + e.getMessage()));
        }
    }

    /**
     * A depth-first walk that visits only leaf nodes. Connectivity is checked at every visited
     * node: offline at the root, the whole walk ends with one toast, but if the connection drops
     * part way through, each later node shows the toast again.
     */
    public void findTextNodes(AccessibilityNodeInfo accessibilityNodeInfo) {
        if (accessibilityNodeInfo != null) {
            try {
                if (!NetworkHelper.getInstance(context).isInternetConnected(context)) {
                    AppUtils.postToast(context, R.string.check_internet_or_time);
                    return;
                }
                int childCount = accessibilityNodeInfo.getChildCount();
                if (childCount > 0) {
                    // The loop also stops once overlayLayout becomes null, so removeOverlay halts
                    // a walk that is still in progress.
                    for (int i = 0; i < childCount && overlayLayout != null; i++) {
                        findTextNodes(accessibilityNodeInfo.getChild(i));
                    }
                    return;
                }
                if (overlayLayout == null) {
                    return;
                }
                handleTextNode(accessibilityNodeInfo);
            } catch (Exception | StackOverflowError e) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("ScreenAccessibilityService findNodeChildes Crash-> " + e.getMessage()));
            }
        }
    }

    public void handleTextNode(AccessibilityNodeInfo accessibilityNodeInfo) {
        try {
            // Accepts only nodes that have text and a class name ending in TextView, Button,
            // EditText or WebView; for example, "android.widget.Button" passes and
            // "android.widget.ImageView" does not.
            if (accessibilityNodeInfo.getText() == null || accessibilityNodeInfo.getClassName() == null || !(accessibilityNodeInfo.getClassName().toString().endsWith("TextView") || accessibilityNodeInfo.getClassName().toString().endsWith("Button") || accessibilityNodeInfo.getClassName().toString().endsWith("EditText") || accessibilityNodeInfo.getClassName().toString().endsWith("WebView"))) {
                return;
            }
            String trimmed = accessibilityNodeInfo.getText().toString().trim();
            if (TextUtils.isEmpty(trimmed)) {
                return;
            }
            Rect rect = new Rect();
            accessibilityNodeInfo.getBoundsInScreen(rect);
            drawTranslationView(trimmed, rect);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("ScreenAccessibilityService findTextNode Crash-> " + e.getMessage()));
        }
    }

    // Keeps the label inside the screen bounds and shifts it up by a fixed offset.
    public final int[] computeOverlayPosition(int width, int height, int left, int top) {
        int x;
        int y;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int right = left + width;
            if (right > displayMetrics.widthPixels) {
                x = displayMetrics.widthPixels - width;
            } else if (right <= displayMetrics.widthPixels) {
                x = left;
            } else {
                x = Math.max(left - (width / 2), 0);
            }
            int adjustedX = x > 10 ? x - 10 : x;
            int bottom = top + height;
            if (bottom + 20 > displayMetrics.heightPixels) {
                y = displayMetrics.heightPixels - height;
            } else if (bottom <= displayMetrics.heightPixels) {
                y = top;
            } else {
                y = Math.max(top - (height / 2), 0);
            }
            return new int[]{adjustedX, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? y - 100 : y - 70};
        } catch (Exception unused) {
            // When the display metrics fail, the same 10-pixel left nudge and upward shift are
            // applied to the raw node position, without clamping to the screen.
            if (left > 10) {
                left -= 10;
            }
            return new int[]{left, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? top - 100 : top - 70};
        }
    }

    /**
     * Used by onInterrupt and onDestroy. Besides removing the overlay, it stops FloatingService
     * when that service is running.
     */
    public final void stopOverlay() {
        removeOverlay();
        if (AppUtils.isServiceRunning(context, FloatingService.class)) {
            stopService(new Intent(context, FloatingService.class));
        }
    }

    public void removeOverlay() {
        try {
            // Pending scans are removed before the thread quits. HandlerThread.quit drops any
            // queued messages, so no scan starts after this point.
            Handler handler = workerHandler;
            if (handler != null) {
                handler.removeCallbacks(scanRunnable);
            }
        } catch (Exception unused) {
        }
        try {
            HandlerThread handlerThread = this.handlerThread;
            if (handlerThread != null) {
                handlerThread.quit();
            }
        } catch (Exception unused2) {
        }
        if (overlayLayout != null) {
            overlayLayout.removeAllViews();
            // The overlay is detached only if it is attached to the window; either way, the field
            // is set to null, which ends running walks and blocks new draws.
            if (windowManager != null && overlayLayout.isShown() && overlayLayout.getWindowToken() != null) {
                windowManager.removeViewImmediate(overlayLayout);
            }
            overlayLayout = null;
        }
    }

    public final void setTranslationResults(ProgressBar progressBar, AppCompatTextView appCompatTextView, String translation, String sourceText) {
        try {
            if (overlayLayout == null || appCompatTextView == null || progressBar == null) {
                return;
            }
            // An empty translation for real source text shows the connectivity toast; the result
            // runnable is still posted with the empty translation.
            if (TextUtils.isEmpty(translation) && !sourceText.equals("") && !sourceText.equals(" ") && !sourceText.equals("\" \"") && !sourceText.equals("\"\"")) {
                AppUtils.postToast(context, R.string.check_internet_or_time);
            }
            mainHandler.post(new TranslationResultRunnable(progressBar, appCompatTextView, translation, sourceText));
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("ScreenAccessibilityService setTranslationResults Crash-> " + e2.getMessage()));
        }
    }
}
