package com.cyvalio.fapiao.logic;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class Config {

	private static final String TAG = "FAPIAO_CONFIG";

	/** 更新配置文件地址：最新版本号、版本名称、apk及城市数据 */
	public static final String UPDATE_SERVER_URL = "http://invoice.example/update_tax/autoupdate_config.js";

	/**
	 * 已安装的版本号
	 */
	public static int getVerCode(Context context) {
		int verCode = -1;
		try {
			verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		}
		return verCode;
	}
}
