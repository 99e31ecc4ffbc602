/*
 * Shows the user's saved dictionary favourites in a RecyclerView whose rows are either saved
 * entries or native ad slots, and lets the user clear all of them or delete one through a shared
 * confirmation dialog. onCreate starts a HistoryLoadTask against the TranslatorDb singleton and
 * hands its result to a FavouritesLoadListener bound to this activity. The items list is the
 * shared state: the adapter reads it for counts, view types and row contents, openDetail reads an
 * entry's order, and onBackPressed reports its size back to the caller. Both dialogs reuse one
 * inflated clearDialogView and its ad placeholder, so each show first detaches that view from any
 * earlier parent.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Objects;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import app.db.translator.TranslatorDb;
import app.helpers.ProgressDialog;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.model.FeatureInfo;
import app.task.HistoryLoadTask;
import app.ui.listeners.ClearFavouritesDialogListener;
import app.ui.listeners.FavouriteClickListener;
import app.ui.listeners.FavouriteCopyClickListener;
import app.ui.listeners.FavouriteCopyClickListener2;
import app.ui.listeners.FavouriteDeleteDialogListener;
import app.ui.listeners.FavouriteItemClickListener;
import app.ui.listeners.FavouriteItemClickListener2;
import app.ui.listeners.FavouriteLongClickListener;
import app.ui.listeners.FavouriteLongClickListener2;
import app.ui.listeners.FavouriteRemoveClickListener;
import app.ui.listeners.FavouriteShareClickListener;
import app.ui.listeners.FavouritesLoadListener;
import app.ui.listeners.NativeAdListener2;
import app.ui.listeners.NativeAdLoadedListener;
import app.ui.listeners.ShareFavouriteListener;
import app.ui.listeners.SpeechBaseActivity;
import app.helper.AppUtils;
import app.helper.DialogHelper;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * Relies on context, themeColor, prefs, releasePlayer and loadNativeAd inherited from
 * SpeechBaseActivity. The static helpers at the end take the activity as an explicit argument
 * instead of using this.
 */
public class ActivityDicFavourites extends SpeechBaseActivity {

    public DictionaryAdapter adapter;
    /**
     * Backing list for the adapter. Besides saved entries it may hold marker rows whose title and
     * description are both "banner1" or both "banner2", which getItemViewType turns into ad slots.
     * It is created empty in onCreate, so getItemCount is 0 until something fills it.
     */
    public ArrayList<FeatureInfo> items;
    public TranslatorDb dictionary;
    public RecyclerView recyclerView;
    public HistoryLoadTask loadTask;
    /**
     * Inflated once without a parent and shared by the clear-all and single-delete dialogs; its
     * fl_adplaceholder child is cached in adPlaceholder.
     */
    public View clearDialogView;
    public FrameLayout adPlaceholder;
    public ProgressDialog progressDialog;
    /**
     * Starts false; onBackPressed sets a result for the caller only after this becomes true.
     */
    public boolean dataChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dic_favourite);
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            // Toolbar styling and action-bar setup are wrapped together, so a failure here is
            // swallowed and the screen still loads without the themed bar.
            toolbar.setBackgroundColor(themeColor);
            AppUtils.setStatusBarTint(ActivityDicFavourites.this, themeColor);
            getDelegate().setSupportActionBar(toolbar);
        } catch (Exception ignore) {
        }
        // Inflated with a null parent because the view is later placed into an AlertDialog; layout
        // params of the root element are therefore not applied.
        clearDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_delete_history, null);
        adPlaceholder = clearDialogView.findViewById(R.id.fl_adplaceholder);
        progressDialog = new ProgressDialog(context,
                getString(R.string.fetching_data), themeColor, true);
        items = new ArrayList<>();
        recyclerView = findViewById(R.id.result);
        dictionary = TranslatorDb.getInstance();
        // Detaches any earlier task's listener before a new task is created, so only the new task
        // reports back to this activity.
        if (loadTask != null)
            loadTask.setListener(null);
        // Loads favourites from the shared database using prefs; the listener set next receives
        // the loaded data, and onDestroy clears it again.
        loadTask = new HistoryLoadTask(dictionary, prefs, true);
        loadTask.setListener(new FavouritesLoadListener(this));
        loadTask.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear_fav, menu);
        DialogHelper.showOptionalMenuIcons(menu, themeColor);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear) {
            // With no items the tap is still consumed (true is returned below) but no dialog
            // appears.
            if (items != null && items.size() > 0) {
                try {
                    // Skips the dialog when the activity is finishing or destroyed, since a window
                    // cannot be shown for it then.
                    if (context != null && !context.isFinishing() && !context.isDestroyed()) {
                        // The view and placeholder are rebuilt only if they were cleared; normally
                        // the ones inflated in onCreate are reused.
                        if (clearDialogView == null) {
                            clearDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_delete_history, null);
                        }
                        if (adPlaceholder == null) {
                            adPlaceholder = clearDialogView.findViewById(R.id.fl_adplaceholder);
                        }
                        // Requests a native ad into the shared placeholder each time the dialog
                        // opens. It uses the medium layout on tall screens and the small one
                        // otherwise.
                        loadNativeAd(adPlaceholder, R.string.native_clear_history, AppUtils.isTallScreen(context)
                                ? R.layout.native_ad_medium : R.layout.native_ad_small, true);
                        // A reused view may still sit inside the container of a previously shown
                        // dialog. Adding a view that already has a parent throws
                        // IllegalStateException, so the old container is emptied first.
                        if (clearDialogView.getParent() != null) {
                            ViewGroup parent = ((ViewGroup) clearDialogView.getParent());
                            parent.removeAllViews();
                        }
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.DialogMaterial);
                        dialogBuilder.setView(clearDialogView);
                        dialogBuilder.setCancelable(true);
                        ((AppCompatTextView) clearDialogView.findViewById(R.id.msg)).setText
                                (R.string.dialog_delete_favourites);
                        final AlertDialog dialog = dialogBuilder.create();

                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        AppUtils.tintDrawable(clearDialogView.findViewById(R.id.btnOk).getBackground(), themeColor);
                        ((Button) clearDialogView.findViewById(R.id.btnCancel)).setTextColor(themeColor);
                        // Both buttons get the same press animation: setScale(1, 10f), a press
                        // duration of 20 and a release duration of 60. They share one
                        // ClearFavouritesDialogListener, which receives this activity and the
                        // dialog.
                        ScaleGroup scaleGroup = new ScaleGroup(new View[]{clearDialogView.findViewById(R.id.btnOk),
                                clearDialogView.findViewById(R.id.btnCancel)});
                        scaleGroup.setScale(1, 10f);
                        scaleGroup.setPressDuration(20);
                        scaleGroup.setReleaseDuration(60);
                        scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                        scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                        scaleGroup.setOnClickListener(new ClearFavouritesDialogListener(this, dialog));
                        // Premium users do not see the ad slot, although loadNativeAd was still
                        // called above.
                        if (prefs.isPremium()) {
                            adPlaceholder.setVisibility(View.GONE);
                        } else {
                            adPlaceholder.setVisibility(View.VISIBLE);
                        }
                        dialog.show();
                    }
                } catch (Exception ignore) {
                }
            }
            // The clear item is consumed here whether or not a dialog was shown; every other item
            // goes to the base class.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops speech playback as soon as the screen is no longer visible.
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
        // Clearing the listener after destruction means a task that is still running no longer
        // holds a listener referring to this activity.
        if (loadTask != null)
            loadTask.setListener(null);
    }

    @Override
    public void onBackPressed() {
        releasePlayer();
        // A result is set only when dataChanged is true. ClearAll is true exactly when the list
        // ended empty: deleting all three of three favourites gives size 0 and ClearAll=true,
        // while deleting one of three gives false. Without a change no result is set, and the
        // caller sees the default canceled result.
        if (items != null)
            if (dataChanged) setResult(Activity.RESULT_OK, new Intent().putExtra("ClearAll", items.size() == 0));
        // Going through the dispatcher lets any registered back callbacks run before the activity
        // finishes.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Reads the enclosing activity's items list directly. Any change to that list must be followed
     * by a matching notify call for the RecyclerView to stay consistent.
     */
    public class DictionaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ActivityDicFavourites activity = ActivityDicFavourites.this;

        @Override
        public int getItemCount() {
            return items.size();
        }

        // Rows titled and described as "banner1"/"banner2" are native ad slots.
        @Override
        public int getItemViewType(int position) {
            // Both title and description must equal the marker. A row titled "banner1" with any
            // other description is an ordinary entry of type 3. Types 1 and 2 share one ad layout
            // in onCreateViewHolder.
            FeatureInfo item = items.get(position);
            if (item.title.equals("banner1") && item.description.equals("banner1")) {
                return 1;
            } else if (item.title.equals("banner2") && item.description.equals("banner2")) {
                return 2;
            } else {
                return 3;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            int viewType = viewHolder.getItemViewType();
            // Any type other than 1 or 2 is a saved entry; the instanceof check skips binding when
            // the holder is of another class.
            if (viewType != 1 && viewType != 2) {
                if (viewHolder instanceof FavouriteHolder) {
                    FeatureInfo item = items.get(position);
                    FavouriteHolder holder = (FavouriteHolder) viewHolder;
                    holder.fromLang.setText(item.title);
                    holder.fromText.setText(item.word);
                    try {
                        // The meaning is inserted as raw HTML inside a white font tag, so markup
                        // stored in meaning is rendered rather than shown as text. No base URL is
                        // given.
                        holder.webView.loadDataWithBaseURL(null, "<font color='white'>" + item.meaning + "</font>", "text/html", "UTF-8", null);
                    } catch (Exception e) {
                        // If the first load throws, it is retried once with software rendering. A
                        // second failure is ignored and the WebView keeps its previous content.
                        try {
                            holder.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            holder.webView.loadDataWithBaseURL(null, "<font color='white'>" + item.meaning + "</font>", "text/html", "UTF-8", null);
                        } catch (Exception ignore) {
                        }
                    }
                    try {
                        // A transparent background lets the tinted row drawable show behind the
                        // white text.
                        holder.webView.setBackgroundColor(Color.TRANSPARENT);
                    } catch (Exception ignore) {
                    }
                    // Both speak buttons follow the single speakable flag together.
                    if (item.speakable) {
                        holder.fromSpeak.setVisibility(View.VISIBLE);
                        holder.toSpeak.setVisibility(View.VISIBLE);
                    } else {
                        holder.fromSpeak.setVisibility(View.GONE);
                        holder.toSpeak.setVisibility(View.GONE);
                    }
                }
                return;
            }
            // Types 1 and 2 always get an AdViewHolder from onCreateViewHolder, so this cast
            // holds. A new AdLoader and request are built on every bind, so an ad row that is
            // recycled and bound again requests another ad.
            AdViewHolder adHolder = (AdViewHolder) viewHolder;
            FrameLayout placeholder = adHolder.adPlaceholder;
            NativeAdView adView = adHolder.adView;
            try {
                Activity activity = ActivityDicFavourites.this;
                String adUnitId = activity.getString(R.string.native_history);
                Objects.requireNonNull(activity, "context cannot be null");
                AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adUnitId);
                // Success and failure are handled by the two listeners, which receive the holder,
                // the NativeAdView and the placeholder. This method never fills the ad views
                // itself.
                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(adHolder, adView, placeholder);
                try {
                    // Each builder step is wrapped separately, so a failing step is logged under
                    // the "Ads" tag and the remaining steps still run.
                    loaderBuilder.forNativeAd(loadedListener);
                } catch (Exception e) {
                    Log.w("Ads", "Failed to add google native ad listener", e);
                }
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Video ads in these rows start muted.
                videoOptionsBuilder.setStartMuted(true);
                VideoOptions videoOptions = videoOptionsBuilder.build();
                try {
                    loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).setVideoOptions(videoOptions).build());
                } catch (Exception e) {
                    Log.w("Ads", "Failed to specify native ad options", e);
                }
                NativeAdListener2 adListener = new NativeAdListener2(adHolder, placeholder, adView);
                try {
                    loaderBuilder.withAdListener(adListener);
                } catch (Exception e) {
                    Log.w("Ads", "Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                // If build fails, it falls back to a loader made from a new builder that has none
                // of the listeners or options set above.
                try {
                    adLoader = loaderBuilder.build();
                } catch (Exception e) {
                    Log.w("Ads", "Failed to build AdLoader.", e);
                    adLoader = new AdLoader.Builder(activity, adUnitId).build();
                }
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest request = requestBuilder.build();
                try {
                    adLoader.loadAd(request);
                } catch (Exception e) {
                    Log.w("Ads", "Failed to load ad.", e);
                }
            } catch (Exception | NoClassDefFoundError ignore) {
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Ad rows and entry rows use different layouts. attachToRoot is false because
            // RecyclerView attaches the returned view itself.
            if (viewType == 1 || viewType == 2) {
                return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.native_ad_history, parent, false));
            } else {
                return new FavouriteHolder(LayoutInflater.from(context).inflate(R.layout.row_item_dic_fav, parent, false));
            }
        }

        /**
         * Each click listener is given this holder, which exposes the row views and, through
         * adapter and its activity field, the enclosing activity.
         */
        public class FavouriteHolder extends RecyclerView.ViewHolder {
            public final DictionaryAdapter adapter = DictionaryAdapter.this;
            public final AppCompatTextView fromLang, fromText;
            public final AppCompatImageView fromSpeak;
            public final WebView webView;
            public final AppCompatImageView toSpeak;

            public FavouriteHolder(@NonNull View itemView) {
                super(itemView);
                fromLang = itemView.findViewById(R.id.fromLang);
                fromText = itemView.findViewById(R.id.fromText);
                fromSpeak = itemView.findViewById(R.id.fromSpeak);
                webView = itemView.findViewById(R.id.webView);
                toSpeak = itemView.findViewById(R.id.toSpeak);
                // Tinting and listener wiring run once per holder here rather than on each bind,
                // so a recycled holder keeps them for whatever row it shows next.
                AppUtils.disableLongClick(webView);
                AppUtils.tintDrawable(itemView.findViewById(R.id.layoutBg).getBackground(), themeColor);
                AppUtils.tintAppCompatImageView(itemView.findViewById(R.id.fromShare), themeColor);
                AppUtils.tintAppCompatImageView(itemView.findViewById(R.id.fromCopy), themeColor);
                AppUtils.tintAppCompatImageView(itemView.findViewById(R.id.fromSpeak), themeColor);
                itemView.findViewById(R.id.fromCopy).setOnClickListener(new FavouriteCopyClickListener(this));
                itemView.findViewById(R.id.openInNew).setOnClickListener(new FavouriteRemoveClickListener(this));
                itemView.findViewById(R.id.toCopy).setOnClickListener(new FavouriteCopyClickListener2(this));
                itemView.findViewById(R.id.fromShare).setOnClickListener(new ShareFavouriteListener(this));
                itemView.findViewById(R.id.toShare).setOnClickListener(new FavouriteShareClickListener(this));
                toSpeak.setOnClickListener(new FavouriteItemClickListener(this));
                fromSpeak.setOnClickListener(new FavouriteItemClickListener2(this));
                itemView.setOnLongClickListener(new FavouriteLongClickListener(this));
                webView.setOnLongClickListener(new FavouriteLongClickListener2(this));
                itemView.setOnClickListener(new FavouriteClickListener(this));
            }
        }

        /**
         * Registers the layout's asset views with the NativeAdView so the ads SDK can place a
         * loaded ad's fields into them. nativeAd is a mutable slot for the ad shown in this row.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            public final DictionaryAdapter adapter = DictionaryAdapter.this;
            public final FrameLayout adPlaceholder;
            public final NativeAdView adView;
            public NativeAd nativeAd;


            public AdViewHolder(@NonNull View itemView) {
                super(itemView);
                adPlaceholder = itemView.findViewById(R.id.fl_adplaceholder);

                adView = itemView.findViewById(R.id.ad_view);

                // Set other ad assets.
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                // The stars, badge, background, headline, advertiser and button are themed once at
                // creation. Each text colour call is guarded on its own, so a failure on one view
                // does not stop the others.
                AppUtils.tintRatingBar(adView.findViewById(R.id.ad_stars), themeColor);
                AppUtils.tintDrawable(itemView.findViewById(R.id.tvAd).getBackground(), themeColor);
                AppUtils.tintDrawable(itemView.findViewById(R.id.adBg).getBackground(), themeColor);
                AppCompatTextView headline = adView.findViewById(R.id.ad_headline);
                try {
                    headline.setTextColor(themeColor);
                } catch (Exception ignore) {
                }
                AppCompatTextView advertiser = adView.findViewById(R.id.ad_advertiser);
                try {
                    advertiser.setTextColor(themeColor);
                } catch (Exception ignore) {
                }
                Button callToAction = adView.findViewById(R.id.ad_call_to_action);
                try {
                    callToAction.setTextColor(themeColor);
                } catch (Exception ignore) {
                }

            }
        }
    }

    /**
     * Stops playback, then opens the detail screen with the entry's order under "dicID".
     * adapterPosition must be a valid index into items, for example 0 to 4 for five rows; a
     * position of -1 throws IndexOutOfBoundsException.
     */
    public static void openDetail(ActivityDicFavourites activity, int adapterPosition) {
        activity.releasePlayer();
        activity.context.startActivity(new Intent(activity.context, ActivityDictionaryDetail.class)
                .putExtra("dicID", activity.items.get(adapterPosition).order));
    }

    /**
     * Follows the same flow as the clear-all menu action, but shows the single-delete message and
     * attaches a FavouriteDeleteDialogListener that carries pos. Unlike the menu action it does
     * not check that items is non-empty, and failures are printed instead of ignored.
     */
    public static void showClearDialog(ActivityDicFavourites activity, int pos) {
        try {
            if (activity.context != null && !activity.context.isFinishing()) {
                if (!activity.context.isDestroyed()) {
                    if (activity.clearDialogView == null) {
                        activity.clearDialogView = LayoutInflater.from(activity.context).inflate(R.layout.dialog_layout_delete_history, null);
                    }
                    if (activity.adPlaceholder == null) {
                        activity.adPlaceholder = activity.clearDialogView.findViewById(R.id.fl_adplaceholder);
                    }
                    activity.loadNativeAd(activity.adPlaceholder, R.string.native_clear_history, AppUtils.isTallScreen(activity.context)
                            ? R.layout.native_ad_medium : R.layout.native_ad_small, true);
                    // Detaches the shared view from the previous dialog's container so it can be
                    // set on the new dialog.
                    if (activity.clearDialogView.getParent() != null) {
                        ViewGroup parent = ((ViewGroup) activity.clearDialogView.getParent());
                        parent.removeAllViews();
                    }
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity.context, R.style.DialogMaterial);
                    dialogBuilder.setView(activity.clearDialogView);
                    dialogBuilder.setCancelable(true);
                    ((AppCompatTextView) activity.clearDialogView.findViewById(R.id.msg)).setText
                            (R.string.dialog_delete_msg);
                    final AlertDialog dialog = dialogBuilder.create();

                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    AppUtils.tintDrawable(activity.clearDialogView.findViewById(R.id.btnOk).getBackground(), activity.themeColor);
                    ((Button) activity.clearDialogView.findViewById(R.id.btnCancel)).setTextColor(activity.themeColor);
                    ScaleGroup scaleGroup = new ScaleGroup(new View[]{activity.clearDialogView.findViewById(R.id.btnOk),
                            activity.clearDialogView.findViewById(R.id.btnCancel)});
                    scaleGroup.setScale(1, 10f);
                    scaleGroup.setPressDuration(20);
                    scaleGroup.setReleaseDuration(60);
                    scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                    scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                    scaleGroup.setOnClickListener(new FavouriteDeleteDialogListener(activity, dialog, pos));
                    // Hides the ad slot for premium users and shows it otherwise, even though an
                    // ad was requested above in both cases.
                    if (activity.prefs.isPremium()) {
                        activity.adPlaceholder.setVisibility(View.GONE);
                    } else {
                        activity.adPlaceholder.setVisibility(View.VISIBLE);
                    }
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public FrameLayout getAdLayout() {
        return null;
    }
}
