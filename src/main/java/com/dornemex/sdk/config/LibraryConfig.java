/*
 * Library-wide constants: a name, a version string, a log tag equal to the name, and two storage
 * paths built once at class load from the external storage root and the system data directory.
 */
package com.dornemex.sdk.config;

import android.os.Environment;

import java.io.File;

/**
 * KingdeeSDK基础配置类
 */
public final class LibraryConfig {

	public static final String LIBRARY_NAME = "KingdeeSDK"; 
	
	public static final String VERSION_CODE = "1.1.1";
	
	public static final String TAG = LIBRARY_NAME;
	
	public static final boolean RELEASE = false;
	
	public static final String PATH_CYVALIO = Environment.getExternalStorageDirectory()
			+ "/CyvaLio";
	
	public static final String PATH_DATA_PACKAGE = Environment.getDataDirectory()
			.getAbsolutePath()
			+ File.separator
			+ "data"
			+ File.separator
			+ "com.dornemex.zhihuiji";

	public static String getVersionCode() {
		return VERSION_CODE;
	}

	public static String getLibraryName() {
		return LIBRARY_NAME;
	}
	
}
