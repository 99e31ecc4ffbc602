/*
 * Hides the soft keyboard through a shared, lazily created InputMethodManager. The manager is
 * fetched from the given context, or from MyApp.appContext when that is null. hideKeyboard repeats
 * the lookup if the manager is still null and reports exceptions to Crashlytics.
 */
package app.helpers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;

public class KeyboardHelper {

    public static KeyboardHelper instance 		        = 	null;
    public InputMethodManager inputMethodManager 	 	= 	null;

    public static KeyboardHelper getInstance(Context context) {
        if (instance == null) {
            // The context is used only when the first instance is built; later calls ignore it.
            instance		 		= 	new KeyboardHelper(context);
        }
        return instance;
    }

    public KeyboardHelper(Context context) {
        initInputMethodManager(context);
    }

    // Initialize InputMethodManager
    public final void initInputMethodManager(Context context) {
        if (context != null) {
            inputMethodManager 			= 	(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } else {
            inputMethodManager 			= 	(InputMethodManager) MyApp.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    /**
     * Method for hiding keyboard
     */
    public void hideKeyboard(androidx.appcompat.app.AppCompatActivity activity, View view) {
        try {
            if (inputMethodManager == null) {
                // The activity doubles as the lookup context; a null activity falls back to
                // MyApp.appContext.
                initInputMethodManager(activity);
            }
            if (inputMethodManager != null) {
                // A null view throws NullPointerException here, which is caught and reported
                // rather than propagated.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ce) {
            // Report the crash
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new Exception("hideKeyboard Crash-> " + ce.getMessage()));
        }
    }
}
