/*
 * Hosts the app's three main pages (text translation, OCR and chat) in a ViewPager2, with a custom
 * tab bar, a themed toolbar, an options menu, ads and billing for a consumable OCR points product.
 * onCreate wires everything: it builds a BillingHelper with this activity as listener, restores
 * the last saved tab and inflates a reusable clear-history dialog. Billing then runs through
 * callbacks: onBillingReady checks purchases and queries product details, onPurchaseFound consumes
 * each purchase, and onConsumeFinished adds OCR points. The pager adapter stores the translate and
 * chat fragments as refresh listeners, and refreshFragments calls them before tab changes,
 * navigation and exit.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static app.helper.AppUtils.checkSubscriptionAndOpen;
import static app.helper.AppUtils.delayMillis;
import static app.helper.AppUtils.isTallScreen;
import static app.helper.AppUtils.logAnalyticsEventFromActivity;
import static app.helper.AppUtils.setStatusBarTint;
import static app.helper.AppUtils.shakeView;
import static app.helper.AppUtils.showTransliteration;
import static app.helper.AppUtils.tintAppCompatImageView;
import static app.helper.AppUtils.tintDrawable;
import static app.helper.AppUtils.translationPending;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import app.db.translator.TranslatorDb;
import app.helpers.DepthPageTransformer;
import app.helpers.RewardedAdManager;
import app.helpers.TranslatePreferences;
import app.helpers.InterstitialAdManager;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.billing.BillingHelper;
import app.billing.ConsumeListener;
import app.billing.SkuDetailsListener;
import app.camera.callbacks.PlaybackListener;
import app.camera.callbacks.RefreshListener;
import app.viewmodel2.CollectionColorViewModel;
import app.viewmodel2.OcrModeViewModel;
import app.ui.listeners.BaseAdActivity;
import app.ui.listeners.RewardListener;
import app.ui.listeners.ProDialogClickListener;
import app.ui.listeners.TabBarClickListener;
import app.ui.listeners.TabSelectionListener;
import app.ui.listeners.TranslatorDialogClickListener;
import app.ui.listeners.TranslatorShortcutRunnable;
import app.translate.ui.ChatFragment;
import app.translate.ui.OcrFragment;
import app.translate.ui.TranslateFragment;
import app.helper.AppUtils;
import app.helper.DialogHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implements PlaybackListener so that onPlay opens the OCR pro dialog, and
 * BillingHelper.BillingListener so billing results arrive through the on... callbacks below.
 */
public class ActivityTranslatorMain extends BaseAdActivity implements PlaybackListener,
    BillingHelper.BillingListener {

  /**
   * Tab index used when no saved tab exists; 0 is the translation page in createFragment.
   */
  public static final int DEFAULT_TAB = 0;

  public ViewPager2 viewPager;
  /**
   * Read from the "isFromShortcut" intent extra; when true, onBackPressed skips the interstitial
   * ad.
   */
  public boolean fromShortcut = false;
  /**
   * Read by finishWithResult to decide whether to return a "theme" result to the caller.
   */
  public boolean themeChanged = false;
  /**
   * Both listeners are assigned by the pager adapter when it creates the fragments and stay null
   * until then, so refreshFragments checks each for null.
   */
  public RefreshListener translateRefreshListener;
  public RefreshListener chatRefreshListener;
  /**
   * Inflated once in onCreate and reused by every clear-history dialog; it must be detached from
   * its old parent before each reuse.
   */
  public View deleteDialogView;
  /**
   * Starts at -1 so the first onPageSelected always differs from it, which makes the tab bar
   * colors get applied on the first selection.
   */
  public int currentTab = -1;
  public FrameLayout adPlaceholder;
  public LayoutInflater layoutInflater;
  public TranslatorDb translatorDb;
  public OcrModeViewModel ocrModeViewModel;
  public CollectionColorViewModel collectionColorViewModel;

  public BillingHelper billingHelper;
  public AppCompatImageView subscribeIcon;
  /**
   * Stays null until onSkuDetailsLoaded stores the billing result.
   */
  public Map<String, SkuDetails> skuDetailsMap;
  public AppCompatTextView translatorBarText;
  public AppCompatImageView translatorBarIcon;
  public AppCompatTextView ocrBarText;
  public AppCompatImageView ocrBarIcon;
  public AppCompatTextView conversationBarText;
  public AppCompatImageView conversationBarIcon;

  @Override
  public void onPlay() {
    this.showOcrProDialog();
  }

  /**
   * Billing can report readiness after the activity has started closing, so views are touched only
   * while it is still alive.
   */
  @Override
  public void onBillingReady() {
    if (isDestroyed() || isFinishing()) {
      return;
    }

    if (billingHelper != null) {

      // When subscriptions are supported, the subscribe icon (hidden in onCreate) is shown and
      // shaken to draw attention.
      if (billingHelper.isSubscriptionSupported()) {
        subscribeIcon.setVisibility(View.VISIBLE);
        shakeView(activity, subscribeIcon);
      } else {
        // V1's setPremium(true), the free-OCR flag as in ProDialogClickListener; the subscription
        // flag is left to the billing results, so the subscription gates stay.
        settings.setFreeOcr(true);
        subscribeIcon.setVisibility(View.GONE);
      }

      // Any purchase reported to onPurchaseFound is consumed there.
      billingHelper.checkExistingPurchases();

      // Query SKU details for the OCR points product
      if (!billingHelper.isClientUnavailable()) {
        // One product id with type "inapp", the Play Billing type for one-time products, which can
        // be consumed and then bought again.
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("ocr_awarded_points");
        SkuDetailsParams skuParams = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType("inapp")
            .build();
        billingHelper.billingClient.querySkuDetailsAsync(skuParams,
            new SkuDetailsListener(billingHelper));
      }
    }
  }

  /**
   * Nothing is done when purchases are restored.
   */
  @Override
  public void onPurchasesRestored() {
  }

  /**
   * Public entry point so other components can open the OCR pro dialog.
   */
  public void onOcrProDialogRequested() {
    showOcrProDialog();
  }

  /**
   * Runs after a consumption finishes: logs the purchase event and adds AppUtils.delayMillis to
   * the OCR point balance.
   */
  @Override
  public void onConsumeFinished() {
    logAnalyticsEventFromActivity(activity, "PRO_OCR_PURCHASED");
    grantOcrPoints(delayMillis);
  }

  /**
   * Clears the free-OCR flag, sets "expired_ocr_key" to true, then adds points to the stored
   * balance; for example, a stored 5 plus points 10 writes 15. The balance is read and written
   * with separate asynchronous apply() edits, and the sum is not capped.
   */
  public final void grantOcrPoints(long points) {
    settings.setFreeOcr(false);
    TranslatePreferences.preferences.edit().putBoolean("expired_ocr_key", true).apply();
    long newBalance = settings.getOcrPoints() + points;
    SharedPreferences.Editor editor = TranslatePreferences.preferences.edit();
    editor.putLong("ocr_points_key", newBalance);
    editor.apply();

    // The view model is null-checked before OCR mode is switched on, so observers of that state
    // can react.
    if (ocrModeViewModel != null) {
      ocrModeViewModel.setOcrMode(true);
    }
  }

  public void showRewardedAd() {
    try {
      // Any exception while showing the rewarded ad is swallowed so the activity keeps running;
      // the RewardListener gets this activity to act on the result.
      RewardedAdManager.instance.showRewardedAd(activity, themeColor, new RewardListener(this));
    } catch (Exception ignore) {
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_translate_main);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // Defaults to false when the extra is absent or when there are no extras at all.
      fromShortcut = extras.getBoolean("isFromShortcut", false);
    }

    subscribeIcon = findViewById(R.id.ivSubscribe);
    // Hidden until onBillingReady decides whether subscriptions are supported.
    subscribeIcon.setVisibility(View.GONE);
    billingHelper = new BillingHelper(activity, this);
    ocrModeViewModel = new ViewModelProvider(this).get(OcrModeViewModel.class);
    translatorDb = TranslatorDb.getInstance();
    collectionColorViewModel = new ViewModelProvider(this).get(CollectionColorViewModel.class);
    // Must run after setContentView because it looks up the toolbar views.
    setupToolbar();

    findViewById(R.id.view_pager_layout).setVisibility(View.VISIBLE);
    translatorBarText = findViewById(R.id.tvTranslatorBar);
    translatorBarIcon = findViewById(R.id.ivTranslatorBar);
    ocrBarText = findViewById(R.id.tvOcrBar);
    ocrBarIcon = findViewById(R.id.ivOcrBar);
    conversationBarText = findViewById(R.id.tvConversionBar);
    conversationBarIcon = findViewById(R.id.ivConversionBar);

    // Gives the subscribe icon and the three tab buttons a press-scale animation, and routes their
    // clicks to TabBarClickListener.
    new ScaleGroup(new View[] {
        findViewById(R.id.ivSubscribe),
        findViewById(R.id.translatorBar),
        findViewById(R.id.ocrBar),
        findViewById(R.id.conversationBar)
    })
        .setScale(1, 10.0f)
        .setPressDuration(20)
        .setReleaseDuration(60)
        .setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        .setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
        .setOnClickListener(
            new TabBarClickListener(this));

    viewPager = findViewById(R.id.vPager);
    viewPager.setPageTransformer(new DepthPageTransformer());
    viewPager.setAdapter(new TranslatorPagerAdapter(this));
    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Both fragments are refreshed on every selection, even when the same tab is selected
        // again.
        refreshFragments();
        // Recoloring, saving the tab and logging analytics happen only when the tab actually
        // changes.
        if (currentTab != position) {
          currentTab = position;
          updateBarColors(position, true);
          // Chat tab: checkSubscriptionAndOpen is called only when the settings say the user is
          // subscribed.
          if (position == 2) {
            if (settings.isSubscribed()) {
              checkSubscriptionAndOpen(activity);
            }
          } else {
            // On the first visit to the OCR tab the key is not yet true, so the flag is saved
            // before the dialog is shown; later visits skip the dialog.
            if (position == 1 && !(settings.hasKey("ocr_dialog_key")
                && TranslatePreferences.preferences.getBoolean("ocr_dialog_key", false))) {
              TranslatePreferences.preferences.edit().putBoolean("ocr_dialog_key", true).apply();
              showOcrProDialog();
            }
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // updateBarColors saves the tab on every change, so the activity reopens on the last tab used
    // and falls back to DEFAULT_TAB when nothing is saved.
    viewPager.setCurrentItem(settings.hasKey("translation_selected_tab_key")
        ? TranslatePreferences.preferences.getInt("translation_selected_tab_key", 0)
        : DEFAULT_TAB);

    layoutInflater = LayoutInflater.from(activity);
    // Inflated with no parent so it can be attached to a fresh AlertDialog each time the
    // clear-history option is chosen.
    deleteDialogView =
        layoutInflater.inflate(R.layout.dialog_layout_delete_history,
            null);
    adPlaceholder = deleteDialogView.findViewById(R.id.fl_adplaceholder);
    // Loads the activity's banner into the loading layout, using the translator banner unit id.
    loadBannerAd(findViewById(R.id.layout_ad_loading),
        R.string.translator_banner_id, showTransliteration, translationPending);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.menu_translate, menu);
    // Tints the menu icons with the current theme color before the menu is shown.
    DialogHelper.showOptionalMenuIcons(menu, themeColor);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (billingHelper != null) {
      // Ends the billing connection when the activity is destroyed.
      billingHelper.endConnection();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.create_shortcut) {
      // Shortcut creation runs on a new background thread rather than the UI thread.
      new Thread(new TranslatorShortcutRunnable(this)).start();
      return true;
    } else if (itemId == R.id.clear) {
      // The clear-history dialog opens only when the database instance exists and the activity is
      // still alive.
      if (translatorDb != null) {
        try {
          if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {

            // The dialog view and its ad placeholder are inflated again if they were ever cleared,
            // since the steps below depend on both.
            if (deleteDialogView == null) {
              deleteDialogView = layoutInflater.inflate(
                  R.layout.dialog_layout_delete_history,
                  null);
            }

            if (adPlaceholder == null) {
              adPlaceholder = deleteDialogView.findViewById(R.id.fl_adplaceholder);
            }

            // The native ad uses the medium layout on tall screens and the small one otherwise.
            loadNativeAd(adPlaceholder, R.string.native_clear_history,
                isTallScreen(activity)
                    ? R.layout.native_ad_medium : R.layout.native_ad_small, true);

            // A View can have only one parent, and a previous dialog's container may still hold
            // this one; without removing it, setView would make the add fail with an
            // IllegalStateException.
            if (deleteDialogView.getParent() != null) {
              ((ViewGroup) deleteDialogView.getParent()).removeAllViews();
            }

            AlertDialog.Builder builder =
                new AlertDialog.Builder(activity,
                    R.style.DialogMaterial);
            builder.setView(deleteDialogView);
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            tintDrawable(deleteDialogView.findViewById(R.id.btnOk).getBackground(), themeColor);
            Button btnCancel = deleteDialogView.findViewById(R.id.btnCancel);
            btnCancel.setTextColor(themeColor);

            new ScaleGroup(new View[] {
                deleteDialogView.findViewById(R.id.btnOk),
                deleteDialogView.findViewById(R.id.btnCancel)
            })
                .setScale(1, 10.0f)
                .setPressDuration(20)
                .setReleaseDuration(60)
                .setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                .setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                .setOnClickListener(
                    new TranslatorDialogClickListener(this, dialog));

            // Premium users see the dialog without the native ad slot.
            if (settings.isPremium()) {
              adPlaceholder.setVisibility(View.GONE);
            } else {
              adPlaceholder.setVisibility(View.VISIBLE);
            }
            dialog.show();
          }
        } catch (Exception ignore) {
        }
      }
      return true;
    } else if (itemId == R.id.change_theme) {
      try {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
          // TabSelectionListener receives the color chosen in the picker; the #0B3470 color is
          // passed as the picker's extra color argument.
          DialogHelper.showColorPickerDialog(this.activity, themeColor,
              new TabSelectionListener(this), Color.parseColor("#0B3470"));
        }
      } catch (Exception ignore) {
      }
      return true;
    } else if (itemId == R.id.show) {
      // Fragments are refreshed before the history screen is opened.
      refreshFragments();
      logAnalyticsEventFromActivity(activity, "HISTORY");
      Intent historyIntent = new Intent(activity, ActivityHistory.class);
      startActivity(historyIntent);
      return true;
    } else if (itemId == R.id.dictionary) {
      // Fragments are refreshed before the dictionary screen is opened.
      refreshFragments();
      logAnalyticsEventFromActivity(activity, "DICTIONARY");
      Intent historyIntent = new Intent(activity, ActivityDictionary.class);
      startActivity(historyIntent);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Hides "create shortcut" once the translator dynamic shortcut already exists.
    if (DialogHelper.hasDynamicShortcut(activity, settings, "translator_shortcut")) {
      menu.findItem(R.id.create_shortcut).setVisible(false);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  /**
   * Builds a non-cancelable dialog, so neither back nor an outside touch closes it; the close,
   * watch-video and get-pro buttons handle it through ProDialogClickListener.
   */
  public final void showOcrProDialog() {
    try {
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
        View dialogView = LayoutInflater.from(activity).
            inflate(R.layout.dialog_layout_ocr_pro, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
            R.style.DialogMaterial);
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        new ScaleGroup(new View[] {
            dialogView.findViewById(R.id.ivClose),
            dialogView.findViewById(R.id.btnWatchVideo),
            dialogView.findViewById(R.id.btnGetProOcr)
        })
            .setScale(1, 10.0f)
            .setPressDuration(20)
            .setReleaseDuration(60)
            .setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            .setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            .setOnClickListener(
                new ProDialogClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
      }
    } catch (Exception ignore) {
    }
  }

  /**
   * Tints the status bar, top bar and toolbar with the theme color and installs the toolbar as the
   * action bar; any failure is ignored.
   */
  public final void setupToolbar() {
    try {
      setStatusBarTint(this, themeColor);
      tintDrawable(findViewById(R.id.top_bar_layout).getBackground(), themeColor);
      Toolbar myToolbar = findViewById(R.id.toolbar);
      myToolbar.setBackgroundColor(themeColor);
      tintDrawable(myToolbar.getBackground(), themeColor);
      getDelegate().setSupportActionBar(myToolbar);
    } catch (Exception ignore) {
    }
  }

  public final void refreshFragments() {
    if (this.translateRefreshListener != null) {
      this.translateRefreshListener.onRefresh();
    }
    if (this.chatRefreshListener != null) {
      this.chatRefreshListener.onRefresh();
    }
  }

  /**
   * An interstitial is shown only for non-premium users, when AppUtils.wrapText is set and the
   * screen was not opened from a shortcut; finishWithResult is passed as the callback, and any
   * exception falls back to finishing directly.
   */
  @Override
  public void onBackPressed() {
    refreshFragments();
    try {
      if (!settings.isPremium() && AppUtils.wrapText && !fromShortcut) {
        InterstitialAdManager.instance.showAd(activity, this::finishWithResult);
      } else {
        finishWithResult();
      }
    } catch (Exception ignore) {
      finishWithResult();
    }
  }

  /**
   * When the theme changed, returns RESULT_OK with "resultFor" = "theme" so the caller can react
   * before this activity finishes.
   */
  public final void finishWithResult() {
    if (themeChanged) {
      Intent returnIntent = new Intent();
      returnIntent.putExtra("resultFor", "theme");
      setResult(Activity.RESULT_OK, returnIntent);
    }
    finish();
  }

  @Override
  public void onPurchaseFound(Purchase purchase) {
    if (billingHelper != null) {
      ConsumeParams consumeParams = ConsumeParams.newBuilder()
          .setPurchaseToken(purchase.getPurchaseToken())
          .build();
      if (!billingHelper.isClientUnavailable()) {
        billingHelper.billingClient.consumeAsync(consumeParams,
            new ConsumeListener(billingHelper));
      }
    }
  }

  @Override
  public void onSubscriptionsCleared() {
  }

  @Override
  public void onSkuDetailsLoaded(Map<String, SkuDetails> skuMap) {
    this.skuDetailsMap = skuMap;
  }

  @Override
  public FrameLayout getAdLayout() {
    return findViewById(R.id.llAdView);
  }

  /**
   * Saves the tab, then gives the selected tab a white background with a theme-colored label and
   * icon, while the other two get the opposite. Analytics are logged only for tabs 0 and 2; a
   * position outside 0..2 only saves the key.
   */
  public final void updateBarColors(int position, boolean showAnalytics) {
    TranslatePreferences.preferences.edit().putInt("translation_selected_tab_key", position).apply();
    int white = ContextCompat.getColor(activity, android.R.color.white);
    switch (position) {
      case 0: {
        if (showAnalytics) {
          logAnalyticsEventFromActivity(activity, "TRANSLATE");
        }
        tintDrawable(findViewById(R.id.translatorBar).getBackground(), white);
        tintDrawable(findViewById(R.id.ocrBar).getBackground(), themeColor);
        tintDrawable(findViewById(R.id.conversationBar).getBackground(), themeColor);

        translatorBarText.setTextColor(themeColor);
        ocrBarText.setTextColor(white);
        conversationBarText.setTextColor(white);

        tintAppCompatImageView(translatorBarIcon, themeColor);
        tintAppCompatImageView(ocrBarIcon, white);
        tintAppCompatImageView(conversationBarIcon, white);
        break;
      }
      case 1:
        tintDrawable(findViewById(R.id.translatorBar).getBackground(), themeColor);
        tintDrawable(findViewById(R.id.ocrBar).getBackground(), white);
        tintDrawable(findViewById(R.id.conversationBar).getBackground(), themeColor);

        translatorBarText.setTextColor(white);
        ocrBarText.setTextColor(themeColor);
        conversationBarText.setTextColor(white);

        tintAppCompatImageView(translatorBarIcon, white);
        tintAppCompatImageView(ocrBarIcon, themeColor);
        tintAppCompatImageView(conversationBarIcon, white);

        break;

      case 2:
        if (showAnalytics) {
          logAnalyticsEventFromActivity(activity, "CHAT");
        }
        tintDrawable(findViewById(R.id.translatorBar).getBackground(), themeColor);
        tintDrawable(findViewById(R.id.ocrBar).getBackground(), themeColor);
        tintDrawable(findViewById(R.id.conversationBar).getBackground(), white);

        translatorBarText.setTextColor(white);
        ocrBarText.setTextColor(white);
        conversationBarText.setTextColor(themeColor);

        tintAppCompatImageView(translatorBarIcon, white);
        tintAppCompatImageView(ocrBarIcon, white);
        tintAppCompatImageView(conversationBarIcon, themeColor);
        break;
    }
  }

  /**
   * Supplies the three pages; createFragment also records the translate and chat fragments as
   * refresh listeners, so a recreated fragment replaces the stored listener with the newest
   * instance.
   */
  public class TranslatorPagerAdapter extends FragmentStateAdapter {
    public TranslatorPagerAdapter(FragmentActivity fm) {
      super(fm);
    }

    @Override
    public int getItemCount() {
      return 3;
    }

    @Override
    public Fragment createFragment(int position) {
      if (position == 0) {
        TranslateFragment translationFragment = new TranslateFragment();
        translateRefreshListener = translationFragment;
        return translationFragment;
      } else if (position == 1) {
        return new OcrFragment();
      }
      // Any position other than 0 or 1 gets the chat fragment.
      ChatFragment chatFragment = new ChatFragment();
      chatRefreshListener = chatFragment;
      return chatFragment;
    }
  }
}
