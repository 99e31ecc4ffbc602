/*
 * Shows the saved translation history in a RecyclerView where ordinary entries are mixed with
 * native-ad rows, and offers a menu action that asks for confirmation before clearing it. onCreate
 * styles the toolbar, prepares the reusable clear-dialog view and a progress dialog, then calls
 * loadHistory, which starts a HistoryLoadTask and hands its results to a HistoryLoadListener; the
 * adapter field is not assigned in this file. HistoryAdapter reads historyList directly and picks
 * an ad or entry row per position. Row listeners get the holder, and openHistoryItem opens the
 * detail screen for a result handled by HistoryResultCallback. Leaving by back, stop or destroy
 * releases the speech player.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.db.translator.TranslatorDb;
import app.ui.listeners.HistoryClearDialogListener;
import app.ui.listeners.HistoryCopyClickListener;
import app.ui.listeners.HistoryDeleteLongClickListener;
import app.ui.listeners.HistoryItemClickListener;
import app.ui.listeners.HistoryItemTranslateListener;
import app.ui.listeners.HistoryLoadListener;
import app.ui.listeners.HistoryNativeAdListener;
import app.ui.listeners.HistoryNativeCopyListener;
import app.ui.listeners.HistoryNativeSpeakListener;
import app.ui.listeners.HistoryResultCallback;
import app.ui.listeners.HistoryShareNativeListener;
import app.ui.listeners.HistoryShareOriginalListener;
import app.ui.listeners.HistoryShareTranslatedListener;
import app.ui.listeners.HistorySourceActionListener;
import app.ui.listeners.HistoryTargetActionListener;
import app.ui.listeners.HistoryTargetCopyListener;
import app.ui.listeners.NativeAdListener;
import app.ui.listeners.SpeechBaseActivity;
import app.helpers.ProgressDialog;
import app.helpers.InterstitialAdManager;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.model.FeatureInfo;
import app.task.HistoryLoadTask;
import app.helper.AppUtils;
import app.helper.DialogHelper;
import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Objects;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.ArrayList;

public class ActivityHistory extends SpeechBaseActivity {

    public HistoryAdapter adapter;
    /**
     * Holds both real entries and ad marker rows; the adapter indexes it directly by position, so
     * its order is the on-screen order.
     */
    public ArrayList<FeatureInfo> historyList;
    public TranslatorDb historyManager;
    public RecyclerView recyclerView;
    /**
     * Inflated once in onCreate and reused every time the clear dialog opens, which is why it must
     * be detached from its old parent before each reuse.
     */
    public View dialogView;
    public FrameLayout adPlaceholder;
    public ProgressDialog progressDialog;
    /**
     * Only the latest task keeps a listener; loadHistory and onDestroy detach the previous one.
     */
    public HistoryLoadTask loadTask;
    /**
     * Registered as a field initializer so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> historyLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new HistoryResultCallback(this)
    );

    /**
     * Static helper for row listeners: the detail screen gets featureType 1 and the entry's order
     * value as historyId, and its result comes back through historyLauncher.
     */
    public static void openHistoryItem(ActivityHistory history, FeatureInfo it) {
        history.historyLauncher.launch(
            new Intent(history.activity, ActivityDicHistoryTranslator.class)
                .putExtra("featureType", 1)
                .putExtra("historyId", it.order),
            null
        );
    }

    @Override
    public FrameLayout getAdLayout() {
        // This screen provides no container for the base class's ad layout.
        return null;
    }

    @Override
    public void onBackPressed() {
        // The player is released before any navigation so speech stops even if an interstitial is
        // shown first.
        releasePlayer();
        try {
            // Premium users, or any user when AppUtils.fullscreenMode is off, go back at once;
            // otherwise an interstitial is shown and finish runs as its callback. Any exception
            // falls back to a plain back.
            if (prefs.isPremium() || !AppUtils.fullscreenMode) {
                getOnBackPressedDispatcher().onBackPressed();
            } else {
                InterstitialAdManager.instance.showAd(activity, this::finish);
            }
        } catch (Exception e) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // Toolbar styling is best effort: if it fails the screen still loads with the default
        // toolbar.
        try {
            final Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(themeColor);
            AppUtils.setStatusBarTint(this, themeColor);
            getDelegate().setSupportActionBar(toolbar);
        } catch (Exception ignored) {
        }

        // Inflated without a parent because the AlertDialog attaches it later through setView.
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_delete_history, null);
        adPlaceholder = dialogView.findViewById(R.id.fl_adplaceholder);
        // Created here but not shown; the loading flow elsewhere decides when to display it.
        progressDialog = new ProgressDialog(activity, getString(R.string.fetching_data), themeColor, true);

        historyList = new ArrayList<>();
        recyclerView = findViewById(R.id.result);

        // The database instance must be set before loadHistory, since the task is built with it.
        historyManager = TranslatorDb.getInstance();
        loadHistory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        DialogHelper.showOptionalMenuIcons(menu, themeColor);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        if (loadTask != null) {
            loadTask.setListener(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.clear) {

            // Only a non-empty list opens the dialog; size counts ad marker rows as well as
            // entries. An empty list still consumes the menu click, since true is returned below.
            if (historyList != null && historyList.size() > 0) {
                try {
                    Activity context = activity;
                    // Skips the dialog while the activity is finishing or destroyed, since showing
                    // a window then would fail.
                    if (context != null && !context.isFinishing() && !activity.isDestroyed()) {

                        // Re-creates the dialog view and placeholder if they were cleared, so the
                        // steps below always have views to work on.
                        if (dialogView == null) {
                            dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_delete_history, null);
                        }
                        if (adPlaceholder == null) {
                            adPlaceholder = dialogView.findViewById(R.id.fl_adplaceholder);
                        }

                        // Requests an ad for the dialog's placeholder, using the medium layout on
                        // tall screens and the small one otherwise; the request is made before the
                        // premium check below, which only hides the placeholder.
                        loadNativeAd(adPlaceholder,
                                R.string.native_clear_history,
                                AppUtils.isTallScreen(activity) ? R.layout.native_ad_medium : R.layout.native_ad_small,
                                true
                        );

                        // A view that already has a parent cannot be added to a new dialog, so a
                        // view left attached by the previous dialog is removed from it first.
                        if (dialogView.getParent() != null) {
                            ((ViewGroup) dialogView.getParent()).removeAllViews();
                        }

                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogMaterial);
                        builder.setView(dialogView);
                        builder.setCancelable(true);

                        AppCompatTextView msg = dialogView.findViewById(R.id.msg);
                        msg.setText(R.string.dialog_delete_msg1);

                        final AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);

                        AppUtils.tintDrawable(dialogView.findViewById(R.id.btnOk).getBackground(), themeColor);
                        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
                        btnCancel.setTextColor(themeColor);

                        // Both dialog buttons get the same press-and-release scale animation.
                        View[] views = {
                                dialogView.findViewById(R.id.btnOk),
                                dialogView.findViewById(R.id.btnCancel)
                        };
                        ScaleGroup group = new ScaleGroup(views);
                        group.setScale(1, 10);
                        group.setPressDuration(20);
                        group.setReleaseDuration(60);
                        group.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                        group.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);

                        // One HistoryClearDialogListener, given the dialog, handles clicks on both
                        // buttons.
                        group.setOnClickListener(new HistoryClearDialogListener(this, dialog));

                        // Premium users get the dialog without the ad area.
                        if (prefs.isPremium()) {
                            adPlaceholder.setVisibility(View.GONE);
                        } else {
                            adPlaceholder.setVisibility(View.VISIBLE);
                        }

                        dialog.show();
                    }
                } catch (Exception ignored) {
                }
            }

            // Any exception while building the dialog is swallowed, so the click is still consumed
            // and nothing is shown.
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing on stop as well as on back and destroy keeps speech from playing after the
        // screen is hidden.
        releasePlayer();
    }

    /**
     * Can be called again to reload: the old task's listener is cleared first so only the newest
     * task reports results to this activity.
     */
    public final void loadHistory() {
        if (loadTask != null) {
            loadTask.setListener(null);
        }

        loadTask = new HistoryLoadTask(historyManager, prefs, false);
        loadTask.setListener(new HistoryLoadListener(this));
        loadTask.execute();
    }


    /**
     * Inner class that reads the activity's historyList and themeColor directly; its own activity
     * field shadows the base class's, so activity inside the adapter is this ActivityHistory.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ActivityHistory activity = ActivityHistory.this;

        /**
         * Every listener receives the holder itself, through which it can reach the adapter and,
         * from there, the activity.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public final HistoryAdapter adapter = HistoryAdapter.this;

            public final AppCompatTextView fromLang;
            public final AppCompatTextView fromText;
            public final AppCompatImageView fromSpeak;
            public final AppCompatTextView toLang;
            public final AppCompatTextView toText;
            public final AppCompatImageView toSpeak;
            public final AppCompatTextView nativeLang;
            public final AppCompatTextView nativeText;
            public final AppCompatImageView nativeSpeak;

            public ItemViewHolder(View view) {
                super(view);
                fromLang = view.findViewById(R.id.fromLang);
                fromText = view.findViewById(R.id.fromText);
                fromSpeak = view.findViewById(R.id.fromSpeak);
                toLang = view.findViewById(R.id.toLang);
                toText = view.findViewById(R.id.toText);
                toSpeak = view.findViewById(R.id.toSpeak);
                nativeLang = view.findViewById(R.id.nativeLang);
                nativeText = view.findViewById(R.id.nativeText);
                nativeSpeak = view.findViewById(R.id.nativeSpeak);

                // The source-side share, copy and speak icons and the row background follow the
                // theme color.
                AppUtils.setRippleColor(fromSpeak, themeColor);
                AppUtils.setRippleColor(view.findViewById(R.id.fromShare), themeColor);
                AppUtils.setRippleColor(view.findViewById(R.id.fromCopy), themeColor);
                AppUtils.tintDrawable(view.findViewById(R.id.layoutBg).getBackground(), themeColor);
                AppUtils.tintAppCompatImageView(view.findViewById(R.id.fromShare), themeColor);
                AppUtils.tintAppCompatImageView(view.findViewById(R.id.fromCopy), themeColor);
                AppUtils.tintAppCompatImageView(view.findViewById(R.id.fromSpeak), themeColor);


                // Tapping the open icon or anywhere on the row uses the same listener type, so
                // both open the entry.
                view.findViewById(R.id.openInNew).setOnClickListener(new HistoryItemClickListener(this));
                view.setOnClickListener(new HistoryItemClickListener(this));
                view.findViewById(R.id.fromCopy).setOnClickListener(new HistoryCopyClickListener(this));
                view.findViewById(R.id.toCopy).setOnClickListener(new HistoryTargetCopyListener(this));
                view.findViewById(R.id.nativeCopy).setOnClickListener(new HistoryNativeCopyListener(this));
                view.findViewById(R.id.fromShare).setOnClickListener(new HistoryShareOriginalListener(this));
                view.findViewById(R.id.toShare).setOnClickListener(new HistoryShareTranslatedListener(this));
                view.findViewById(R.id.nativeShare).setOnClickListener(new HistoryShareNativeListener(this));
                nativeSpeak.setOnClickListener(new HistoryNativeSpeakListener(this));
                // The speakers speak their own text (the source speaker in the source language).
                toSpeak.setOnClickListener(new HistoryTargetActionListener(this));
                fromSpeak.setOnClickListener(new HistoryItemTranslateListener(this));
                // A long press on the row is handled separately from the normal tap above.
                view.setOnLongClickListener(new HistoryDeleteLongClickListener(this));
            }
        }

        /**
         * Registering each asset view on the NativeAdView lets the ads SDK track and route clicks
         * on those parts of the ad; nativeAd is not assigned in this file.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            public final HistoryAdapter adapter = HistoryAdapter.this;
            public final FrameLayout adPlaceholder;
            public final NativeAdView adView;
            public NativeAd nativeAd;

            public AdViewHolder(View view) {
                super(view);
                adPlaceholder = view.findViewById(R.id.fl_adplaceholder);
                adView = view.findViewById(R.id.ad_view);
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                AppUtils.tintRatingBar(adView.findViewById(R.id.ad_stars), themeColor);
                AppUtils.tintDrawable(view.findViewById(R.id.tvAd).getBackground(), themeColor);
                AppUtils.tintDrawable(view.findViewById(R.id.adBg).getBackground(), themeColor);
                // Each color call has its own guard, so a missing view in the ad layout skips only
                // that tint and not the rest.
                AppCompatTextView headline = (AppCompatTextView) adView.findViewById(R.id.ad_headline);
                try {
                    headline.setTextColor(themeColor);
                } catch (Exception ignored) {
                }
                AppCompatTextView advertiser = (AppCompatTextView) adView.findViewById(R.id.ad_advertiser);
                try {
                    advertiser.setTextColor(themeColor);
                } catch (Exception ignored) {
                }
                Button callToAction = (Button) adView.findViewById(R.id.ad_call_to_action);
                try {
                    callToAction.setTextColor(themeColor);
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list is shown as empty rather than failing.
            if (historyList == null) {
                return 0;
            }
            return historyList.size();
        }

        // Types 1 and 2 mark ad placeholder rows, 3 is a history entry
        @Override
        public int getItemViewType(int position) {
            // Both fields must match the same marker: title and description both "banner2" give 2,
            // while title "banner1" with description "banner2" falls through to 3.
            final FeatureInfo it = historyList.get(position);
            if (it.title.equals("banner1") && it.description.equals("banner1")) {
                return 1;
            } else if (it.title.equals("banner2") && it.description.equals("banner2")) {
                return 2;
            } else {
                return 3;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Uses the type the holder was created with, which matches getItemViewType for this
            // position.
            int viewType = holder.getItemViewType();
            // Every bind of an ad row, including rebinding after scrolling back, builds a new
            // loader and sends a new request.
            if (viewType == 1 || viewType == 2) {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                FrameLayout adPlaceholder = adViewHolder.adPlaceholder;
                NativeAdView adView = adViewHolder.adView;

                // Builds an ad loader for this row and requests a native ad
                try {
                    Activity activity = ActivityHistory.this;
                    String adUnitId = activity.getString(R.string.native_history);
                    Objects.requireNonNull(activity, "context cannot be null");
                    AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adUnitId);
                    // A loaded native ad is delivered to this listener together with the holder,
                    // ad view and placeholder, so it can fill this row.
                    HistoryNativeAdListener nativeAdLoadedListener = new HistoryNativeAdListener(adViewHolder, adView, adPlaceholder);
                    try {
                        loaderBuilder.forNativeAd(nativeAdLoadedListener);
                    } catch (Exception e) {
                        Log.w("Ads", "Failed to add google native ad listener", e);
                    }
                    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                    // Video ads start muted.
                    videoOptionsBuilder.setStartMuted(true);
                    VideoOptions videoOptions = videoOptionsBuilder.build();
                    try {
                        loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).setVideoOptions(videoOptions).build());
                    } catch (Exception e) {
                        Log.w("Ads", "Failed to specify native ad options", e);
                    }
                    // Ad lifecycle events go to a separate listener that also gets the row's
                    // views.
                    NativeAdListener adListener = new NativeAdListener(adViewHolder, adPlaceholder, adView);
                    try {
                        loaderBuilder.withAdListener(adListener);
                    } catch (Exception e) {
                        Log.w("Ads", "Failed to set AdListener.", e);
                    }
                    AdLoader adLoader;
                    try {
                        // If building fails, a plain loader with no listeners is built so the
                        // request can still be sent, but nothing in this row receives its result.
                        adLoader = loaderBuilder.build();
                    } catch (Exception e) {
                        Log.w("Ads", "Failed to build AdLoader.", e);
                        adLoader = new AdLoader.Builder(activity, adUnitId).build();
                    }
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = requestBuilder.build();
                    try {
                        adLoader.loadAd(adRequest);
                    } catch (Exception e) {
                        Log.w("Ads", "Failed to load ad.", e);
                    }
                } catch (Exception | NoClassDefFoundError ignored) {
                }


            } else if (holder instanceof ItemViewHolder) {

                // The entry maps onto the row as title and description for the two language names,
                // subtitle for the source text, summary for the translation and category for the
                // native-script text.
                final FeatureInfo history = historyList.get(position);
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.fromLang.setText(history.title);
                itemViewHolder.toLang.setText(history.description);
                itemViewHolder.fromText.setText(history.subtitle);
                itemViewHolder.toText.setText(history.summary);
                // The native-script label is the target language followed by " - Alphabet", so a
                // description of "Hindi" shows "Hindi - Alphabet".
                itemViewHolder.nativeLang.setText(history.description + " - Alphabet");
                itemViewHolder.nativeText.setText(history.category);
                // pinned controls both target-side speakers; enabled below controls the source
                // speaker. Both branches set visibility because recycled holders keep the state of
                // their previous entry.
                if (history.pinned) {
                    itemViewHolder.nativeSpeak.setVisibility(View.VISIBLE);
                    itemViewHolder.toSpeak.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.nativeSpeak.setVisibility(View.GONE);
                    itemViewHolder.toSpeak.setVisibility(View.GONE);
                }
                if (history.enabled) {
                    itemViewHolder.fromSpeak.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.fromSpeak.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            // Types 1 and 2 share the native-ad row layout; every other type, including 3, gets a
            // history row.
            switch (viewType) {
                case 1:
                case 2:
                    viewHolder = new AdViewHolder(LayoutInflater.from(activity).inflate(R.layout.native_ad_history, parent, false));
                    break;
                default:
                    View view = LayoutInflater.from(activity).inflate(R.layout.row_item_history, parent, false);
                    viewHolder = new ItemViewHolder(view);
            }
            return viewHolder;
        }
    }
}
