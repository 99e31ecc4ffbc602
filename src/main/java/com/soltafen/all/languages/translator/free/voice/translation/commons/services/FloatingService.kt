/*
 * Runs a foreground service that shows a draggable floating bubble over other apps through
 * WindowManager, plus an expanded panel that holds a language spinner. onCreate posts the ongoing
 * notification and inflates both views. It attaches only the collapsed view to the window,
 * restores the saved language and wires click, touch and animation listeners, each of which is
 * handed this service. The listeners and animators share the mutable layoutParams, the coordinate
 * fields and the two animator fields. refreshView pushes layoutParams changes to the window, and
 * snapToEdge slides the bubble to the nearer side. onDestroy removes the notification, cancels the
 * animations and detaches both views.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.services

import android.animation.ValueAnimator
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.Spinner

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.z_2

import com.google.android.material.motion.a_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity

import setup.ChannelSetup
import languages.LanguageRepository
import adapters.LanguageAdapter
import channels.NotificationChannelHelper
import di.ChecklistViewModel
import state.ServiceState
import listeners.AnimationEndListener
import listeners.FloatingClickListener
import listeners.FloatingMoveListener
import listeners.FloatingTouchListener
import listeners.LanguageSelectListener
import animators.ViewAnimatorHelper

class FloatingService : Service() {
    /**
     * Created on first access; onCreate reads the saved language preference through it.
     */
    val diComponent: ChecklistViewModel by lazy {
        ChecklistViewModel()
    }
    val dpLanguages: LanguageRepository by lazy {
        LanguageRepository()
    }

    var windowManager: WindowManager? = null
    /**
     * Assigned first thing in onCreate; buildNotification and the pre-O notify branch read it, so
     * it must be set before any notification is built.
     */
    lateinit var `self`: FloatingService

    var collapsedView: View? = null
    var expandedView: View? = null

    var layoutParams: WindowManager.LayoutParams? = null

    var savedX = 0

    var touchX = 0.0f

    var dragStartX = 0

    var savedY = 0

    var touchY = 0.0f

    var dragStartY = 0

    var fadeAnimator: ValueAnimator? = null
    var slideAnimator: ValueAnimator? = null
    /**
     * Assigned in onCreate and used by snapToEdge; tension 1.25 makes the slide pass its target
     * slightly and then settle back.
     */
    lateinit var overshootInterpolator: OvershootInterpolator

    override fun onCreate() {
        super.onCreate()
        try {
            `self` = this@FloatingService
            overshootInterpolator = OvershootInterpolator(1.25f)

            try {
                // onDestroy cancels the literal 53412 on pre-O devices, so both values must stay
                // equal.
                val NOTIFICATION_ID = 53412
                // From Android O the service goes foreground with the notification; earlier
                // versions only post it as an ordinary notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForeground(NOTIFICATION_ID, buildNotification())
                } else {
                    val conTextService: FloatingService = `self`
                    val mNotMan: NotificationManagerCompat =
                        NotificationManagerCompat.from(conTextService)
                    mNotMan.notify(NOTIFICATION_ID, buildNotification())
                }
            } catch (e: Exception) {
                // A notification failure is only logged, so onCreate still goes on to build the
                // overlay.
                z_2.k("FloatingServiceTAG", e)
            }

            val inflater = LayoutInflater.from(`self`)
            // Both views are inflated with no parent because they are attached later as top-level
            // windows through WindowManager.
            collapsedView = inflater.inflate(
                R.layout.layout_floating_widget,
                null
            )
            expandedView = inflater.inflate(
                R.layout.layout_expand_widget,
                null
            )


            // TYPE_APPLICATION_OVERLAY is required for overlays from Android O on; TYPE_PHONE is
            // used on earlier versions.
            val layoutFlag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }

            // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL passes
            // touches outside the bubble through to that app.
            layoutParams = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutFlag,
                (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL),
                PixelFormat.TRANSLUCENT
            )
            // TOP|START gravity makes x and y pixel offsets from the top-left corner, which
            // snapToEdge relies on when it computes 0 or screenWidth - viewWidth; the bubble
            // starts at (0, 100).
            layoutParams!!.gravity = Gravity.TOP or Gravity.START
            layoutParams!!.x = 0
            layoutParams!!.y = 100

            windowManager = getSystemService(
                WINDOW_SERVICE
            ) as WindowManager
            // Only the collapsed view is added here; the expanded view's spinner is set up even
            // though that view is not attached at this point.
            windowManager!!.addView(collapsedView, layoutParams)

            val spinner = expandedView!!.findViewById<Spinner>(R.id.spLang)
            // The adapter and savedPos each call loadLanguages(""), so the two lists must come
            // back in the same order for the index to match.
            val adapter = LanguageAdapter(
                `self`, dpLanguages.loadLanguages("")
            )
            spinner.adapter = adapter
            spinner.onItemSelectedListener = LanguageSelectListener(this)
            // Falls back to "en" when the key is missing or the stored value is null.
            val savedCode = diComponent.preferences().prefs.getString(
                "screen_trans_language_code",
                "en"
            ) ?: "en"
            // Position of the saved language in the list, or the first entry when it is not found
            val savedPos = try {
                val languages = dpLanguages.loadLanguages("")
                val index = languages.indexOfFirst { it.languageCode == savedCode }
                // If the saved code sits at index 3, the spinner selects 3; if no entry matches,
                // indexOfFirst returns -1 and the first entry is selected.
                if (index != -1 && languages.isNotEmpty() && index < languages.size) index else 0
            } catch (e: Exception) {
                // A failure while loading the list also selects the first entry.
                0
            }
            spinner.setSelection(savedPos)

            // This must run after both views are inflated, because it dereferences them with !!.
            setupViewAnimations()
            // The collapsed view gets click and touch listeners with mode 0, while the expanded
            // view gets only a touch listener with mode 1.
            collapsedView?.setOnClickListener(FloatingClickListener(this, 0))
            collapsedView?.setOnTouchListener(FloatingTouchListener(this, 0))
            expandedView?.setOnTouchListener(FloatingTouchListener(this, 1))
            startPulseAnimation()
        } catch (e: Exception) {
            // Any setup failure is logged, and the service keeps running with whatever state was
            // built up to that point.
            z_2.k("FloatingServiceTAG", e)
        }
    }

    fun setupViewAnimations() {
        // Five icon and button views from both layouts; an id that is not found puts null into the
        // array.
        val viewsToAnimate = arrayOf<View?>(
            collapsedView!!.findViewById(R.id.iv_closed),
            collapsedView!!.findViewById(R.id.iv_closed_above),
            expandedView!!.findViewById(R.id.iv_exp_closed),
            expandedView!!.findViewById(R.id.btnTranslate),
            expandedView!!.findViewById(R.id.iv_exp_closed_above)
        )

        // Each helper is prepared here and then again in the next loop, before its properties are
        // set.
        val animationHelpers: List<ViewAnimatorHelper> = viewsToAnimate.map { view ->
            ViewAnimatorHelper(view).apply {
                prepare()
            }
        }

        for (helper in animationHelpers) {
            helper.prepare()
        }

        // The loops give every helper the same values: repeatMode 1, amplitude 10, start delay 20
        // ms, duration 60 ms, and the default interpolator for both interpolator slots.
        for (helper in animationHelpers) {
            helper.repeatMode = 1
        }

        for (helper in animationHelpers) {
            helper.amplitude = 10.0f * 1.0f
        }

        for (helper in animationHelpers) {
            helper.startDelay = 20L
        }

        for (helper in animationHelpers) {
            helper.duration = 30L * 2
        }

        for (helper in animationHelpers) {
            helper.interpolator = ViewAnimatorHelper.DEFAULT_INTERPOLATOR
        }

        for (helper in animationHelpers) {
            helper.secondInterpolator = ViewAnimatorHelper.DEFAULT_INTERPOLATOR
        }
        // One mode-1 click listener is shared by all animated views; the ?. skips a helper whose
        // viewRef.get() yields null.
        val toggleListener = FloatingClickListener(this, 1)
        for (helper in animationHelpers) {
            helper.viewRef.get()?.setOnClickListener(toggleListener)
        }
    }

    fun startPulseAnimation() {
        // The previous animator is cancelled first, so repeated calls never leave two pulse
        // animators running.
        fadeAnimator?.cancel()

        // Runs from 1.0 to 0.2 over 800 ms after a 1 s delay; each update is passed to a listener
        // that holds this service.
        fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.2f).apply {
            duration = 800L

            addUpdateListener(a_2(this@FloatingService, 2))

            startDelay = 1000L

            start()
        }
    }

    fun stopPulseAnimation() {
        // Cancels the animator only if it was started; the reference is kept, so
        // startPulseAnimation can cancel it again.
        fadeAnimator?.let { animator ->
            if (animator.isStarted) {
                animator.cancel()
            }
        }
    }

    fun refreshView(view: View?) {
        // updateViewLayout throws for a view that is not attached, so this skips views that are
        // hidden or have no window token.
        if (view?.isShown == true && windowManager != null && view.windowToken != null) {
            windowManager?.updateViewLayout(view, layoutParams)
        }
    }

    fun removeViewSafely(view: View?) {
        try {
            // A view has a window token only while it is attached; any exception is swallowed so
            // onDestroy can keep tearing down.
            if (view?.windowToken != null && windowManager != null) {
                windowManager?.removeViewImmediate(view)
            }
        } catch (_: Exception) {
        }
    }

    @Suppress("DEPRECATION")
    private fun buildNotification(): Notification {
        // Channels exist only from Android O on; a failure here is ignored and the notification is
        // still built.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelSetup.prepare()
                val channel = NotificationChannelHelper.create(
                    getString(R.string.app_name),
                    getString(R.string.app_name)
                )
                NotificationChannelHelper.register(channel)

                val selfContext: FloatingService = `self`
                val mNotMan: NotificationManagerCompat =
                    NotificationManagerCompat.from(selfContext)
                mNotMan.createNotificationChannel(channel)
            }
        } catch (_: Exception) {
        }
        val notificationIntent = Intent(this, MainActivity::class.java)
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK replaces
        // any existing task, so MainActivity starts fresh.
        notificationIntent.flags =
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // The channel id is the app_name string, so it must match the id used when the channel was
        // created above.
        val notificationBuilder = NotificationCompat.Builder(`self`, getString(
            R.string.app_name))
        notificationBuilder.setAutoCancel(false)
        // Ongoing and not auto-cancelled, so the user cannot swipe the notification away while the
        // service runs; it alerts only on first post.
        notificationBuilder.setOngoing(true)
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setCategory(Notification.CATEGORY_SERVICE)
        notificationBuilder.setContentTitle(getString(
            R.string.app_name))
        notificationBuilder.setSmallIcon(R.drawable.ic_translate_notification)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setContentText(getString(
            R.string.stb_service_running))
        return notificationBuilder.build()
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // stopForeground(true) also removes the notification; before Android O, the
                // notification posted in onCreate is cancelled by its id with no tag.
                stopForeground(true)
            } else {
                val mNotifyMgr = NotificationManagerCompat.from(`self`)
                mNotifyMgr.cancel(null, 53412)
            }
        } catch (e: Exception) {
            z_2.k("FloatingServiceTAG", e)
        }
        // Animations are stopped before the views are removed, so no update runs against a
        // detached view.
        stopPulseAnimation()
        slideAnimator?.let { if (it.isRunning) it.cancel() }
        removeViewSafely(collapsedView)
        removeViewSafely(expandedView)
        super.onDestroy()
    }

    /**
     * Example: with a screen width of 1080 and a bubble width of 200, x = 500 gives a middle of
     * 600, which is not below 540, so the bubble targets 880; x = 300 gives a middle of 400, so it
     * targets 0.
     */
    fun snapToEdge(viewToMove: View, isDoubleTap: Boolean) {
        val params = layoutParams ?: return

        val currentX = params.x
        val currentY = params.y

        val metrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(metrics)

        // The width always comes from collapsedView, even when viewToMove is the expanded view.
        val viewWidth = collapsedView!!.width

        val middleOfView = currentX + (viewWidth / 2)
        val screenWidth = metrics.widthPixels

        val isLeftHalf = middleOfView < screenWidth / 2

        // The target Y is the current Y, so only the horizontal position changes.
        val targetPosition = intArrayOf(0, currentY)
        if (isLeftHalf) {
            targetPosition[0] = 0
        } else {
            targetPosition[0] = screenWidth - viewWidth
        }

        val startX = currentX
        val targetX = targetPosition[0]
        val targetY = targetPosition[1]

        // When the bubble is already at the edge, a vertical animator over an unchanged Y is
        // stored without being started, so onDestroy's isRunning check skips it.
        if (targetX == startX) {
            val animator = ValueAnimator.ofInt(currentY, targetY)
            animator.addUpdateListener(FloatingMoveListener(this, viewToMove, 0))
            slideAnimator = animator
            return
        }

        params.y = targetY

        // A 450 ms overshoot slide; the end listener receives isDoubleTap and this service.
        val animator = ValueAnimator.ofInt(startX, targetX)
        animator.addUpdateListener(FloatingMoveListener(this, viewToMove, 1))

        val currentDuration = 450L

        animator.duration = currentDuration
        animator.interpolator = overshootInterpolator
        animator.addListener(AnimationEndListener(isDoubleTap, this))
        animator.start()
        // Kept so that onDestroy can cancel a slide that is still running.
        slideAnimator = animator
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // ignored, so a null intent on restart is harmless.
        return START_STICKY
    }

    companion object {
        val DEFAULT_FLAGS = 0
        /**
         * The value is set only while something observes the events, and any exception from the
         * setter is swallowed.
         */
        fun publishValue(value: Int) {
            try {
                if (ServiceState.events.hasActiveObservers())
                    ServiceState.events.value = value
            } catch (_: Exception) {
            }
        }
    }
}
