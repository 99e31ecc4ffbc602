/*
 * Click handler for every control on ActivitySubscription: the three plan buttons and the
 * subscribe button. A plan button stores its plan in the shared static AppUtils.subscriptionState,
 * refreshes purchases, and restyles the three plan cards so that only the chosen one shows its
 * crown and background, hides its shadow and uses the selected text color. The subscribe button
 * maps subscriptionState to a product id, then starts a new purchase or, when a purchase token
 * already exists, changes the existing subscription. Nothing happens until billing is ready and
 * product details are loaded; until then a please-wait message is shown.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import app.billing.BillingHelper;
import com.android.billingclient.api.BillingFlowParams;
import app.helper.AppUtils;

import com.android.billingclient.api.SkuDetails;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySubscription;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * State lives in the activity and in AppUtils' static fields; the listener only keeps the
 * activity, so one instance can serve all four buttons.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final ActivitySubscription activity;

    public SubscribeClickListener(ActivitySubscription activitySubscription) {
        this.activity = activitySubscription;
    }

    /**
     * Readiness is checked first: billing readiness and a non-empty product map are needed even
     * for the plan buttons, so a plan tap before loading finishes only shows please-wait and does
     * not change the selection.
     */
    @Override
    public final void onClick(View view) {
        ActivitySubscription activitySubscription = this.activity;
        BillingHelper billingHelper2 = activitySubscription.billingHelper;
        boolean z = false;
        // Ready means a helper exists, its client is available, and the client reports isReady; a
        // null helper counts as not ready.
        if (billingHelper2 != null && (!billingHelper2.isClientUnavailable() && billingHelper2.billingClient.isReady())) {
            z = true;
        }
        if (!z) {
            AppUtils.showMessageRes(activitySubscription.context, R.string.please_wait);
        } else if (activitySubscription.skuDetailsMap != null && activitySubscription.skuDetailsMap.size() > 0) {
            int id = view.getId();
            // Three months is the default product id; it is kept only when subscriptionState is 2.
            String str = "3_months_subscription";
            switch (id) {
                case R.id.btnSubscribeNow:
                    // The subscribe button's label doubles as subscription status: when it reads
                    // the localized "subscribed" string, the user is told they are already
                    // subscribed and nothing is bought.
                    if (activitySubscription.actionText.getText().toString().equals(activitySubscription.getString(R.string.subscribed))) {
                        AppUtils.showMessageRes(activitySubscription.context, R.string.already_subscribed);
                        return;
                    }
                    Map<String, SkuDetails> map2 = activitySubscription.skuDetailsMap;
                    // State to product: 0 gives 1_month_subscription, 1 gives 1_year_subscription,
                    // 2 keeps 3_months_subscription, and any other value also gives
                    // 1_month_subscription. E.g. after a tap on the one-year card the state is 1,
                    // so the one-year product is looked up.
                    int i = AppUtils.subscriptionState;
                    if (i != 0) {
                        if (i == 1) {
                            str = "1_year_subscription";
                        } else if (i != 2) {
                            str = "1_month_subscription";
                        }
                    } else {
                        str = "1_month_subscription";
                    }
                    SkuDetails skuDetails = map2.get(str);
                    // A plan whose details are missing from the map shows try-again instead of
                    // launching billing.
                    if (skuDetails == null) {
                        AppUtils.showMessageRes(activitySubscription.context, R.string.try_again);
                        return;
                    } else if (AppUtils.purchaseToken.equals("")) {
                        activitySubscription.billingHelper.launchPurchaseFlow(skuDetails, "NEW_SUBSCRIBE_NOW");
                        return;
                    } else if (!activitySubscription.billingHelper.isSubscriptionUpdateSupported()) {
                        AppUtils.showMessageRes(activitySubscription.context, R.string.already_subscribed);
                        return;
                    } else {
                        BillingHelper billingHelper3 = activitySubscription.billingHelper;
                        Objects.requireNonNull(billingHelper3);
                        // Availability is checked again just before the params are built, and any
                        // exception from building or launching the flow ends the click without a
                        // message.
                        try {
                            if (billingHelper3.isClientUnavailable()) {
                                return;
                            }
                            // The update request names the current purchase by its token and
                            // carries the newly chosen product; the proration mode is fixed in
                            // code.
                            BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
                            BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                            String purchaseToken = AppUtils.purchaseToken;
                            String oldSkuId = AppUtils.purchasedSku;
                            updateParamsBuilder.setOldSkuPurchaseToken(purchaseToken);
                            // Billing 4 finds the old SKU from the purchase token, so oldSkuId is not passed on.
                            updateParamsBuilder.setReplaceSkusProrationMode(1);
                            ArrayList<SkuDetails> arrayList = new ArrayList<>();
                            arrayList.add(skuDetails);
                            // Only the one selected SkuDetails goes into the flow; the list holds
                            // just that entry.
                            billingFlowParamsBuilder.setSkuDetails(arrayList.get(0));
                            billingFlowParamsBuilder.setSubscriptionUpdateParams(updateParamsBuilder.build());
                            BillingFlowParams params = billingFlowParamsBuilder.build();
                            // Response code 0 is BillingResponseCode.OK, and only then is the
                            // NEW_UPDATE_SUBSCRIPTION event logged; other codes return silently.
                            if (billingHelper3.billingClient.launchBillingFlow(billingHelper3.context, params).getResponseCode() == 0) {
                                AppUtils.logAnalyticsEventFromActivity(billingHelper3.context, "NEW_UPDATE_SUBSCRIPTION");
                            }
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                // Each plan case follows the same pattern: set the state, refresh purchases, then
                // mark the chosen card's crown, background, shadow, price, title and description
                // and reset those of the other two cards.
                case R.id.subScribeBtnOneMonth:
                    // State 0 is what the subscribe branch maps to the one-month product.
                    AppUtils.subscriptionState = 0;
                    // refreshPurchases runs after the state is stored, so any read of
                    // subscriptionState it makes already sees the new plan.
                    activitySubscription.refreshPurchases();
                    // Visibility values: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE. Crowns and
                    // backgrounds of unchosen plans use INVISIBLE, so those cards keep their
                    // layout space.
                    activitySubscription.crownOneMonth.setVisibility(0);
                    activitySubscription.crownThreeMonths.setVisibility(4);
                    activitySubscription.crownOneYear.setVisibility(4);
                    activitySubscription.backgroundOneMonth.setVisibility(0);
                    activitySubscription.backgroundThreeMonths.setVisibility(4);
                    activitySubscription.backgroundOneYear.setVisibility(4);
                    // Shadows work the other way: the chosen card drops its shadow with GONE while
                    // the other two show theirs.
                    activitySubscription.shadowOneMonth.setVisibility(8);
                    activitySubscription.shadowOneYear.setVisibility(0);
                    activitySubscription.shadowThreeMonths.setVisibility(0);
                    // Price, title and description texts take selectedTextColor on the chosen card
                    // and itemTextColor on the others. Each setTextColor has its own catch, so a
                    // failure on one view does not stop the rest from being recolored.
                    TextView textView = activitySubscription.priceOneMonth;
                    int i2 = activitySubscription.selectedTextColor;
                    try {
                        textView.setTextColor(i2);
                    } catch (Exception ignored) {
                    }
                    TextView textView2 = activitySubscription.priceThreeMonths;
                    int i3 = activitySubscription.itemTextColor;
                    try {
                        textView2.setTextColor(i3);
                    } catch (Exception ignored) {
                    }
                    TextView textView3 = activitySubscription.priceOneYear;
                    int i4 = activitySubscription.itemTextColor;
                    try {
                        textView3.setTextColor(i4);
                    } catch (Exception ignored) {
                    }
                    TextView textView4 = activitySubscription.textOneMonth;
                    int i5 = activitySubscription.selectedTextColor;
                    try {
                        textView4.setTextColor(i5);
                    } catch (Exception ignored) {
                    }
                    TextView textView5 = activitySubscription.textThreeMonths;
                    int i6 = activitySubscription.itemTextColor;
                    try {
                        textView5.setTextColor(i6);
                    } catch (Exception ignored) {
                    }
                    TextView textView6 = activitySubscription.textOneYear;
                    int i7 = activitySubscription.itemTextColor;
                    try {
                        textView6.setTextColor(i7);
                    } catch (Exception ignored) {
                    }
                    TextView textView7 = activitySubscription.descriptionOneMonth;
                    int i8 = activitySubscription.selectedTextColor;
                    try {
                        textView7.setTextColor(i8);
                    } catch (Exception ignored) {
                    }
                    TextView textView8 = activitySubscription.descriptionThreeMonths;
                    int i9 = activitySubscription.itemTextColor;
                    try {
                        textView8.setTextColor(i9);
                    } catch (Exception ignored) {
                    }
                    TextView textView9 = activitySubscription.descriptionOneYear;
                    int i10 = activitySubscription.itemTextColor;
                    try {
                        textView9.setTextColor(i10);
                    } catch (Exception ignored) {
                    }
                    return;
                // One-year plan: the same steps as the one-month case, with the one-year card
                // marked.
                case R.id.subScribeBtnOneYear:
                    // State 1 maps to 1_year_subscription in the subscribe branch.
                    AppUtils.subscriptionState = 1;
                    activitySubscription.refreshPurchases();
                    activitySubscription.crownOneMonth.setVisibility(4);
                    activitySubscription.crownThreeMonths.setVisibility(4);
                    activitySubscription.crownOneYear.setVisibility(0);
                    activitySubscription.backgroundOneMonth.setVisibility(4);
                    activitySubscription.backgroundThreeMonths.setVisibility(4);
                    activitySubscription.backgroundOneYear.setVisibility(0);
                    // The one-month and three-month shadows show while the one-year shadow is
                    // GONE.
                    activitySubscription.shadowOneMonth.setVisibility(0);
                    activitySubscription.shadowOneYear.setVisibility(8);
                    activitySubscription.shadowThreeMonths.setVisibility(0);
                    // Only the one-year price, title and description take selectedTextColor here.
                    TextView textView10 = activitySubscription.priceOneMonth;
                    int i11 = activitySubscription.itemTextColor;
                    try {
                        textView10.setTextColor(i11);
                    } catch (Exception ignored) {
                    }
                    TextView textView11 = activitySubscription.priceThreeMonths;
                    int i12 = activitySubscription.itemTextColor;
                    try {
                        textView11.setTextColor(i12);
                    } catch (Exception ignored) {
                    }
                    TextView textView12 = activitySubscription.priceOneYear;
                    int i13 = activitySubscription.selectedTextColor;
                    try {
                        textView12.setTextColor(i13);
                    } catch (Exception ignored) {
                    }
                    TextView textView13 = activitySubscription.textOneMonth;
                    int i14 = activitySubscription.itemTextColor;
                    try {
                        textView13.setTextColor(i14);
                    } catch (Exception ignored) {
                    }
                    TextView textView14 = activitySubscription.textThreeMonths;
                    int i15 = activitySubscription.itemTextColor;
                    try {
                        textView14.setTextColor(i15);
                    } catch (Exception ignored) {
                    }
                    TextView textView15 = activitySubscription.textOneYear;
                    int i16 = activitySubscription.selectedTextColor;
                    try {
                        textView15.setTextColor(i16);
                    } catch (Exception ignored) {
                    }
                    TextView textView16 = activitySubscription.descriptionOneMonth;
                    int i17 = activitySubscription.itemTextColor;
                    try {
                        textView16.setTextColor(i17);
                    } catch (Exception ignored) {
                    }
                    TextView textView17 = activitySubscription.descriptionThreeMonths;
                    int i18 = activitySubscription.itemTextColor;
                    try {
                        textView17.setTextColor(i18);
                    } catch (Exception ignored) {
                    }
                    TextView textView18 = activitySubscription.descriptionOneYear;
                    int i19 = activitySubscription.selectedTextColor;
                    try {
                        textView18.setTextColor(i19);
                    } catch (Exception ignored) {
                    }
                    return;
                // Three-month plan, following the other two cases with the three-month card
                // marked.
                case R.id.subScribeBtnThreeMonths:
                    // State 2 leaves the subscribe branch on its default 3_months_subscription id.
                    AppUtils.subscriptionState = 2;
                    activitySubscription.refreshPurchases();
                    activitySubscription.crownOneMonth.setVisibility(4);
                    activitySubscription.crownThreeMonths.setVisibility(0);
                    activitySubscription.crownOneYear.setVisibility(4);
                    activitySubscription.backgroundOneMonth.setVisibility(4);
                    activitySubscription.backgroundThreeMonths.setVisibility(0);
                    activitySubscription.backgroundOneYear.setVisibility(4);
                    // The one-month and one-year shadows stay visible while the three-month shadow
                    // is GONE.
                    activitySubscription.shadowOneMonth.setVisibility(0);
                    activitySubscription.shadowOneYear.setVisibility(0);
                    activitySubscription.shadowThreeMonths.setVisibility(8);
                    TextView textView19 = activitySubscription.priceOneMonth;
                    int i20 = activitySubscription.itemTextColor;
                    try {
                        textView19.setTextColor(i20);
                    } catch (Exception ignored) {
                    }
                    TextView textView20 = activitySubscription.priceThreeMonths;
                    int i21 = activitySubscription.selectedTextColor;
                    try {
                        textView20.setTextColor(i21);
                    } catch (Exception ignored) {
                    }
                    TextView textView21 = activitySubscription.priceOneYear;
                    int i22 = activitySubscription.itemTextColor;
                    try {
                        textView21.setTextColor(i22);
                    } catch (Exception ignored) {
                    }
                    TextView textView22 = activitySubscription.textOneMonth;
                    int i23 = activitySubscription.itemTextColor;
                    try {
                        textView22.setTextColor(i23);
                    } catch (Exception ignored) {
                    }
                    TextView textView23 = activitySubscription.textThreeMonths;
                    int i24 = activitySubscription.selectedTextColor;
                    try {
                        textView23.setTextColor(i24);
                    } catch (Exception ignored) {
                    }
                    TextView textView24 = activitySubscription.textOneYear;
                    int i25 = activitySubscription.itemTextColor;
                    try {
                        textView24.setTextColor(i25);
                    } catch (Exception ignored) {
                    }
                    TextView textView25 = activitySubscription.descriptionOneMonth;
                    int i26 = activitySubscription.itemTextColor;
                    try {
                        textView25.setTextColor(i26);
                    } catch (Exception ignored) {
                    }
                    TextView textView26 = activitySubscription.descriptionThreeMonths;
                    int i27 = activitySubscription.selectedTextColor;
                    try {
                        textView26.setTextColor(i27);
                    } catch (Exception ignored) {
                    }
                    TextView textView27 = activitySubscription.descriptionOneYear;
                    int i28 = activitySubscription.itemTextColor;
                    try {
                        textView27.setTextColor(i28);
                    } catch (Exception ignored) {
                    }
                    return;
                // Any other view id is ignored.
                default:
                    return;
            }
        } else {
            // Reached when billing is ready but product details are missing or empty.
            AppUtils.showMessageRes(activitySubscription.context, R.string.please_wait);
        }
    }
}
