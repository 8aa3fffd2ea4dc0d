/*
 * A process-wide singleton that holds the Context passed to init and the registered ClientContext.
 * It copies that client's debug and release flags into the public static DEBUG and RELEASE fields.
 * getInstance creates the instance lazily under a lock, the constructor copies the flags from the
 * default client, and registerClientContext can overwrite them. init only stores the context and
 * logs, while onDestroy only logs.
 */
package com.dornemex.sdk.core;

import android.content.Context;

import com.dornemex.sdk.common.log.Log;
import com.dornemex.sdk.config.Configuration;
import com.dornemex.sdk.config.LibraryConfig;

/**
 * 对外提供的唯一一个类,单例,提供静态方法{@link #getInstance()}获取实例。
 *	调用{@link #init(KingdeeConfig)}初始化。调用{@link #registerClientContext(ClientContext)}
 *	注册客户端环境变量,如果没有注册,会采用{@link ClientContext#DEFAULT_CLIENT}环境变量.
 *	销毁资源操作调用{@link #onDestroy()}.
 */
public final class KingdeeLibrary {
	
	/**
	 * 标签
	 */
	public static final String TAG = LibraryConfig.TAG;
	
	/**
	 * debug模式
	 */
	public static final boolean DEBUG_SECONDARY = true;
	
	/**
	 * The empty array serves only as the monitor for getInstance.
	 */
	private static final byte[] mLock = new byte[] {};

	public static boolean DEBUG = false;
	public static boolean RELEASE = true;

	private static volatile KingdeeLibrary mLibrary = null;

	private Context mContext;

	private ClientContext mClientContext = ClientContext.DEFAULT_CLIENT;

	private KingdeeLibrary() {
		// The flags start from DEFAULT_CLIENT, so once an instance exists they reflect that client
		// rather than the field initializers.
		DEBUG = mClientContext.isDebug();
		RELEASE = mClientContext.isRelease();
	}

	/**
	 * 初始化金蝶核心库，类似application中的oncreate，需要在程序刚启动时调用一次就可
	 * @param config
	 */
	public void init(KingdeeConfig config) {
		// config must not be null, getContext returns null until this runs, and calling init again
		// replaces the context.
		mContext = config.getContext();

		Log.I(TAG, "Welcome to use " + LibraryConfig.LIBRARY_NAME + "(v"
				+ LibraryConfig.VERSION_CODE + ").");
		if (DEBUG) {
			Log.W(TAG, LibraryConfig.LIBRARY_NAME + " is in debug mode.");
		}

	}

	/**
	 * 获取KingdeeLibrary实例
	 * @return KingdeeLibrary
	 */
	public static KingdeeLibrary getInstance() {
		// Every call takes the lock, even after creation, which guarantees exactly one instance.
		synchronized (mLock) {
			if (mLibrary == null) {
				mLibrary = new KingdeeLibrary();
			}
		}

		return mLibrary;
	}

	/**
	 * 打印clientContext信息，只在debug为true时打印
	 * @param clientContext
	 */
	private static void printClientContext(ClientContext clientContext) {

		Log.E(TAG,"------------------------ Client Context ------------------------");
		Log.I(TAG, "CLIENT_ID: " + clientContext.getClientId());
		// An unknown device type is logged as an error and printing continues.
		switch (clientContext.getDeviceType()) {
		case Configuration.Device.PHONE:
			Log.I(TAG, "DEVICE_TYPE: PHONE");
			break;
		case Configuration.Device.PAD:
			Log.I(TAG, "DEVICE_TYPE: PAD");
			break;
		case Configuration.Device.STB:
			Log.I(TAG, "DEVICE_TYPE: STB");
			break;
		default:
			Log.E(TAG, "Unknown device");
			break;
		}

		Log.I(TAG, "DEVICE_NAME: " + clientContext.getDeviceName());
		Log.I(TAG, "RELEASE_FLG: " + clientContext.isRelease());
		Log.I(TAG, "DEBUG_FLG: " + clientContext.isDebug());
		Log.E(TAG,"------------------------ Client Context ------------------------");

	}

	/**
	 * 注册当前客户端信息，类似设备信息，与通讯协议等
	 * @param clientContext 如果为空，默认为ClientContext.DEFAULT_CLIENT
	 */
	public void registerClientContext(ClientContext clientContext) {
		// A null argument falls back to DEFAULT_CLIENT but leaves DEBUG and RELEASE at their
		// previous values.
		if (clientContext != null) {
			mClientContext = clientContext;
			DEBUG = mClientContext.isDebug();
			RELEASE = mClientContext.isRelease();
		} else {
			Log.W(TAG, "Current client is null, register a default client.");
			mClientContext = ClientContext.DEFAULT_CLIENT;
		}

		if (DEBUG) {
			printClientContext(mClientContext);
		}
	}

    /**
     * 获取客户端信息，在调用{@link #registerClientContext(ClientContext)}方法后，
     * 此方法的返回值就是clientContext
     * @return
     */
	public ClientContext getClientContext() {
		return mClientContext;
	}

    /**
     * 是否定义了RELEASE标志。
     * @return
     */
	public boolean isRelease() {
		// This reads the registered client directly rather than the static RELEASE copy.
		return mClientContext.isRelease();
	}

    /**
     * 获取context，在前面初始化时传入的config对象所持有的对象。
     * @return
     */
	public Context getContext() {
		return mContext;
	}

    /**
     * 获取库的版本号
     * @return
     */
	public static String getVersionCode() {
		return LibraryConfig.getVersionCode();
	}

    /**
     * 获取库的名字
     * @return
     */
	public static String getLibraryName() {
		return LibraryConfig.getLibraryName();
	}

	/**
	 * 保留的接口,与applicaiton的onDestroy一致
	 * 目前只打印日志
	 */
	public void onDestroy() {
		Log.I(TAG, "Kingdee library--->onDestroy()");

		Log.I(TAG, "Kingdee library quit.");
	}

	
}
