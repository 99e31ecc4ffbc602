/*
 * Runs the first-run instruction pager: a ViewPager2 filled by SectionPagerAdapter, shown full
 * screen, with tabs linked through TabStrategy. Each next click advances one page until the page
 * at index 4, where the user is sent to ActivityMain. For non-premium users, while
 * AppUtils.bottomAdVisible is set, an interstitial comes first. The checkbox decides whether
 * "show_instruction_key" is saved as true.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import org.jetbrains.annotations.Nullable;

import app.helpers.DepthPageTransformer;
import app.helpers.InterstitialAdManager;
import app.adapter.SectionPagerAdapter;
import app.camera.callbacks.ReadyListener;
import app.helpers.interfaces.InstructionChangeListener;
import app.ui.listeners.BaseSettingsActivity;
import app.helper.AppUtils;

public final class ActivityInstructions extends BaseSettingsActivity implements InstructionChangeListener {
    public CheckBox neverShowCheckbox;
    public ViewPager2 viewPager;
    public static final int DEFAULT_INDEX = 0;

    @Override
    @Nullable
    public FrameLayout getAdLayout() {
        // Returns null, so this screen supplies no ad container to the base class.
        return null;
    }

    public final void finishOnboarding() {
        // The flag is written only when the box is checked; an unchecked box leaves any stored
        // value untouched.
        if (neverShowCheckbox.isChecked()) {
            prefs.preferences.edit().putBoolean("show_instruction_key", true).apply();
        }
        startActivity(new Intent(activity, ActivityMain.class));
        // finish removes the pager from the back stack, so pressing back in ActivityMain does not
        // return here.
        finish();
    }

    @Override
    public void onNextClick() {
        // Index 4 is treated as the last page; any other index moves forward by one.
        if (viewPager.getCurrentItem() == 4) {
            if (!prefs.isPremium() && AppUtils.bottomAdVisible) {
                // finishOnboarding runs from onReady, so navigation waits until the ad manager
                // reports back.
                InterstitialAdManager.instance.showAd(activity, new ReadyListener() {
                    @Override
                    public void onReady() {
                        finishOnboarding();
                    }
                });

            } else {
                finishOnboarding();
            }
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_instructions);

        Window window = getWindow();


        // Hide the status bar
        try {
            // On API 30 and up, the status bar is hidden through the insets controller; older
            // versions use the fullscreen flag. Any exception just leaves the bar visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = window.getInsetsController();
                if (controller != null) {
                    controller.hide(android.view.WindowInsets.Type.statusBars());
                }
            } else {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception ignored) {
        }
        neverShowCheckbox = findViewById(R.id.neverShowCheckbox);
        // The box starts unchecked on every creation, whatever was chosen before.
        neverShowCheckbox.setChecked(false);

        viewPager = findViewById(R.id.view_pager);

        viewPager.setPageTransformer(new DepthPageTransformer());
        viewPager.setAdapter(new SectionPagerAdapter(this));

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // attach links the tabs to the pager and creates one tab per adapter page.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, TabStrategy.INSTANCE);
        tabLayoutMediator.attach();
    }

}
