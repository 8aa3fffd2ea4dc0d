/*
 * Drives the in-app upgrade. getServerVerInfo keeps versionCode, versionName and apk_url from the
 * config. doNewVersionUpdate asks the user and, on confirm, shows a progress dialog and starts
 * DownloadTask. The task saves fapiao.apk in external storage and hands it to the system
 * installer.
 */
package com.cyvalio.fapiao.logic;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 检测新版本，下载apk并交给系统安装
 */
public class UpdateManager {

	private static final String TAG = "FAPIAO_UPDATE";

	private static final String UPDATE_SAVENAME = "fapiao.apk";

	private Context mContext = null;
	/**
	 * Created in the Update click handler before the task starts; the task's progress and result
	 * callbacks use it on the main thread.
	 */
	private ProgressDialog pBar = null;

	public int newVerCode = -1;
	private String newVerName = "";
	private String apkUrl = null;

	public UpdateManager(Context context) {
		mContext = context;
	}

	/**
	 * 读取服务器上的最新版本号、版本名称及apk地址，读到时返回true
	 */
	public boolean getServerVerInfo() {
		// Does blocking network I/O, so it must run off the main thread. A failed download returns
		// false and keeps earlier values, while a parse error also resets newVerCode to -1.
		String content = HttpDownload.getContent(Config.UPDATE_SERVER_URL);
		if (HttpDownload.isFailed(content)) {
			return false;
		}
		try {
			JSONObject obj = new JSONObject(content);
			newVerCode = obj.getInt("versionCode");
			newVerName = obj.getString("versionName");
			apkUrl = obj.getString("apk_url");
		} catch (JSONException e) {
			Log.e(TAG, "读取版本信息出错：" + e.getMessage());
			newVerCode = -1;
			return false;
		}
		return true;
	}

	/**
	 * 提示有新版本，确认后下载并安装
	 */
	public void doNewVersionUpdate() {
		new AlertDialog.Builder(mContext).setTitle("软件更新")
				.setMessage("发现新版本" + newVerName + "，是否更新？")
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Built and shown before execute so both task callbacks always find pBar
						// set. It is not cancelable, so the user waits for the download to end.
						pBar = new ProgressDialog(mContext);
						pBar.setTitle("正在下载");
						pBar.setMessage("请稍候...");
						pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						pBar.setCancelable(false);
						pBar.show();
						new DownloadTask().execute(apkUrl);
					}
				}).setNegativeButton("暂不更新", null).create().show();
	}

	/**
	 * 提示当前已是最新版本
	 */
	public void notNewVersionShow() {
		new AlertDialog.Builder(mContext).setTitle("软件更新")
				.setMessage("当前已是最新版本，无需更新！")
				.setPositiveButton("确定", null).create().show();
	}

	private class DownloadTask extends AsyncTask<String, Integer, File> {

		@Override
		protected File doInBackground(String... urls) {
			// Fixed name in the external storage root, so each download overwrites the last one.
			File file = new File(Environment.getExternalStorageDirectory(), UPDATE_SAVENAME);
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(urls[0]).openConnection();
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(file);
				byte[] buf = new byte[1024];
				int count = 0;
				int n = 0;
				while ((n = is.read(buf)) != -1) {
					fos.write(buf, 0, n);
					count += n;
					// getContentLength gives -1 when the server sends no length, so progress is
					// published only for a known size. For example, 1024 of 2048 bytes gives 50.
					if (length > 0) {
						publishProgress(count * 100 / length);
					}
				}
				fos.close();
				is.close();
				return file;
			} catch (IOException e) {
				Log.e(TAG, "下载apk出错：" + e);
				return null;
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			pBar.setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(File file) {
			// The dialog closes on both outcomes; a null file means the download threw an
			// IOException.
			pBar.cancel();
			if (file == null) {
				Toast.makeText(mContext, "下载更新失败！", Toast.LENGTH_SHORT).show();
				return;
			}
			// 交给系统安装
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// A file Uri with the package-archive MIME type makes the system installer handle
			// ACTION_VIEW.
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			mContext.startActivity(intent);
		}
	}
}
