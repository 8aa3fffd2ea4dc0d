/*
 * Holds the config URL that UpdateManager and AutoUpdateService fetch, and reads the installed
 * version code from ManifestHelper's VersionInfo.
 */
package com.cyvalio.fapiao.logic;

import android.content.Context;

import com.dornemex.sdk.common.util.ManifestHelper;

public class Config {

	/** 更新配置文件地址：最新版本号、版本名称、apk及城市数据 */
	public static final String UPDATE_SERVER_URL = "http://invoice.example/update_tax/autoupdate_config.js";

	/**
	 * 已安装的版本号
	 */
	public static int getVerCode(Context context) {
		return ManifestHelper.getVersionInfo(context).getVersionCode();
	}
}
