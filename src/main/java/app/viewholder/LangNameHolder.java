/*
 * Caches the tvLangName text view found in a row view, which spares repeated findViewById lookups
 * later.
 */
package app.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.R;

public class LangNameHolder {
    public final AppCompatTextView label;

    public LangNameHolder(View view) {
        label = view.findViewById(R.id.tvLangName);
	}
}
