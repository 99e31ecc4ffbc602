/*
 * Bridges a ready notification to the translate fragment. Each time onReady fires, the fragment's
 * dispatchClick is called and nothing is passed along.
 */
package app.translate.ui;

import app.camera.callbacks.ReadyListener;

public final class RefreshCallback implements ReadyListener {
    public final TranslateFragment fragment;
    public RefreshCallback(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.camera.callbacks.ReadyListener
    public final void onReady() {
        TranslateFragment fragment = this.fragment;
        int i = TranslateFragment.DEFAULT_INDEX;
        fragment.dispatchClick();
    }
}
