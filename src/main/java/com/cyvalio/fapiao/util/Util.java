/*
 * True when external storage is mounted with more than zero usable bytes; any free space passes,
 * not a set amount.
 */
package com.cyvalio.fapiao.util;

import android.content.Context;
import android.os.Environment;

public class Util {
	/**
	 * 外部存储已挂载且有可用空间
	 */
	public static boolean isSDcardAvailable(Context context) {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& Environment.getExternalStorageDirectory().getUsableSpace() > 0;
	}
}
