/*
 * Stand-in for Umeng's hosted feedback service (com.umeng.fb.FeedbackAgent): the service is not
 * rebuilt here. sync() and startFeedbackActivity() are counted, so a run can see the app hand its
 * feedback on.
 */
package com.umeng.fb;

import android.content.Context;

/**
 * Only counts calls, where Umeng's agent syncs and shows feedback.
 */
public class FeedbackAgent {

	private static int syncCount = 0;
	private static int startCount = 0;

	private Context context = null;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void sync() {
		syncCount++;
	}

	public void startFeedbackActivity() {
		startCount++;
	}

	public static int getSyncCount() {
		return syncCount;
	}

	public static int getStartCount() {
		return startCount;
	}
}
