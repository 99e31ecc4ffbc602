/*
 * Shared base for settings-backed screens. onCreate loads the preferences singleton and the
 * language provider into public fields that the screens and their listeners read. It then runs a
 * one-time pass that resets stored spinner positions at or above fixed limits to defaults. Each
 * resume calls hideAdLayout, which empties and hides the subclass's ad container when the
 * preferences report a premium user. Subclasses supply that container through getAdLayout and must
 * let super.onCreate run before any field here is used.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.helper.LanguageProvider;

import app.helpers.TranslatePreferences;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSettingsActivity extends AppCompatActivity {

    public TranslatePreferences prefs;
    public AppCompatActivity activity;
    /**
     * Holds the value of prefs.getThemeColor() read once in onCreate; themeColor and accentColor
     * get the same number, and nothing here refreshes them afterwards.
     */
    public int savedVersion;
    public LanguageProvider languages;
    // The same values under the names the screens and their listeners read them by.
    public TranslatePreferences translatePref, settings, translatePreferences;
    public AppCompatActivity context;
    public int themeColor, accentColor;
    public LanguageProvider languageProvider, firebaseInitializer;

    /**
     * May return null, in which case hideAdLayout leaves the screen unchanged.
     */
    public abstract FrameLayout getAdLayout();

    public void hideAdLayout() {

        // Any exception is swallowed, so a failure here, such as prefs still being null if this
        // runs before onCreate, does not reach the caller.
        try {
            if (prefs.isPremium()) {
                FrameLayout adLayout = getAdLayout();
                if (adLayout != null) {
                    adLayout.removeAllViews();
                    adLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activity = this;
        this.prefs = TranslatePreferences.getInstance(this);
        this.savedVersion = prefs.getThemeColor();
        this.languages = LanguageProvider.getInstance();
        this.translatePref = this.settings = this.translatePreferences = prefs;
        this.context = this;
        this.themeColor = this.accentColor = savedVersion;
        this.languageProvider = this.firebaseInitializer = languages;

        // The flag is written before any check below, so the repair pass runs only while the flag
        // is absent or false, and it is not retried even if a later step throws.
        boolean hasCheck = prefs.hasKey("check_spinner_values_key") && prefs.preferences.getBoolean("check_spinner_values_key", false);

        if (!hasCheck) {
            prefs.preferences.edit().putBoolean("check_spinner_values_key", true).apply();

            //from
            int fpos = (prefs.hasKey("from_spinner_key") ? prefs.preferences.getInt("from_spinner_key", 21) : 21);
            if (fpos >= 109) {
                prefs.setFromSpinner(21);
            }

            //to
            int topos = (prefs.hasKey("to_spinner_key") ? prefs.preferences.getInt("to_spinner_key", 0) : 0);
            if (topos >= 109) {
                prefs.setToSpinner(0);
            }

            //chat from
            int chatfpos = (prefs.hasKey("chat_from_spinner_key") ? prefs.preferences.getInt("chat_from_spinner_key", 15) : 15);
            if (chatfpos >= 64) {
                prefs.setChatFromSpinner(15);
            }

            //chat to
            int chattopos = (prefs.hasKey("chat_to_spinner_key") ? prefs.preferences.getInt("chat_to_spinner_key", 0) : 0);
            if (chattopos >= 64) {
                prefs.setChatToSpinner(0);
            }

            //dic
            int dic = prefs.getDictionarySpinner();
            if (dic >= 13) {
                prefs.preferences.edit().putInt("dictionary_spinner_key", 3).apply();
            }

            //currency
            int fcu = prefs.getFromCurrencySpinner();
            if (fcu >= 150) {
                prefs.setFromCurrencySpinner(0);
            }

            int tcu = prefs.getToCurrencySpinner();
            if (tcu >= 150) {
                prefs.setToCurrencySpinner(0);
            }

            //copy
            int cpos = prefs.getCopySpinner();
            if (cpos >= 109) {
                prefs.setCopySpinner(0);
            }


            //magic
            int npos = prefs.getMagicSpinner();
            if (npos >= 109) {
                prefs.preferences.edit().putInt("magic_spinner_key", 0).apply();
            }

            //dialogue dictionary spinner
            int dicpos = prefs.getDictionaryTranslationSpinner();
            if (dicpos >= 109) {
                prefs.setDictionaryTranslationSpinner(21);
            }
        }

    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception ignored) {
        }

        try {
            hideAdLayout();
        } catch (Exception ignore) {
        }
    }
}
