package app.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PlayStoreDialogListener implements DialogInterface.OnClickListener {
	public final h.b.b.i_2 activity;

	public PlayStoreDialogListener(h.b.b.i_2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// The field is used as an Activity for the lifecycle checks and the intents below.
		Activity activity = PlayStoreDialogListener.this.activity;

		// Dismisses only while the activity is alive; any failure is ignored so the flow still
		// continues.
		try {
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				dialogInterface.dismiss();
			}
		} catch (Exception e) {
			// Ignored.
		}
		// Zero goes straight to the store page; a non-zero code shows a dialog when f accepts it,
		// otherwise also opens the page.
		int status_code = c.e.b.b.f.e.d.d(activity, c.e.b.b.f.f.a_4);
		if (status_code != 0) {
			if (c.e.b.b.f.e.d.f(status_code)) {
				try {
					if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
						c.e.b.b.f.e.d.e(activity, status_code, 123).show();
					}
				} catch (Exception exception) {
				}
			} else {
				String url = "https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox";
				j.m.b.i_2.e(activity, "context");
				j.m.b.i_2.e(url, "url");
				try {
					Intent openURL = new Intent();
					openURL.setAction(Intent.ACTION_VIEW);
					openURL.setData(Uri.parse(url));
					openURL.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					openURL.addCategory(Intent.CATEGORY_BROWSABLE);
					// Starts only if something resolves the intent; otherwise nothing happens and
					// no error is shown.
					if (openURL.resolveActivity(activity.getPackageManager()) != null) {
						activity.startActivity(openURL);
					}
				} catch (Exception exception) {
				}
			}
		} else {
			// Same steps as the fallback branch above; keep both copies in step.
			String url = "https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox";
			j.m.b.i_2.e(activity, "context");
			j.m.b.i_2.e(url, "url");
			try {
				Intent openURL = new Intent();
				openURL.setAction(Intent.ACTION_VIEW);
				openURL.setData(Uri.parse(url));
				openURL.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				openURL.addCategory(Intent.CATEGORY_BROWSABLE);
				if (openURL.resolveActivity(activity.getPackageManager()) != null) {
					activity.startActivity(openURL);
				}
			} catch (Exception exception) {
			}
		}
	}
}
