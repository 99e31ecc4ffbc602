/*
 * Foreground service that keeps a floating view in its own window and builds a second, expanded
 * view holding a language spinner and action buttons. onCreate posts the notification, adds the
 * floating view to the WindowManager, and on success wires the spinner, press animations, click
 * and touch listeners, then starts the fade animation. If adding the view fails, it clears the
 * saved enabled flag, publishes that the service is not running and stops itself. The views, the
 * window manager and one shared LayoutParams object come from lazy holders, so each is built on
 * first use. At most one move animator and one fade animator exist at a time, and onDestroy
 * cancels both before removing the views.
 */
package com.soltafen.all.languages.translator.free.voice.translation.utilities.onScreenTranslator.services;

import providers.PrefsContextHolder;

import analytics.AnalyticsLogger;
import utils.StringResolver;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Spinner;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage;
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.MainActivity;

import adapters.LanguageSpinnerAdapter;

import animations.PressAnimation;

import common.AnimationUpdateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import floating.PrefsHolder;
import floating.CountryDetailsHolder;
import floating.LanguageSelectedListener;
import floating.ServiceClickListener;
import floating.ServiceTouchListener;
import floating.SnapAnimatorListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import languages.LanguageMapper;

import settings.SettingsHolder;

import state.OnScreenTranslatorState;

/**
 * Floating Service for On Screen Translation Feature
 */
public final class FloatingService extends Service {

    /**
     * Resolved as a SettingsHolder whose preferences hold the enabled flag and the on-screen
     * language code.
     */
    public final Lazy settingsHolder = LazyKt.lazy(new PrefsContextHolder(24));
    /**
     * Resolved as a LanguageMapper that supplies the spinner's language list.
     */
    public final Lazy languageRepository = LazyKt.lazy(new PrefsContextHolder(25));
    /**
     * Passed to startForeground, tying the notification from createNotification to this service.
     */
    public final int notificationId = 53412;

    public final Lazy expandView = LazyKt.lazy(new CountryDetailsHolder(this, 0));

    public final Lazy expandViewHolder = LazyKt.lazy(new CountryDetailsHolder(this, 1));

    /**
     * Supplies the view added to the window in onCreate; read through getFloatingView.
     */
    public final Lazy floatingView = LazyKt.lazy(new CountryDetailsHolder(this, 2));

    /**
     * Supplies the view with the spinner and translate button; read through getExpandView, and
     * onCreate does not add it to the window.
     */
    public final Lazy expandViewLazy = LazyKt.lazy(new CountryDetailsHolder(this, 3));

    public final Lazy windowManagerLazy = LazyKt.lazy(new CountryDetailsHolder(this, 4));

    public final Lazy overshootInterpolatorLazy = LazyKt.lazy(new PrefsContextHolder(26));

    /**
     * One LayoutParams instance serves addView, updateView and snapToEdge, so changing its x or y
     * affects whichever view is laid out with it next.
     */
    public final Lazy layoutParamsLazy = LazyKt.lazy(new PrefsContextHolder(23));

    /**
     * Public so other classes can read and write them; nothing in this class sets them.
     */
    public int initialX, initialY;
    public float initialTouchX, initialTouchY;
    /**
     * snapToEdge cancels the previous move animator before replacing it, and startFadeAnimation
     * does the same for the fade animator, so two animations never drive the same values.
     */
    public ValueAnimator moveAnimator;
    public ValueAnimator fadeAnimator;

    /**
     * Separate listener instances for the floating and expanded views, told apart by the second
     * argument.
     */
    public final ServiceTouchListener floatingTouchListener = new ServiceTouchListener(this, 0);
    public final ServiceTouchListener expandTouchListener = new ServiceTouchListener(this, 1);

    @Override
    public final IBinder onBind(Intent intent) {
        // Started-only service: binding returns no interface.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            // A failure here is only logged; setup still continues to the window step.
            startForeground(notificationId, createNotification());
        } catch (Exception e) {
            AnalyticsLogger.logException("FloatingService", e);
        }

//        Note: Only Log the error if Exception occurs and show toast. No need to proceed.
        Throwable failure = null;
        try {
            // Both lazies are first read inside this try, so an exception while building them is
            // caught as well.
            getWindowManager().addView(getFloatingView(), getLayoutParams());
        } catch (Throwable t) {
            failure = t;
        }
        if (failure != null) {
            AnalyticsLogger.logException("FloatingService: inflateLayout", failure);
            Log.e("TAG_MyTag", "FloatingServices: inflateLayout: Failed: Stopping Service");
            Log.e("TAG_MyTag", "FloatingServices: inflateLayout: ", failure);
        }

        boolean isSuccess = failure == null;
        if (isSuccess) {
            StringResolver.showToast(this, R.string.stb_service_started);
        } else {
            StringResolver.showToast(this, R.string.toast_something_went_wrong);

            ((SettingsHolder) settingsHolder.getValue()).getPreferences().setServiceEnabled(false);
            // Along with the saved flag cleared above, publishes state code 2 and not-running;
            // stopSelf leads to onDestroy, whose removeView calls skip views that were never
            // attached.
            OnScreenTranslatorState.serviceState.update(2);
            OnScreenTranslatorState.serviceRunning.update(Boolean.FALSE);
            stopSelf();
        }
        // Spinner, animation and listener setup run only after a successful addView.
        if (!isSuccess) return;



        LanguageMapper languageMapper = (LanguageMapper) languageRepository.getValue();
        List<ItemLanguage> languages = languageMapper.getAllLanguages();

        Spinner spinner = getExpandView().findViewById(R.id.spinnerLayoutOnScreenTranslateExpandView);
        LanguageSpinnerAdapter adapter = new LanguageSpinnerAdapter(0, this, languages);
        spinner.setAdapter(adapter);

        LanguageMapper languageMapper2 = (LanguageMapper) languageRepository.getValue();
        String defaultLanguageCode = ((SettingsHolder) settingsHolder.getValue()).getPreferences().getOnScreenLanguageCode();
        // Linear search for the stored code: with codes [en, fr, de] and stored fr the index is 1;
        // a missing or null code leaves -1 and the selection falls back to position 0. This relies
        // on both getAllLanguages calls returning the same order.
        int defaultLanguageIndex = -1;
        List<ItemLanguage> allLanguages = languageMapper2.getAllLanguages();
        for (int index = 0; index < allLanguages.size(); index++) {
            if (Objects.equals(allLanguages.get(index).getLanguageCode(), defaultLanguageCode)) {
                defaultLanguageIndex = index;
                break;
            }
        }
        // false turns off the selection animation.
        spinner.setSelection(defaultLanguageIndex == -1 ? 0 : defaultLanguageIndex, false);

        // The listener gets the same list the adapter shows, so a selected position maps to the
        // same item.
        spinner.setOnItemSelectedListener(new LanguageSelectedListener(this, languages));

        // Two press targets sit on the floating view and three on the expanded view.
        View[] targets = new View[]{
                getFloatingView().findViewById(R.id.iv_closed),
                getFloatingView().findViewById(R.id.iv_closed_above),
                getExpandView().findViewById(R.id.iv_exp_closed),
                getExpandView().findViewById(R.id.btnTranslate),
                getExpandView().findViewById(R.id.iv_exp_closed_above)
        };

        List<PressAnimation> views = new ArrayList<>();
        for (View target : targets) {
            PressAnimation view = new PressAnimation(target);
            view.prepare();
            view.prepare();
            views.add(view);
        }
        for (PressAnimation view : views) {
            view.mode = 1;
            view.scaleValue = 10.0f;
        }

        AccelerateDecelerateInterpolator interpolator = PressAnimation.DEFAULT_INTERPOLATOR;
        for (PressAnimation view : views) {
            view.pushInterpolator = interpolator;
        }
        for (PressAnimation view : views) {
            view.releaseInterpolator = interpolator;
        }

        // One click listener instance is shared by all five targets.
        ServiceClickListener clickListener = new ServiceClickListener(this, 1);

        for (PressAnimation view : views) {
            View innerView = (View) view.viewReference.get();
            // Targets whose reference returns null get no click listener.
            if (innerView != null) {
                innerView.setOnClickListener(clickListener);
            }
        }

        // The fade begins once setup finishes, after its 1000 ms start delay.
        startFadeAnimation();


        // The floating view gets its own click listener (mode 0) plus a touch listener; the
        // expanded view gets only a touch listener.
        getFloatingView().setOnClickListener(new ServiceClickListener(this, 0));

        getFloatingView().setOnTouchListener(floatingTouchListener);
        getExpandView().setOnTouchListener(expandTouchListener);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service if its process is killed, which runs onCreate
        // again; the intent itself is never read.
        return START_STICKY;
    }

    /**
     * Each getter below builds its value on the first call and returns the same instance
     * afterwards.
     */
    public final View getFloatingView() {
        return (View) floatingView.getValue();
    }

    public final View getExpandView() {
        return (View) expandViewLazy.getValue();
    }

    public final WindowManager getWindowManager() {
        return (WindowManager) windowManagerLazy.getValue();
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        return (WindowManager.LayoutParams) layoutParamsLazy.getValue();
    }

    /**
     * Moves the view horizontally to the nearer screen edge, keeping y. The center is x plus half
     * the floating view's width: on a 1080 px screen with a 200 px view, x = 300 gives center 400
     * < 540, so the target is 0; x = 700 gives center 800, so the target is 1080 - 200 = 880.
     */
    public final void snapToEdge(View view, boolean isClick) {
        int x = getLayoutParams().x;
        int y = getLayoutParams().y;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int viewWidth = getFloatingView().getWidth();
        int viewCenterX = x + viewWidth / 2;
        int screenWidth = metrics.widthPixels;

        int targetX = viewCenterX < screenWidth / 2 ? 0 : screenWidth - viewWidth;
        int targetY = y;

        int[] nearestPosition = {targetX, targetY};
        x = nearestPosition[0];
        y = nearestPosition[1];
        targetX = getLayoutParams().x;
        int startY = targetY;
        int targetYStart = getLayoutParams().y;

        // Cancels any running move so the new animator is the only one writing the layout
        // position.
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }

        // Animates only when the current x differs from the edge target.
        if (targetX != x) {
            getLayoutParams().y = targetYStart;
            moveAnimator = ValueAnimator.ofInt(targetX, x);
            moveAnimator.setDuration(450L);
            // The overshoot interpolator carries the value slightly past the edge before it
            // settles on the target within the 450 ms.
            moveAnimator.setInterpolator((OvershootInterpolator) overshootInterpolatorLazy.getValue());
            moveAnimator.addUpdateListener(new PrefsHolder(this, view, 0));
            if (isClick) {
                // Only a click-triggered snap gets the end listener.
                moveAnimator.addListener(new SnapAnimatorListener(this));
            }
            moveAnimator.start();
        } else {
            // When the view already sits at the target edge, this branch runs instead and no
            // SnapAnimatorListener is attached, even for a click.
            moveAnimator = ValueAnimator.ofInt(startY, targetY);
            moveAnimator.addUpdateListener(new PrefsHolder(this, view, 1));
            moveAnimator.start();
        }
    }

    /**
     * A null window token means the view is not attached, so removeViewImmediate is skipped; any
     * other exception is logged and swallowed so onDestroy can finish.
     */
    public final void removeView(View view) {
        try {
            if (view.getWindowToken() != null) getWindowManager().removeViewImmediate(view);
        } catch (Exception e) {
            Log.e("TAG_MyTag", "FloatingService: removeView: Exception:", e);
        }
    }


    /**
     * Restarts the fade: the animated value goes from 1.0 to 0.2, waiting 1000 ms and then taking
     * 800 ms.
     */
    public final void startFadeAnimation() {
        if (fadeAnimator != null) fadeAnimator.cancel();
        fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.2f);
        fadeAnimator.setDuration(800);
        fadeAnimator.setStartDelay(1000);
        fadeAnimator.addUpdateListener(new AnimationUpdateListener(2, this));
        fadeAnimator.start();
    }

    public final void cancelFadeAnimation() {
        // isStarted is also true during the start delay, so a pending fade is cancelled too.
        if (fadeAnimator != null && fadeAnimator.isStarted()) {
            fadeAnimator.cancel();
        }
    }

    public final void updateView(View view) {
        // updateViewLayout needs an attached view, so hidden or detached views are left untouched.
        if (view.isShown() && view.getWindowToken() != null) {
            getWindowManager().updateViewLayout(view, getLayoutParams());
        }
    }

    @Override
    public final void onDestroy() {
        // Animators are stopped first so no further updates reach views that are about to be
        // removed.
        cancelFadeAnimation();
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }
        try {
            // STOP_FOREGROUND_REMOVE also takes down the ongoing notification; a failure is logged
            // and the views are still removed.
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } catch (Exception e) {
            Log.e("TAG_MyTag", "FloatingService: cancelNotification: Exception:", e);
            AnalyticsLogger.logException("FloatingService", e);
        }
        removeView(getFloatingView());
        removeView(getExpandView());
        super.onDestroy();
    }


    /**
     * Builds the ongoing notification whose tap opens MainActivity.
     */
    public final Notification createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id and name are both the app name, and importance 1 is
            // NotificationManager.IMPORTANCE_MIN; channels exist only from API 26, so older
            // versions skip this.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), 1);
            NotificationManagerCompat.from(this).createNotificationChannel(channel);
        }

        Intent intent = new Intent(this, MainActivity.class);
        // Opens MainActivity in a new task after clearing any existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE gives the required explicit mutability on API 31 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.app_name));
        notificationBuilder.setSmallIcon(R.drawable.ic_svg_app_notification);
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setContentText(getString(R.string.stb_service_running));
        // Ongoing and not auto-cancelled, so a tap does not dismiss it, and repeated posts with
        // this id alert only once.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setCategory("service");
        notificationBuilder.setContentIntent(pendingIntent);

        return notificationBuilder.build();
    }
}
