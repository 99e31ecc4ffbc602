/*
 * Shows a bitmap delivered by BitmapLoadTask in the main activity's ad icon view. A missing icon
 * view, or any failure while setting the image, is caught inside the callback and goes no further.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import app.task.BitmapLoadTask;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class AdIconLoadListener implements BitmapLoadTask.BitmapCallback {
    public final ActivityMain activity;

    public AdIconLoadListener(ActivityMain activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(@Nullable Bitmap bitmap) {
        try {
            AppCompatImageView appCompatImageView = this.activity.ivAdIcon;
            if (appCompatImageView != null) {
                appCompatImageView.setImageBitmap(bitmap);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivAdIcon");
                throw null;
            }
        } catch (Exception ignored) {
        }
    }
}
