/*
 * Shows the privacy screen with a toolbar colored from the saved theme color, a matching status
 * bar tint, and a back arrow whose clicks go to PrivacyCloseListener.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.Nullable;

import app.helpers.TranslatePreferences;
import app.ui.listeners.PrivacyCloseListener;
import app.helper.AppUtils;

public final class ActivityPrivacy extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_privacy);
        // Everything after setContentView sits in one try block. If any step throws, the later
        // steps are skipped and the plain layout stays on screen.
        try {
            View toolbarView = findViewById(R.id.toolbar);
            TranslatePreferences prefs = TranslatePreferences.getInstance(this);
            int savedVersion = prefs.getThemeColor();
            ((Toolbar) toolbarView).setBackgroundColor(savedVersion);
            AppUtils.tintDrawable(((Toolbar) toolbarView).getBackground(), savedVersion);
            AppUtils.setStatusBarTint(this, savedVersion);
            getDelegate().setSupportActionBar((Toolbar) toolbarView);
            ((Toolbar) toolbarView).setNavigationIcon((int) R.drawable.ic_arrow);
            ((Toolbar) toolbarView).setNavigationOnClickListener(new PrivacyCloseListener(this));
        } catch (Exception ignored) {
        }
    }
}
