package app.translate.ui;

import androidx.lifecycle.Observer;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import app.helper.AppUtils;

/**
 * Retints the country list's reload background and search icons when the theme color changes.
 */
public final class ColorObserver implements Observer<Integer> {
    public final CountryListFragment fragment;

    public ColorObserver(CountryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer color) {
        // A null value is ignored, and nothing happens before the view exists.
        if (color == null || fragment.rootView == null) {
            return;
        }
        fragment.languageIndex = color;
        try {
            AppUtils.tintDrawable(fragment.rootView.findViewById(R.id.reloadBg).getBackground(), color);
        } catch (Exception e) {
            //Ignore Exception
        }
        fragment.tintSearchIcons(color);
    }
}
