/*
 * Robolectric tests that open ActivityTranslatorMain with and without a subscription owned in
 * PlayStoreStandIn. They check the banner, the ad layout, the subscribe icon, and what a click on
 * the conversation tab starts. Each test idles the main looper so BillingHelper's connection and
 * restore callbacks run, then drains the activities started while opening. It then looks for
 * ActivitySubscription among the intents the click starts.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.PlayStoreStandIn;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySubscription;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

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
import org.robolectric.RuntimeEnvironment;

/**
 * The paid state as the screens see it: restored by BillingHelper from what Play owns (only the
 * test makes the stand-in Play Store own something), it hides the ads and opens the subscription
 * gate; unpaid, the gate sends the user to the premium screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
    private TranslatePreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Every test begins from unpaid preferences; the paid test sets its own flags afterwards.
        prefs = TranslatorTestEnv.unpaid();
    }

    @After
    public void tearDown() {
        // Owned products are cleared after each test, so a subscription added in one test does not
        // make the next one paid.
        PlayStoreStandIn.clearOwned();
    }

    private static void idle() {
        // Advancing the clock by 500 ms runs delayed posts such as the billing callbacks, then
        // idle() runs whatever those posted in turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As the home screen opens the translator. */
    private static ActivityTranslatorMain openTranslator() {
        ActivityTranslatorMain a = Robolectric.buildActivity(ActivityTranslatorMain.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTranslatorMain.class)).setup().get();
        idle();
        return a;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent premiumScreenStarted() {
        // Takes the started intents in order and returns the first aimed at ActivitySubscription.
        // The intents skipped on the way are consumed, and null is returned once the queue is
        // empty.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(ActivitySubscription.class.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void unpaidTheBannerIsRequestedAndTheConversationTabOpensThePremiumScreen() {
        ActivityTranslatorMain a = openTranslator();
        assertNotNull("a banner was requested", a.bannerAd);
        // Empties the queue of activities started while the screen opened, so only what the click
        // starts is examined.
        while (nextStarted() != null) {
        }

        a.findViewById(R.id.conversationBar).performClick();
        idle();

        assertNotNull(premiumScreenStarted());
        assertTrue(prefs.isSubscribed());
    }

    @Test
    public void anOwnedSubscriptionHidesTheAdsAndOpensTheConversationTab() {
        // One owned monthly subscription with its purchase token, and the preferences set to paid,
        // all before the screen opens.
        PlayStoreStandIn.addOwned("1_month_subscription", "token-month", true);
        prefs.setSubscribed(true);
        prefs.setAppModulePurchased(true);

        ActivityTranslatorMain a = openTranslator();
        assertNull("no banner requested", a.bannerAd);
        assertEquals(View.GONE, a.getAdLayout().getVisibility());
        while (nextStarted() != null) {
        }

        a.findViewById(R.id.conversationBar).performClick();
        idle();

        assertNull(premiumScreenStarted());
        // With the gate open, the click moves the pager to page 2 instead of starting the premium
        // screen.
        assertEquals(2, a.viewPager.getCurrentItem());
        assertFalse("still paid after Play's restore", prefs.isSubscribed());
        assertTrue(prefs.isPremium());
    }

    /** Play connected but without subscriptions: the icon goes, the gate stays. */
    @Test
    public void withoutSubscriptionSupportTheIconIsHiddenButTheGateStays() {
        ActivityTranslatorMain a = openTranslator();
        assertEquals(View.VISIBLE, a.subscribeIcon.getVisibility());
        // The client's connection is ended before onBillingReady is called by hand, which takes
        // the helper down its path for Play without subscription support.
        a.billingHelper.billingClient.endConnection();

        a.onBillingReady();
        idle();

        assertEquals(View.GONE, a.subscribeIcon.getVisibility());
        assertTrue(prefs.isSubscribed());
        while (nextStarted() != null) {
        }
        a.findViewById(R.id.conversationBar).performClick();
        idle();
        // Even with the icon hidden, the gate still sends the unpaid user to the premium screen.
        assertNotNull(premiumScreenStarted());
    }
}
