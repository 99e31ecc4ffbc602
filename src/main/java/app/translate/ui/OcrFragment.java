/*
 * Hosts the OCR tab and routes its actions. Clicks on four buttons go through one
 * FeatureClickListener, and camera and gallery requests pass through permission launchers.
 * Captured or picked images then continue through the crop and recognition launchers, whose
 * handlers are built with this fragment. Lifecycle order matters: onAttach stores the host casts
 * and onCreate builds the cloud recognizer. onCreateView inflates once and subscribes to
 * activity-scoped view models, onViewCreated binds the widgets, tint, points and ad, and onDestroy
 * detaches the task and releases the ad and recognizer.
 */
package app.translate.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import app.camera.callbacks.PlaybackListener;
import app.helpers.ProgressDialog;
import app.task.ImageOcrTask;
import app.viewmodel2.CollectionColorViewModel;
import app.viewmodel2.OcrModeViewModel;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax.PreviewFragment;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

/**
 * Second tab of the translator: takes a picture or picks one, crops it in ActivityCropImage and
 * reads its text, on the device (ImageOcrTask) or, while Pro OCR points remain, through the cloud
 * recognizer. The text then opens in ActivityImageTranslate.
 */
public class OcrFragment extends BaseFragment {
    /**
     * Kept across view recreation: onCreateView inflates only while this is null and otherwise
     * returns the same tree.
     */
    public View rootView;
    /**
     * Both widgets stay null until onViewCreated, which is why updatePointsText checks pointsText
     * first.
     */
    public SwitchCompat ocrSwitch;
    public AppCompatTextView pointsText;
    /**
     * Cleared when the stored mode turns the switch off, so that change shows no message.
     */
    public boolean firstRun = false;
    public NativeAd adView;
    public NativeAdView nativeAdView;
    public ProgressDialog progressDialog;
    /**
     * The recognition task that is running, if any. prepareForOcr and onDestroy clear its listener
     * before cancelling it.
     */
    public ImageOcrTask ocrTask;
    /**
     * Null when the cloud recognizer could not be built in onCreate; otherwise it is closed in
     * onDestroy.
     */
    public FirebaseVisionTextRecognizer textRecognizer;
    /**
     * Set in onAttach only when the attaching activity has the matching type; otherwise left null.
     */
    public ActivityTranslatorMain host;
    public PlaybackListener playbackListener;
    /**
     * Path of the file the camera writes to, read again once the capture returns.
     */
    public String capturedImagePath;

    // Crop result: the cropped image goes to text recognition.
    public final ActivityResultLauncher<Intent> cropImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CropResultHandler(this));
    // Camera capture result: the captured file goes to the cropper.
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ImageCropCallback(this));
    // Gallery result: the picked image goes to the cropper.
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CropLaunchHandler(this));
    /**
     * All six launchers are registered in field initializers, during construction and before the
     * fragment is created, as registerForActivityResult requires. This one receives the answer to
     * a requestPermission call with code 105.
     */
    public final ActivityResultLauncher<String> imageTranslatePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this));
    /**
     * Receives the answer to the camera permission request made by startImageTranslate.
     */
    public final ActivityResultLauncher<String> capturePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ImagePermissionCallback(this));
    /**
     * Receives the answer to a requestPermission call with code 106.
     */
    public final ActivityResultLauncher<String> galleryPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ActivityTranslatorMain) {
            host = (ActivityTranslatorMain) context;
        }
        if (context instanceof PlaybackListener) {
            playbackListener = (PlaybackListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Built once per fragment instance. NoClassDefFoundError is caught as well, which
            // covers the vision classes being absent at run time.
            textRecognizer = FirebaseVision.getInstance().getCloudTextRecognizer();
        } catch (Exception | NoClassDefFoundError e) {
            // Without the cloud recognizer only the on-device path runs.
            textRecognizer = null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ocr, container, false);
        }
        // Both view models are scoped to the activity, so their values are shared across that
        // activity. Observing with the view lifecycle owner stops delivery when the view is
        // destroyed, and a recreated view does not pile up observers.
        new ViewModelProvider(requireActivity()).get(OcrModeViewModel.class).ocrMode
                .observe(getViewLifecycleOwner(), new OcrSwitchObserver(this));
        new ViewModelProvider(requireActivity()).get(CollectionColorViewModel.class).collectionColor
                .observe(getViewLifecycleOwner(), new IntegerObserver2(this));
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ocrSwitch = rootView.findViewById(R.id.switchOcr);
        pointsText = rootView.findViewById(R.id.tvOcrPoints);
        // Checked means the mode is not free OCR. The value is set before the listener is
        // attached, so this first state does not trigger OcrToggleListener.
        ocrSwitch.setChecked(!preferences.isFreeOcr());
        ocrSwitch.setOnCheckedChangeListener(new OcrToggleListener(this));
        // A single listener instance serves all four buttons.
        FeatureClickListener clickListener = new FeatureClickListener(this);
        rootView.findViewById(R.id.liveTranslateBg).setOnClickListener(clickListener);
        rootView.findViewById(R.id.imageTranslateBg).setOnClickListener(clickListener);
        rootView.findViewById(R.id.galleryBg).setOnClickListener(clickListener);
        rootView.findViewById(R.id.proOCRBg).setOnClickListener(clickListener);
        // At this point languageIndex holds the current theme color, the value applyThemeColor
        // stores.
        progressDialog = new ProgressDialog(activity, getString(R.string.please_wait), languageIndex);
        // Runs after the dialog exists, so the dialog takes the color as well. It paints whatever
        // languageIndex held while there was no view.
        applyThemeColor(languageIndex);
        updatePointsText();
        loadNativeAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared first, so the task keeps no path back into this destroyed
        // fragment.
        if (ocrTask != null) {
            ocrTask.listener = null;
            ocrTask.cancel(true);
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        try {
            if (textRecognizer != null) {
                textRecognizer.close();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public FrameLayout getAdContainer() {
        // Null before the first inflation; otherwise the ad placeholder inside the kept tree.
        return rootView == null ? null : rootView.findViewById(R.id.fl_adplaceholder);
    }

    public final boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 105 (picture) and 106 (gallery) go through their launchers, which continue the action once
     * granted; other codes are answered in the activity's onRequestPermissionsResult.
     */
    public final void requestPermission(String permission, int requestCode) {
        // For example, requestPermission(CAMERA, 105) launches imageTranslatePermissionLauncher.
        // Code 107 instead builds a PermissionClickListener and calls its onClick directly with
        // rootView.
        if (requestCode == 105) {
            imageTranslatePermissionLauncher.launch(permission);
        } else if (requestCode == 106) {
            galleryPermissionLauncher.launch(permission);
        } else {
            new PermissionClickListener(this, permission, requestCode).onClick(rootView);
        }
    }

    /**
     * Opens the live camera preview over this tab.
     */
    public final void startLiveTranslate() {
        View container = rootView.findViewById(R.id.fragmentContainerView);
        // The container is shown before the commit. addToBackStack lets Back pop the preview off
        // again.
        container.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainerView, new PreviewFragment())
                .addToBackStack(null)
                .commit();
    }

    public final void startImageTranslate() {
        // If the camera is already granted, the capture starts at once. Otherwise
        // capturePermissionLauncher asks, and its handler gets the answer.
        if (hasPermission(android.Manifest.permission.CAMERA)) {
            captureImage();
        } else {
            capturePermissionLauncher.launch(android.Manifest.permission.CAMERA);
        }
    }

    public final void captureImage() {
        new CameraLaunchTask(this).run();
    }

    public final void openGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            galleryLauncher.launch(intent);
        } catch (Exception e) {
            app.helper.AppUtils.showMessageRes(activity, R.string.try_again);
        }
    }

    /**
     * Drops the task of an earlier image, so only the newest result arrives.
     */
    public final void prepareForOcr() {
        if (ocrTask != null) {
            ocrTask.listener = null;
            ocrTask.cancel(true);
            // Cleared so that onDestroy does not cancel the same task a second time.
            ocrTask = null;
        }
    }

    public final void updatePointsText() {
        if (pointsText != null) {
            // The stored point count fills the placeholder of the ocr_points_left string.
            pointsText.setText(getString(R.string.ocr_points_left, preferences.getOcrPoints()));
        }
    }

    public final void applyThemeColor(int color) {
        // Stored even when there is no view, so onViewCreated later applies the latest color.
        languageIndex = color;
        if (rootView != null) {
            ColorStateList tint = ColorStateList.valueOf(color);
            ViewCompat.setBackgroundTintList(rootView.findViewById(R.id.liveTranslateBg), tint);
            ViewCompat.setBackgroundTintList(rootView.findViewById(R.id.imageTranslateBg), tint);
            ViewCompat.setBackgroundTintList(rootView.findViewById(R.id.galleryBg), tint);
            ViewCompat.setBackgroundTintList(rootView.findViewById(R.id.proOCRBg), tint);
            if (progressDialog != null) {
                progressDialog.setColor(color);
            }
        }
    }

    public final void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Premium users get no ad; a failed load leaves the placeholder empty.
     */
    public final void loadNativeAd() {
        if (preferences.isPremium()) {
            return;
        }
        try {
            // The ad unit id comes from a string resource. Loaded ads go to NativeAdLoadedListener
            // and failures go to AdLoadFailureCallback. NoClassDefFoundError is caught too, so a
            // missing ads library only means no ad.
            new AdLoader.Builder(activity, getString(R.string.native_main))
                    .forNativeAd(new NativeAdLoadedListener(this))
                    .withAdListener(new AdLoadFailureCallback(this))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } catch (Exception | NoClassDefFoundError ignored) {
        }
    }
}
