/*
 * Opens ActivityCountryMain as the home menu does and walks its country list. Loading fills
 * AppUtils.countries, and a tap on a row opens CountryDetailFragment inside the list fragment's
 * child fragment manager. Back closes that detail, and the search view filters the list. The
 * StubServer from TranslatorTestEnv answers the data requests, and waitFor polls until the view
 * tree holds the expected text. The controller is kept in a field so tearDown can pause, stop and
 * destroy the activity.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.helper.TranslatorTestEnv.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import org.robolectric.RuntimeEnvironment;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.helper.AppUtils;
import app.helper.TranslatorTestEnv;
import app.translate.ui.CountryDetailFragment;
import app.translate.ui.CountryListFragment;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityCountryMainTest {
    private StubServer stubs;
    private ActivityController<ActivityCountryMain> controller;

    @Before
    public void setUp() throws Exception {
        stubs = TranslatorTestEnv.start();
    }

    @After
    public void tearDown() {
        // The controller is null when a test failed before building the activity, so the lifecycle
        // calls are skipped.
        if (controller != null) controller.pause().stop().destroy();
        TranslatorTestEnv.stop(stubs);
    }

    @Test
    public void listLoadsFromCountryDataAndDetailShowsCapitalAndPopulation() throws Exception {
        // As ActivityMain.handleMenuAction(2) starts it.
        controller = Robolectric.buildActivity(ActivityCountryMain.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityCountryMain.class)).setup();
        ActivityCountryMain activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // Waits for both the loaded list and the drawn France row, because the list is filled
        // asynchronously.
        waitFor(() -> AppUtils.countries != null && findText(root, "France") != null);
        // The server's data yields ten countries.
        assertEquals(10, AppUtils.countries.size());

        // findText locates the label, and clickable returns the view that takes the tap.
        clickable(findText(root, "France")).performClick();
        // Running 200 ms of main looper time lets the fragment transaction commit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        CountryListFragment list = (CountryListFragment) activity.countryFragment;
        // The detail is held by the list fragment's child fragment manager, not by the activity's.
        assertTrue(list.getChildFragmentManager().findFragmentById(R.id.countryDetail) instanceof CountryDetailFragment);
        View detail = list.getChildFragmentManager().findFragmentById(R.id.countryDetail).getView();
        assertEquals("Paris", ((TextView) detail.findViewById(R.id.capital)).getText().toString());
        assertEquals("Europe", ((TextView) detail.findViewById(R.id.region)).getText().toString());
        // The population is shown spelled out in words rather than as digits.
        assertEquals("Sixty Seven Million Three Hundred Ninety One Thousand Five Hundred Eighty Two",
                ((TextView) detail.findViewById(R.id.population)).getText().toString());
        assertEquals("French", ((TextView) detail.findViewById(R.id.languages)).getText().toString());

        // Back closes the detail and keeps the screen; the search narrows the list.
        activity.onBackPressed();
        // Back pops the child detail fragment first, and the activity itself does not finish.
        assertNull(list.getChildFragmentManager().findFragmentById(R.id.countryDetail));
        assertFalse(activity.isFinishing());
        ((SearchView) root.findViewById(R.id.search)).setQuery("ger", false);
        // The query "ger" must drop France and keep Germany. Filtering is asynchronous, hence the
        // wait.
        waitFor(() -> findText(root, "France") == null);
        assertNotNull(findText(root, "Germany"));
    }
}
