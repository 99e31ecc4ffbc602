/*
 * Shows an update notice whose behaviour hinges on the strictness flag read from preferences when
 * the screen is created. That flag hides the Later button, decides what Back does, and picks the
 * flow type handed to AppUpdateListener. Update asks Play's update manager for update info on the
 * main thread, and any failure on the way falls back to the store page. Later, and Back on a
 * non-strict update, open ActivityMain and finish this screen.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.helper.AppUpdateListener;
import app.helper.AppUtils;
import app.ui.listeners.BaseSettingsActivity;

/**
 * Update notice opened from the "new update available" notification. Update starts the Play
 * in-app update (immediate when the update is strict, flexible otherwise) and falls back to the
 * store page. Later, shown only for non-strict updates, goes on to the main screen.
 */
public class ActivityUpdateApp extends BaseSettingsActivity implements View.OnClickListener {
    public boolean updateStrictly = false;

    @Override
    public FrameLayout getAdLayout() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        AppUtils.setStatusBarTint(this, themeColor);
        // Read once here: onClick, onBackPressed and startUpdate all use this field, so a
        // preference change while the screen is open applies only once the screen is created
        // again.
        updateStrictly = prefs.isUpdateAppStrictly();

        ((TextView) findViewById(R.id.msg)).setText(getString(R.string.new_update_available) + "\n" + getString(R.string.on_updating_app));
        Button updateButton = findViewById(R.id.btnOk);
        Button laterButton = findViewById(R.id.btnCancel);
        AppUtils.tintDrawable(updateButton.getBackground(), themeColor);
        // With Later gone, a strict update leaves only Update, or Back, which closes the whole
        // task.
        if (updateStrictly) {
            laterButton.setVisibility(View.GONE);
        } else {
            laterButton.setTextColor(themeColor);
        }

        // Both buttons share one press-and-release scale animation, and the group's click listener
        // sends each tap to onClick, which tells them apart by view id.
        ScaleGroup scaleGroup = new ScaleGroup(updateButton, laterButton);
        scaleGroup.setScale(1, 10.0f);
        scaleGroup.setPressDuration(20L);
        scaleGroup.setReleaseDuration(60L);
        scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
        scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
        scaleGroup.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnOk) {
            startUpdate();
        } else if (id == R.id.btnCancel) {
            openMainScreen();
        }
    }

    @Override
    public void onBackPressed() {
        // A strict update cannot be skipped: Back leaves the app instead of opening it.
        if (updateStrictly) {
            finishAffinity();
        } else {
            openMainScreen();
        }
    }

    public final void openMainScreen() {
        startActivity(new Intent(activity, ActivityMain.class));
        finish();
    }

    /**
     * Strict maps to the immediate flow (1), otherwise flexible (0), as on the main screen.
     */
    public final void startUpdate() {
        try {
            // Exceptions thrown while creating the manager or asking for the info land in the
            // catch below. A failed info task reaches the failure listener instead, so both paths
            // end at the store page.
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
            appUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AppUpdateListener(activity, appUpdateManager, updateStrictly ? 1 : 0))
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> openStorePage());
        } catch (Exception e) {
            openStorePage();
        }
    }

    public final void openStorePage() {
        try {
            // The market scheme needs a store app to handle it. Without one, the web store address
            // is tried, and if that also fails nothing happens and the notice stays open.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (Exception ignored) {
            }
        }
    }
}
