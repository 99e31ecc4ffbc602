/*
 * Wraps the system clipboard: a shared instance keeps the ClipboardManager in a static field.
 * copyText writes text tagged with the label "AllTranslationLabel". When clipListener is
 * registered for primary-clip changes, it reads foreign text into AppUtils.pendingQuery and opens
 * ActivityCopy. The label lets the listener ignore clips that copyText placed there itself, so
 * copying inside the app does not reopen the copy screen. Exceptions in either path go to Firebase
 * Crashlytics instead of propagating.
 */
package app.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCopy;

public class ClipboardHelper {

    /**
     * Both fields are static, so every caller shares one instance and one manager; a new
     * construction overwrites the manager for everyone.
     */
    public static ClipboardHelper instance 		     = 	null;
    public static ClipboardManager clipboardManager 	 = 	null;

    public static synchronized ClipboardHelper getInstance(Context context) {
        // The instance is rebuilt when the manager is still null, so a failed service lookup is
        // retried on the next getInstance call.
        if (instance == null || clipboardManager == null) {
            instance		 = 	new ClipboardHelper(context);
        }
        return instance;
    }

    public ClipboardHelper(Context context) {
        initClipboardManager(context);
    }

    // Initialize ClipboardManager from the app context, falling back to the given context
    public final void initClipboardManager(Context context) {
        try {
            // MyApp.appContext is tried first; if that throws, for example because it is not yet
            // set, the passed context is used. If both fail, the field keeps its previous value,
            // which starts as null.
            clipboardManager = 	(ClipboardManager) MyApp.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        } catch (Exception ignored) {
            try {
                if (context != null) {
                    clipboardManager = 	(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                }
            } catch (Exception ignored1) { }
        }
    }

    public final ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        public void onPrimaryClipChanged() {
            try {
                // Prepare ClipboardData
                ClipData primaryClip 	  		= 		clipboardManager.getPrimaryClip();
                // getItemCount() > 0 guarantees that getItemAt(0) below exists.
                if (primaryClip != null && clipboardManager.hasPrimaryClip() && primaryClip.getItemCount() > 0) {

                    // Data Label
                    String dataLabel			=		"";
                    try {
                        // A missing description or label throws here and leaves the label empty,
                        // which counts as text from another app.
                        dataLabel				=		primaryClip.getDescription().getLabel().toString();
                    } catch (Exception ignored) {}

                    // Skip text copied by this app
                    if (!dataLabel.equals("AllTranslationLabel")) {

                        // Main Data
                        AppUtils.pendingQuery 	= "";
                        // pendingQuery is cleared first so a query from an earlier clip cannot
                        // trigger the activity when this clip has no usable text.
                        try {
                            CharSequence text 	= primaryClip.getItemAt(0).getText();
                            if (text != null) {
                                // Items without text, such as URI-only clips, give null and leave
                                // the query empty; whitespace-only text trims to empty, so no
                                // activity starts.
                                AppUtils.pendingQuery = text.toString().trim();
                            }
                        } catch (Exception ignored) { AppUtils.pendingQuery = ""; }

                        // If found
                        if (!TextUtils.isEmpty(AppUtils.pendingQuery)) {

                            // Open ActivityCopy
                            Intent intent = new Intent(MyApp.appContext, ActivityCopy.class);
                            // NEW_TASK is required because the start comes from the application
                            // context, not an activity; CLEAR_TASK replaces whatever task was
                            // already running.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setType("text/*");
                            MyApp.appContext.startActivity(intent);
                        }
                    }
                }
            } catch (Exception ce) {
                // Report the crash
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new Exception("primaryClip Crash-> " + ce.getMessage()));
            }
        }
    };

    // Copy Text to Clipboard
    public void copyText(Context context, String text) {
        try {
            // Handles the case where the first lookup failed and the manager is still null.
            if (clipboardManager == null) {
                initClipboardManager(context);
            }
            if (clipboardManager != null) {
                // This label must match the one clipListener skips; otherwise every in-app copy
                // would be treated as new input.
                ClipData clip = ClipData.newPlainText("AllTranslationLabel", text);
                clipboardManager.setPrimaryClip(clip);
                // The toast appears only once the clip has been set; a null manager skips both
                // silently.
                AppUtils.postToast(context, R.string.text_copied);
            }
        } catch (Exception ce) {
            // Report the crash
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new Exception("clipData Crash-> " + ce.getMessage()));
        }
    }
}
