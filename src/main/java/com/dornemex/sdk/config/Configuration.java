/*
 * Shared constants: device type codes, an empty-string placeholder, a 10-second request timeout in
 * milliseconds and a default time of zero.
 */
package com.dornemex.sdk.config;

/**
 * 配置属性类
 */
public final class Configuration {
	private Configuration(){}

	public interface Device{
		public static final int DEFAULT_DEVICE = Device.PHONE;
		public static final int PHONE = 1;
		public static final int PAD = 2;
		public static final int STB = 3;
	}
	
	public static final String NULL = "";
	
	/**
	 * 定义网络请求超时的时间限制
	 */
	public static final int REQUEST_TIME_OUT = 10 * 1000;
	
	/**
	 * 默认时间
	 */
	public static final long DEFAULT_TIME = 0;
}
