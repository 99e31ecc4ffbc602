/*
 * Routes taps on the translator main screen's bar: the subscribe icon runs the subscription check
 * and open, and the translator, OCR and conversation bars move the view pager to pages 0, 1 and 2.
 */
package app.ui.listeners;

import android.view.View;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

    public final class TabBarClickListener implements View.OnClickListener {
        public final ActivityTranslatorMain activity;

        public TabBarClickListener(ActivityTranslatorMain activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v){
            ActivityTranslatorMain activity = this.activity;
            final int id = v.getId();
            if (id == R.id.ivSubscribe) {
                AppUtils.checkSubscriptionAndOpen(activity.context);
            } else if (id == R.id.translatorBar) {
                // The page indices are fixed here, so reordering the pager's pages means changing
                // these three values together.
                activity.viewPager.setCurrentItem(0);
            } else if (id == R.id.ocrBar) {
                activity.viewPager.setCurrentItem(1);
            } else if (id == R.id.conversationBar) {
                activity.viewPager.setCurrentItem(2);
            }
        }
    }
