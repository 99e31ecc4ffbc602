/*
 * Writes the checked state of a main-screen compound button to the copy-magic selection preference
 * whenever it changes.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

    public final class TranslatePrefCheckListener implements CompoundButton.OnCheckedChangeListener {
        public final ActivityMain activity;

        public TranslatePrefCheckListener(ActivityMain activity) {
            this.activity = activity;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ActivityMain activity = this.activity;
            // MainExitDialogClickListener reads this preference to choose between the screen
            // translator flow and the copy service.
            activity.translatePref.setCopyMagicSelection(isChecked);
        }
    }
