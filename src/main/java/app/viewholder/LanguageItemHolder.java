/*
 * Caches a row's name text view and icon image view, each found once by id, so later code can
 * reuse them without repeated lookups.
 */
package app.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.R;

public class LanguageItemHolder {
	public final AppCompatTextView name;
	public final AppCompatImageView icon;

    public LanguageItemHolder(View view) {
        name = view.findViewById(R.id.name);
        this.icon = (AppCompatImageView)view.findViewById(R.id.icon);
	}
}
