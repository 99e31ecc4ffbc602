/*
 * Routes clicks on ActivityNoteCheckMain's controls by view id. The two bars switch the view pager
 * between page 0 and page 1. The add button opens ActivityAddCategory, the subscribe icon defers
 * to AppUtils.checkSubscriptionAndOpen, and search opens ActivityNotepadSearch. Ids not listed are
 * ignored, and any exception inside the switch is swallowed.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddCategory;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityNoteCheckMain;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityNotepadSearch;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NoteCheckMainClickListener implements View.OnClickListener {

    public final ActivityNoteCheckMain activity;

    public NoteCheckMainClickListener(ActivityNoteCheckMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@NotNull View v) {
        // This check sits before the try, so a null view is thrown to the caller rather than
        // swallowed.
        Intrinsics.checkNotNullParameter(v, "v");
        try {
            switch (v.getId()) {
                case R.id.btnAddCategory:
                    activity.startActivity(new Intent(activity.activity, ActivityAddCategory.class));
                    break;
                case R.id.checkListBar:
                    activity.viewPager.setCurrentItem(1);
                    break;
                case R.id.ivSearch:
                    // The flag reflects the page showing at tap time: true on page 0, and false on
                    // page 1 or any other page.
                    activity.startActivity(new Intent(activity.activity, ActivityNotepadSearch.class).putExtra("isForNotes", activity.viewPager.getCurrentItem() == 0));
                    break;
                case R.id.ivSubscribe:
                    AppUtils.checkSubscriptionAndOpen(activity.activity);
                    break;
                case R.id.noteBar:
                    activity.viewPager.setCurrentItem(0);
                    break;
            }
        } catch (Exception ignored) {
        }
        
    }


}
