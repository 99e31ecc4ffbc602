package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import c.e.b.b.a.c_2;
import c.e.b.b.a.m_2;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

import org.jetbrains.annotations.NotNull;

/**
 * Native-ad loader callback for the favourites list.
 */
public class NativeAdListener2 extends c_2 {
    public final ActivityDicFavourites.FavouritesAdapter.NativeAdHolder host;
    public final FrameLayout adContainer;
    public final NativeAdView adView;

    public NativeAdListener2(ActivityDicFavourites.FavouritesAdapter.NativeAdHolder host, FrameLayout adContainer, NativeAdView adView) {
        this.host = host;
        this.adContainer = adContainer;
        this.adView = adView;
    }

    @Override
    public void c(@NotNull m_2 error) {
        // Views are touched only while the favourites screen is still alive.
        if (!host.adapter.favourites.isDestroyed()
                && !host.adapter.favourites.isFinishing()) {
            adContainer.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void e() {
        if (!host.adapter.favourites.isDestroyed()
                && !host.adapter.favourites.isFinishing()) {
            adContainer.setVisibility(View.VISIBLE);
            adView.setVisibility(View.VISIBLE);
        }
    }
}
