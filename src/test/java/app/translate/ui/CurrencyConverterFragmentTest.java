/*
 * Drives CurrencyConverterFragment inside ActivityCountryMain: openCurrencyTab opens the tab, pick
 * chooses a currency by running ActivityCurrencySearchable by hand, and convert enters an amount
 * and waits for the rate. Robolectric only records the activities the fragment starts, so each
 * picker result is relayed here from the picker's own result code and intent. The subscribed flag
 * in TranslatePreferences is written both by the activities and by the test, which is why pick
 * sets it again after every choice. An exchangeRate of -1 is what the tests read as no rate
 * fetched yet.
 */
package app.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.helper.TranslatorTestEnv.*;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCountryMain;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCurrencySearchable;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySubscription;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.helper.TranslatorTestEnv;
import app.helpers.TranslatePreferences;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterFragmentTest {
    private StubServer stubs;
    private ActivityController<ActivityCountryMain> controller;
    private ActivityCountryMain activity;

    @Before
    public void setUp() throws Exception {
        stubs = TranslatorTestEnv.start();
    }

    @After
    public void tearDown() {
        // Null when a test fails before opening the tab.
        if (controller != null) controller.pause().stop().destroy();
        TranslatorTestEnv.stop(stubs);
    }

    /**
     * Opens the country screen as ActivityMain.handleMenuAction(2) does and taps the currency bar. The billing
     * stand-in answers unpaid once connected (clearing the flag), so a paid state is set by the test after that.
     */
    private CurrencyConverterFragment openCurrencyTab(boolean subscribed) {
        controller = Robolectric.buildActivity(ActivityCountryMain.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityCountryMain.class)).setup();
        activity = controller.get();
        idle();
        if (subscribed) TranslatePreferences.getInstance(activity).setSubscribed(true);
        activity.findViewById(R.id.currencyBar).performClick();
        idle();
        // The converter is found under the tag "f1" after the currency bar tap.
        return (CurrencyConverterFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /** Taps a currency side, searches the picker for the query and taps the row showing the name. */
    private void pick(CurrencyConverterFragment fragment, int side, String query, String name) throws InterruptedException {
        fragment.getView().findViewById(side).performClick();
        // The side tap starts the picker for a result, and the picker is built from that same
        // intent so it gets whatever the fragment put in it.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ActivityCurrencySearchable.class.getName(), opened.getComponent().getClassName());
        ActivityController<ActivityCurrencySearchable> picker = Robolectric.buildActivity(ActivityCurrencySearchable.class, opened).setup();
        ((SearchView) picker.get().findViewById(R.id.search)).setQuery(query, false);
        idle();
        View pickerRoot = picker.get().getWindow().getDecorView();
        // The filtered row can appear only after later main-looper work, so the test polls for it
        // instead of looking once.
        waitFor(() -> findText(pickerRoot, name) != null);
        clickable(findText(pickerRoot, name)).performClick();
        idle();
        // Choosing a row must close the picker.
        assertTrue(picker.get().isFinishing());
        // Hands the picker's result to the main activity against the original request, as the
        // system would after the picker closes.
        shadowOf(activity).receiveResult(opened, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        picker.destroy();
        idle();
        // The picker's billing (unpaid stand-in) cleared the flag: the test sets the paid state again.
        TranslatePreferences.getInstance(activity).setSubscribed(true);
    }

    private String convert(CurrencyConverterFragment fragment, String amount) throws InterruptedException {
        fragment.amountEditText.setText(amount);
        fragment.getView().findViewById(R.id.btnConvert).performClick();
        // Both conditions are needed to mark a finished conversion: the button visible again and a
        // rate other than -1.
        waitFor(() -> fragment.convertButton.getVisibility() == View.VISIBLE && fragment.exchangeRate != -1);
        return fragment.resultText.getText().toString();
    }

    @Test
    public void subscribedUserConvertsTwoPairsPickedFromTheSearchablePicker() throws Exception {
        CurrencyConverterFragment fragment = openCurrencyTab(true);
        assertNotNull(fragment);

        pick(fragment, R.id.tvFromSpinner, "united states", "United states dollar");
        pick(fragment, R.id.tvToSpinner, "euro", "Euro");
        assertNotNull(findText(fragment.fromSpinner, "United states dollar"));
        assertNotNull(findText(fragment.toSpinner, "Euro"));
        // 100 dollars must read "92", so the served dollar-to-euro rate comes to 0.92.
        assertEquals("92", convert(fragment, "100"));

        // A cross rate through the dollar: 1 GBP = 151.4 / 0.79 JPY.
        pick(fragment, R.id.tvFromSpinner, "sterling", "Pound sterling");
        pick(fragment, R.id.tvToSpinner, "yen", "Japanese yen");
        // 2 GBP gives 2 × 151.4 / 0.79 = 302.8 / 0.79 = 383.29113…, shown to four decimals as
        // "383.2911".
        assertEquals("383.2911", convert(fragment, "2"));
        // None of the picks or conversions, all made with the flag set, sent the user to the
        // subscription screen.
        assertNull(nextStartedOf(ActivitySubscription.class));
    }

    @Test
    public void unpaidUserIsSentToTheSubscriptionScreen() throws Exception {
        CurrencyConverterFragment fragment = openCurrencyTab(false);
        // Reaching the tab opens the subscription screen ...
        assertNotNull(nextStartedOf(ActivitySubscription.class));
        // ... and so does every button; nothing is converted and no picker opens.
        fragment.amountEditText.setText("5");
        // An amount is entered first, so only the missing subscription can stop the conversion.
        fragment.getView().findViewById(R.id.btnConvert).performClick();
        assertNotNull(nextStartedOf(ActivitySubscription.class));
        fragment.getView().findViewById(R.id.tvFromSpinner).performClick();
        assertNotNull(nextStartedOf(ActivitySubscription.class));
        // No picker or other activity was queued beyond the ones already taken.
        assertNull(nextStarted());
        // The rate keeps its initial -1; a delta of 0 demands exactly that value.
        assertEquals(-1, fragment.exchangeRate, 0);
    }

    @Test
    public void aLeadingZeroIsDroppedButTheOtherZerosStay() throws Exception {
        CurrencyConverterFragment fragment = openCurrencyTab(true);
        // The field's own text handling must strip only the first zero: "010" becomes "10", and
        // the trailing zero stays.
        fragment.amountEditText.setText("010");
        assertEquals("10", fragment.amountEditText.getText().toString());
    }

    @Test
    public void theSurinameseDollarIsListedUnderItsOwnName() throws Exception {
        CurrencyConverterFragment fragment = openCurrencyTab(true);
        // The query "surinam" must reach a row named exactly "Surinamese dollar", and that name
        // must then show on the to side.
        pick(fragment, R.id.tvToSpinner, "surinam", "Surinamese dollar");
        assertNotNull(findText(fragment.toSpinner, "Surinamese dollar"));
    }
}
