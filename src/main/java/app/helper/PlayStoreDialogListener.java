/*
 * Dialog click handler that first dismisses the dialog and then branches on the Google Play
 * services availability code. It either shows the library's own error dialog or launches a fixed
 * store page in a browsable VIEW intent. The dismiss, the error dialog and the launch each sit in
 * their own try block that swallows exceptions, so a failure in one does not stop the click
 * handler.
 */
package app.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PlayStoreDialogListener implements DialogInterface.OnClickListener {
	public final androidx.appcompat.app.AppCompatActivity activity;

	public PlayStoreDialogListener(androidx.appcompat.app.AppCompatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		Activity activity = PlayStoreDialogListener.this.activity;

		try {
			// The dismiss only runs while the activity is alive, so it never touches a window that
			// is being torn down. An exception here is ignored, so the routing below still runs.
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				dialogInterface.dismiss();
			}
		} catch (Exception e) {
			// Ignored.
		}
		// Zero goes straight to the store page; a non-zero code shows a dialog when the error is user-resolvable,
		// otherwise also opens the page.
		int status_code = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity, com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
		if (status_code != 0) {
			if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isUserResolvableError(status_code)) {
				try {
					// The error dialog needs a live activity window, so it is skipped when the
					// activity is finishing or destroyed.
					if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
						com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(activity, status_code, 123).show();
					}
				} catch (Exception exception) {
				}
			} else {
				String url = "https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox";
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
				try {
					Intent openURL = new Intent();
					openURL.setAction(Intent.ACTION_VIEW);
					openURL.setData(Uri.parse(url));
					// FLAG_ACTIVITY_NEW_TASK starts the handling app in its own task.
					openURL.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					openURL.addCategory(Intent.CATEGORY_BROWSABLE);
					// resolveActivity returns null when no installed app can handle the VIEW
					// intent. In that case nothing is launched, so startActivity never throws
					// ActivityNotFoundException.
					if (openURL.resolveActivity(activity.getPackageManager()) != null) {
						activity.startActivity(openURL);
					}
				} catch (Exception exception) {
				}
			}
		} else {
			String url = "https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox";
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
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
