/*
 * Inflates its layout without attaching it to the container, then fills the message view with two
 * string resources joined together.
 */
package app.translate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Placeholder screen that only shows a "coming soon" message.
 */
public class TravelGuideFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppCompatTextView message = view.findViewById(R.id.tvMessage);
        // The coming-soon string and the dots string are joined directly, so any spacing between
        // them has to come from the resources themselves.
        message.setText(getString(R.string.coming_soon) + getString(R.string.dots));
    }
}
