/*
 * Receives the loaded favourites list for the favourites screen and stores it on the activity. It
 * either builds a new adapter with a vertical linear layout, or shows the empty message and
 * detaches any adapter. The progress dialog is dismissed in both cases.
 */
package app.ui.listeners;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.task.HistoryLoadTask;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

import java.util.ArrayList;

    public final class FavouritesLoadListener implements HistoryLoadTask.HistoryLoadListener {

        public final ActivityDicFavourites activity;

        public FavouritesLoadListener(ActivityDicFavourites activity) {
            this.activity = activity;
        }

        @Override
        public final void onHistoryLoaded(ArrayList historyList) {
            ActivityDicFavourites activity = this.activity;
            // A null or empty result is stored too, replacing any earlier list.
            activity.items = historyList;
            // Null and an empty list both take the empty-message branch.
            if (historyList != null && historyList.size() > 0) {
                activity.findViewById(R.id.tv).setVisibility(View.VISIBLE);
                // A new inner adapter bound to this activity is made on every load instead of
                // reusing the old one.
                activity.adapter = activity.new DictionaryAdapter();
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.context));
                activity.recyclerView.setAdapter(activity.adapter);
            } else {
                activity.findViewById(R.id.tvMessage).setVisibility(View.VISIBLE);
                activity.recyclerView.setAdapter(null);
            }
            activity.progressDialog.dismiss();
        }
    }
