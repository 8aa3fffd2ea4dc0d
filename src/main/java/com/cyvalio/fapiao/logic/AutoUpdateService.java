/*
 * Started service that refreshes the saved city data off the main thread. onStartCommand checks
 * the s_cityjs flag, runs updateCityjs in an AsyncTask and stops itself with that start's id when
 * the task ends. updateCityjs fetches the config for the data URL and writes the download to
 * cityjson_temp.js. Only after that does it store the code passed in the intent.
 */
package com.cyvalio.fapiao.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 后台下载新的城市数据文件cityjson_temp.js，保存其code后自行停止
 */
public class AutoUpdateService extends Service {

	private static final String TAG = "FAPIAO_AUTOUPDATESERVICE";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		// A null intent or a missing flag ends this start at once. START_NOT_STICKY keeps the
		// system from restarting the service after it is killed.
		if (intent == null || !intent.getBooleanExtra("s_cityjs", false)) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		final int code = intent.getIntExtra("s_cityjs_code", 0);
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... voids) {
				updateCityjs(code);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				stopSelf(startId);
			}
		}.execute();
		return START_NOT_STICKY;
	}

	/**
	 * 下载城市数据并写入本地文件，成功后保存新的code
	 */
	private void updateCityjs(int code) {
		AutoUpdateHelper helper = new AutoUpdateHelper();
		helper.getServerAutoUpdateConfigInfo(Config.UPDATE_SERVER_URL);
		String url = helper.getNew_cityjs_url();
		String cityjs = url == null ? null : HttpDownload.getContent(url);
		if (HttpDownload.isFailed(cityjs)) {
			Log.e(TAG, "城市数据下载失败");
			return;
		}
		FileOutputStream fo = null;
		try {
			fo = openFileOutput("cityjson_temp.js", Context.MODE_PRIVATE);
			fo.write(cityjs.getBytes("UTF-8"));
		} catch (IOException e) {
			Log.e(TAG, "写城市数据文件出错");
			return;
		} finally {
			try {
				if (fo != null) {
					fo.close();
				}
			} catch (IOException e) {
				Log.e(TAG, "关闭文件出错");
			}
		}
		// Reached only after the write succeeded, so a failed download or write keeps the
		// previously saved code.
		getSharedPreferences("fapiao.cyvalio.com.cityjs", Context.MODE_PRIVATE).edit()
				.putInt("cjs_code", code).commit();
		Log.i(TAG, "城市数据已更新，cjs_code=" + code);
	}
}
