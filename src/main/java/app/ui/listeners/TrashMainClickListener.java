/*
 * Click handler for the trash screen's top bar. The note bar and the checklist bar switch the
 * screen's ViewPager2 to page 0 and page 1, and the subscribe icon hands off to AppUtils'
 * subscription check. Any exception, including the uninitialised-pager error raised below, is
 * caught and dropped, so a tap before the pager is set does nothing.
 */
package app.ui.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTrashMain;

import org.jetbrains.annotations.NotNull;

public final class TrashMainClickListener implements View.OnClickListener {
	
	public final ActivityTrashMain activity;
	
	public TrashMainClickListener(ActivityTrashMain activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(@NotNull View v) {
		// Throws if the tapped view is null, and this check runs before the try block.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
		try {
			int id = v.getId();
			if (id == R.id.checkListBar) {
				ViewPager2 pager2 = activity.viewPager;
				if (pager2 != null) {
					pager2.setCurrentItem(1);
				} else {
					// This call always throws, and the error is caught by the outer catch, so the
					// throw null is never reached.
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPager");
					throw null;
				}
			} else if (id == R.id.ivSubscribe) {
				AppUtils.checkSubscriptionAndOpen(activity.activity);
			} else if (id == R.id.noteBar) {
				ViewPager2 pager2 = activity.viewPager;
				if (pager2 != null) {
					pager2.setCurrentItem(0);
				} else {
					// As in the checklist branch, this throws into the outer catch, so a tap on an
					// unset pager has no effect.
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPager");
					throw null;
				}
			}
		} catch (Exception ignored) {
		}
	}
}
