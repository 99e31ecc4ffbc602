package utils;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks that Kotlin's compiler puts in (kotlin.jvm.internal.Intrinsics) and a show-view helper, under the
 * name V3's native ad views (AdNativeBanner, AdNativeExit, AdNativeLarge, NativeAdVariantB) call them by.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Makes the view VISIBLE. */
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
