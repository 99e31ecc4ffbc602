/*
 * Runnable that shows its stored text as a toast on the held activity through AppUtils.showToast.
 */
package app.helper;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityTextTask implements Runnable {
	public final androidx.appcompat.app.AppCompatActivity activity;
	public final String text;

	public ActivityTextTask(androidx.appcompat.app.AppCompatActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		// Concatenating with an empty string turns a null text into the word null.
		AppUtils.showToast(ActivityTextTask.this.activity, "" + ActivityTextTask.this.text);
	}
}
