package app.helper;

import h.b.b.i_2;

public final class ActivityTextTask implements Runnable {
	public final i_2 activity;
	public final String text;

	public ActivityTextTask(i_2 activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		// Concatenating with an empty string turns a null text into "null" instead of passing null
		// on.
		AppUtils.showToast(ActivityTextTask.this.activity, "" + ActivityTextTask.this.text);
	}
}
