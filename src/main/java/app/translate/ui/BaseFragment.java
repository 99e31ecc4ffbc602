/*
 * Gives subclasses the hosting activity, the preferences and language-provider singletons, and a
 * stored theme value, all captured in onCreate. On each resume it hides the ad slot whenever
 * preferences report premium. Subclasses only say where their ads live, by returning the container
 * from getAdContainer.
 */
package app.translate.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.helper.LanguageProvider;
import app.helpers.TranslatePreferences;

/**
 * Base fragment with shared app context and ads hide logic.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Assigned in onCreate from getActivity(), so it is null before onCreate runs.
     */
    public AppCompatActivity activity;
    public int languageIndex;
    public TranslatePreferences preferences;
    public LanguageProvider appHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (AppCompatActivity) getActivity();
        preferences = TranslatePreferences.getInstance(activity);
        appHelper = LanguageProvider.getInstance();
        // languageIndex gets the value of getThemeColor(); NativeAdLoadedListener passes it to the
        // ad styling helpers.
        languageIndex = preferences.getThemeColor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The premium flag is checked on every resume rather than once, so a change made while
        // this fragment was paused is picked up on return.
        if (preferences.isPremium()) {
            FrameLayout adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * May return null; onResume then skips hiding.
     */
    public abstract FrameLayout getAdContainer();
}
