/*
 * Shared state and helpers for a translation app: mutable static lists, flags and URL or marker
 * strings that other screens assign before use, plus stateless utilities that read them. Text
 * flows from buildTranslateUri or formatRequestUrl into translateText, which tries up to four
 * endpoints in turn and parses each reply differently. Other groups check and open accessibility
 * and overlay settings, fill and tint native ad views, tint cursors and selection handles through
 * reflection on TextView internals, size adaptive banners, and turn country or dictionary JSON
 * into model objects or HTML. Most methods swallow every exception and return a neutral value such
 * as "", 0, false or null.
 */
package app.helper;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.helpers.NetworkHelper;
import app.model.Country;
import app.model.LocalizedLabel;
import app.model.ResourceLabelItem;
import app.model.StringResourceLabel;
import app.toast.ToastHelper;
import image.cache.UrlFetcher;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySubscription;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils {
    /**
     * State table for a ColorStateList: row 0 matches the checked state and row 1 is empty, so it
     * matches any state. A ColorStateList uses the first row that matches, so the empty row must
     * stay last or it would hide the checked row.
     */
    public static final int[][] checkedStates = {{android.R.attr.state_checked}, new int[0]};
    /**
     * The name BillingHelper uses for {@linkplain #checkedStates}: the same array.
     */
    public static final int[][] table = checkedStates;
    /**
     * Shared lists that screens fill and read directly. The references are final, so callers
     * change the contents in place; clearing or reassigning is visible everywhere at once, and no
     * synchronization is applied.
     */
    public static final List<LocalizedLabel> recentLanguages = new ArrayList<>();
    public static final List<LocalizedLabel> favoriteLanguages = new ArrayList<>();
    /**
     * Not final and not initialized: this stays null until some caller assigns it. parseCountries
     * builds and returns a new list and does not write this field.
     */
    public static List<Country> countries;
    public static final List<ResourceLabelItem> translationHistory = new ArrayList<>();
    public static final List<StringResourceLabel> savedPhrases = new ArrayList<>();

    /**
     * Observable integer for UI observers; nothing in this class posts to it, so observers see no
     * value until another caller sets one.
     */
    public static final MutableLiveData<Integer> intLiveData = new MutableLiveData<>();
    /**
     * Parallel to selectHandleResFieldNames: entry i here is the editor field holding a cached
     * handle drawable, and entry i there is the TextView field with the resource id used when that
     * cache is null. Both arrays must keep the same length and order, because the tint loops index
     * them together.
     */
    public static final String[] selectHandleFieldNames = new String[]{"mSelectHandleLeft", "mSelectHandleRight", "mSelectHandleCenter"};
    public static final String[] selectHandleResFieldNames = new String[]{"mTextSelectHandleLeftRes", "mTextSelectHandleRightRes", "mTextSelectHandleRes"};
    /**
     * Query text kept between screens; starts empty.
     */
    public static String pendingQuery = "";
    /**
     * Three distinct int values (1, 2, 3) for a voice-input state; they are plain mutable ints,
     * not constants, so a caller could reassign them.
     */
    public static int stateIdle = 1;
    public static int stateListening = 2;
    public static int stateDone = 3;
    /**
     * Delay values in milliseconds by their names; this class does not read either of them itself.
     */
    public static long delayMillis = 100;
    public static long retryDelayMillis = 2;
    public static boolean adsEnabled = false;
    public static boolean bannerShown = false;
    public static boolean interstitialShown = false;
    public static boolean rateDialogShown = false;
    public static boolean voiceInputActive = false;
    public static boolean speechReady = false;
    public static boolean translationPending = false;
    public static boolean historyLoaded = false;
    public static boolean offlineMode = false;
    public static boolean premiumUser = false;
    public static boolean nativeAdLoaded = false;
    public static boolean soundEnabled = true;
    public static boolean vibrateEnabled = true;
    public static boolean autoPlay = true;
    public static boolean autoDetect = true;
    public static boolean showHints = true;
    public static boolean saveHistory = true;
    public static boolean keepScreenOn = true;
    public static boolean showTransliteration = true;
    public static boolean showDefinitions = true;
    public static boolean showSynonyms = true;
    public static boolean showAntonyms = true;
    public static boolean showExamples = true;
    public static boolean showPhonetics = true;
    public static boolean showOrigin = true;
    public static boolean showFlags = true;
    public static boolean showAds = true;
    public static boolean wrapText = true;
    public static boolean fullscreenMode = true;
    public static boolean darkTheme = true;
    public static boolean vibrationFeedback = true;
    public static boolean confirmExit = true;
    public static boolean topAdVisible = true;
    public static boolean bottomAdVisible = true;
    public static boolean autoCopy = true;
    public static boolean ratingPrompted = false;
    public static boolean subscriptionChecked = false;
    /**
     * The SKU and token of the active purchase; BillingHelper sets them ("" when none).
     */
    public static String purchasedSku = "";
    public static String purchaseToken = "";
    /**
     * Request configuration read by the URL builders and translateText. Every string starts empty
     * and must be assigned before a translation or search is tried; with the empty defaults the
     * builders produce URLs with no host.
     */
    public static String translateUrlPrefix = "";
    /**
     * Charset name passed to every URLEncoder.encode call in this class. When encoding with it
     * fails, each caller falls back to an unencoded or hand-escaped form instead of failing.
     */
    public static String charsetName = "";
    public static String speechUrlBase = "";
    public static String detectUrlBase = "";
    public static String pronounceUrlBase = "";
    public static String dictionaryUrlBase = "";
    public static String wordsUrlBase = "";
    public static String imageUrlBase = "";
    /**
     * Set to 1 by checkSubscriptionAndOpen just before the subscription screen opens.
     */
    public static int subscriptionState = 1;
    public static String searchUrlBase = "";
    public static String searchUrlSuffix = "";
    public static String translateTextFormat = "";
    public static String translateFallbackFormat = "";
    public static String countryDataUrl = "";
    public static String googleSearchPrefix = "";
    public static String pronunciationMarker = "";
    public static String pronunciationEndMarker = "";
    /**
     * Markers used to slice scraped HTML in translateText and extractSearchResult. endMarker and
     * pronunciationEndMarker are passed to String.split, so they are read as regular expressions,
     * not literal text.
     */
    public static String originStartMarker = "";
    public static String endMarker = "";
    public static String resultContainerMarker = "";
    public static String definitionStartMarker = "";
    public static String htmlEndMarker = "";
    public static String imageStartMarker = "";
    public static String imageFallbackMarker = "";
    public static String scrapeUrlFormat = "";
    /**
     * jsonUrlFormat is compared by equals in formatRequestUrl: a format string with the same
     * content gets the query, source, target argument order instead of source, target, query.
     */
    public static String jsonUrlFormat = "";
    public static String searchPageFormat = "";
    public static String translateBaseUrl = "";
    public static String translateSuffix = "";
    /**
     * Retry counters by their names; no method in this class reads or updates them.
     */
    public static int retryCount = 0;
    public static int maxRetries = 0;
    public static int currentAttempt = 0;

    /**
     * Builds the URI for one translation request from translateBaseUrl and translateSuffix. The
     * text is first cut to at most 150 characters on a word boundary. URL-encoding is tried first;
     * if that throws, spaces are replaced by %20 by hand. Null is returned only when the fallback
     * parse also fails, which is what a null text leads to, since the first contains call then
     * throws.
     */
    public static Uri buildTranslateUri(String text, String lang) {
        Uri uri;
        try {
            // Example: a 200-character sentence is cut to its first 150 characters and trimmed; if
            // that slice still holds a space, everything from the last space on is dropped, so a
            // word split at character 150 is never sent half.
            if (text.length() > 150) {
                text = text.substring(0, 150).trim();
                if (text.contains(" ")) {
                    // lastIndexOf is always smaller than the length here, so the min picks
                    // lastIndexOf and the cut keeps the text before the last space.
                    text = text.substring(0, Math.min(text.lastIndexOf(' '), text.length()));
                }
            }
        } catch (Exception ignored) {
        }
        try {
            // Parameter order in the query is q then tl; the language code goes in unencoded, so
            // it must already be URL-safe.
            uri = Uri.parse(translateBaseUrl + "&q=" + URLEncoder.encode(text, charsetName) + "&tl=" + lang + translateSuffix);
        } catch (Exception ignored) {
            // Fallback used when encoding throws: only spaces are escaped, so characters such as &
            // or # in the text are left as they are.
            try {
                if (text.contains(" ")) {
                    uri = Uri.parse(translateBaseUrl + "&q=" + text.replaceAll(" ", "%20") + "&tl=" + lang + translateSuffix);
                } else {
                    uri = Uri.parse(translateBaseUrl + "&q=" + text + "&tl=" + lang + translateSuffix);
                }
            } catch (Exception ex) {
                return null;
            }
        }
        return uri;
    }

    /**
     * Fills a three-slot format string for a translation request. Two argument orders exist:
     * jsonUrlFormat takes query, source, target, while every other format takes source, target,
     * query. An empty source language becomes "auto". If any encoding throws, the same format is
     * filled again with the raw, unencoded values.
     */
    public static String formatRequestUrl(String format, String query, String targetLang, String sourceLang) {
        try {
            if (format.equals(jsonUrlFormat)) {
                Object[] formatArgs = new Object[3];
                formatArgs[0] = URLEncoder.encode(query, charsetName);
                // Example: query "good day", target "de", source "" with jsonUrlFormat gives args
                // [encoded "good day", "auto", "de"]; with any other format it gives ["auto",
                // "de", encoded "good day"].
                formatArgs[1] = sourceLang.equals("") ? "auto" : URLEncoder.encode(sourceLang, charsetName);
                formatArgs[2] = URLEncoder.encode(targetLang, charsetName);
                return String.format(format, formatArgs);
            }
            Object[] formatArgs = new Object[3];
            formatArgs[0] = sourceLang.equals("") ?  "auto" : URLEncoder.encode(sourceLang, charsetName);
            formatArgs[1] = URLEncoder.encode(targetLang, charsetName);
            formatArgs[2] = URLEncoder.encode(query, charsetName);
            return String.format(format, formatArgs);
        } catch (Exception ex) {
            // The fallback keeps the same two argument orders as the main path, so a format string
            // sees its slots in the same positions whether or not encoding worked.
            if (format.equals(jsonUrlFormat)) {
                return String.format(format, query, sourceLang.equals("") ? "auto" : sourceLang, targetLang);
            }
            Object[] formatArgs = new Object[3];
            formatArgs[0] = sourceLang.equals("") ? "auto" : sourceLang;
            formatArgs[1] = targetLang;
            formatArgs[2] = query;
            return String.format(format, formatArgs);
        }
    }

    public static boolean isServiceListedInSettings(Context context) {
        // Reads the raw secure setting, a colon-separated list of package/class entries; it is
        // null when no service has ever been enabled, which yields false.
        String enabledServices = android.provider.Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        // A substring test on the whole setting, accepting both the fully qualified form
        // package/full.ClassName and the short form package/.SimpleName that the setting may use
        // for classes inside the app package.
        return enabledServices != null && (enabledServices.contains(context.getPackageName() + "/" + ScreenAccessibilityService.class.getName()) || enabledServices.contains(context.getPackageName() + "/." + ScreenAccessibilityService.class.getSimpleName()));
    }

    /**
     * Asks the AccessibilityManager for enabled services of every feedback type and matches this
     * app's package and the exact service class name. Returns false when the manager is
     * unavailable or no entry matches.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null) {
            for (AccessibilityServiceInfo service : am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
                ServiceInfo info = service.getResolveInfo().serviceInfo;
                // Both package and class must match; a service with the same class name in another
                // app does not count.
                if (info.packageName.equals(context.getPackageName()) && info.name.equals(ScreenAccessibilityService.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the URL-encoded text is longer than 4000 characters, measured after encoding
     * because escaping grows the text. With a UTF-8 charset, one Cyrillic letter becomes six
     * characters (two %XX triplets), so 700 letters encode to 4200 characters and count as too
     * long even though the raw text is only 700. If encoding throws, the raw length is compared
     * instead.
     */
    public static boolean isTooLongForUrl(String text) {
        try {
            return URLEncoder.encode(text, charsetName).length() > 4000;
        } catch (Exception ex) {
            return text.length() > 4000;
        }
    }

    /**
     * Combines three independent checks and returns true on the first that succeeds: the global
     * accessibility switch plus an exact, case-insensitive entry in the setting list; then
     * isServiceListedInSettings; then isAccessibilityServiceEnabled. Each later check is in its
     * own try, so an exception in one does not skip the next.
     */
    public static boolean isAccessibilityServiceActive(Context context) {
        int enabled = 0;
        try {
            // A missing setting leaves enabled at 0, which skips the split loop but not the two
            // fallbacks below.
            enabled = android.provider.Settings.Secure.getInt(context.getContentResolver(), "accessibility_enabled");
        } catch (android.provider.Settings.SettingNotFoundException ignored) {
        }
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        if (enabled == 1) {
            String settingValue = android.provider.Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            // getCanonicalName equals getName for a top-level class, so this entry matches the
            // fully qualified form; the short /.Name form is only caught by the fallback.
            String myService = context.getPackageName() + "/" + ScreenAccessibilityService.class.getCanonicalName();
            if (settingValue != null) {
                splitter.setString(settingValue);
                while (splitter.hasNext()) {
                    // Entries are compared whole after splitting on ':', unlike the substring test
                    // in isServiceListedInSettings.
                    if (splitter.next().equalsIgnoreCase(myService)) return true;
                }
            }
        }
        try {
            if (isServiceListedInSettings(context)) return true;
        } catch (Exception ignored) {
        }
        try {
            if (isAccessibilityServiceEnabled(context)) return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Scans the running-service list for a class name equal to serviceClass, ignoring the package
     * of the running service. On current Android versions this list only reports the caller's own
     * services, so the check is limited to this app.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            for (ActivityManager.RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when an activity handles ACTION_RECOGNIZE_SPEECH and SpeechRecognizer
     * reports recognition available. Otherwise it shows an alert, if the activity is still alive,
     * and returns false; the result is false even when the dialog cannot be shown.
     */
    public static boolean checkSpeechRecognitionAvailable(androidx.appcompat.app.AppCompatActivity activity) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        List<ResolveInfo> results = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (results.size() == 0 || !SpeechRecognizer.isRecognitionAvailable(activity)) {
            try {
                // Showing a dialog on a finishing or destroyed activity would fail, so the dialog
                // is skipped and only the false result remains.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    dialog.setTitle(activity.getString(R.string.alert));
                    String message = activity.getString(R.string.voice_recognition_disabled_not_installed);
                    dialog.setMessage(message);
                    String okText = activity.getString(R.string.ok);
                    // The OK button is wired to PlayStoreDialogListener, which receives the
                    // activity; this method does nothing else after the click.
                    PlayStoreDialogListener dialogListener = new PlayStoreDialogListener(activity);
                    dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, okText, dialogListener);
                    dialog.show();
                }
            } catch (Exception ignored) {
            }
            return false;
        }
        return true;
    }

    /**
     * True when the default display reports more than 1280 pixels of height: 1920 gives true, 1280
     * gives false. Any failure reading the metrics also gives false.
     */
    public static boolean isTallScreen(androidx.appcompat.app.AppCompatActivity activity) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            if (metrics.heightPixels > 1280) return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void showToast(Context context, String text) {
        try {
            // Any exception from creating or showing the toast is swallowed, so a failed toast is
            // silent.
            ToastHelper toast = ToastHelper.makeText(context, text, 0);
            toast.toast.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills an ad view whose asset views were registered earlier. Optional assets that are null
     * are hidden with INVISIBLE, which keeps their layout space, unlike the GONE used by the two
     * populate variants below. The whole body is one try block, so an exception in any step skips
     * the rest, including setNativeAd at the end.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            ((AppCompatTextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((AppCompatTextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            NativeAd.Image icon = nativeAd.getIcon();
            // Each optional asset is checked for null before use; headline, body and call to
            // action above are set without a check.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((AppCompatTextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((AppCompatTextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((AppCompatTextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // Registering the ad must come after all assets are filled; when an earlier step
            // throws, this line is never reached.
            adView.setNativeAd(nativeAd);
        } catch (Exception ignored) {
        }
    }

    /**
     * Registers every asset view by id, then fills and tints it with an accent color. The accent
     * goes on the star layer, the backgrounds of the label and call-to-action button, and the
     * body, headline, price, store and advertiser text, while the label and button text become
     * white. Missing optional assets are hidden with GONE. Each text color is set in its own try,
     * so one missing view does not stop the others.
     */
    public static void populateAdViewColored(NativeAd nativeAd, NativeAdView adView, int color) {
        try {
            // The media view is optional in the layout: it is only registered when the id is
            // found.
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            if (mediaView != null) {
                adView.setMediaView(mediaView);
            }
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            ((AppCompatTextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            // The rating bar, the label background and the button background are tinted before any
            // text is set; tintRatingBar and tintDrawable swallow their own failures.
            tintRatingBar(adView.findViewById(R.id.ad_stars), color);
            tintDrawable(adView.findViewById(R.id.tvAd).getBackground(), color);
            tintDrawable(adView.findViewById(R.id.ad_call_to_action).getBackground(), color);
            TextView tvAdView = adView.findViewById(R.id.tvAd);
            try {
                tvAdView.setTextColor(Color.WHITE);
            } catch (Exception ignored) {
            }
            Button ctaButton = adView.findViewById(R.id.ad_call_to_action);
            try {
                ctaButton.setTextColor(Color.WHITE);
            } catch (Exception ignored) {
            }
            TextView bodyView = adView.findViewById(R.id.ad_body);
            try {
                bodyView.setTextColor(color);
            } catch (Exception ignored) {
            }
            TextView headlineView = adView.findViewById(R.id.ad_headline);
            try {
                headlineView.setTextColor(color);
            } catch (Exception ignored) {
            }
            TextView priceView = adView.findViewById(R.id.ad_price);
            try {
                priceView.setTextColor(color);
            } catch (Exception ignored) {
            }
            TextView storeView = adView.findViewById(R.id.ad_store);
            try {
                storeView.setTextColor(color);
            } catch (Exception ignored) {
            }
            TextView advertiserView = adView.findViewById(R.id.ad_advertiser);
            try {
                advertiserView.setTextColor(color);
            } catch (Exception ignored) {
            }
            // From here on each optional asset is filled and shown, or hidden with GONE when the
            // ad has no value for it, so the card shrinks around the missing field.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.GONE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((AppCompatTextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((AppCompatTextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((AppCompatTextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((AppCompatTextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
            // The lifecycle callback is attached only when the ad has video content; its
            // onVideoEnd does nothing.
            VideoController vc = nativeAd.getMediaContent().getVideoController();
            if (vc != null && vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same filling order as populateAdViewColored with the colors swapped: stars, label
     * background, button background and the body, headline, price, store and advertiser text
     * become white, while the label and button text take the given color. This suits a dark card
     * where the accent color is the contrast for the button face.
     */
    public static void populateAdViewWhiteText(NativeAd nativeAd, NativeAdView adView, int color) {
        try {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            if (mediaView != null) {
                adView.setMediaView(mediaView);
            }
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            // Stars are forced white regardless of the color argument.
            tintRatingBar(adView.findViewById(R.id.ad_stars), Color.WHITE);
            TextView tvAdView = adView.findViewById(R.id.tvAd);
            try {
                tvAdView.setTextColor(color);
            } catch (Exception ignored) {
            }
            Button ctaButton = adView.findViewById(R.id.ad_call_to_action);
            try {
                ctaButton.setTextColor(color);
            } catch (Exception ignored) {
            }
            // Tinting the white backgrounds after the text colors still yields the given color on
            // white for the label and button.
            tintDrawable(adView.findViewById(R.id.tvAd).getBackground(), Color.WHITE);
            tintDrawable(adView.findViewById(R.id.ad_call_to_action).getBackground(), Color.WHITE);
            TextView bodyView = adView.findViewById(R.id.ad_body);
            try {
                bodyView.setTextColor(Color.WHITE);
            } catch (Exception ignored) {
            }
            TextView headlineView = adView.findViewById(R.id.ad_headline);
            try {
                headlineView.setTextColor(Color.WHITE);
            } catch (Exception ignored) {
            }
            TextView priceView = adView.findViewById(R.id.ad_price);
            try {
                priceView.setTextColor(Color.WHITE);
            } catch (Exception ignored) {
            }
            TextView storeView = adView.findViewById(R.id.ad_store);
            try {
                storeView.setTextColor(Color.WHITE);
            } catch (Exception ignored) {
            }
            TextView advertiserView = adView.findViewById(R.id.ad_advertiser);
            try {
                advertiserView.setTextColor(Color.WHITE);
            } catch (Exception ignored) {
            }
            ((AppCompatTextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.GONE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((AppCompatTextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((AppCompatTextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((AppCompatTextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((AppCompatTextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
            VideoController vc = nativeAd.getMediaContent().getVideoController();
            // As in populateAdViewColored, the video callback only matters when the ad carries
            // video.
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Paints the drawable white with SRC_ATOP, so transparent pixels stay transparent and every
     * visible pixel becomes white. API 29 and up use BlendModeColorFilter; older versions use the
     * equivalent PorterDuffColorFilter.
     */
    public static void tintDrawableWhite(androidx.appcompat.app.AppCompatActivity activity, Drawable drawable) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.setColorFilter(new BlendModeColorFilter(androidx.core.content.ContextCompat.getColor(activity, android.R.color.white), BlendMode.SRC_ATOP));
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(activity, android.R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces the ripple color of a view whose background is a RippleDrawable; any other
     * background makes the cast throw, the exception is swallowed and the view stays as it was.
     */
    public static void setRippleColor(View view, int color) {
        try {
            RippleDrawable rippleDrawable = (RippleDrawable) view.getBackground();
            rippleDrawable.setColor(new ColorStateList(new int[][]{{0}}, new int[]{color}));
            view.setBackground(rippleDrawable);
        } catch (Exception ignored) {
        }
    }

    public static void moveCursorToEnd(AppCompatEditText view) {
        try {
            // Puts the caret after the last character; empty text is skipped, since there is
            // nothing to move past.
            if (view.length() > 0) view.setSelection(view.length());
        } catch (Exception ignored) {
        }
    }

    /**
     * Colors the status bar with a darker shade of the given color by factor 0.7. Example:
     * 0xFF2196F3 (33, 150, 243) becomes (23, 105, 170), that is 0xFF1769AA.
     */
    public static void setStatusBarTint(androidx.appcompat.app.AppCompatActivity activity, int color) {
        try {
            Window window = activity.getWindow();
            // The window must draw system bar backgrounds and must not have a translucent status
            // bar, or setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(darkenColor(color, 0.7f));
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the status bar color and picks the icon style from the second argument, which is only
     * compared with white: white clears every system UI flag, giving light icons, and any other
     * value sets LIGHT_STATUS_BAR, giving dark icons. The icon style is only changed on API 23 and
     * up.
     */
    public static void setStatusBarColorAndStyle(androidx.appcompat.app.AppCompatActivity activity, int statusBarColor, int lightStatusBarColor) {
        try {
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            Window window = activity.getWindow();
            if (currentApiVersion >= android.os.Build.VERSION_CODES.M) {
                // setSystemUiVisibility(0) also clears any other system UI flags that were on the
                // decor view, not just the light status bar flag.
                if (lightStatusBarColor == Color.WHITE) {
                    window.getDecorView().setSystemUiVisibility(0);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        } catch (Exception ignored) {
        }
    }

    /**
     * Colors the drawable with SRC_ATOP: shape and alpha are kept and the color covers every
     * visible pixel. Any previous color filter is replaced, and a null drawable just leads to a
     * swallowed exception.
     */
    public static void tintDrawable(Drawable drawable, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Like tintDrawable but with SRC_IN, which keeps only the overlap of drawable and color; the
     * cursor and handle tinting below rely on this mode.
     */
    public static void tintDrawableSrcIn(Drawable drawable, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Tints only the filled stars: layer 2 of a standard rating bar progress drawable is the
     * progress layer, while layers 0 and 1 hold the background and secondary progress. A progress
     * drawable that is not a LayerDrawable, or has fewer layers, throws and leaves the bar as it
     * was.
     */
    public static void tintRatingBar(RatingBar ratingBar, int color) {
        try {
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                stars.getDrawable(2).setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
            } else {
                stars.getDrawable(2).setColorFilter(new PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Tints the text cursor and the three selection handles of an EditText. On API 29 and up the
     * public cursor API is used first; the reflection path then runs on every version, reading
     * TextView's editor and replacing its cursor and handle drawables with tinted ones. Failures
     * in either path are swallowed, so on versions that block these hidden fields only the public
     * path has any effect.
     */
    public static void tintCursor(EditText editText, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable cursor = editText.getTextCursorDrawable();
                tintDrawableSrcIn(cursor, color);
                editText.setTextCursorDrawable(cursor);
            }
        } catch (Exception ignored) {
        }

        try {
            // The Editor object is stored in a private TextView field; it is null until the view
            // needs editing support, and then nothing below runs.
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            if (!fEditor.isAccessible()) fEditor.setAccessible(true);
            Object editor = fEditor.get(editText);
            if (editor != null) {
                Class<?> editorCls = editor.getClass();
                try {
                    Field cursorField;
                    // The cursor field name depends on the API level: mDrawableForCursor on 28 and
                    // up, mCursorDrawable before.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        cursorField = editor.getClass().getDeclaredField("mDrawableForCursor");
                    } else {
                        cursorField = editorCls.getDeclaredField("mCursorDrawable");
                    }
                    if (!cursorField.isAccessible()) cursorField.setAccessible(true);
                    // The cursor is rebuilt from its resource id. From API 28 it is stored as a
                    // single drawable; before that as two identical drawables in a two-slot array,
                    // so both cursor slots are tinted.
                    Field cursorResField = TextView.class.getDeclaredField("mCursorDrawableRes");
                    if (!cursorResField.isAccessible()) cursorResField.setAccessible(true);
                    int resId = cursorResField.getInt(editText);
                    Drawable d = androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), resId);
                    tintDrawableSrcIn(d, color);
                    cursorField.set(editor, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? d : new Drawable[]{d, d});
                } catch (Exception ignored) {
                }
                // For each handle the cached drawable is used when present, otherwise the drawable
                // is loaded from the TextView's resource id. An exception on one handle leaves the
                // loop, so later handles keep their old color.
                for (int i = 0; i < selectHandleFieldNames.length; i++) {
                    Field f = editorCls.getDeclaredField(selectHandleFieldNames[i]);
                    if (!f.isAccessible()) f.setAccessible(true);
                    Drawable handle = (Drawable) f.get(editor);
                    if (handle == null) {
                        Field fRes = TextView.class.getDeclaredField(selectHandleResFieldNames[i]);
                        if (!fRes.isAccessible()) fRes.setAccessible(true);
                        int resId = fRes.getInt(editText);
                        handle = androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), resId);
                    }
                    if (handle != null) {
                        // mutate gives this drawable its own state, so the tint does not spread to
                        // other views that share the same handle resource.
                        Drawable copy = handle.mutate();
                        tintDrawableSrcIn(copy, color);
                        f.set(editor, copy);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Same two-step tinting as tintCursor, for an AppCompatEditText: the public cursor API on API
     * 29 and up, then reflection on the editor's cursor and handle fields on every version.
     */
    public static void tintAppCompatCursor(AppCompatEditText editText, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable cursor = editText.getTextCursorDrawable();
                tintDrawableSrcIn(cursor, color);
                editText.setTextCursorDrawable(cursor);
            }
        } catch (Exception ignored) {
        }

        try {
            // The editor field is declared on TextView, so the lookup goes through TextView.class
            // and not the AppCompat subclass.
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            if (!fEditor.isAccessible()) fEditor.setAccessible(true);
            Object editor = fEditor.get(editText);
            if (editor != null) {
                Class<?> editorCls = editor.getClass();

                try {
                    Field cursorField;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        cursorField = editor.getClass().getDeclaredField("mDrawableForCursor");
                    } else {
                        cursorField = editorCls.getDeclaredField("mCursorDrawable");
                    }
                    if (!cursorField.isAccessible()) cursorField.setAccessible(true);

                    Field cursorResField = TextView.class.getDeclaredField("mCursorDrawableRes");
                    if (!cursorResField.isAccessible()) cursorResField.setAccessible(true);
                    int resId = cursorResField.getInt(editText);
                    Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), resId);
                    tintDrawableSrcIn(drawable, color);
                    cursorField.set(editor, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? drawable : new Drawable[]{drawable, drawable});
                } catch (Exception ignored) {
                }

                // Handles use the paired names in selectHandleFieldNames and
                // selectHandleResFieldNames; a missing field throws out of the loop and skips the
                // remaining handles.
                for (int i = 0; i < selectHandleFieldNames.length; i++) {
                    Field f = editorCls.getDeclaredField(selectHandleFieldNames[i]);
                    if (!f.isAccessible()) f.setAccessible(true);
                    Drawable handle = (Drawable) f.get(editor);
                    if (handle == null) {
                        Field fRes = TextView.class.getDeclaredField(selectHandleResFieldNames[i]);
                        if (!fRes.isAccessible()) fRes.setAccessible(true);
                        int resId = fRes.getInt(editText);
                        handle = androidx.appcompat.content.res.AppCompatResources.getDrawable(editText.getContext(), resId);
                    }
                    if (handle != null) {
                        // Each handle is mutated before tinting so the shared resource drawable is
                        // not recolored for other fields.
                        Drawable copy = handle.mutate();
                        tintDrawableSrcIn(copy, color);
                        f.set(editor, copy);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Colors an ImageView. API 29 and up use SRC_ATOP, which paints the color over every visible
     * pixel; older versions use MULTIPLY, which scales each pixel by the color. A white icon looks
     * the same either way, but a dark or multi-colored image stays dark on older versions and
     * becomes flat color on newer ones.
     */
    public static void tintImageView(ImageView imagePortrait, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imagePortrait.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
            } else {
                imagePortrait.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same as tintImageView for an AppCompatImageView, with the same SRC_ATOP or MULTIPLY split by
     * API level.
     */
    public static void tintAppCompatImageView(AppCompatImageView imagePortrait, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imagePortrait.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
            } else {
                imagePortrait.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            }
        } catch (Exception ignored) {
        }
    }

    public static void shakeView(androidx.appcompat.app.AppCompatActivity activity, AppCompatImageView imageLabel) {
        try {
            // The shake animation resource is loaded anew on each call and starts at once on the
            // view.
            Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
            imageLabel.startAnimation(shake);
        } catch (Exception ignored) {
        }
    }

    /**
     * Logs an analytics event named "TRANSLATOR_" plus the message, with no parameters. Analytics
     * event names are limited to 40 letters, digits and underscores, so the 11-character prefix
     * leaves 29 for the message.
     */
    public static void logAnalyticsEvent(Context context, String message) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("TRANSLATOR_" + message, bundle);
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens accessibility settings, trying four intents from most to least specific: the
     * installed-service page for this app's service, the settings sub-page showing that service,
     * the general accessibility screen with highlight extras, and finally the plain accessibility
     * screen. A failure to start one, such as a missing activity, moves on to the next.
     */
    public static void openAccessibilitySettings(Context context) {
        // The flattened package/class name is passed as the fragment argument key, which settings
        // uses to find and highlight this service's entry.
        String comp = new android.content.ComponentName(context.getPackageName(), ScreenAccessibilityService.class.getName()).flattenToString();
        Bundle bundle = new Bundle();
        bundle.putString(":settings:fragment_args_key", comp);
        try {
            Intent intent = new Intent();
            intent.setComponent(new android.content.ComponentName("com.android.settings", "com.android.settings.Settings$AccessibilityInstalledServiceActivity"));
            // NEW_TASK is needed to start an activity from a non-activity context such as a
            // service; CLEAR_TASK and EXCLUDE_FROM_RECENTS keep the settings task out of the
            // recents list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(":settings:fragment_args_key", comp);
            intent.putExtra(":settings:show_fragment_args", bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
                intent.setComponent(new android.content.ComponentName("com.android.settings", "com.android.settings.SubSettings"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(":android:show_fragment", "com.android.settings.accessibility.InstalledAccessibilityService");
                intent.putExtra(":settings:fragment_args_key", comp);
                intent.putExtra(":settings:show_fragment_args", bundle);
                context.startActivity(intent);
            } catch (Exception ex) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(":settings:fragment_args_key", comp);
                    intent.putExtra(":settings:show_fragment_args", bundle);
                    context.startActivity(intent);
                } catch (Exception e2) {
                    // The last attempt carries no extras or flags; if it also fails, nothing
                    // happens.
                    try {
                        context.startActivity(new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Same event logging as logAnalyticsEvent, taking the activity as its context.
     */
    public static void logAnalyticsEventFromActivity(androidx.appcompat.app.AppCompatActivity activity, String message) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("TRANSLATOR_" + message, bundle);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a long snackbar over the activity's content view with an optional action button. An
     * empty action string hides the action view and removes any listener; otherwise a click runs
     * the listener and then dismisses the snackbar. Nothing is shown for a null, finishing or
     * destroyed activity.
     */
    public static void showSnackbarWithAction(androidx.appcompat.app.AppCompatActivity activity, int messageResId, int actionResId, View.OnClickListener listener) {
        try {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(messageResId), Snackbar.LENGTH_LONG);
                String actionText = activity.getString(actionResId);
                // Reaches into the snackbar layout, where child 0 is the SnackbarContentLayout
                // holding the message and action views; a different layout makes the cast throw
                // and no snackbar is shown.
                SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0);
                final TextView actionView = contentLayout.getActionView();
                if (TextUtils.isEmpty(actionText)) {
                    actionView.setVisibility(View.GONE);
                    actionView.setOnClickListener(null);
                    snackbar.setAction(null, null);
                } else {
                    snackbar.setAction(actionText, listener);
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(actionText);
                    // This click listener replaces the one setAction installed just before, so the
                    // dismiss here is the only one that runs after the listener. A null listener
                    // passes the empty-text check and throws on click.
                    actionView.setOnClickListener(v -> {
                        listener.onClick(v);
                        snackbar.dismiss();
                    });
                }
                int actionTextColor = androidx.core.content.ContextCompat.getColor(activity, R.color.snackbarActionColor);
                // The action text color is set on the same content child fetched again; it must
                // happen before show so the first frame has the color.
                SnackbarContentLayout contentLayout2 = (SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0);
                contentLayout2.getActionView().setTextColor(actionTextColor);
                snackbar.show();
            }
        } catch (Exception ignored) {
        }
    }

    public static void postToast(Context context, int messageResId) {
        if (context != null) {
            // Posting to the main looper lets this be called from a background thread; the task
            // receives the context and the string id. A null context posts nothing.
            new Handler(Looper.getMainLooper()).post(new ContextResourceTask(context, messageResId));
        }
    }

    public static void checkSubscriptionAndOpen(androidx.appcompat.app.AppCompatActivity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Without a network connection the subscription screen is not opened and the
            // connection message is shown instead.
            if (NetworkHelper.getInstance(activity).isInternetConnected(activity)) {
                // subscriptionState is reset to 1 before every launch of the subscription screen.
                subscriptionState = 1;
                activity.startActivity(new Intent(activity, ActivitySubscription.class));
            } else {
                showMessageRes(activity, R.string.connection_faild);
            }
        }
    }

    public static void showMessageRes(androidx.appcompat.app.AppCompatActivity activity, int messageResId) {
        try {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise; a finishing or destroyed activity gets nothing.
                activity.runOnUiThread(new ActivityResourceTask(activity, messageResId));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Translates text through a chain of up to four endpoints. Each next endpoint is tried only
     * when the previous reply is empty; a reply that is present but cannot be parsed throws, and
     * the method returns "" without trying the rest. Every step builds its URL with
     * formatRequestUrl, so the argument order depends on which format is used. OutOfMemoryError is
     * caught as well, so a huge reply also yields "".
     */
    public static String translateText(String normalizedText, String targetLang, String sourceLang) {
        try {
            StringBuilder sb = new StringBuilder();
            String url = formatRequestUrl(translateTextFormat, normalizedText, targetLang, sourceLang);
            String resp = UrlFetcher.fetchText(url, false);
            if (!TextUtils.isEmpty(resp)) {
                // Step 1 expects a nested JSON array whose first element lists segments, each an
                // array with the translated text at index 0. Example: [[["Hola ","Hello
                // "],["mundo","world"]]] gives "Hola mundo".
                JSONArray root = new JSONArray(resp).getJSONArray(0);
                for (int i = 0; i < root.length(); i++) {
                    String part = root.getJSONArray(i).getString(0);
                    // Segments with empty text or the literal string "null" are skipped, so a
                    // segment with JSON null at index 0 adds nothing.
                    if (!TextUtils.isEmpty(part) && !part.equals("null")) {
                        sb.append(part);
                    }
                }
                return sb.toString();
            } else {
                // Step 2 expects an object with a "sentences" array; each sentence adds its
                // "trans" and, when present, "+" and its "translit". Example:
                // [{"trans":"Привет"},{"translit":"Privet"}] gives "Привет+Privet". A reply
                // without "sentences" returns "" with no further step.
                resp = UrlFetcher.fetchText(formatRequestUrl(translateFallbackFormat, normalizedText, targetLang, sourceLang), false);
                if (!TextUtils.isEmpty(resp)) {
                    JSONObject json = new JSONObject(resp);
                    sb = new StringBuilder();
                    if (json.has("sentences")) {
                        JSONArray sentences = json.getJSONArray("sentences");
                        for (int i = 0; i < sentences.length(); i++) {
                            JSONObject sentence = sentences.getJSONObject(i);
                            if (sentence != null) {
                                if (sentence.has("trans")) {
                                    sb.append(sentence.getString("trans"));
                                }
                                if (sentence.has("translit")) {
                                    sb.append("+");
                                    sb.append(sentence.getString("translit"));
                                }
                            }
                        }
                    }
                    return sb.toString();
                } else {
                    // Step 3 scrapes an HTML page, slicing between markers; indexOf returns -1 for
                    // a missing marker, so the slice then starts near the beginning of the page.
                    resp = UrlFetcher.fetchText(formatRequestUrl(scrapeUrlFormat, normalizedText, targetLang, sourceLang), false);
                    if (!TextUtils.isEmpty(resp)) {
                        int start = resp.indexOf(originStartMarker) + originStartMarker.length();
                        // split treats endMarker as a regular expression, so a marker with special
                        // characters such as ( or . cuts the text at other places than a literal
                        // search would.
                        String part = resp.substring(start).split(endMarker)[0];
                        // When the slice is exactly "html>" (a page without the origin marker
                        // that starts with "<!DOCTYPE html>"), the text after
                        // resultContainerMarker is returned instead. Otherwise the origin slice
                        // and the definition slice are joined with '+'.
                        if (part.equals("html>")) {
                            int idx = resp.indexOf(resultContainerMarker) + resultContainerMarker.length();
                            return resp.substring(idx).split(endMarker)[0];
                        } else {
                            int definitionStart = resp.indexOf(definitionStartMarker) + definitionStartMarker.length();
                            return part + "+" + resp.substring(definitionStart).split(endMarker)[0];
                        }
                    } else {
                        // Step 4 expects an object with responseData.translatedText; a missing key
                        // throws and yields "".
                        resp = UrlFetcher.fetchText(formatRequestUrl(jsonUrlFormat, normalizedText, targetLang, sourceLang), false);
                        if (!TextUtils.isEmpty(resp)) {
                            JSONObject json = new JSONObject(resp);
                            return json.getJSONObject("responseData").getString("translatedText");
                        }
                    }
                }
            }
        } catch (Exception | OutOfMemoryError ignored) {
        }
        // Reached when every step returned an empty reply or any step threw.
        return "";
    }

    public static void showToastText(androidx.appcompat.app.AppCompatActivity activity, String text) {
        try {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // The text is handed to a UI-thread task only while the activity is alive;
                // otherwise the call does nothing.
                activity.runOnUiThread(new ActivityTextTask(activity, text));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks whether this app can really show an overlay window. Below API 23 no runtime
     * permission exists, so the result is true. Otherwise the permission must be granted, and in
     * addition a zero-sized view must be added to and removed from the window manager; any
     * exception during that probe gives false.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        if (!Settings.canDrawOverlays(context)) return false;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) return false;
            View view = new View(context);
            // Uses the same overlay window type and flags as real overlays, so the probe fails in
            // the same cases they would.
            WindowManager.LayoutParams params = createOverlayLayoutParams(0, 0);
            view.setLayoutParams(params);
            wm.addView(view, params);
            wm.removeView(view);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static boolean isSubscriptionProduct(String productId) {
        // Exact, case-sensitive match on three product ids; any other id, including the empty
        // string, is not a subscription. A null id throws, since a switch on a null String raises
        // NullPointerException.
        switch (productId) {
            case "1_year_subscription":
            case "3_months_subscription":
            case "1_month_subscription":
                return true;
            default:
                return false;
        }
    }

    /**
     * Fetches a search page for the keyword and pulls one value out of it. The keyword fills both
     * slots of searchPageFormat unencoded. Three markers are tried in order, and the first one
     * found decides the slice; with none found, an empty or a null response, the result is "".
     */
    public static String extractSearchResult(String keyword) {
        String result = "";
        try {
            String url = String.format(searchPageFormat, keyword, keyword);
            int idx, end;
            String response = UrlFetcher.fetchText(url, true);
            if (!response.equals("")) {
                // Pronunciation markers win over the image markers: the text after the marker is
                // cut at pronunciationEndMarker and then at the first space.
                if (response.contains(pronunciationMarker) && !TextUtils.isEmpty(pronunciationMarker)) {
                    idx = response.indexOf(pronunciationMarker) + pronunciationMarker.length();
                    response = response.substring(idx).split(pronunciationEndMarker)[0];
                    end = response.indexOf(' ');
                    // When the slice has no space, indexOf gives -1, substring throws, and the
                    // method returns "" because result is still unassigned.
                    result = response.substring(0, end);
                } else if (response.contains(imageStartMarker)) {
                    idx = response.indexOf(imageStartMarker) + imageStartMarker.length();
                    response = response.substring(idx).split(endMarker)[0];
                    end = response.indexOf(' ');
                    result = response.substring(0, end);
                } else if (response.contains(imageFallbackMarker)) {
                    idx = response.indexOf(imageFallbackMarker) + imageFallbackMarker.length();
                    response = response.substring(idx);
                    // The fallback marker's value runs up to the first `">`, the end of a quoted
                    // HTML attribute, not up to a space.
                    result = response.split("\">")[0];
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Stops long presses on the web view: the shared listener receives long clicks and the view is
     * marked not long-clickable, so no text selection or context menu starts that way.
     */
    public static void disableLongClick(WebView webView) {
        try {
            webView.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
            webView.setLongClickable(false);
        } catch (Exception ignored) {
        }
    }

    public static void disableSelectionActions(EditText editText) {
        try {
            // Custom selection mode: creating returns true so selection still works, preparing
            // hides cut and copy, and clicks return false so the remaining items such as paste and
            // select all keep their default handling.
            editText.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(android.view.ActionMode mode, android.view.Menu menu) {
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(android.view.ActionMode mode, android.view.Menu menu) {
                    // Items are hidden on every prepare, because the menu can be rebuilt while the
                    // selection changes.
                    try {
                        android.view.MenuItem cutItem = menu.findItem(android.R.id.cut);
                        if (cutItem != null) cutItem.setVisible(false);
                        android.view.MenuItem copyItem = menu.findItem(android.R.id.copy);
                        if (copyItem != null) copyItem.setVisible(false);
                    } catch (Exception ignored) {
                    }
                    return true;
                }

                @Override
                public boolean onActionItemClicked(android.view.ActionMode mode, android.view.MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(android.view.ActionMode mode) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Same selection callback as disableSelectionActions, for an AppCompatEditText: cut and copy
     * are hidden, other items keep default behavior.
     */
    public static void disableSelectionActionsCompat(AppCompatEditText editText) {
        try {
            editText.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(android.view.ActionMode mode, android.view.Menu menu) {
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(android.view.ActionMode mode, android.view.Menu menu) {
                    try {
                        android.view.MenuItem cutItem = menu.findItem(android.R.id.cut);
                        if (cutItem != null) cutItem.setVisible(false);
                        android.view.MenuItem copyItem = menu.findItem(android.R.id.copy);
                        if (copyItem != null) copyItem.setVisible(false);
                    } catch (Exception ignored) {
                    }
                    return true;
                }

                @Override
                public boolean onActionItemClicked(android.view.ActionMode mode, android.view.MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(android.view.ActionMode mode) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Computes an adaptive banner size. The width is the display width in dp; the height comes
     * from a width-based formula, capped at 90 dp or 15% of the screen height, whichever is
     * smaller, and raised to at least 50 dp. Example: 1080 px at density 2.625 is 411 dp wide; 411
     * ≤ 432 gives round(411/320*50) = 64; with a 891 dp tall screen the cap is min(90, 134) = 90,
     * so the size is 411 x 64.
     */
    public static AdSize getAdSize(androidx.appcompat.app.AppCompatActivity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = (float) outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.BANNER;
        // Screen height comes from application resources, while the width above comes from the
        // activity's display, so both follow the current configuration.
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity).getResources();
        int screenHeight;
        if (resources != null) {
            DisplayMetrics dm = resources.getDisplayMetrics();
            if (dm != null) {
                Configuration config = resources.getConfiguration();
                if (config != null) {
                    int orientation = config.orientation;
                    // the requested orientation is the current one, so the height branch is always taken
                    if (orientation == orientation) {
                        screenHeight = Math.round(dm.heightPixels / dm.density);
                    } else {
                        screenHeight = Math.round(dm.widthPixels / dm.density);
                    }
                } else {
                    screenHeight = -1;
                }
            } else {
                screenHeight = -1;
            }
        } else {
            screenHeight = -1;
        }
        // -1 marks missing resources, metrics or configuration; the size is then AdSize.INVALID
        // rather than a guessed banner.
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
            int widthBasedHeight;
            // Width bands: above 655 dp scales the 728x90 ratio, 633 to 655 uses 81, 527 to 632
            // scales 468x60, 433 to 526 uses 68, and anything narrower scales 320x50. Example: 800
            // dp gives round(800/728*90) = 99, capped to 90.
            if (adWidth > 655) {
                widthBasedHeight = Math.round(adWidth / 728.0f * 90.0f);
            } else if (adWidth > 632) {
                widthBasedHeight = 81;
            } else if (adWidth > 526) {
                widthBasedHeight = Math.round(adWidth / 468.0f * 60.0f);
            } else if (adWidth > 432) {
                widthBasedHeight = 68;
            } else {
                widthBasedHeight = Math.round(adWidth / 320.0f * 50.0f);
            }
            // The lower bound of 50 wins over the cap: on a screen under 334 dp tall, 15% is below
            // 50, yet the height stays 50.
            int height = Math.max(Math.min(widthBasedHeight, maxHeight), 50);
            adSize = new AdSize(adWidth, height);
        }
        return adSize;

    }

    /**
     * Returns the prefix of a URL up to and including the first known top-level-domain slash,
     * checking ".com/", ".dev/", ".net/" and ".eu/" in that order. Example: "host.dev/api/v2?q=x"
     * gives "host.dev/". A URL containing ".com/" anywhere is cut there even if ".dev/" comes
     * earlier; with none of these the input is returned unchanged.
     */
    public static String extractBaseUrl(String translateBaseUrl) {

        try {
            String suffix = ".com/";
            if (translateBaseUrl.contains(suffix)) {
                int index = translateBaseUrl.indexOf(suffix);
                return translateBaseUrl.substring(0, index + suffix.length());
            } else if (translateBaseUrl.contains(suffix = ".dev/")) {
                int index = translateBaseUrl.indexOf(suffix);
                return translateBaseUrl.substring(0, index + suffix.length());
            } else if (translateBaseUrl.contains(suffix = ".net/")) {
                int index = translateBaseUrl.indexOf(suffix);
                return translateBaseUrl.substring(0, index + suffix.length());
            } else if (translateBaseUrl.contains(suffix = ".eu/")) {
                int index = translateBaseUrl.indexOf(suffix);
                return translateBaseUrl.substring(0, index + suffix.length());
            } else {
                // The parameter shadows the static field of the same name, so only the argument is
                // read.
                return translateBaseUrl;
            }
        } catch (Exception ignored) {
        }

        return translateBaseUrl;
    }

    /**
     * Picks black or white text for a background by weighted brightness, with weights 0.299, 0.587
     * and 0.114 for red, green and blue. The value is inverted, so below 0.5 means a bright
     * background and black text. Example: yellow (255, 255, 0) gives 1 - 225.93/255 = 0.11, so
     * black; navy (0, 0, 128) gives 1 - 14.59/255 = 0.94, so white. Alpha is ignored.
     */
    public static int getContrastingTextColor(int color) {
        double r = Color.red(color) * 0.299;
        double g = Color.green(color) * 0.587;
        double b = Color.blue(color) * 0.114;
        double luminance = 1 - (r + g + b) / 255;
        return luminance < 0.5 ? Color.BLACK : Color.WHITE;
    }

    public static List<Country> parseCountries(Object object) {
        List<Country> countries = new ArrayList<>();
        try {
            // Anything other than a JSONArray, including null, gives an empty list, not null.
            if (object != null && object instanceof JSONArray) {
                JSONArray jsonCountries = (JSONArray) object;
                for (int i = 0; i < jsonCountries.length(); i++) {
                    try {
                        // Null entries in the array are skipped and do not stop the loop.
                        JSONObject formObject = jsonCountries.isNull(i) ? null : jsonCountries.getJSONObject(i);
                        if (formObject == null) {
                            continue;
                        }
                        StringBuilder callingCodes = new StringBuilder();
                        StringBuilder languages = new StringBuilder();
                        StringBuilder borders = new StringBuilder();
                        StringBuilder timezones = new StringBuilder();
                        StringBuilder latlng = new StringBuilder();
                        StringBuilder currencies = new StringBuilder();
                        try {
                            // Each list field is joined with ", " into one string, for example
                            // callingCodes [1, 242] becomes "1, 242". Each field has its own try,
                            // so a bad field keeps whatever it had joined so far and the other
                            // fields still load.
                            JSONArray areas = formObject.isNull("callingCodes") ? null : formObject.getJSONArray("callingCodes");
                            if (areas != null && areas.length() > 0) {
                                for (int j = 0; j < areas.length(); j++) {
                                    if (!callingCodes.toString().equals("")) {
                                        callingCodes.append(", ");
                                    }
                                    callingCodes.append(areas.get(j));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            JSONArray areas = formObject.isNull("languages") ? null : formObject.getJSONArray("languages");
                            if (areas != null && areas.length() > 0) {
                                for (int j = 0; j < areas.length(); j++) {
                                    JSONObject areaObject = areas.isNull(j) ? null : areas.getJSONObject(j);
                                    // Languages take each object's "name"; objects without one are
                                    // skipped, and the separator is only added before a name that
                                    // is actually appended.
                                    if (areaObject != null && !areaObject.isNull("name")) {
                                        if (!languages.toString().equals("")) {
                                            languages.append(", ");
                                        }
                                        languages.append(areaObject.getString("name"));
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            JSONArray areas = formObject.isNull("borders") ? null : formObject.getJSONArray("borders");
                            if (areas != null && areas.length() > 0) {
                                for (int j = 0; j < areas.length(); j++) {
                                    if (!borders.toString().equals("")) {
                                        borders.append(", ");
                                    }
                                    borders.append(areas.get(j));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            JSONArray areas = formObject.isNull("timezones") ? null : formObject.getJSONArray("timezones");
                            if (areas != null && areas.length() > 0) {
                                for (int j = 0; j < areas.length(); j++) {
                                    if (!timezones.toString().equals("")) {
                                        timezones.append(", ");
                                    }
                                    timezones.append(areas.get(j));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            JSONArray areas = formObject.isNull("latlng") ? null : formObject.getJSONArray("latlng");
                            if (areas != null && areas.length() > 0) {
                                for (int j = 0; j < areas.length(); j++) {
                                    if (!latlng.toString().equals("")) {
                                        latlng.append(", ");
                                    }
                                    latlng.append(areas.get(j));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            JSONArray areas = formObject.isNull("currencies") ? null : formObject.getJSONArray("currencies");
                            if (areas != null && areas.length() > 0) {
                                for (int j = 0; j < areas.length(); j++) {
                                    // Currencies take each object's "symbol"; null objects and
                                    // objects without a symbol are skipped.
                                    JSONObject areaObject = areas.isNull(j) ? null : areas.getJSONObject(j);
                                    if (areaObject == null || areaObject.isNull("symbol")) {
                                        continue;
                                    }
                                    if (!currencies.toString().equals("")) {
                                        currencies.append(", ");
                                    }
                                    currencies.append(areaObject.getString("symbol"));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // Missing or null scalar fields become "" (or 0 for population). getString
                        // and getLong can still throw for values of the wrong type, which ends the
                        // whole parse at this entry.
                        Country country = new Country(formObject.isNull("name") ? "" : formObject.getString("name"), formObject.isNull("area") ? "" : formObject.getString("area"), formObject.isNull("alpha2Code") ? "" : formObject.getString("alpha2Code"), callingCodes.toString(), formObject.isNull("capital") ? "" : formObject.getString("capital"), formObject.isNull("flag") ? "" : formObject.getString("flag"), languages.toString(), currencies.toString(), borders.toString(), timezones.toString(), formObject.isNull("region") ? "" : formObject.getString("region"), formObject.isNull("population") ? 0 : formObject.getLong("population"), latlng.toString(), formObject.isNull("subregion") ? "" : formObject.getString("subregion"));
                        countries.add(country);
                    } catch (Exception ignored) {
                        // stop at the first malformed entry and keep what was parsed so far
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return countries;
    }

    /**
     * Scales red, green and blue by the factor and keeps alpha. Factors below 1 darken; above 1
     * lighten, and each channel is clamped to 255, for example 200 * 1.5 = 300 becomes 255.
     */
    public static int darkenColor(int color, float factor) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        red = Math.round(red * factor);
        green = Math.round(green * factor);
        blue = Math.round(blue * factor);

        return Color.argb(alpha, Math.min(red, 255), Math.min(green, 255), Math.min(blue, 255));
    }

    public static StringBuilder buildDictionaryHtml(String wordLabel, String phoneticLabel, String originLabel, String definitionLabel, String exampleLabel, String synonymLabel, String antonymLabel, String meaningLabel, Object object) {
        StringBuilder builder = new StringBuilder();
        try {
            // Accepts one word object or an array of them; other types produce an empty builder.
            // For an array, an entry that is not an object throws and stops the loop, keeping the
            // HTML built for earlier entries.
            if (object != null) {
                if (object instanceof JSONObject) {
                    builder.append(buildWordHtml(wordLabel, phoneticLabel, originLabel, definitionLabel, exampleLabel, synonymLabel, antonymLabel, meaningLabel, ((JSONObject) object)).toString());
                } else if (object instanceof JSONArray) {
                    JSONArray array = (JSONArray) object;
                    for (int i = 0; i < array.length(); i += 1) {
                        builder.append(buildWordHtml(wordLabel, phoneticLabel, originLabel, definitionLabel, exampleLabel, synonymLabel, antonymLabel, meaningLabel, array.getJSONObject(i)).toString());
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return builder;
    }

    public static StringBuilder buildWordHtml(String wordLabel, String phoneticLabel, String originLabel, String definitionLabel, String exampleLabel, String synonymLabel, String antonymLabel, String meaningLabel, JSONObject word) {
        StringBuilder wordBuilder = new StringBuilder();
        try {
            // Builds HTML for one dictionary entry in a fixed order: word, phonetics, origin, then
            // meanings with definitions, examples, synonyms and antonyms. Labels come from the
            // caller. Each top-level section has its own try, so a bad section leaves out only
            // itself; inside meanings, an exception stops the remaining meanings and definitions.
            if (word != null) {
                try {
                    if (word.has("word")) {
                        wordBuilder.append("<b>").
                                append(wordLabel).append("</b>").append("<br/>").
                                append("&emsp;").
                                append(word.getString("word")).append("<br/>");
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ignored) {

                    }
                }
                try {
                    // The phonetics heading is written whenever the array is non-empty, even if
                    // every entry lacks text, so a heading can appear with nothing under it.
                    if (word.has("phonetics")) {
                        JSONArray phonetics = word.isNull("phonetics") ? null : word.getJSONArray("phonetics");
                        if (phonetics != null && phonetics.length() > 0) {
                            wordBuilder.append("<b>").
                                    append(phoneticLabel).append("</b>").append("<br/>");
                            for (int i = 0; i < phonetics.length(); i += 1) {
                                JSONObject phonetic = phonetics.getJSONObject(i);
                                // Entries without text, or with an empty string, are skipped;
                                // every other value is written with toString.
                                if (phonetic.has("text") && !phonetic.get("text").equals("")) {
                                    wordBuilder.append("&emsp;").
                                            append(phonetic.get("text").toString()).append("<br/>");
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {

                }
                try {
                    // Origin is written only when present and not empty; a non-string origin is
                    // converted by getString.
                    if (word.has("origin") && !word.getString("origin").equals("")) {
                        wordBuilder.append("<b>").
                                append(originLabel).append("</b>").append("<br/>").
                                append("&emsp;").
                                append(word.getString("origin")).append("<br/>");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (word.has("meanings")) {
                        JSONArray meanings = word.isNull("meanings") ? null : word.getJSONArray("meanings");
                        if (meanings != null && meanings.length() > 0) {
                            wordBuilder.append("<b>").
                                    append(meaningLabel).append("</b>");
                            for (int i = 0; i < meanings.length(); i += 1) {
                                JSONObject meaning = meanings.getJSONObject(i);
                                if (meaning != null) {
                                    // Part of speech is upper-cased with the default locale, so
                                    // the result can differ by device language, for example for i
                                    // under a Turkish locale.
                                    if (meaning.has("partOfSpeech") && !meaning.get("partOfSpeech").equals("")) {
                                        wordBuilder.append("<br/>").
                                                append("<b>").append(meaning.get("partOfSpeech").toString().toUpperCase()).append("</b>");
                                    }
                                    // A meaning without definitions still shows its part-of-speech
                                    // heading.
                                    JSONArray definitions = meaning.isNull("definitions") ? null : meaning.getJSONArray("definitions");
                                    if (definitions != null && definitions.length() > 0) {
                                        for (int j = 0; j < definitions.length(); j += 1) {
                                            JSONObject definition = definitions.getJSONObject(j);
                                            if (definition.has("definition") && !definition.get("definition").equals("")) {
                                                wordBuilder.append("<br/>").
                                                        append("&nbsp;").
                                                        append("<b>").
                                                        append(definitionLabel).
                                                        append("</b>").append("<br/>").
                                                        append("&emsp;").
                                                        append(definition.get("definition"));
                                            }
                                            if (definition.has("example") && !definition.get("example").equals("")) {
                                                wordBuilder.append("<br/>").
                                                        append("&nbsp;").
                                                        append("<b>").
                                                        append(exampleLabel).
                                                        append("</b>").append("<br/>").
                                                        append("&emsp;").
                                                        append(definition.get("example"));
                                            }
                                            // The synonyms heading is appended only if at least
                                            // one synonym is non-empty, so an array of empty
                                            // strings adds nothing.
                                            if (definition.has("synonyms")) {
                                                JSONArray synonyms = definition.isNull("synonyms") ? null : definition.getJSONArray("synonyms");
                                                if (synonyms != null && synonyms.length() > 0) {
                                                    StringBuilder synonymBuilder = new StringBuilder();
                                                    for (int k = 0; k < synonyms.length(); k += 1) {
                                                        String s = synonyms.get(k).toString();
                                                        if (!s.equals("")) {
                                                            synonymBuilder.append("<br/>").append("&emsp;").append(s);
                                                        }
                                                    }
                                                    // Collecting into a separate builder first lets the
                                                    // heading be skipped when no synonym survived;
                                                    // antonyms below use the same pattern.
                                                    if (!synonymBuilder.toString().equals("")) {
                                                        wordBuilder.append("<br/>").
                                                                append("&nbsp;").
                                                                append("<b>").
                                                                append(synonymLabel).
                                                                append("</b>").
                                                                append(synonymBuilder.toString());
                                                    }
                                                }
                                            }
                                            if (definition.has("antonyms")) {
                                                JSONArray antonyms = definition.isNull("antonyms") ? null : definition.getJSONArray("antonyms");
                                                if (antonyms != null && antonyms.length() > 0) {
                                                    StringBuilder antonymBuilder = new StringBuilder();
                                                    for (int k = 0; k < antonyms.length(); k += 1) {
                                                        String s = antonyms.get(k).toString();
                                                        if (!s.equals("")) {
                                                            antonymBuilder.append("<br/>").append("&emsp;").append(s);
                                                        }
                                                    }
                                                    if (!antonymBuilder.toString().equals("")) {
                                                        wordBuilder.append("<br/>").
                                                                append("&nbsp;").
                                                                append("<b>").
                                                                append(antonymLabel).
                                                                append("</b>").
                                                                append(antonymBuilder.toString());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {

                }
                // Two line breaks separate this entry from the next when buildDictionaryHtml joins
                // several; an entry with no content adds nothing. Example: {"word":"run"} with
                // label "Word" gives "<b>Word</b><br/>&emsp;run<br/><br/><br/>".
                if (!wordBuilder.toString().equals("")) {
                    wordBuilder.append("<br/>").
                            append("<br/>");
                }
            }
        } catch (Exception ignored) {
        }
        return wordBuilder;
    }

    public static String buildSearchUrl(String textLang, String normalized) {
        try {
            // Only the text is URL-encoded; textLang is inserted as it is between the prefix and
            // the text, so it must already carry any separator the search URL needs.
            String search = googleSearchPrefix + textLang + URLEncoder.encode(normalized, charsetName);
            return search;
        } catch (Exception e) {
            return googleSearchPrefix + textLang + normalized;
        }
    }

    /**
     * Parses a number written in the device locale, falling back to Java's plain format.
     * NumberFormat reads from the start and stops at the first character it cannot use: in a US
     * locale "1,234.5" gives 1234.5 and "12abc" gives 12; in a German locale "1.234,5" gives
     * 1234.5. Text that neither parser accepts gives 0.0.
     */
    public static double parseLocalizedNumber(String rate) {
        double rateValue = 0.0;
        try {
            NumberFormat format = NumberFormat.getInstance();
            rateValue = format.parse(rate).doubleValue();
        } catch (Exception e) {
            try {
                // Reached only when the locale parser throws, for example when the text has no
                // leading number in that locale.
                rateValue = Double.parseDouble(rate);
            } catch (Exception ignored) {
            }
        }
        return rateValue;
    }

    public static void openOverlaySettings(Context context) {
        try {
            // Opens the overlay permission page for this app through a package: URI; NEW_TASK
            // allows starting it from a non-activity context.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                // Fallback when that page cannot be opened: the general application settings list,
                // not this app's own page.
                Intent intent = new Intent("android.settings.APPLICATION_SETTINGS")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }

    public static int getDrawableId(androidx.appcompat.app.AppCompatActivity activity, String mActiveDictionary) {
        int drawableResId = 0;
        try {
            // Looks a drawable up by its resource name; getIdentifier returns 0 when no drawable
            // has that name, and 0 is also the result on any exception.
            drawableResId = activity.getResources().getIdentifier(
                    mActiveDictionary,
                    "drawable",
                    activity.getPackageName()
            );
        } catch (Exception ignored) {
        }
        return drawableResId;
    }

    /**
     * Scales the color's existing alpha by a factor and keeps red, green and blue. Example: an
     * opaque color with 0.5 gives round(255 * 0.5) = 128, alpha 0x80; a color already at alpha 128
     * with 0.5 gives 64.
     */
    public static int withAlpha(int baseColor, float alpha) {
        int a = Math.round(Color.alpha(baseColor) * alpha);
        int r = Color.red(baseColor);
        int g = Color.green(baseColor);
        int b = Color.blue(baseColor);
        return Color.argb(a, r, g, b);
    }

    public static WindowManager.LayoutParams createOverlayLayoutParams(int width, int height) {
        // TYPE_APPLICATION_OVERLAY is required for overlays on API 26 and up, TYPE_PHONE is used
        // before. NOT_FOCUSABLE keeps key input and the keyboard with the app underneath, and
        // NOT_TOUCH_MODAL lets touches outside the window pass through to it.
        return new WindowManager.LayoutParams(
                width,
                height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
        );
    }

    public static String getStringResourceByName(androidx.appcompat.app.AppCompatActivity activity, String name) {
        String string = "";
        try {
            String packageName = activity.getPackageName();
            // A missing name gives id 0, getString(0) then throws, and the result stays "".
            int id = activity.getResources().getIdentifier(name, "string", packageName);
            string = activity.getString(id);
        } catch (Exception ignored) {
        }
        return string;
    }

    public static String stripHtml(String text) {
        String singleLineString = text;
        try {
            // Converts HTML to plain text, with line breaks becoming newlines and entities
            // decoded. API 24 and up use legacy mode, the closest match to the older
            // single-argument call. If parsing throws twice, the input is returned unchanged.
            Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(text);
            singleLineString = html.toString();
        } catch (Exception ignored) {
            try {
                Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                        : Html.fromHtml(text);
                singleLineString = html.toString();
            } catch (Exception e1) {
            }
        }
        return singleLineString;
    }


    /**
     * The long value of text, or 0 when it is not a whole number.
     */
    public static long safeStringToLong(String text) {
        try {
            // Surrounding spaces are ignored: " 42 " gives 42. Decimals such as "4.2", values
            // beyond the long range and null all give 0.
            return Long.parseLong(text.trim());
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Sets the image; a resource that cannot be loaded leaves the view as it was.
     */
    public static void setImageResourceSafe(AppCompatImageView imageView, int resId) {
        try {
            imageView.setImageResource(resId);
        } catch (Exception ignored) {
        }
    }

    /**
     * Other names callers use for methods above.
     */
    public static void openSubscription(androidx.appcompat.app.AppCompatActivity activity) {
        checkSubscriptionAndOpen(activity);
    }

    public static double parseResult(String rate) {
        // Same result as parseLocalizedNumber for the same text.
        return parseLocalizedNumber(rate);
    }

    /**
     * After speech input fills a field: the caret goes after the text, as moveCursorToEnd.
     */
    public static void prepareInputField(AppCompatEditText view) {
        moveCursorToEnd(view);
    }

    public static void showKeyboard(AppCompatEditText view) {
        // Only moves the caret to the end through moveCursorToEnd; nothing here requests the soft
        // keyboard.
        moveCursorToEnd(view);
    }

    public static boolean canStartVoiceInput(androidx.appcompat.app.AppCompatActivity activity) {
        // Same check as checkSpeechRecognitionAvailable, including its alert dialog when
        // recognition is unavailable, so calling it can show UI.
        return checkSpeechRecognitionAvailable(activity);
    }
}
