/*
 * Routes clicks on the archive screen's controls: the note bar moves the activity's ViewPager2 to
 * page 0, the checklist bar moves it to page 1, and the subscribe icon passes the activity's
 * context to AppUtils.checkSubscriptionAndOpen. Any other view id is ignored. Every exception
 * raised while a click is handled is swallowed, leaving the screen as it was.
 */
package app.ui.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityArchiveMain;

import app.helper.AppUtils;
import org.jetbrains.annotations.NotNull;

public final class ArchiveTabClickListener implements View.OnClickListener {
    public final ActivityArchiveMain activity;

    public ArchiveTabClickListener(ActivityArchiveMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@NotNull View v) {
        try {
            switch (v.getId()) {
                case R.id.checkListBar:
                    ViewPager2 checkListPager = activity.viewPager;
                    if (checkListPager != null) {
                        checkListPager.setCurrentItem(1);
                        return;
                    }
                    // With no pager, throw null raises a NullPointerException that the surrounding
                    // catch swallows, so the click does nothing.
                    throw null;
                case R.id.ivSubscribe:
                    AppUtils.checkSubscriptionAndOpen(activity.context);
                    return;
                case R.id.noteBar:
                    ViewPager2 notePager = activity.viewPager;
                    if (notePager != null) {
                        notePager.setCurrentItem(0);
                        return;
                    }
                    throw null;
                default:
                    return;
            }
        } catch (Exception e) {
        }
    }
}
