/*
 * Fetches the update config JSON and keeps its city data code and URL for later queries. Every
 * method is synchronized on the instance, so a fetch running on one thread and a read on another
 * never interleave. Call getServerAutoUpdateConfigInfo first: before that the code is 0 and the
 * URL is null.
 */
package com.cyvalio.fapiao.logic;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取服务器上的自动更新配置（城市数据），HomeActivity的后台线程及AutoUpdateService都会调用
 */
public class AutoUpdateHelper {

	private static final String TAG = "FAPIAO_AUTOUPDATE";

	private int new_cityjs_code = 0;
	private String new_cityjs_url = null;

	/**
	 * 读取更新配置文件；读不到时保留原值（初始为0，即没有更新）
	 */
	public synchronized void getServerAutoUpdateConfigInfo(String url) {
		String content = HttpDownload.getContent(url);
		if (HttpDownload.isFailed(content)) {
			Log.e(TAG, "无法读取自动更新配置：" + url);
			return;
		}
		try {
			JSONObject config = new JSONObject(content);
			String cityjs_url = config.getString("cityjs_url");
			// The URL is read before the code is stored, so a config missing either key leaves
			// both earlier values untouched.
			new_cityjs_code = config.getInt("cityjs_code");
			new_cityjs_url = cityjs_url;
		} catch (JSONException e) {
			Log.e(TAG, "自动更新配置格式错误：" + e.getMessage());
		}
	}

	/**
	 * 服务器上的城市数据比本地保存的新
	 */
	public synchronized boolean isCityjsNeedUpdate(int savedCode) {
		return new_cityjs_code > savedCode;
	}

	public synchronized int getNew_cityjs_code() {
		return new_cityjs_code;
	}

	public synchronized String getNew_cityjs_url() {
		return new_cityjs_url;
	}
}
