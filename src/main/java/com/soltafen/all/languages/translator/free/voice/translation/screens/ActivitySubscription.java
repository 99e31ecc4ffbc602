/*
 * Shows a subscription offer screen and drives its billing flow through listener callbacks.
 * onCreate hides the status bar, binds the plan views, wires the close button and four subscribe
 * buttons with one shared press-scale animation, and then creates the billing helper.
 * onBillingReady queries details for three subscription ids, and onSkuDetailsLoaded fills in the
 * prices and then asks the helper to check existing purchases. onPurchaseFound and
 * onSubscriptionsCleared then update the trial and action texts, which depend on the shared
 * AppUtils.subscriptionState and AppUtils.purchasedSku. onDestroy ends the connection and nulls
 * the helper, which most callbacks check before using it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listeners.BaseSettingsActivity;
import app.ui.listeners.SubscribeClickListener;
import app.ui.listeners.SubscriptionCloseListener;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.billing.BillingHelper;
import app.billing.SkuDetailsListener;
import app.helper.AppUtils;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivitySubscription extends BaseSettingsActivity implements
        BillingHelper.BillingListener {

    public AppCompatTextView priceOneMonth;
    public AppCompatTextView priceThreeMonths;
    public AppCompatTextView priceOneYear;
    public AppCompatTextView actionText;

    public AppCompatTextView trialText;

    public AppCompatImageView crownOneMonth;
    public AppCompatImageView crownThreeMonths;
    public AppCompatImageView crownOneYear;

    public LinearLayout backgroundOneMonth;
    public LinearLayout backgroundThreeMonths;
    public LinearLayout backgroundOneYear;
    public AppCompatTextView shadowOneMonth;
    public AppCompatTextView shadowOneYear;
    public AppCompatTextView shadowThreeMonths;
    public AppCompatTextView textOneMonth;
    public AppCompatTextView textThreeMonths;
    public AppCompatTextView textOneYear;
    public AppCompatTextView descriptionOneMonth;
    public AppCompatTextView descriptionThreeMonths;
    public AppCompatTextView descriptionOneYear;

    public int selectedTextColor;
    public int itemTextColor;

    /**
     * Replaced on every onSkuDetailsLoaded call, even by an empty map; the price lookups use
     * product ids as keys.
     */
    public Map<String, SkuDetails> skuDetailsMap;
    public BillingHelper billingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(1);
        setContentView(R.layout.activity_subscription);
        // API 30 and newer hide the status bar through the insets controller; older versions fall
        // back to the fullscreen window flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            final WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        priceOneMonth = findViewById(R.id.tvPriceOneMonth);
        priceThreeMonths = findViewById(R.id.tvPriceThreeMonth);
        priceOneYear = findViewById(R.id.tvPriceOneYear);
        actionText = findViewById(R.id.tvAction);

        trialText = findViewById(R.id.tv_trial);

        crownOneMonth = findViewById(R.id.ivCrownOneMonth);
        crownThreeMonths = findViewById(R.id.ivCrownThreeMonth);
        crownOneYear = findViewById(R.id.ivCrownOneYear);

        backgroundOneMonth = findViewById(R.id.ivBgOneMonth);
        backgroundThreeMonths = findViewById(R.id.ivBgThreeMonth);
        backgroundOneYear = findViewById(R.id.ivBgOneYear);
        shadowOneMonth = findViewById(R.id.tvShadowOneMonth);
        shadowOneYear = findViewById(R.id.tvShadowOneYear);
        shadowThreeMonths = findViewById(R.id.tvShadowThreeMonths);
        textOneMonth = findViewById(R.id.tvTextOneMonth);
        textThreeMonths = findViewById(R.id.tvTextThreeMonth);
        textOneYear = findViewById(R.id.tvTextOneYear);
        descriptionOneMonth = findViewById(R.id.tvTextOneMonthDes);
        descriptionThreeMonths = findViewById(R.id.tvTextThreeMonthDes);
        descriptionOneYear = findViewById(R.id.tvTextOneYearDes);

        // Both colours are resolved to int values once, here, rather than at each use.
        selectedTextColor = ContextCompat.getColor(activity,
                R.color.subscriptionSelectedTextColor);
        itemTextColor = ContextCompat.getColor(activity,
                R.color.subscriptionItemTextColor);

        findViewById(R.id.ivClose).setOnClickListener(new SubscriptionCloseListener(this));
        // One button is the main subscribe button and three are per-plan buttons; all four go into
        // a single ScaleGroup, so they share one animation setup and one click listener.
        View[] subscribeButtons = {findViewById(R.id.btnSubscribeNow),
                findViewById(R.id.subScribeBtnOneMonth),
                findViewById(R.id.subScribeBtnThreeMonths),
                findViewById(R.id.subScribeBtnOneYear)};
        AccelerateDecelerateInterpolator defaultInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
        // Touch scale animation shared by all subscribe buttons
        ScaleGroup scaleGroup = new ScaleGroup(subscribeButtons);
        scaleGroup.setScaleSize(1, 10.0F);
        // The press animation is set shorter than the release, so a tap shrinks quickly and
        // springs back more slowly.
        scaleGroup.setPressDuration(20L);
        scaleGroup.setReleaseDuration(60L);
        AccelerateDecelerateInterpolator interpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
        scaleGroup.setPressInterpolator(interpolator);
        scaleGroup.setReleaseInterpolator(interpolator);
        scaleGroup.setOnClickListener(new SubscribeClickListener(this));

        // The helper is created last so that, by the time any callback can touch a view field, all
        // views are already bound.
        billingHelper = new BillingHelper(activity, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After the connection ends, the field is set to null so that later callbacks and
        // refreshPurchases skip all billing calls.
        if (billingHelper != null) {
            billingHelper.endConnection();
            billingHelper = null;
        }
    }

    @Override
    public void onBillingReady() {
        if (billingHelper != null) {
            // Nothing is queried if the client is unavailable or the device reports no
            // subscription support; in that case the price texts keep their layout defaults.
            if (!billingHelper.isClientUnavailable()) {
                if (billingHelper.isSubscriptionSupported()) {
                    List<String> subscriptionItemsIds = new ArrayList<>();
                    subscriptionItemsIds.add("1_month_subscription");
                    subscriptionItemsIds.add("3_months_subscription");
                    subscriptionItemsIds.add("1_year_subscription");

                    ArrayList<String> skuList = new ArrayList<>(subscriptionItemsIds);
                    // Availability is checked again just before billingClient is read and used.
                    if (!billingHelper.isClientUnavailable()) {
                        BillingClient billingClient = billingHelper.billingClient;
                        // The type "subs" asks for subscription products only, and the list names
                        // the same three ids that onSkuDetailsLoaded and onSubscriptionsCleared
                        // look up.
                        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                                .setType("subs")
                                .setSkusList(skuList).build();
                        billingClient.querySkuDetailsAsync(params, new SkuDetailsListener(billingHelper));
                    }
                }
            }
        }
    }

    @Override
    public void onSkuDetailsLoaded(final Map<String, SkuDetails> skuDetailsMap) {
        this.skuDetailsMap = skuDetailsMap;
        // An empty map skips both the price update and the purchase check. Within the block, any
        // id missing from the map leaves that price text as it was.
        if (skuDetailsMap.size() > 0) {
            SkuDetails skuDetails;

            skuDetails = skuDetailsMap.get("1_month_subscription");
            if (skuDetails != null) {
                priceOneMonth.setText(skuDetails.getPrice());
            }

            skuDetails = skuDetailsMap.get("3_months_subscription");
            if (skuDetails != null) {
                priceThreeMonths.setText(skuDetails.getPrice());
            }

            skuDetails = skuDetailsMap.get("1_year_subscription");
            if (skuDetails != null) {
                priceOneYear.setText(skuDetails.getPrice());
            }

            // The purchase check runs only after the prices are set, because
            // onSubscriptionsCleared builds the trial text from the price views.
            refreshPurchases();
        }
    }

    @Override
    public void onConsumeFinished() {
        // Empty
    }

    @Override
    public void onPurchaseFound(Purchase purchase) {
        // An acknowledged purchase is saved, logged and reflected in the texts. An unacknowledged
        // one is only sent for acknowledgement, and the texts are not refreshed on that path.
        if (purchase.isAcknowledged()) {
            if (billingHelper != null) {
                billingHelper.savePurchase(purchase);
            }
            AppUtils.logAnalyticsEventFromActivity(activity, "NEW_SUBSCRIBE_DONE");
            onSubscriptionsCleared();
        } else {
            if (billingHelper != null) {
                billingHelper.acknowledgePurchase(purchase);
            }
        }
    }

    @Override
    public void onPurchasesRestored() {
        // Logs the same event name as a new purchase, and changes no view.
        AppUtils.logAnalyticsEventFromActivity(activity, "NEW_SUBSCRIBE_DONE");
    }

    @Override
    public void onSubscriptionsCleared() {
        // States 0, 1 and 2 select the one-month, one-year and three-month plans; any other value
        // leaves both texts untouched. For example, state 2 with a three-month price text of P
        // gives "P/ 3 " followed by the months string and the trial-end notice.
        int subTypeCode = AppUtils.subscriptionState;
        if (subTypeCode == 0) {
            trialText.setText(priceOneMonth.getText().toString() + "/" +
                    getString(R.string.month) + " " +
                    getString(R.string.will_charge_after_trial_ends));
            // The action text reads as subscribed only when purchasedSku equals the id of the
            // state's own product.
            updateActionText(AppUtils.purchasedSku
                    .equals("1_month_subscription"));
        } else if (subTypeCode == 1) {
            trialText.setText(priceOneYear.getText().toString() + "/" +
                    getString(R.string.year) + " " +
                    getString(R.string.will_charge_after_trial_ends));
            updateActionText(AppUtils.purchasedSku
                    .equals("1_year_subscription"));
        } else if (subTypeCode == 2) {
            trialText.setText(priceThreeMonths.getText().toString() + "/ 3 " +
                    getString(R.string.months) + " " +
                    getString(R.string.will_charge_after_trial_ends));
            updateActionText(AppUtils.purchasedSku
                    .equals("3_months_subscription"));
        }
    }

    /**
     * Once onDestroy has nulled the helper, this does nothing.
     */
    public final void refreshPurchases() {
        if (billingHelper != null) {
            billingHelper.checkExistingPurchases();
        }
    }

    /**
     * For example, with state 0 and purchasedSku "1_year_subscription", the argument is false and
     * the sku is not empty. The text then reads update_subscription if the helper reports update
     * support, and subscribe_now otherwise.
     */
    public final void updateActionText(boolean existingSubscription) {
        if (existingSubscription) {
            actionText.setText(getString(R.string.subscribed));
        } else {
            // An empty purchasedSku means no current product, so subscribing is offered. With a
            // product present, the update text is used only when the helper reports update
            // support.
            if (AppUtils.purchasedSku.equals("")) {
                actionText.setText(getString(R.string.subscribe_now));
            } else {
                // A null helper, as after onDestroy, also falls back to the subscribe text.
                if (billingHelper != null && billingHelper.isSubscriptionUpdateSupported()) {
                    actionText.setText(getString(R.string.update_subscription));
                } else {
                    actionText.setText(getString(R.string.subscribe_now));
                }
            }
        }
    }

    /**
     * Returns no ad container layout for this screen.
     */
    @Override
    public FrameLayout getAdLayout() {
        return null;
    }
}
