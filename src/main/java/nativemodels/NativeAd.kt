package nativemodels

/** A native ad that loaded, kept in V3's native cache under its screen key. */
class NativeAd(val ad: com.google.android.gms.ads.nativead.NativeAd)
