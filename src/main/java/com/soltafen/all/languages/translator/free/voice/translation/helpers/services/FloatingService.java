/*
 * Shows a floating bubble over other apps and keeps an expanded panel with a language spinner
 * ready for it, from a service that shows an ongoing notification. onCreate builds the
 * notification, inflates both layouts, adds only the bubble to the WindowManager, tints the views,
 * restores the saved spinner position, attaches the click and touch listeners and starts the idle
 * fade. The listener classes, animateToEdge, refreshView and the fade methods all work on the
 * shared layoutParams, windowManager and animator fields. onDestroy reverses this: it drops the
 * notification, cancels both animators and removes whichever views are still attached.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.services;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import app.helpers.TranslatePreferences;
import app.adapter.MagicSpinnerAdapter;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.model.LocalizedLabel;
import app.listeners.FloatingAlphaAnimationListener;
import app.listeners.FloatingAnimationListener;
import app.listeners.FloatingButtonClickListener;
import app.listeners.FloatingDragTouchListener;
import app.listeners.FloatingViewClickListener;
import app.listeners.FloatingViewTouchListener;
import app.listeners.FloatingXAnimationListener;
import app.listeners.FloatingYAnimationListener;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;
import app.helper.AppUtils;
import app.helper.LanguageProvider;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Objects;

public class FloatingService extends Service {
    public static final int INITIAL_VALUE;
    public Context context;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View floatingView, expandedView;
    public ValueAnimator moveAnimator, fadeAnimator;
    public TranslatePreferences prefs;
    /**
     * -1 means no tint has been applied yet, so the first applyTheme call tints the views unless
     * the saved color is itself -1.
     */
    public int currentColor = -1;
    public int offset, spacing;
    public float touchX, touchY;
    public int initialY, initialX;
    /**
     * Set in onCreate to an overshoot curve and used by animateToEdge.
     */
    public TimeInterpolator interpolator;

    static {
        INITIAL_VALUE = 0;
    }

    // Moves the floating view to the nearest horizontal screen edge.
    public final void animateToEdge(View view, boolean fromClick) {
        // Worked example: a screen 1080 wide and a bubble 120 wide at x=500 give a center of 560,
        // which is not below 540, so the target x is 1080-120=960. At x=400 the center is 460, so
        // the target x is 0.
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        int startX = layoutParams.x;
        int startY = layoutParams.y;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = this.windowManager;
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        int width = this.floatingView.getWidth();
        int halfWidth = width / 2;
        int centerX = startX + halfWidth;
        int halfScreen = displayMetrics.widthPixels / 2;
        int[] target = new int[2];
        target[0] = centerX < halfScreen ? 0 : displayMetrics.widthPixels - width;
        target[1] = startY;
        WindowManager.LayoutParams params = this.layoutParams;
        int currentX = params.x;
        int currentY = params.y;
        boolean sameX = target[0] == currentX;
        int targetX = target[0];
        int targetY = target[1];
        // The target y always equals the current y. When x is already at the edge, this animator
        // runs over an empty range, so nothing moves, but the listener added below still gets the
        // animation callbacks along with fromClick.
        if (sameX) {
            this.moveAnimator = ValueAnimator.ofInt(currentY, targetY);
            this.moveAnimator.addUpdateListener(new FloatingYAnimationListener(this, view));
        } else {
            params.y = targetY;
            this.moveAnimator = ValueAnimator.ofInt(currentX, targetX);
            this.moveAnimator.addUpdateListener(new FloatingXAnimationListener(this, view));
        }
        // Lasts 450 ms. The overshoot interpolator lets the bubble pass the edge slightly before
        // it settles.
        this.moveAnimator.setDuration(450L);
        this.moveAnimator.setInterpolator(this.interpolator);
        this.moveAnimator.addListener(new FloatingAnimationListener(this, fromClick));
        this.moveAnimator.start();
    }

    /**
     * Detaches a view only when it has a window token, meaning it is currently added. This lets a
     * panel that was never shown be passed safely, and any exception is swallowed.
     */
    public final void removeView(View view) {
        WindowManager windowManager;
        try {
            if (view == null || (windowManager = this.windowManager) == null || view.getWindowToken() == null) {
                return;
            }
            this.windowManager.removeViewImmediate(view);
        } catch (Exception unused) {
        }
    }

    /**
     * Publishes the index through AppUtils.intLiveData, which ScreenAccessibilityService observes.
     * LiveData.setValue throws when it is called off the main thread, and that error is swallowed
     * here.
     */
    public final void setThemeIndex(int index) {
        try {
            AppUtils.intLiveData.setValue(index);
        } catch (Exception unused) {
        }
    }

    public final Notification createNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(getString(R.string.app_name),
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                channel.setSound(null, null);
                NotificationManagerCompat manager = NotificationManagerCompat.from(this.context);
                manager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            // ignored
        }
        Intent intent = new Intent(this.context, ActivityMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Uses the same open-ActivityMain intent as CopyMessage, plus FLAG_IMMUTABLE, which newer
        // Android versions require for a PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        // The id 53412 used by onCreate differs from CopyMessage's 54321, so both services'
        // notifications can be shown at the same time.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, getString(R.string.app_name));
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.ic_translate_main);
        builder.setContentIntent(pendingIntent);
        builder.setContentText(getString(R.string.screen_translator_ball) + " " + getString(R.string.service_running));
        return builder.build();
    }

    public final void setupViews() {
        // The two bubble close icons and the three panel controls share one ScaleGroup, so they
        // get the same press-scale animation and the same FloatingButtonClickListener.
        View[] viewArr = new View[5];
        viewArr[0] = this.floatingView.findViewById(R.id.iv_closed);
        viewArr[1] = this.floatingView.findViewById(R.id.iv_closed_above);
        viewArr[2] = this.expandedView.findViewById(R.id.iv_exp_closed);
        viewArr[3] = this.expandedView.findViewById(R.id.btnTranslate);
        viewArr[4] = this.expandedView.findViewById(R.id.iv_exp_closed_above);
        ScaleGroup scaleGroup = new ScaleGroup(viewArr);
        scaleGroup.setScale(1, 10.0f);
        // Uses a 20 ms press and a 60 ms release, both with the default accelerate-decelerate
        // curve from ScaleTouchAnimator.
        scaleGroup.setPressDuration(20L);
        scaleGroup.setReleaseDuration(60L);
        AccelerateDecelerateInterpolator timeInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
        scaleGroup.setPressInterpolator(timeInterpolator);
        scaleGroup.setReleaseInterpolator(timeInterpolator);
        scaleGroup.setOnClickListener(new FloatingButtonClickListener(this));
    }

    public final void applyTheme() {
        // Returns early when the saved theme color has not changed, so repeated calls do no work.
        if (this.currentColor == this.prefs.getThemeColor()) {
            return;
        }
        this.currentColor = this.prefs.getThemeColor();
        // Each view is null-checked separately, so the panel and the bubble can each be tinted
        // without the other.
        if (this.expandedView != null) {
            AppUtils.tintAppCompatImageView(this.expandedView.findViewById(R.id.iv_exp_closed), this.currentColor);
            AppUtils.tintDrawable(this.expandedView.findViewById(R.id.spLang).getBackground(), this.currentColor);
            AppUtils.tintDrawable(this.expandedView.findViewById(R.id.btnTranslate).getBackground(), this.currentColor);
            TextView tvTitle = (AppCompatTextView) this.expandedView.findViewById(R.id.TvTitle);
            try {
                tvTitle.setTextColor(this.currentColor);
            } catch (Exception unused) {
            }
        }
        if (this.floatingView != null) {
            AppUtils.tintAppCompatImageView(this.floatingView.findViewById(R.id.iv_closed), this.currentColor);
        }
    }

    public final void startFadeAnimation() {
        // Any earlier fade is cancelled first, so only one animator drives the bubble's alpha at a
        // time.
        ValueAnimator valueAnimator = this.fadeAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // After 1000 ms idle, fades from full opacity down to 0.2 over 800 ms.
        this.fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.2f);
        this.fadeAnimator.addUpdateListener(new FloatingAlphaAnimationListener(this));
        this.fadeAnimator.setDuration(800L);
        this.fadeAnimator.setStartDelay(1000L);
        this.fadeAnimator.start();
    }

    /**
     * ValueAnimator.isStarted is true during the 1000 ms start delay, so a fade that is still
     * waiting is cancelled here as well.
     */
    public final void cancelFadeAnimation() {
        ValueAnimator valueAnimator = this.fadeAnimator;
        if (valueAnimator == null || !valueAnimator.isStarted()) {
            return;
        }
        this.fadeAnimator.cancel();
    }

    /**
     * Pushes the current layoutParams to the view, after listeners have changed x or y. It is
     * skipped when the view is hidden or detached, because WindowManager.updateViewLayout throws
     * for a view that is not added.
     */
    public final void refreshView(View view) {
        if (view == null || this.windowManager == null || !view.isShown() || view.getWindowToken() == null) {
            return;
        }
        this.windowManager.updateViewLayout(view, this.layoutParams);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // No intent data is read here; all setup happens once, in onCreate.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate() {
        super.onCreate();
        try {
            this.context = this;
            this.interpolator = new OvershootInterpolator(1.25f);
            // This inner try keeps a notification failure from stopping the view setup that
            // follows.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForeground(53412, createNotification());
                } else {
                    NotificationManagerCompat.from(this.context).notify(53412, createNotification());
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("FloatingService onCreate startForeground Crash-> " + e.getMessage()));
            }
            LayoutInflater inflater = LayoutInflater.from(this.context);
            this.floatingView = inflater.inflate(R.layout.layout_floating_widget, null);
            this.expandedView = inflater.inflate(R.layout.layout_expand_widget, null);
            this.prefs = TranslatePreferences.getInstance(this.context);
            LanguageProvider translator = LanguageProvider.getInstance();
            this.layoutParams = AppUtils.createOverlayLayoutParams(-2, -2);
            this.layoutParams.gravity = 8388659;
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            layoutParams.x = 0;
            // The bubble starts at x 0 and y 100, and animateToEdge and the drag listener later
            // move it from there.
            layoutParams.y = 100;
            this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            WindowManager windowManager = this.windowManager;
            // View setup runs only when the window service is available; without it the service
            // keeps just its notification.
            if (windowManager != null) {
                windowManager.addView(this.floatingView, this.layoutParams);
                // Called after the bubble is added; because currentColor is still -1 here, this
                // first call applies the saved color.
                applyTheme();
                Spinner spinner = this.expandedView.findViewById(R.id.spLang);
                LayoutInflater spinnerInflater = LayoutInflater.from(this.context);
                List<LocalizedLabel> languageList = translator.getLanguages();
                spinner.setAdapter(new MagicSpinnerAdapter(spinnerInflater, languageList));
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        Objects.requireNonNull(FloatingService.this.prefs);
                        // Saves the chosen position under "magic_spinner_key" in
                        // TranslatePreferences.preferences each time a selection is made.
                        TranslatePreferences.preferences.edit().putInt("magic_spinner_key", position).apply();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                // Restores the saved position after the listener is attached, so the spinner opens
                // on the last choice.
                spinner.setSelection(this.prefs.getMagicSpinner());
                setupViews();
                this.floatingView.setOnClickListener(new FloatingViewClickListener(this));
                this.floatingView.setOnTouchListener(new FloatingDragTouchListener(this));
                this.expandedView.setOnTouchListener(new FloatingViewTouchListener(this));
                // Starts the fade so that an idle bubble dims soon after it appears.
                startFadeAnimation();
            }
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("FloatingService onCreate Crash-> " + e2.getMessage()));
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            } else {
                // Uses this.context, which is null if onCreate never ran its body; the exception
                // is caught and reported.
                NotificationManagerCompat.from(this.context).cancel(53412);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("FloatingService cancelNotification Crash-> " + e.getMessage()));
        }
        // Both animators are stopped before the views are removed, so no pending update still
        // targets a view that is being detached.
        cancelFadeAnimation();
        ValueAnimator valueAnimator = this.moveAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.moveAnimator.cancel();
        }
        removeView(this.floatingView);
        removeView(this.expandedView);
        super.onDestroy();
    }
}
