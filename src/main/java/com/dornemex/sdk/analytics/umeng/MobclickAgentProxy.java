/*
 * Static pass-through to Umeng's MobclickAgent that forwards the given context unchanged.
 */
package com.dornemex.sdk.analytics.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟页面统计代理，各页面的onResume/onPause经此转发
 */
public class MobclickAgentProxy {

	public static void onResume(Context context) {
		MobclickAgent.onResume(context);
	}

	public static void onPause(Context context) {
		MobclickAgent.onPause(context);
	}
}
