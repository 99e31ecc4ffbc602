/*
 * Guides the user through granting two permissions, drawing over other apps and enabling
 * ScreenAccessibilityService, while a looping demo video plays. Each onResume calls
 * updatePermissionSwitches(false), which shows the current grant state in the two switches and
 * stores it through prefs.setMagicService. The overlay grant is checked first, and the
 * accessibility step is only reached once overlay is granted. When both are granted, the
 * permission views are hidden for the video flow, or the activity finishes. A content observer on
 * the enabled-accessibility setting is registered only when that settings screen is opened, and it
 * brings this screen back when the service turns on.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.ContentObserver;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.helper.AppUtils;
import app.ui.listeners.AllowPermissionsClickListener;
import app.ui.listeners.AllowPermissionsResultListener;
import app.ui.listeners.AllowScreenPermissionsResultListener;
import app.ui.listeners.BaseSettingsActivity;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

public class ActivityAllowScreenPermissions extends BaseSettingsActivity implements SurfaceHolder.Callback {

    // Reopens this screen once the accessibility service has been enabled.
    public final ContentObserver accessibilityObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // This runs on any change to the enabled-services setting, such as another service
            // being switched, so the app's own service is checked again before acting.
            if (AppUtils.isAccessibilityServiceEnabled(activity)) {
                prefs.setMagicService(true);
                // CLEAR_TOP removes any activities above an existing instance of this screen in
                // its task, instead of stacking another copy on top.
                startActivity(new Intent(activity, ActivityAllowScreenPermissions.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }
    };

    /**
     * Read from the "isForVideo" extra in onCreate and false when absent; it decides whether
     * hidePermissionViews hides views or finishes.
     */
    public boolean isForVideo;

    public SwitchCompat drawOverLaySwitch, accessibilitySwitch;
    public SurfaceView demoVideoView = null;
    /**
     * Starts as an empty player made in onCreate, is replaced by a prepared one in surfaceCreated,
     * and is released and set to null in onDestroy.
     */
    public MediaPlayer demoPlayer = null;

    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * be called before the activity is started; each result goes to a listener built with this
     * activity.
     */
    public final ActivityResultLauncher<Intent> accessibilitySettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AllowScreenPermissionsResultListener(this));
    public final ActivityResultLauncher<Intent> overlaySettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AllowPermissionsResultListener(this));

    @Override
    public FrameLayout getAdLayout() {
        // This screen supplies no ad container.
        return null;
    }

    /**
     * With shouldAsk false, the switches and preference are only synced to the real state. With
     * true, it also opens settings for the first missing permission. Example: overlay granted and
     * service off with shouldAsk true, so the preference goes false, the accessibility switch is
     * unchecked, the observer is registered and accessibility settings open.
     */
    public void updatePermissionSwitches(boolean shouldAsk) {
        if (AppUtils.canDrawOverlays(activity)) {
            drawOverLaySwitch.setChecked(true);
            if (AppUtils.isAccessibilityServiceEnabled(activity)) {
                accessibilitySwitch.setChecked(true);
                hidePermissionViews();
            } else {
                prefs.setMagicService(false);
                accessibilitySwitch.setChecked(false);
                if (shouldAsk) {
                    try {
                        if (accessibilityObserver != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // With notifyForDescendants false, only changes to this exact setting
                            // URI reach the observer.
                            getContentResolver().registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES), false, accessibilityObserver);
                        }
                    } catch (Exception ignore) {
                    }
                    openAccessibilitySettings();
                }
            }
        } else {
            prefs.setMagicService(false);
            drawOverLaySwitch.setChecked(false);
            if (shouldAsk) {
                try {
                    // The "package:" URI points the overlay screen at this app; if no activity
                    // handles it, the general application settings list is opened instead.
                    overlaySettingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).setData(Uri.parse("package:" + getPackageName())), null);
                } catch (ActivityNotFoundException e) {
                    overlaySettingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_SETTINGS), null);
                }
            }
        }
    }

    // Tries the service's own settings page first, then falls back to more generic accessibility screens.
    public final void openAccessibilitySettings() {
        // The flattened package/class name of the service is passed under the settings
        // fragment-argument keys, both as an extra and inside a bundle.
        final String service = new ComponentName(getPackageName(), ScreenAccessibilityService.class.getName()).flattenToString();
        Bundle bundle = new Bundle();
        bundle.putString(":settings:fragment_args_key", service);
        try {
            // The first attempt targets the installed-service settings component directly.
            // NEW_TASK with CLEAR_TASK opens settings in a fresh task of its own, and
            // EXCLUDE_FROM_RECENTS keeps it out of the recents list. Each fallback below runs only
            // when the previous launch throws.
            accessibilitySettingsLauncher.launch(new Intent().setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AccessibilityInstalledServiceActivity")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra(":settings:fragment_args_key", service).putExtra(":settings:show_fragment_args", bundle), null);
        } catch (Exception e) {
            try {
                accessibilitySettingsLauncher.launch(new Intent().setAction(Settings.ACTION_ACCESSIBILITY_SETTINGS).setComponent(new ComponentName("com.android.settings", "com.android.settings.SubSettings")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra(":android:show_fragment", "com.android.settings.accessibility.InstalledAccessibilityService").putExtra(":settings:fragment_args_key", service).putExtra(":settings:show_fragment_args", bundle), null);
            } catch (Exception e2) {
                try {
                    accessibilitySettingsLauncher.launch(new Intent().setAction(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra(":settings:fragment_args_key", service).putExtra(":settings:show_fragment_args", bundle), null);
                } catch (Exception e3) {
                    try {
                        // Last resort: the plain accessibility settings action with no flags or
                        // extras; if this also fails, nothing opens and the error is dropped.
                        accessibilitySettingsLauncher.launch(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), null);
                    } catch (Exception ignore) {
                    }
                }
            }
        }
    }

    /**
     * Records both permissions as granted. In the video flow the three permission views are hidden
     * so the demo stays visible; otherwise the screen closes.
     */
    public final void hidePermissionViews() {
        prefs.setMagicService(true);
        if (isForVideo) {
            findViewById(R.id.rlPermissions).setVisibility(View.GONE);
            findViewById(R.id.rlAccessibility).setVisibility(View.GONE);
            findViewById(R.id.btnAllow).setVisibility(View.GONE);
        } else finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allow_screen_permissions);
        Bundle extras = getIntent().getExtras();
        // getBoolean returns false when the key is missing, so both a missing bundle and a missing
        // key leave the flag false.
        if (extras != null) isForVideo = extras.getBoolean("isForVideo");

        // Pulsing animation on the allow button.
        View allowButton = findViewById(R.id.btnAllow);
        // Each axis animates from the current scale to 0.8 over 1000 ms; REVERSE with INFINITE
        // repeats makes it shrink and grow forever, and running both axes keeps the button's
        // proportions.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(allowButton, "scaleX", 0.8F);
        scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setDuration(1000L);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(allowButton, "scaleY", 0.8F);
        scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setDuration(1000L);
        scaleXAnimator.start();
        scaleYAnimator.start();

        drawOverLaySwitch = findViewById(R.id.drawOverLaySwitch);
        accessibilitySwitch = findViewById(R.id.accessibilitySwitch);
        // savedVersion is used as a color int for the status bar, back icon, button background and
        // the three title texts.
        AppUtils.setStatusBarTint(this, savedVersion);
        AppUtils.tintImageView(findViewById(R.id.ivBack), savedVersion);
        AppUtils.tintDrawable(findViewById(R.id.btnAllow).getBackground(), savedVersion);
        TextView titleView = (AppCompatTextView) findViewById(R.id.TvTitle);
        try {
            titleView.setTextColor(savedVersion);
        } catch (Exception ignore) {
        }
        TextView accessTextView = (AppCompatTextView) findViewById(R.id.TvAccess);
        try {
            accessTextView.setTextColor(savedVersion);
        } catch (Exception ignore) {
        }
        TextView drawTextView = (AppCompatTextView) findViewById(R.id.TvDraw);
        try {
            drawTextView.setTextColor(savedVersion);
        } catch (Exception ignore) {
        }
        // The two colors pair by index with the state sets in AppUtils.checkedStates, giving the
        // theme color to one state and gray to the other.
        ColorStateList colorStateList = new ColorStateList(AppUtils.checkedStates, new int[]{savedVersion, Color.GRAY});
        drawOverLaySwitch.getThumbDrawable().setTintList(colorStateList);
        accessibilitySwitch.getThumbDrawable().setTintList(colorStateList);
        int trackColor = savedVersion;
        try {
            // The track uses the theme color at half alpha; if withAlpha throws, the track keeps
            // the full color.
            trackColor = AppUtils.withAlpha(trackColor, 0.5f);
        } catch (Exception ignore) {
        }
        ColorStateList confirmationDialogColorStateList = new ColorStateList(AppUtils.checkedStates, new int[]{trackColor, Color.LTGRAY});
        drawOverLaySwitch.getTrackDrawable().setTintList(confirmationDialogColorStateList);
        accessibilitySwitch.getTrackDrawable().setTintList(confirmationDialogColorStateList);

        try {
            demoVideoView = findViewById(R.id.ivDemoVideo);
            // The video view's surface callbacks drive playback; this player is replaced once the
            // surface exists.
            demoPlayer = new MediaPlayer();
            demoVideoView.getHolder().addCallback(this);
        } catch (Exception | OutOfMemoryError ignore) {
        }

        // These four views share one press-scale animation and one click listener built with this
        // activity.
        View[] views = {findViewById(R.id.ivBack), findViewById(R.id.tvass), findViewById(R.id.tvdraw), findViewById(R.id.btnAllow)};
        ScaleGroup scaleGroup = new ScaleGroup(views);
        scaleGroup.setScale(1, 10.0F);
        // The press scales in over 20 ms and springs back over 60 ms.
        scaleGroup.setPressDuration(20L);
        scaleGroup.setReleaseDuration(60L);
        AccelerateDecelerateInterpolator interpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
        scaleGroup.setPressInterpolator(interpolator);
        scaleGroup.setReleaseInterpolator(interpolator);
        scaleGroup.setOnClickListener(new AllowPermissionsClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the observer from outliving the activity and relaunching it after it
        // is gone.
        if (accessibilityObserver != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getContentResolver().unregisterContentObserver(accessibilityObserver);
        }

        try {
            if (demoPlayer != null) {
                // Stopped before release, then nulled so the pause and resume paths skip it.
                if (demoPlayer.isPlaying()) demoPlayer.stop();
                demoPlayer.release();
                demoPlayer = null;
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Only a playing player is paused, leaving an idle or released player alone.
            if (demoPlayer != null && demoPlayer.isPlaying()) demoPlayer.pause();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Syncing without prompting updates the switches after returning from a settings screen;
        // if both are granted, hidePermissionViews runs here and may finish the activity.
        updatePermissionSwitches(false);
        try {
            // Playback resumes on every return to the foreground.
            if (demoPlayer != null) demoPlayer.start();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            final Surface surface = holder.getSurface();
            // A new player is built each time the surface is created. It loops and starts at
            // once, as it comes back already prepared. If the surface cannot be used, the view is
            // painted white instead.
            if (demoPlayer != null) demoPlayer.release();
            // MediaPlayer.create returns a player that is already prepared, so start can follow
            // without a prepare call.
            demoPlayer = MediaPlayer.create(this, R.raw.screen_demo);
            demoPlayer.setLooping(true);
            if (demoPlayer != null && surface != null && surface.isValid()) demoPlayer.setDisplay(holder);
            else demoVideoView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
            if (demoPlayer != null) demoPlayer.start();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
