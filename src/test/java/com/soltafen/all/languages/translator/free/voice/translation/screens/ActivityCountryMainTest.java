package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import org.robolectric.RuntimeEnvironment;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.helper.AppUtils;
import app.helper.LanguageProvider;
import app.helpers.TranslatePreferences;
import app.translate.ui.CountryDetailFragment;
import app.translate.ui.CountryListFragment;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityCountryMainTest {
    private StubServer stubs;
    private ActivityController<ActivityCountryMain> controller;

    @Before
    public void setUp() throws Exception {
        stubs = StubServer.start(0);
        System.setProperty("translator.stubs", stubs.baseUrl());
        LanguageProvider.instance = null;
        // Singletons holding an earlier test's application (and its stored tab).
        TranslatePreferences.instance = null;
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        System.clearProperty("translator.stubs");
        LanguageProvider.instance = null;
        stubs.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    @Test
    public void listLoadsFromCountryDataAndDetailShowsCapitalAndPopulation() throws Exception {
        // As ActivityMain.handleMenuAction(2) starts it.
        controller = Robolectric.buildActivity(ActivityCountryMain.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityCountryMain.class)).setup();
        ActivityCountryMain activity = controller.get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> AppUtils.countries != null && findText(root, "France") != null);
        assertEquals(10, AppUtils.countries.size());

        clickable(findText(root, "France")).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        CountryListFragment list = (CountryListFragment) activity.countryFragment;
        assertTrue(list.getChildFragmentManager().findFragmentById(R.id.countryDetail) instanceof CountryDetailFragment);
        View detail = list.getChildFragmentManager().findFragmentById(R.id.countryDetail).getView();
        assertEquals("Paris", ((TextView) detail.findViewById(R.id.capital)).getText().toString());
        assertEquals("Europe", ((TextView) detail.findViewById(R.id.region)).getText().toString());
        assertEquals("Sixty Seven Million Three Hundred Ninety One Thousand Five Hundred Eighty Two",
                ((TextView) detail.findViewById(R.id.population)).getText().toString());
        assertEquals("French", ((TextView) detail.findViewById(R.id.languages)).getText().toString());

        // Back closes the detail and keeps the screen; the search narrows the list.
        activity.onBackPressed();
        assertNull(list.getChildFragmentManager().findFragmentById(R.id.countryDetail));
        assertFalse(activity.isFinishing());
        ((SearchView) root.findViewById(R.id.search)).setQuery("ger", false);
        waitFor(() -> findText(root, "France") == null);
        assertNotNull(findText(root, "Germany"));
    }
}
