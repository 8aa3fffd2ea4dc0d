/*
 * Immutable description of the running client: the constructor sets every field and only getters
 * follow. DEFAULT_CLIENT fills the string fields with Configuration.NULL and uses the default
 * device type. It takes the SDK level from the running platform when the class loads.
 */
package com.dornemex.sdk.core;

import com.dornemex.sdk.config.Configuration;

/**
 * 客户端环境变量：设备信息、版本与调试/发布标志。
 * 未注册客户端时，KingdeeLibrary采用{@link #DEFAULT_CLIENT}。
 */
public class ClientContext {

	/**
	 * 默认客户端：手机，非调试，发布模式
	 */
	public static final ClientContext DEFAULT_CLIENT = new ClientContext(Configuration.NULL,
			Configuration.Device.DEFAULT_DEVICE, Configuration.NULL, Configuration.NULL,
			Configuration.NULL, Configuration.NULL, android.os.Build.VERSION.SDK_INT, false, true);

	/**
	 * These initial values are always overwritten, since the constructor is the only way to build
	 * an instance and it assigns every field.
	 */
	private String clientId = null;
	private int deviceType = Configuration.Device.DEFAULT_DEVICE;
	private String deviceName = null;
	private String mac = null;
	private String mainVersion = null;
	private String subVersion = null;
	private int sdkVersion = 0;
	private boolean debug = false;
	private boolean release = true;

	/**
	 * debug and release are stored independently; nothing in the constructor ties one to the
	 * other.
	 */
	public ClientContext(String clientId, int deviceType, String deviceName, String mac,
			String mainVersion, String subVersion, int sdkVersion, boolean debug, boolean release) {
		this.clientId = clientId;
		this.deviceType = deviceType;
		this.deviceName = deviceName;
		this.mac = mac;
		this.mainVersion = mainVersion;
		this.subVersion = subVersion;
		this.sdkVersion = sdkVersion;
		this.debug = debug;
		this.release = release;
	}

	public String getClientId() {
		return clientId;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getMac() {
		return mac;
	}

	public String getMainVersion() {
		return mainVersion;
	}

	public String getSubVersion() {
		return subVersion;
	}

	public int getSdkVersion() {
		return sdkVersion;
	}

	public boolean isDebug() {
		return debug;
	}

	public boolean isRelease() {
		return release;
	}
}
