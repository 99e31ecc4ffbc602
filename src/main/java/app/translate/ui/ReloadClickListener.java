/*
 * Handles clicks in the country list fragment. Only the reload button reacts, by calling the
 * fragment's completion listener, and nothing happens when no listener is set.
 */
package app.translate.ui;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import app.camera.callbacks.CompletionListener;

import java.util.Objects;

public final class ReloadClickListener implements View.OnClickListener {
    public final CountryListFragment fragment;
    public ReloadClickListener(CountryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CountryListFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        if (view.getId() == R.id.btnReload) {
            // The listener is read at click time, so a listener assigned after this object is
            // constructed is still used.
            CompletionListener completionListener = fragment.listener;
            if (completionListener != null) {
                completionListener.onComplete();
            }
        }
    }
}
