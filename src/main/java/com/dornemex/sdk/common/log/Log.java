/*
 * Static wrappers that pass tag and message to android.util.Log at debug, info, warning and error
 * level; one error overload also takes a Throwable.
 */
package com.dornemex.sdk.common.log;

/**
 * 库内日志输出，转发到android.util.Log
 */
public final class Log {

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private Log() {
	}

	public static void D(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}

	public static void I(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}

	public static void W(String tag, String msg) {
		android.util.Log.w(tag, msg);
	}

	public static void E(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}

	public static void E(String tag, String msg, Throwable tr) {
		android.util.Log.e(tag, msg, tr);
	}
}
