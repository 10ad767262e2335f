package com.lorvavan.photoeditorpro.util;

import android.app.Activity;

/**
 * runInBackground runs on this thread, then onUiComplete runs on the activity's UI thread.
 */
public abstract class BackgroundTask extends Thread {
	protected Activity activity;
	protected volatile boolean cancelled = false;

	public BackgroundTask(Activity activity) {
		this.activity = activity;
	}

	public void run() {
		super.run();
        if (!cancelled) {
            runInBackground();
        }
        // The UI callback is skipped after cancel or when there is no activity.
        if (!cancelled && activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// cancel may come after the post, before this runs.
					if (!cancelled) {
						onUiComplete();
					}
				}
			});
		}
	}

	/**
	 * cancel task, no more ui operations will be performed
	 */
	public void cancel() {
		cancelled = true;
	}

	protected abstract void runInBackground();

	protected void onUiComplete() {

	}
}
