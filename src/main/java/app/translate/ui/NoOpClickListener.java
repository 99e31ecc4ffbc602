package app.translate.ui;

import android.view.View;

/**
 * Stateless shared instance; reuse INSTANCE rather than creating new ones.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only reads the static field; the click itself has no effect.
        int i = CountryDetailFragment.defaultRippleColor;
    }
}
