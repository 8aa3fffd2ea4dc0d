/*
 * Blocking HTTP GET whose string result doubles as a status: the text on success, the marker
 * "TIMEOUT" on a socket timeout and null on other failures. isFailed folds all of these, plus the
 * empty string, into one check.
 */
package com.cyvalio.fapiao.logic;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class HttpDownload {

	private static final String TAG = "FAPIAO_HTTPDOWNLOAD";

	private static final int TIMEOUT_MS = 10000; // 连接及读取超时

	/**
	 * 下载url的文本内容；超时返回"TIMEOUT"，其他失败返回null
	 */
	public static String getContent(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			// Any status other than 200 returns null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "下载失败，返回码" + conn.getResponseCode() + "：" + url);
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n = 0;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			// The whole body is buffered and decoded as UTF-8 only after the loop, so a multibyte
			// character split across two 1024-byte reads still decodes correctly.
			return out.toString("UTF-8");
		} catch (SocketTimeoutException e) {
			Log.e(TAG, "下载超时：" + url);
			return "TIMEOUT";
		} catch (IOException e) {
			Log.e(TAG, "下载出错：" + url + " " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * getContent没有取到内容：失败、超时或内容为空
	 */
	public static boolean isFailed(String content) {
		return content == null || content.equals("") || content.equals("TIMEOUT");
	}
}
