/*
 * Drives ChatFragment inside ActivityTranslatorMain under Robolectric, with the server from
 * TranslatorTestEnv.start() answering translations. Each test reaches the fragment through
 * openChatTab, which keeps the controller and activity in fields that tearDown then uses to take
 * the activity down. speak plays both sides of the speech recogniser: it takes the intent the
 * fragment started for a result and hands back a one-item result list, so no recogniser app runs.
 * rowText forces a layout pass so the chat list's rows exist before their text is read.
 */
package app.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static app.helper.TranslatorTestEnv.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySubscription;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

import java.util.ArrayList;
import java.util.List;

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
import app.model.LocalizedLabel;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    private StubServer stubs;
    private ActivityController<ActivityTranslatorMain> controller;
    private ActivityTranslatorMain activity;

    @Before
    public void setUp() throws Exception {
        stubs = TranslatorTestEnv.start();
        // A speech recogniser installed on the device.
        ResolveInfo activityInfo = new ResolveInfo();
        activityInfo.activityInfo = new ActivityInfo();
        activityInfo.activityInfo.packageName = "com.example.voice";
        activityInfo.activityInfo.name = "Recognize";
        // Robolectric's package manager resolves an intent only to entries registered like this,
        // so without it the recognise-speech intent would find no handler.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), activityInfo);
        ResolveInfo serviceInfo = new ResolveInfo();
        serviceInfo.serviceInfo = new ServiceInfo();
        serviceInfo.serviceInfo.packageName = "com.example.voice";
        serviceInfo.serviceInfo.name = "Recognition";
        // A matching entry for the RecognitionService interface, so a query for the service finds
        // the same package as well.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), serviceInfo);
    }

    @After
    public void tearDown() {
        // controller is still null when a test fails before openChatTab; the lifecycle is walked
        // down in order: pause, stop, destroy.
        if (controller != null) controller.pause().stop().destroy();
        TranslatorTestEnv.stop(stubs);
    }

    /** Opens the translator as ActivityMain.handleMenuAction(0) does and taps the conversation bar. */
    private ChatFragment openChatTab(boolean subscribed) {
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be clicked at once.
        controller = Robolectric.buildActivity(ActivityTranslatorMain.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTranslatorMain.class)).setup();
        activity = controller.get();
        idle();
        // The billing stand-in answers unpaid once connected (clearing the flag); only the test sets a paid state.
        if (subscribed) TranslatePreferences.getInstance(activity).setSubscribed(true);
        // The chat fragment is reached only through this tap, and is then found under the tag
        // "f2".
        activity.findViewById(R.id.conversationBar).performClick();
        idle();
        return (ChatFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
    }

    private int position(ChatFragment f, String code) {
        // The index returned is the language's position in the fragment's own list, which is what
        // the spinners select by; an unknown code fails the test with the code as its message.
        List<?> languages = f.appHelper.getLanguages();
        for (int i = 0; i < languages.size(); i++) if (code.equals(((LocalizedLabel) languages.get(i)).code)) return i;
        throw new AssertionError(code);
    }

    /** Taps a mic and answers the recogniser with the spoken text. */
    private void speak(ChatFragment f, int mic, String text) {
        f.getView().findViewById(mic).performClick();
        // The mic tap must have started the recogniser for a result; anything else started here
        // fails the assertion below.
        Intent recognise = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognise.getAction());
        ArrayList<String> results = new ArrayList<>();
        results.add(text);
        // Delivers RESULT_OK with the single recognised string under EXTRA_RESULTS, the form the
        // fragment reads a recogniser's answer in.
        shadowOf(activity).receiveResult(recognise, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null for a row without one; the exact 720 by
        // 1280 size gives the list room to build its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void subscribedChatTranslatesOneMessageEachWay() throws Exception {
        ChatFragment f = openChatTab(true);
        // A subscribed user must not be sent to ActivitySubscription.
        assertNull(nextStartedOf(ActivitySubscription.class));
        f.fromSpinner.setSelection(position(f, "en"));
        f.toSpinner.setSelection(position(f, "fr"));
        // Lets the spinners' selection callbacks run before the first mic tap.
        idle();

        speak(f, R.id.btnFromMic, "hello");
        // One message, plus the from-side mic shown again, marks that the first translation has
        // come back.
        waitFor(() -> f.messages.size() == 1 && f.fromMicLayout.getVisibility() == View.VISIBLE);
        speak(f, R.id.btnToMic, "bonjour");
        waitFor(() -> f.messages.size() == 2 && f.toMicLayout.getVisibility() == View.VISIBLE);

        // Row 0 holds the English line and its French translation; row 1, spoken on the to side,
        // runs the other way.
        assertEquals("hello", rowText(f.chatList, 0, R.id.fromText));
        assertEquals("bonjour", rowText(f.chatList, 0, R.id.toText));
        assertEquals("bonjour", rowText(f.chatList, 1, R.id.fromText));
        assertEquals("hello", rowText(f.chatList, 1, R.id.toText));
        // tvMessage is hidden once the chat holds messages.
        assertEquals(View.GONE, f.getView().findViewById(R.id.tvMessage).getVisibility());
    }

    @Test
    public void unpaidUserIsSentToTheSubscriptionScreen() {
        ChatFragment f = openChatTab(false);
        // Reaching the tab opens the subscription screen, and so does each button; no recogniser starts.
        assertNotNull(nextStartedOf(ActivitySubscription.class));
        f.getView().findViewById(R.id.btnFromMic).performClick();
        assertNotNull(nextStartedOf(ActivitySubscription.class));
        // The to-language picker is gated the same way as the mics.
        f.getView().findViewById(R.id.tvToSpinner).performClick();
        assertNotNull(nextStartedOf(ActivitySubscription.class));
        // Nothing else was started, so no recogniser ran.
        assertNull(nextStarted());
        assertEquals(0, f.messages.size());
    }
}
