/*
 * Mutable bean for an app's name, version code and version name. Until a setter runs, the names
 * are null and the code is 0, and Config.getVerCode returns that code as the installed one.
 */
package com.dornemex.sdk.common.upgrade;

/**
 * 应用版本信息
 */
public class VersionInfo {
	private String appName = null;
	private int versionCode = 0;
	private String versionName = null;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
