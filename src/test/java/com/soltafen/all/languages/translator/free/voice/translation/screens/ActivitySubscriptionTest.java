/*
 * Checks ActivitySubscription's plan display and its restore of purchases against the owned
 * products seeded into PlayStoreStandIn. Each test starts from TranslatorTestEnv.unpaid(), opens
 * the screen with subscriptionState 1, and idles the main looper so billing callbacks are handled.
 * It then reads the prices, the action label and the TranslatePreferences flags. isSubscribed
 * stays true while unpaid and goes false once a subscription is restored. isPremium turns true for
 * the restored year plan and for the remove-ads product. tearDown clears owned products so that
 * one test's purchase does not reach the next.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.PlayStoreStandIn;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.time.Duration;

import app.helper.AppUtils;
import app.helper.TranslatorTestEnv;
import app.helpers.TranslatePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitySubscriptionTest {
    /**
     * Preferences as TranslatorTestEnv.unpaid() leaves them, read by each test after the screen's
     * restore has run.
     */
    private TranslatePreferences prefs;

    @Before
    public void setUp() throws Exception {
        prefs = TranslatorTestEnv.unpaid();
    }

    @After
    public void tearDown() {
        // Owned products are held by static PlayStoreStandIn calls, so they are cleared after
        // every test.
        PlayStoreStandIn.clearOwned();
    }

    /** As AppUtils.checkSubscriptionAndOpen opens it. */
    private ActivitySubscription open() {
        // With state 1 the default trial text carries the $19.99 yearly price. Choosing three
        // months later sets the state to 2.
        AppUtils.subscriptionState = 1;
        ActivityController<ActivitySubscription> c = Robolectric.buildActivity(ActivitySubscription.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitySubscription.class)).setup();
        idle();
        return c.get();
    }

    private static void idle() {
        // 500 ms of looper time runs delayed work, and the following idle() runs whatever became
        // due, so billing results posted to the main thread are handled before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ActivitySubscription a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void plansShowPricesFromProductDetailsAndAPurchaseLeavesTheUserUnpaid() {
        ActivitySubscription a = open();
        assertEquals("$2.99", text(a, R.id.tvPriceOneMonth));
        assertEquals("$6.99", text(a, R.id.tvPriceThreeMonth));
        assertEquals("$19.99", text(a, R.id.tvPriceOneYear));
        assertEquals("$19.99/Year Will charge after trial ends", text(a, R.id.tv_trial));
        assertEquals("Subscribe now", text(a, R.id.tvAction));

        // With nothing owned, the click must leave the gate, the empty purchaseToken and the label
        // unchanged.
        a.findViewById(R.id.btnSubscribeNow).performClick();
        idle();

        assertTrue("the subscription gate stays", prefs.isSubscribed());
        assertFalse(prefs.isPremium());
        assertEquals("", AppUtils.purchaseToken);
        assertEquals("Subscribe now", text(a, R.id.tvAction));
    }

    @Test
    public void choosingThreeMonthsShowsThatPlanSelectedWithItsPriceInTheTrialText() {
        ActivitySubscription a = open();
        // Picking three months sets subscriptionState to 2, moves the selection background from
        // the year card to the three-month card, and puts $6.99 into the trial text. The year
        // price stays visible.
        a.findViewById(R.id.subScribeBtnThreeMonths).performClick();
        idle();

        assertEquals(2, AppUtils.subscriptionState);
        assertEquals("$6.99/ 3 Months Will charge after trial ends", text(a, R.id.tv_trial));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivBgThreeMonth).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ivBgOneYear).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvPriceOneYear).getVisibility());
    }

    /** The paid state is set by the test: the stand-in Play Store owns the purchase. */
    @Test
    public void anOwnedSubscriptionIsRestoredAsSubscribedAndOtherPlansOfferAnUpdate() {
        // The third argument marks the purchase acknowledged; the unacknowledged case passes
        // false. Opening the screen must restore this year plan and save its token.
        PlayStoreStandIn.addOwned("1_year_subscription", "token-year", true);
        ActivitySubscription a = open();

        assertEquals("Subscribed", text(a, R.id.tvAction));
        assertFalse("the subscription gate is open", prefs.isSubscribed());
        assertTrue(prefs.isPremium());
        assertEquals("token-year", AppUtils.purchaseToken);

        // With the owned plan selected, subscribing again only shows a toast. Picking another plan
        // turns the action into an update.
        a.findViewById(R.id.btnSubscribeNow).performClick();
        idle();
        assertEquals("Already subscribed", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.subScribeBtnOneMonth).performClick();
        idle();
        assertEquals("Update subscription", text(a, R.id.tvAction));
    }

    @Test
    public void anUnacknowledgedSubscriptionIsAcknowledgedAndThenSaved() {
        // The product is owned but not acknowledged. After the three-month plan is picked,
        // purchasedSku and the Subscribed label show that the purchase was saved.
        PlayStoreStandIn.addOwned("3_months_subscription", "token-3m", false);
        ActivitySubscription a = open();
        a.findViewById(R.id.subScribeBtnThreeMonths).performClick();
        idle();

        assertFalse(prefs.isSubscribed());
        assertEquals("3_months_subscription", AppUtils.purchasedSku);
        assertEquals("Subscribed", text(a, R.id.tvAction));
    }

    @Test
    public void paidFlagsWithoutAPurchaseBehindThemAreClearedByTheRestore() {
        // Paid flags, a sku and a token are set while nothing is owned. The restore on open must
        // bring back the gate, drop premium and empty the token.
        prefs.setSubscribed(true);
        prefs.setAppModulePurchased(true);
        prefs.setAdRemovePurchased(true);
        AppUtils.purchasedSku = "1_year_subscription";
        AppUtils.purchaseToken = "old-token";

        ActivitySubscription a = open();

        assertTrue(prefs.isSubscribed());
        assertFalse(prefs.isPremium());
        assertEquals("", AppUtils.purchaseToken);
        assertEquals("Subscribe now", text(a, R.id.tvAction));
    }

    @Test
    public void theRemoveAdsProductRemovesAdsButKeepsTheSubscriptionGate() {
        // The remove-ads product id makes the user premium, but isSubscribed stays true, unlike
        // with a restored subscription.
        PlayStoreStandIn.addOwned("com.soltafen.all.languages.translator", "token-ads", true);
        open();

        assertTrue(prefs.isPremium());
        assertTrue("the subscription gate stays", prefs.isSubscribed());
    }
}
