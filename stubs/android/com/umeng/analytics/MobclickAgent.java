/*
 * Stand-in for Umeng's hosted analytics agent (com.umeng.analytics.MobclickAgent), which no
 * registry serves and which reports to a service not rebuilt here. It keeps the pages that were
 * resumed and paused, in order, so a run can see that each screen reports itself.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores each resume and pause in memory, where Umeng's agent reports them to its service.
 */
public class MobclickAgent {

	private static final List<String> events = new ArrayList<String>();

	public static synchronized void onResume(Context context) {
		events.add("onResume:" + context.getClass().getName());
	}

	public static synchronized void onPause(Context context) {
		events.add("onPause:" + context.getClass().getName());
	}

	/** What was reported so far, each as "onResume:" or "onPause:" and the screen's class. */
	public static synchronized List<String> getEvents() {
		return new ArrayList<String>(events);
	}
}
