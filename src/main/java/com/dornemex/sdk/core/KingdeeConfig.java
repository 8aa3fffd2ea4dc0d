package com.dornemex.sdk.core;

import android.content.Context;

/**
 * <p>Kingdee Configuration. 金蝶配置类。</p>
 * <p> 用来初始化金蝶核心库
 * 
 * <p>使用示范：
 * <pre>
 *  public class ExampleApplication extends Application {
 * 
 *  	public void onCreate() {
 *  		super.onCreate();
 *  		 
 *  		// initialize the KingdeeLibrary
 *  		KingdeeLibrary lib = KingdeeLibrary.getInstance();
 *  
 *  		KingdeeConfig config = new KingdeeConfig.Builder(this)
 *  				.build();
 *  
 *  		lib.init(config);
 *  
 *  	}
 *  
 *  	public void onTerminate() {
 *  		super.onTerminate();
 *  		KingdeeLibrary.getInstance().onDestroy();
 *  	}
 *  
 *  } 
 * </pre>
 * 
 * @see KingdeeLibrary
 */
public class KingdeeConfig {

	private Context context;
	
	private long timeout;
	
	/**
	 * Values are copied, so later changes to the builder do not affect an already built config.
	 */
	private KingdeeConfig(Builder builder) {
		this.context = builder.context;
		this.timeout = builder.timeout;
	}
	
	public Context getContext() {
		return context;
	}
	
	public long getTimeout() {
		return timeout;
	}
	
	public static class Builder {
		private Context context;
		/**
		 * Stays 0 unless timeout() is called.
		 */
		private long timeout;

		/**
		 * The context is not checked here; KingdeeLibrary.init stores whatever getContext returns.
		 */
		public Builder(Context context) {
			this.context = context;
		}
		
		/**
		 * Returns the same builder so calls can be chained.
		 */
		public Builder timeout(long timeout) {
			this.timeout = timeout;
			return this;
		}
		
		public KingdeeConfig build() {
			return new KingdeeConfig(this);
		}
	}
	
}
