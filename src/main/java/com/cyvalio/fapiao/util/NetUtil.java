/*
 * Fetches invoice query results and captcha images over HTTP. The captcha methods decode the image
 * into a Bitmap and pack it with the response's Set-Cookie value into a JSONObject; that cookie is
 * what the query methods take back as cookie_str and send only when cookie_count is 1. The two
 * query methods return the body text, the TIMEOUT marker on a socket timeout, or null on other I/O
 * failures, letting callers tell the three outcomes apart. queryFapiaoDaiMa posts to a
 * caller-supplied URL with Apache HttpClient, and isConnect checks the active network.
 */
package com.cyvalio.fapiao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NetUtil {
	/**
	 * Query parameters are appended to this base verbatim with no encoding, so callers pass text
	 * beginning with &; for example "&cityid=1" gives ...querytype=doseek&cityid=1.
	 */
	private final static String fapiaourl = "http://invoice-query.example/seekUrlServlet.do?querytype=doseek";
	private final static String yzmurl = "http://invoice-query.example/seekUrlServlet.do?querytype=yzm";
	private final static String TIMEOUT = "QUERYTIMEGOUT";

	/**
	 * Returns true only when an active network exists and its state is CONNECTED; a missing
	 * service, no active network or a connecting state all give false.
	 */
	public static boolean isConnect(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null)
				if (info.getState() == NetworkInfo.State.CONNECTED)
					return true;
		}
		return false;
	}
	/**
	 * Same flow as getFapiaoInfo, but requestParas is appended to the seekUrlAction.do address
	 * with no encoding.
	 */
	public static String getFapiaoInfoNew(String requestParas,String cookie_str,int cookie_count) {
		StringBuilder fapiao_info = new StringBuilder();
		HttpURLConnection urlConn = null;
		try {
			URL url = new URL("http://invoice-query.example/seekUrlAction.do?querytype=doseek"  + requestParas);
			Log.i("FAPIAO-URL", "INFO" +  "http://invoice-query.example/seekUrlServlet.do?querytype=doseek"  + requestParas);
			urlConn = (HttpURLConnection) url
					.openConnection();
			urlConn.setConnectTimeout(20000);
			urlConn.setReadTimeout(20000);
			urlConn.setUseCaches(true);
			// The cookie is sent only when cookie_count is exactly 1; a value of 0 or 2 sends no
			// Cookie header.
			if (cookie_count==1)
				urlConn.addRequestProperty("Cookie", cookie_str);
			// Decodes with the platform default charset since no charset is named.
			InputStreamReader in = new InputStreamReader(urlConn
					.getInputStream());
			BufferedReader buffer = new BufferedReader(in);
			String inputLine = null;

			// readLine drops line terminators, so a body of "a\nb" is returned as "ab".
			while (((inputLine = buffer.readLine()) != null)) {
				fapiao_info.append(inputLine);
			}
			in.close();
		} catch (SocketTimeoutException se) {
			Log.e("SocketTimeout", "INFO" + se.toString());
			return TIMEOUT;
		} catch (IOException e) {
			e.printStackTrace();
			return null; // 查询失败
		} finally {
			// Runs on success and on both early returns, releasing the connection each time.
			if (urlConn != null) {
				urlConn.disconnect();
			}
		}
		String response = fapiao_info.toString();
		Log.i("FAPIAO-INFO", "INFO" + response);
		return response;
	}
	
	public static String getFapiaoInfo(String cityid_str,String cookie_str,int cookie_count) {
		StringBuilder fapiao_info = new StringBuilder();
		HttpURLConnection urlConn = null;
		try {
			URL url = new URL(fapiaourl + cityid_str);
			Log.i("FAPIAO-URL", "INFO" + fapiaourl + cityid_str);
			urlConn = (HttpURLConnection) url
					.openConnection();
			urlConn.setConnectTimeout(20000);
			urlConn.setReadTimeout(20000);
			urlConn.setUseCaches(true);
			if (cookie_count==1)
			urlConn.addRequestProperty("Cookie", cookie_str);
			InputStreamReader in = new InputStreamReader(urlConn
					.getInputStream());
			BufferedReader buffer = new BufferedReader(in);
			String inputLine = null;

			while (((inputLine = buffer.readLine()) != null)) {
				fapiao_info.append(inputLine);
			}
			in.close();
		} catch (SocketTimeoutException se) {
			Log.e("SocketTimeout", "INFO" + se.toString());
			return TIMEOUT;
		} catch (IOException e) {
			e.printStackTrace();
			return null; // 查询失败
		} finally {
			if (urlConn != null) {
				urlConn.disconnect();
			}
		}
		String response = fapiao_info.toString();
		Log.i("FAPIAO-INFO", "INFO" + response);
		return response;
	}
	/**
	 * Sends a POST with no body and only a 4000 ms connect timeout; a non-200 status gives the
	 * literal "error", exceptions propagate to the caller, and the client is shut down in finally
	 * either way.
	 */
	public static String queryFapiaoDaiMa(String requestUrl) throws Exception {
		HttpParams httpParams = new BasicHttpParams();
		int connectionTimeout = 4000;
		HttpConnectionParams.setConnectionTimeout(httpParams,connectionTimeout);
		HttpClient httpclient = new DefaultHttpClient(httpParams);
		HttpPost postMethod = new HttpPost(requestUrl);
		try {
			HttpResponse httpResponse = httpclient.execute(postMethod);
			if (httpResponse != null&&httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return EntityUtils.toString(httpResponse.getEntity());
			} else {
				return "error";
			}
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	}
	/**
	 * Sets a connect timeout but no read timeout; on IOException the result stays null, and the
	 * cookie defaults to an empty string when no set-cookie header arrives.
	 */
	public static JSONObject getFapiaoYzm(String cityid_str) {
		JSONObject jsObj = null;
		HttpURLConnection yzmHttpUrlConn = null;
		try {
			Bitmap bmp_temp;
			String cookie = "";
			URL url = new URL(yzmurl+"&cityid="+cityid_str);
			Log.i("YZM-URL", "http://invoice-query.example/seekUrlServlet.do?querytype=yzm&cityid="+cityid_str);
			yzmHttpUrlConn = (HttpURLConnection) url
					.openConnection();
			yzmHttpUrlConn.setConnectTimeout(20000);			
			yzmHttpUrlConn.setUseCaches(true);
			InputStream is = yzmHttpUrlConn.getInputStream();
			bmp_temp = BitmapFactory.decodeStream(is);
			is.close();
			if (yzmHttpUrlConn.getHeaderFields()!=null&&yzmHttpUrlConn.getHeaderField("set-cookie") != null) {
				cookie = yzmHttpUrlConn.getHeaderField("set-cookie");
			}

			jsObj = new JSONObject();
			try {
				jsObj.put("cookie", cookie);
				// The Bitmap is stored as a Java object under "bm", so callers read it with get
				// and a cast, not as JSON text.
				jsObj.put("bm", bmp_temp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (yzmHttpUrlConn != null) {
				yzmHttpUrlConn.disconnect();
			}
		}
		return jsObj;
	}
	/**
	 * Same as getFapiaoYzm but fetches from a full URL the caller builds, with no cityid appended
	 * and no URL logged.
	 */
	public static JSONObject getFapiaoYzmNew(String url_str) {
		JSONObject jsObj = null;
		HttpURLConnection yzmHttpUrlConn = null;
		try {
			Bitmap bmp_temp;
			String cookie = "";
			URL url = new URL(url_str);
			yzmHttpUrlConn = (HttpURLConnection) url
					.openConnection();
			yzmHttpUrlConn.setConnectTimeout(20000);			
			yzmHttpUrlConn.setUseCaches(true);
			InputStream is = yzmHttpUrlConn.getInputStream();
			bmp_temp = BitmapFactory.decodeStream(is);
			is.close();
			if (yzmHttpUrlConn.getHeaderFields()!=null&&yzmHttpUrlConn.getHeaderField("set-cookie") != null) {
				cookie = yzmHttpUrlConn.getHeaderField("set-cookie");
			}

			jsObj = new JSONObject();
			try {
				jsObj.put("cookie", cookie);
				jsObj.put("bm", bmp_temp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (yzmHttpUrlConn != null) {
				yzmHttpUrlConn.disconnect();
			}
		}
		return jsObj;
	}
}
