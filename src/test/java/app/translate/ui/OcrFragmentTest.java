/*
 * Drives OcrFragment in ActivityTranslatorMain through the gallery, camera and live-camera paths,
 * each ending when ActivityImageTranslate is started with the read text left in the static
 * AppUtils.pendingQuery. Robolectric records started activities rather than running them, so the
 * tests build the crop and translation screens themselves and relay each result to the main
 * activity by hand. Decoding, recognition and HTTP finish off the main thread, so waitFor sleeps
 * and drains the main looper until a condition holds, while idle advances the clock for delayed UI
 * work. OCR points and the free-reader flag live in TranslatePreferences, read by both the
 * fragment and the tests; native graphics mode makes drawn text real pixels the reader can read.
 */
package app.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.core.CameraStandIn;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax.PreviewFragment;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImage;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCropImage;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityImageTranslate;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.helper.AppUtils;
import app.helper.LanguageProvider;
import app.helper.TranslatorTestEnv;
import app.helpers.TranslatePreferences;
import app.model.LocalizedLabel;
import stubs.StubServer;

/**
 * The translator's image tab: a picture with two lines of text, drawn here, goes through the gallery (or the camera
 * app), the crop screen and text recognition (Tesseract behind the recognisers' stand-ins) into the image translation
 * screen; pro OCR spends the points the test grants, and without points the free reader is used. The live camera
 * (the CameraX stand-in's back camera, aimed at a picture) boxes the text it reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrFragmentTest {
    private StubServer server;
    /**
     * Set by openOcrTab, or directly by the one test that leaves the first-visit offer open,
     * together with fragment.
     */
    private ActivityTranslatorMain main;
    private OcrFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = TranslatorTestEnv.start();
        // Granted for every test so the gallery tap leads straight to the ACTION_PICK intent that
        // pickFromGallery asserts on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TranslatorTestEnv.stop(server);
    }

    @Test
    public void galleryImageIsCroppedReadAndTranslated() throws Exception {
        // Must run before the tab opens, so the stored index is in place and the translation
        // checked below comes out in Spanish.
        chooseSpanishForImages();
        openOcrTab();
        // A fresh install holds no points, so pro OCR starts off.
        assertEquals("Pro OCR points: 0", fragment.pointsText.getText().toString());
        assertFalse(fragment.ocrSwitch.isChecked());

        ShadowActivity.IntentForResult cropRequest = pickFromGallery(twoLineImage());
        ActivityCropImage crop = Robolectric.buildActivity(ActivityCropImage.class, cropRequest.intent).setup().get();
        // The crop rectangle appears only once the image has been decoded in the background.
        waitFor(() -> crop.cropImageView.getCropRect() != null);
        shadowOf(crop).clickMenuItem(R.id.crop_image_menu_crop);
        waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop screen's result goes back to the main activity, which then runs recognition.
        shadowOf(main).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        String handedOver = recognisedText();
        // Both lines must be read, and in top-to-bottom order.
        assertTrue(handedOver, handedOver.contains("good morning") && handedOver.indexOf("good morning") < handedOver.indexOf("thank you"));
        // Built from a plain intent; its source field must hold exactly the handed-over text, as
        // the equality below checks.
        ActivityImageTranslate translate = Robolectric.buildActivity(ActivityImageTranslate.class,
                new Intent(main, ActivityImageTranslate.class)).setup().get();
        String read = translate.fromEditText.getText().toString();
        assertEquals(handedOver, read);
        // The translation arrives from the server asynchronously.
        waitFor(() -> translate.toTextView.getText().length() > 0);
        String translated = translate.toTextView.getText().toString();
        assertTrue(translated, translated.contains("buen día") && translated.contains("gracias tú"));
        // The free path spends no points.
        assertEquals(0, TranslatePreferences.getInstance(main).getOcrPoints());
    }

    @Test
    public void proOcrSpendsAPointAndTurnsFreeAtZero() throws Exception {
        openOcrTab();
        main.grantOcrPoints(1); // test code only: the product or a rewarded ad grants them in the app
        // The switch and label update on the main looper after the grant.
        idle(200);
        assertTrue(fragment.ocrSwitch.isChecked());
        assertEquals("Pro OCR points: 1", fragment.pointsText.getText().toString());

        ShadowActivity.IntentForResult cropRequest = pickFromGallery(twoLineImage());
        // Skips the crop screen by delivering cropResult as if it had finished.
        shadowOf(main).receiveResult(cropRequest.intent, Activity.RESULT_OK, cropResult(twoLineImage()));

        // The failure message is the handed-over text itself, so a failed check shows what was
        // read.
        assertTrue(AppUtils.pendingQuery, recognisedText().contains("thank you"));
        TranslatePreferences prefs = TranslatePreferences.getInstance(main);
        // The single point is spent by this read; at zero the fragment falls back to free OCR,
        // unchecks the switch and shows 0.
        assertEquals(0, prefs.getOcrPoints());
        assertTrue(prefs.isFreeOcr());
        assertFalse(fragment.ocrSwitch.isChecked());
        assertEquals("Pro OCR points: 0", fragment.pointsText.getText().toString());
    }

    @Test
    public void withNoPointsProOcrStaysOffAndTheFreeReaderRuns() throws Exception {
        openOcrTab();
        TranslatePreferences prefs = TranslatePreferences.getInstance(main);
        assertTrue(prefs.isFreeOcr());

        // With no points, tapping the pro OCR control opens the offer dialog instead of enabling
        // pro OCR.
        fragment.rootView.findViewById(R.id.proOCRBg).performClick();
        idle(200);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertNotNull(offer.findViewById(R.id.btnGetProOcr));
        // Showing the offer leaves the free reader selected.
        assertTrue(prefs.isFreeOcr());

        ShadowActivity.IntentForResult cropRequest = pickFromGallery(twoLineImage());
        shadowOf(main).receiveResult(cropRequest.intent, Activity.RESULT_OK, cropResult(twoLineImage()));
        assertTrue(AppUtils.pendingQuery, recognisedText().contains("good morning"));
        assertEquals(0, prefs.getOcrPoints());
    }

    @Test
    public void cancelledOrFailedCropShowsTryAgain() throws Exception {
        openOcrTab();
        ShadowActivity.IntentForResult cropRequest = pickFromGallery(twoLineImage());
        ActivityCropImage crop = Robolectric.buildActivity(ActivityCropImage.class, cropRequest.intent).setup().get();
        // Backing out of the crop screen gives RESULT_CANCELED.
        crop.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        shadowOf(main).receiveResult(cropRequest.intent, Activity.RESULT_CANCELED, shadowOf(crop).getResultIntent());
        idle(200);
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());

        // Clears the recorded toast so the next assertion can only pass on a new one.
        ShadowToast.reset();
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "not-an-image.png");
        try (FileOutputStream o = new FileOutputStream(notAnImage)) {
            // Plain text under an image file name, which the crop screen cannot decode.
            o.write("text".getBytes());
        }
        cropRequest = pickFromGallery(notAnImage);
        ActivityCropImage failed = Robolectric.buildActivity(ActivityCropImage.class, cropRequest.intent).setup().get();
        // The crop screen finishes by itself when loading fails.
        waitFor(failed::isFinishing);
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, shadowOf(failed).getResultCode());
        shadowOf(main).receiveResult(cropRequest.intent, shadowOf(failed).getResultCode(), shadowOf(failed).getResultIntent());
        idle(200);
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());
        // Neither failure led to the translation screen or any other activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cameraPhotoIsCroppedAndRead() throws Exception {
        TranslatorTestEnv.deviceApps();
        // Granted up front so the tap goes straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openOcrTab();
        fragment.rootView.findViewById(R.id.imageTranslateBg).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        TranslatorTestEnv.takePhoto(capture.intent, TranslatorTestEnv.textImage("good morning", "thank you"));
        // The result carries no data, so the photo reaches the fragment only through what
        // takePhoto did with the capture intent.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle(100);
        ShadowActivity.IntentForResult cropRequest = shadowOf(main).getNextStartedActivityForResult();
        // Same queue reset as in pickFromGallery, so recognisedText waits for the translation
        // screen only.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityCropImage crop = Robolectric.buildActivity(ActivityCropImage.class, cropRequest.intent).setup().get();
        waitFor(() -> crop.cropImageView.getCropRect() != null);
        shadowOf(crop).clickMenuItem(R.id.crop_image_menu_crop);
        waitFor(crop::isFinishing);
        shadowOf(main).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        String read = recognisedText();
        assertTrue(read, read.contains("good morning") && read.contains("thank you"));
    }

    @Test
    public void liveCameraReadsTheTextItIsAimedAtAndATappedBoxIsHandedOn() throws Exception {
        openOcrTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraStandIn.aim(TranslatorTestEnv.textImage("good night"));
        try {
            // Starting live mode puts a PreviewFragment in the child container; the 300 ms idle
            // lets it attach and start.
            fragment.rootView.findViewById(R.id.liveTranslateBg).performClick();
            idle(300);
            PreviewFragment preview = (PreviewFragment) fragment.getChildFragmentManager().findFragmentById(R.id.fragmentContainerView);
            // Boxes are added to the blocks container only once text has been found in the aimed
            // picture.
            waitFor(() -> preview.getBlocksContainer().getChildCount() > 0);
            View box = preview.getBlocksContainer().getChildAt(0);
            // Each box keeps the text it stands for under foundTextTag.
            assertEquals("good night", box.getTag(R.id.foundTextTag));
            // Cleared so the only start after the tap is the one the box triggers.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            box.performClick();
            assertEquals("good night", recognisedText());
        } finally {
            // Reset in finally so the aimed picture and the bound camera don't carry into later
            // tests, even when an assertion fails.
            CameraStandIn.aim(null);
            CameraStandIn.unbindAll();
        }
    }

    /** Opens the translator as the home screen does and goes to its image tab, closing the first-visit offer. */
    @Test
    public void aNewUserWhoLeavesTheProOfferUnansweredReadsWithTheFreeReader() throws Exception {
        main = Robolectric.buildActivity(ActivityTranslatorMain.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTranslatorMain.class)).setup().get();
        // Same opening as openOcrTab, but the first-visit dialog is left up.
        main.findViewById(R.id.ocrBar).performClick();
        idle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the offer, left unanswered
        fragment = (OcrFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        // With the offer unanswered, pro OCR stays off.
        assertFalse(fragment.ocrSwitch.isChecked());

        ShadowActivity.IntentForResult cropRequest = pickFromGallery(twoLineImage());
        shadowOf(main).receiveResult(cropRequest.intent, Activity.RESULT_OK, cropResult(twoLineImage()));
        assertTrue(AppUtils.pendingQuery, recognisedText().contains("good morning"));
        assertEquals(0, TranslatePreferences.getInstance(main).getOcrPoints());
    }

    private void openOcrTab() {
        main = Robolectric.buildActivity(ActivityTranslatorMain.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTranslatorMain.class)).setup().get();
        // The 300 ms idle lets the tab's first-visit dialog show before it is looked up.
        main.findViewById(R.id.ocrBar).performClick();
        idle(300);
        Dialog offer = ShadowDialog.getLatestDialog();
        // Every test but one dismisses the first-visit offer here before using the tab.
        offer.findViewById(R.id.ivClose).performClick();
        idle(100);
        assertFalse(offer.isShowing());
        // The image tab's fragment is registered under the tag "f1".
        fragment = (OcrFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        assertNotNull(fragment);
    }

    /** Taps Gallery, answers the picker with the file, and returns the crop screen's request. */
    private ShadowActivity.IntentForResult pickFromGallery(File image) {
        fragment.rootView.findViewById(R.id.galleryBg).performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the picker with a file URI as a gallery app would; the fragment then starts the
        // crop screen for a result.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle(100);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(ActivityCropImage.class.getName(), crop.intent.getComponent().getClassName());
        // Clears the application's queue of started activities, so recognisedText's wait later
        // ends only on the screen that recognition opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return crop;
    }

    /** What the crop screen returns for the whole image. */
    private static Intent cropResult(File image) {
        Uri uri = Uri.fromFile(image);
        // Lets a test skip ActivityCropImage: the intent carries the result extra, built on the
        // file's URI, that the fragment reads after a crop.
        return new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(uri, uri, null, new Rect(0, 0, 1200, 600), 0, 1));
    }

    /** Waits for recognition to open the image translation screen; the text it hands over. */
    private static String recognisedText() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek waits without consuming; the get below then takes the started intent.
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(ActivityImageTranslate.class.getName(), next.getComponent().getClassName());
        // A static field, so it holds whatever the latest recognition stored.
        return AppUtils.pendingQuery;
    }

    private void chooseSpanishForImages() {
        List<LocalizedLabel> languages = LanguageProvider.getInstance().getLanguages();
        for (int i = 0; i < languages.size(); i++) {
            // Matches on the label's value, and the stored number is the list index, not the code.
            if ("es".equals(languages.get(i).value)) {
                // The returned instance is unused; the call comes first so the static preferences
                // field is ready to edit.
                TranslatePreferences.getInstance(RuntimeEnvironment.getApplication());
                // commit writes synchronously, so the index is stored before the tab opens.
                TranslatePreferences.preferences.edit().putInt("image_spinner_key", i).commit();
                return;
            }
        }
        throw new AssertionError("no Spanish");
    }

    private static File twoLineImage() throws Exception {
        // The same file each call, rewritten every time.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two-lines.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            TranslatorTestEnv.textImage("good morning", "thank you").compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until background work (decode, crop, OCR, HTTP) has posted its result. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A 30-second cap stops a stuck condition from hanging the test.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Sleeping gives background threads time to work; idle then runs whatever they posted
            // to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop so a timeout fails with "timed out" instead of the test
        // going on.
        assertTrue("timed out", done.getAsBoolean());
    }
}
