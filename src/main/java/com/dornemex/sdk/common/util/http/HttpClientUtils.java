/*
 * Sends GET, POST and DELETE requests through Apache HttpClient and turns each response into an
 * HttpRequestResult holding the status code, headers and body text. Most public request methods
 * check the URL scheme first, build the request with optional headers and a body labelled as form
 * data, JSON or XML, and pass it to doHttpUriRequest. That method creates a new client for every
 * call, with redirects off and fixed timeouts, reads the whole response, then shuts the client's
 * connection manager down, so no connection or cookie carries over between calls. URL, encoding
 * and network failures are raised as HttpRequestException.
 */
package com.dornemex.sdk.common.util.http;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dornemex.sdk.common.log.Log;
import com.dornemex.sdk.core.KingdeeLibrary;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpClientUtils {

	private static final String TAG = "HttpClientUtils";

	/** {@ull HttpClient请求参数配置} */
	public static final class Config {
		/** Http 请求超时 20s */
		public static final int HTTP_TIME_OUT = 20000;
		/** Socket 请求超时 18s */
		public static final int SOCKET_TIME_OUT = 18000;
		/** 请求编码 {@link HTTP#UTF_8} */
		public static final String CHARSET = HTTP.UTF_8;
	}

	/** {@ull HttpClient请求Content类型} */
	public static enum ContentType {
		/** 文本 */
		TEXT,
		/** Json */
		JSON,
		/** xml */
		XML,
		/** 二进制图片 */
		IMAGE;
	}

	/**
	 * Used by buildURL in place of a null params list; every such call shares this one list, so
	 * nothing may add to it.
	 */
	private static final List<NameValuePair> EMPTY_PARAMS = new ArrayList<NameValuePair>();

	/** HttpClient请求基本协议 [http] */
	public static final String HTTP_PROTOCOL_SCHEME = "http";
	/** HttpClient请求基本协议 [https] */
	public static final String HTTPS_PROTOCOL_SCHEME = "https";
	/** Http 默认端口 80 */
	public static final int HTTP_DEFAULT_PORT = 80;
	/** Https 默认端口 443 */
	public static final int HTTPS_DEFAULT_PORT = 443;

	/** {@ull 获取基于SingleClientConnManager单链接DefaultHttpClient} */
	public static HttpClient getDefaultHttpClient() {
		// Each call builds a new client with its own default connection manager. Redirects are
		// off, so a 3xx reply comes back as the result, with its status code and Location header
		// left for the caller to act on. The timeouts allow 20 s to connect and then 18 s of
		// silence while reading; a server that stalls for 19 s mid-body raises a socket timeout,
		// which doHttpUriRequest reports as RC_FAIL.
		HttpParams httpParams = new BasicHttpParams();
		// 关闭链接重定位功能
		httpParams.setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);
		// Http 请求超时
		HttpConnectionParams.setConnectionTimeout(httpParams,
				Config.HTTP_TIME_OUT);
		// Socket SoT 请求超时
		HttpConnectionParams.setSoTimeout(httpParams, Config.SOCKET_TIME_OUT);
		// CONTENT ENCODING
		HttpProtocolParams.setContentCharset(httpParams, Config.CHARSET);
		return new DefaultHttpClient(httpParams);
	}

	/**
	 * {@ull 获取基于ThreadSafeClientConnManager线程安全的DefaultHttpClient}
	 * <p>
	 * 讲获取的DefaultHttpClient链接池管理器替换为ThreadSafeClientConnManager，用于多线程链接共享！<br/>
	 * 只注册了http协议（端口80）。
	 * 
	 * @return DefaultHttpClient
	 */
	public static HttpClient getThreadSafeHttpClient() {
		// 获取Http请求基本参数HttpParams
		HttpParams httpParams = new BasicHttpParams();
		// 关闭链接重定位功能
		httpParams.setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);
		// Http 请求超时
		HttpConnectionParams.setConnectionTimeout(httpParams,
				Config.HTTP_TIME_OUT);
		// Socket SoT 请求超时
		HttpConnectionParams.setSoTimeout(httpParams, Config.SOCKET_TIME_OUT);
		// CONTENT ENCODING
		HttpProtocolParams.setContentCharset(httpParams, Config.CHARSET);
		// 获取链接注册信息
		SchemeRegistry schReg = new SchemeRegistry();
		// With https absent from this registry, an https URL executed on this client has no scheme
		// to connect with. doHttpUriRequest builds its clients with getDefaultHttpClient, so the
		// pooled manager below serves only callers that execute requests on this client
		// themselves.
		schReg.register(new Scheme(HTTP_PROTOCOL_SCHEME, PlainSocketFactory
				.getSocketFactory(), HTTP_DEFAULT_PORT));
		// 链接池管理器
		ThreadSafeClientConnManager connManager = new ThreadSafeClientConnManager(
				httpParams, schReg);
		// 创建线程安全HttpClient
		return new DefaultHttpClient(connManager, httpParams);
	}

	/**
	 * 处理Http请求结果
	 * 
	 * @param httpUriRequest
	 * @return HttpRequestResult
	 * @throws HttpRequestException
	 *             请求失败（网络异常）时抛出
	 */
	public static HttpRequestResult doHttpUriRequest(
			HttpUriRequest httpUriRequest) throws HttpRequestException {
		// Declared outside the try so that finally can shut down whichever client was created; it
		// stays null only if client creation itself throws.
		HttpClient httpClient = null;
		// The response is converted inside the try, and the return expression is evaluated before
		// finally runs, so the body is fully read before the connection manager is shut down.
		try {
			// 建立Client
			httpClient = getDefaultHttpClient();
			// Cookie策略：浏览器兼容
			HttpClientParams.setCookiePolicy(httpClient.getParams(),
					CookiePolicy.BROWSER_COMPATIBILITY);
			if (KingdeeLibrary.DEBUG) {
				Log.D(TAG, "Enter doHttpUriRequest: HTTP "
						+ httpUriRequest.getMethod());
			}

			// 获取http请求结果响应
			HttpResponse httpResponse = httpClient.execute(httpUriRequest);

			if (KingdeeLibrary.DEBUG) {
				Log.D(TAG, "Exit doHttpUriRequest: HTTP "
						+ httpUriRequest.getMethod());
			}
			// 返回Http请求结果
			return httpResponse2HttpRequestResult(httpResponse);

		} catch (Exception cause) {
			// Any exception, such as a timeout, an unknown host or a body read error from the
			// conversion, is logged with its cause and replaced by an HttpRequestException with
			// code RC_FAIL (-1). Callers therefore see one error type for every transport failure,
			// and the cause appears only in the log.
			Log.E(TAG, "doHttpUriRequest: " + "HTTP "
					+ httpUriRequest.getMethod() + " failed.", cause);
			throw new HttpRequestException(ResCode.RC_FAIL, "== 网络异常 ==");

		} finally {
			// 关闭链接资源
			if (null != httpClient) {
				// Releases this one-off client's connections; any cookies it received stay with
				// the discarded client and are not sent on later calls.
				httpClient.getConnectionManager().shutdown();
			}
		}
	}

	/**
	 * 将HttpResponse转换为HttpRequestResult
	 * 
	 * @param httpResponse
	 * @return
	 */
	private static HttpRequestResult httpResponse2HttpRequestResult(
			HttpResponse httpResponse) throws IOException {
		HttpRequestResult httpResult;
		// A null response yields an empty HttpRequestResult instead of an exception.
		if (null == httpResponse) {
			Log.W(TAG, "responseToHttpResult: httpResponse is null.");
			httpResult = new HttpRequestResult();
		} else {
			httpResult = new HttpRequestResult();
			// 设置响应code
			httpResult.setStatusCode(httpResponse.getStatusLine()
					.getStatusCode());
			// 设置响应Headers
			httpResult.setHeaders(httpResponse.getAllHeaders());
			// 获取响应结果content
			HttpEntity httpEntity = httpResponse.getEntity();
			if (null != httpEntity) {
				try {
					// The body is decoded as UTF-8 unless the entity declares its own charset. On
					// a parse error, content stays unset but status and headers are kept; a read
					// error reaches doHttpUriRequest, which reports it as a network failure.
					String content = EntityUtils.toString(httpEntity,
							Config.CHARSET);
					// 设置响应Content
					httpResult.setContent(content);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		return httpResult;
	}

	public static String buildURL(String baseURL, List<NameValuePair> params)
			throws HttpRequestException {
		return buildURL(baseURL, params, Config.CHARSET);
	}

	public static String buildURL(String baseURL, List<NameValuePair> params,
			String defaultEncoding) throws HttpRequestException {
		if (null == params) {
			params = EMPTY_PARAMS;
		}
		try {
			HttpEntity httpEntity = new UrlEncodedFormEntity(params,
					defaultEncoding);
			String response = EntityUtils.toString(httpEntity);
			return new StringBuilder(String.valueOf(baseURL)).append('?')
					.append(response).toString();
		} catch (UnsupportedEncodingException e) {
			// Both failure kinds map to RC_3, with the base URL and the params list's toString in
			// the description.
			throw new HttpRequestException(ResCode.RC_3,
					"Error on buildURL: " + baseURL + params);
		} catch (IOException e) {
			throw new HttpRequestException(ResCode.RC_3,
					"Error on buildURL: " + baseURL + params);
		}
	}

	/**
	 * 校验是否为Http请求
	 * 
	 * @param requestUrl
	 * @return true/false
	 */
	public static boolean isHttpRequest(String requestUrl) {
		return URLUtil.isHttpUrl(requestUrl) || URLUtil.isHttpsUrl(requestUrl);
	}

	/** {@ull Header数组组装字符串} */
	private static String headers2String(Header[] headers) {
		// Called only inside debug logging. Each header is printed by its toString inside
		// brackets, as in [Accept: text/html][X-Id: 7], and a null array gives an empty string.
		if (null != headers) {
			StringBuffer sb = new StringBuffer();
			for (Header header : headers) {
				sb.append('[').append(header).append(']');
			}
			return sb.toString();
		}
		return "";
	}

	/**
	 * {@ull 执行Http Get请求}
	 * 
	 * @param requestUrl
	 * @return HttpRequestResult
	 */
	public static HttpRequestResult doHttpGet(String requestUrl)
			throws HttpRequestException {
		// Passes null headers, so the request carries only the client's default headers.
		return doHttpGet(requestUrl, null);
	}

	/**
	 * {@ull 执行Http Get请求}
	 * 
	 * @param requestUrl
	 * @param headers
	 * @return HttpRequestResult
	 */
	public static HttpRequestResult doHttpGet(String requestUrl,
			Header[] headers) throws HttpRequestException {
		// The URL is checked before any request object or client exists, so a bad scheme costs no
		// network work and is reported as RC_3.
		if (!isHttpRequest(requestUrl)) {
			throw new HttpRequestException(ResCode.RC_3,
					"It is a wrong http url./n" + requestUrl);
		}
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Enter doHttpGet && requestUrl: " + requestUrl);
		}
		// 创建Get请求
		HttpGet httpGet = new HttpGet(requestUrl);
		// setHeaders replaces the request's whole header list with this array; a null array leaves
		// the list untouched.
		if (null != headers) {
			if (KingdeeLibrary.DEBUG) {
				// 打印Header信息
				Log.D(TAG, "Http Header: " + headers2String(headers));
			}
			// 设置Http Headers
			httpGet.setHeaders(headers);
		}
		// 获取请求结果
		HttpRequestResult httpResult = doHttpUriRequest(httpGet);
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Exit doHttpGet && HttpRequestResult: " + httpResult);
		}
		return httpResult;
	}

	/**
	 * {@ull 执行Http Post请求}
	 * 
	 * @param requestUrl
	 * @param params
	 * @return HttpRequestResult
	 * @throws HttpRequestException
	 */
	public static HttpRequestResult doHttpTextPost(String requestUrl,
			List<NameValuePair> params) throws HttpRequestException {
		// A literal null as the second argument matches both this overload and the String one, so
		// callers must cast it.
		return doHttpPost(requestUrl, params, null, ContentType.TEXT);
	}

	/**
	 * {@ull 执行Http Post请求 Json}
	 * 
	 * @param requestUrl
	 * @param params
	 * @return HttpRequestResult
	 * @throws HttpRequestException
	 */
	public static HttpRequestResult doHttpJsonPost(String requestUrl,
			List<NameValuePair> params) throws HttpRequestException {
		// The two-argument doHttpJsonPost overloads take a List, a JSONObject or a String, so a
		// literal null second argument must be cast to pick one.
		return doHttpPost(requestUrl, params, null, ContentType.JSON);
	}

	/**
	 * {@ull 执行Http Post请求 Xml}
	 * 
	 * @param requestUrl
	 * @param params
	 * @return HttpRequestResult
	 * @throws HttpRequestException
	 */
	public static HttpRequestResult doHttpXmlPost(String requestUrl,
			List<NameValuePair> params) throws HttpRequestException {
		return doHttpPost(requestUrl, params, null, ContentType.XML);
	}

	/**
	 * {@ull 执行Http Post请求}
	 * 
	 * @param requestUrl
	 * @param params
	 * @param headers
	 * @param type
	 * @return HttpRequestResult
	 */
	public static HttpRequestResult doHttpPost(String requestUrl,
			List<NameValuePair> params, Header[] headers, ContentType type)
			throws HttpRequestException {
		if (!isHttpRequest(requestUrl)) {
			throw new HttpRequestException(ResCode.RC_3,
					"It is a wrong http url./n" + requestUrl);
		}
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Enter doHttpPost && requestUrl: " + requestUrl);
		}
		// 创建Post请求
		HttpPost httpPost = new HttpPost(requestUrl);
		if (null != headers) {
			if (KingdeeLibrary.DEBUG) {
				// 打印Header信息
				Log.D(TAG, "Http Header: " + headers2String(headers));
			}
			// 设置Header信息
			httpPost.setHeaders(headers);
		}
		// 添加请求参数，IMAGE类型不设置请求体
		try {
			// A null type makes this switch throw NullPointerException, so type must be set. IMAGE
			// and any other value send the POST with no body.
			switch (type) {
			// [name=a b, id=1] becomes the body name=a+b&id=1.
			case TEXT:
				// NameValuePair Entity text
				StringEntity tParamsEntity = new UrlEncodedFormEntity(params,
						Config.CHARSET);
				// 设置Content-Type
				tParamsEntity.setContentType("application/x-www-form-urlencoded");
				httpPost.setEntity(tParamsEntity);
				break;
			// Every JSON value is a string, because NameValuePair values are strings; the same
			// pairs give {"name":"a b","id":"1"}.
			case JSON:
				// JSONObject
				JSONObject jsonObject = nameValuePair2JSON(params);
				StringEntity jParamsEntity = new StringEntity(jsonObject
						.toString(), Config.CHARSET);
				// 设置Content-Type
				jParamsEntity.setContentType("application/json");
				httpPost.setEntity(jParamsEntity);
				break;
			// Uses the same form-encoded text as TEXT; only the Content-Type differs.
			case XML:
				// NameValuePair Entity xml
				StringEntity xParamsEntity = new UrlEncodedFormEntity(params,
						Config.CHARSET);
				// 设置Content-Type
				xParamsEntity.setContentType("text/xml");
				httpPost.setEntity(xParamsEntity);
				break;
			default:
				break;
			}
		} catch (UnsupportedEncodingException e) {
			// These exceptions are built from a message alone, so their errorCode stays -1 and
			// they carry no ResCode.
			switch (type) {
			case TEXT:
				Log.E(TAG,
						"doHttpTextPost: Unsupported encoding text. ", e);
				throw new HttpRequestException("Unsupported encoding text.");
			case JSON:
				Log.E(TAG,
						"doHttpPost: Unsupported encoding jsonObject. ", e);
				throw new HttpRequestException(
						"Unsupported encoding jsonObject.");
			case XML:
				Log.E(TAG,
						"doHttpPost: Unsupported encoding xml. ", e);
				throw new HttpRequestException("Unsupported encoding xml.");
			default:
				break;
			}
		} catch (JSONException e) {
			// The JSONException is only logged; execution continues and the POST is sent with no
			// body.
			Log.E(TAG, "doHttpPost: Illegal JSONException. ", e);
		}
		// 获取请求结果
		HttpRequestResult httpResult = doHttpUriRequest(httpPost);
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Exit doHttpJsonPost && HttpRequestResult: " + httpResult);
		}
		return httpResult;
	}

	/**
	 * {@ull transfer List<NameValuePair> to JSONObject}
	 * 
	 * @param params
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject nameValuePair2JSON(List<NameValuePair> params)
			throws JSONException {
		// Null or empty params give an empty object {}.
		JSONObject jsonObject = new JSONObject();
		if (null != params && !params.isEmpty()) {
			NameValuePair pairs;
			for (int i = 0, len = params.size(); i < len; i++) {
				pairs = params.get(i);
				// put overwrites an earlier pair with the same name, so [a=1, a=2] gives
				// {"a":"2"}; a null value removes the name instead of storing it.
				jsonObject.put(pairs.getName(), pairs.getValue());
			}
		}
		return jsonObject;
	}

	public static HttpRequestResult doHttpTextPost(String requestUrl,
			String entityString) throws HttpRequestException {
		return doHttpTextPost(requestUrl, null, entityString);
	}

	public static HttpRequestResult doHttpTextPost(String requestUrl,
			Header[] headers, String entityString) throws HttpRequestException {
		if (!isHttpRequest(requestUrl)) {
			throw new HttpRequestException(ResCode.RC_3,
					"It is a wrong http url./n" + requestUrl);
		}
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Enter doHttpTextPost && requestUrl: " + requestUrl);
		}
		// 创建Post请求
		HttpPost httpPost = new HttpPost(requestUrl);
		if (null != headers) {
			if (KingdeeLibrary.DEBUG) {
				// 打印Header信息
				Log.D(TAG, "Http Header: " + headers2String(headers));
			}
			// 设置Header信息
			httpPost.setHeaders(headers);
		}

		// A null or empty string sends the POST with no body. The text is not encoded here, so the
		// caller must pass data that is already form-encoded, such as a=1&b=x+y.
		if (!TextUtils.isEmpty(entityString)) {
			// 添加请求参数
			try {
				// 创建Entity text
				StringEntity paramsEntity = new StringEntity(entityString,
						Config.CHARSET);
				// 设置Content-Type
				paramsEntity.setContentType("application/x-www-form-urlencoded");
				httpPost.setEntity(paramsEntity);
			} catch (UnsupportedEncodingException e) {
				Log.E(TAG,
						"doHttpTextPost: Unsupported encoding text.", e);
				throw new HttpRequestException("Unsupported encoding text.");
			}
		}
		// 获取请求结果
		HttpRequestResult httpResult = doHttpUriRequest(httpPost);
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Exit doHttpTextPost && HttpRequestResult: " + httpResult);
		}
		return httpResult;
	}

	/**
	 * {@ull 执行JSON Post请求}
	 * 
	 * @param requestUrl
	 * @param jsonObject
	 * @return
	 * @throws HttpRequestException
	 */
	public static HttpRequestResult doHttpJsonPost(String requestUrl,
			JSONObject jsonObject) throws HttpRequestException {
		return doHttpJsonPost(requestUrl, null, jsonObject);
	}

	/**
	 * {@ull 执行JSON Post请求}
	 * 
	 * @param requestUrl
	 * @param jsonString
	 * @return
	 * @throws HttpRequestException
	 */
	public static HttpRequestResult doHttpJsonPost(String requestUrl,
			String jsonString) throws HttpRequestException {
		return doHttpJsonPost(requestUrl, null, jsonString);
	}

	/**
	 * 执行JSON Post请求
	 * 
	 * @param requestUrl
	 * @param headers
	 * @param jsonString
	 * @return
	 * @throws HttpRequestException
	 */
	public static HttpRequestResult doHttpJsonPost(String requestUrl,
			Header[] headers, String jsonString) throws HttpRequestException {
		if (!isHttpRequest(requestUrl)) {
			throw new HttpRequestException(ResCode.RC_3,
					"It is a wrong http url./n" + requestUrl);
		}
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Enter doHttpJsonPost && requestUrl: " + requestUrl);
		}
		// 创建Post请求
		HttpPost httpPost = new HttpPost(requestUrl);
		if (null != headers) {
			if (KingdeeLibrary.DEBUG) {
				// 打印Header信息
				Log.D(TAG, "Http Header: " + headers2String(headers));
			}
			// 设置Header信息
			httpPost.setHeaders(headers);
		}

		// Only null skips the body. An empty string is still sent as a zero-length
		// application/json body, whereas the text and XML variants skip empty strings as well.
		if (null != jsonString) {
			// 添加请求参数
			try {
				// 创建Entity JSONObject
				StringEntity paramsEntity = new StringEntity(jsonString,
						Config.CHARSET);
				// 设置Content-Type
				paramsEntity.setContentType("application/json");
				httpPost.setEntity(paramsEntity);
			} catch (UnsupportedEncodingException e) {
				Log.E(TAG,
						"doHttpJsonPost: Unsupported encoding jsonObject. ", e);
				throw new HttpRequestException(
						"Unsupported encoding jsonObject.");
			}
		}
		// 获取请求结果
		HttpRequestResult httpResult = doHttpUriRequest(httpPost);
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Exit doHttpJsonPost && HttpRequestResult: " + httpResult);
		}
		return httpResult;
	}

	/**
	 * 执行JSON Post请求
	 * 
	 * @param requestUrl
	 * @param headers
	 * @param jsonObject
	 * @return
	 * @throws HttpRequestException
	 */
	public static HttpRequestResult doHttpJsonPost(String requestUrl,
			Header[] headers, JSONObject jsonObject)
			throws HttpRequestException {
		if (!isHttpRequest(requestUrl)) {
			throw new HttpRequestException(ResCode.RC_3,
					"It is a wrong http url./n" + requestUrl);
		}
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Enter doHttpJsonPost && requestUrl: " + requestUrl);
		}
		// 创建Post请求
		HttpPost httpPost = new HttpPost(requestUrl);
		if (null != headers) {
			if (KingdeeLibrary.DEBUG) {
				// 打印Header信息
				Log.D(TAG, "Http Header: " + headers2String(headers));
			}
			// 设置Header信息
			httpPost.setHeaders(headers);
		}
		// 添加请求参数
		if (null != jsonObject) {
			try {
				// 创建Entity JSONObject
				StringEntity paramsEntity = new StringEntity(jsonObject
						.toString(), Config.CHARSET);
				// 设置Content-Type
				paramsEntity.setContentType("application/json");
				httpPost.setEntity(paramsEntity);
			} catch (UnsupportedEncodingException e) {
				Log.E(TAG,
						"doHttpJsonPost: Unsupported encoding jsonObject. ", e);
				throw new HttpRequestException(
						"Unsupported encoding jsonObject.");
			}
		}
		// 获取请求结果
		HttpRequestResult httpResult = doHttpUriRequest(httpPost);
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Exit doHttpJsonPost && HttpRequestResult: " + httpResult);
		}
		return httpResult;
	}

	public static HttpRequestResult doHttpXmlPost(String requestUrl,
			String entityString) throws HttpRequestException {
		return doHttpXmlPost(requestUrl, null, entityString);
	}

	public static HttpRequestResult doHttpXmlPost(String requestUrl,
			Header[] headers, String entityString) throws HttpRequestException {
		if (!isHttpRequest(requestUrl)) {
			throw new HttpRequestException(ResCode.RC_3,
					"It is a wrong http url./n" + requestUrl);
		}
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Enter doHttpXmlPost && requestUrl: " + requestUrl);
		}
		// 创建Post请求
		HttpPost httpPost = new HttpPost(requestUrl);
		if (null != headers) {
			if (KingdeeLibrary.DEBUG) {
				// 打印Header信息
				Log.D(TAG, "Http Header: " + headers2String(headers));
			}
			// 设置Header信息
			httpPost.setHeaders(headers);
		}

		// A null or empty entityString sends no body; any other XML text is sent as given, encoded
		// as UTF-8.
		if (!TextUtils.isEmpty(entityString)) {
			// 添加请求参数
			try {
				// 创建Entity xml
				StringEntity paramsEntity = new StringEntity(entityString,
						Config.CHARSET);
				// 设置Content-Type
				paramsEntity.setContentType("text/xml");
				httpPost.setEntity(paramsEntity);
			} catch (UnsupportedEncodingException e) {
				Log.E(TAG, "doHttpJsonPost: Unsupported encoding xml. ",
						e);
				throw new HttpRequestException("Unsupported encoding xml.");
			}
		}
		// 获取请求结果
		HttpRequestResult httpResult = doHttpUriRequest(httpPost);
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Exit doHttpXmlPost && HttpRequestResult: " + httpResult);
		}
		return httpResult;
	}

	/**
	 * 执行Http delete请求
	 * 
	 * @param requestUrl
	 * @param headers
	 * @return
	 * @throws HttpRequestException
	 */
	public static HttpRequestResult doHttpDelete(String requestUrl,
			Header[] headers) throws HttpRequestException {
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Enter doHttpGet && requestUrl: " + requestUrl);
		}
		// A rejected URL here carries no ResCode: errorCode stays -1 and stringCode stays null,
		// unlike the GET and POST checks, which use RC_3.
		if (!isHttpRequest(requestUrl)) {
			throw new HttpRequestException("It is not a http url./n"
					+ requestUrl);
		}
		// 创建Delete请求
		HttpDelete delete = new HttpDelete(requestUrl);
		if (null != headers) {
			if (KingdeeLibrary.DEBUG) {
				// 打印Header信息
				Log.D(TAG, "Http Header: " + headers2String(headers));
			}
			// 设置Http Headers
			delete.setHeaders(headers);
		}
		// 获取请求结果
		HttpRequestResult httpResult = doHttpUriRequest(delete);
		if (KingdeeLibrary.DEBUG) {
			Log.D(TAG, "Exit doHttpDelete && HttpRequestResult: " + httpResult);
		}
		return httpResult;
	}

	/**
	 * Form-encodes parameters as UTF-8 and posts them without the scheme check, custom headers or
	 * debug logs; UrlEncodedFormEntity supplies the form Content-Type. A malformed path throws
	 * IllegalArgumentException from the HttpPost constructor.
	 */
	public static HttpRequestResult doHttpPost2(String path,
			List<NameValuePair> parameters) throws HttpRequestException {
		try {
			HttpPost httpPost = new HttpPost(path);
			HttpEntity formEntity = new UrlEncodedFormEntity(parameters, "utf-8");
			httpPost.setEntity(formEntity);
			return doHttpUriRequest(httpPost);
		} catch (UnsupportedEncodingException e) {
			Log.E(TAG,
					"doHttpPost2: Unsupported encoding NameValuePairs. ", e);
			throw new HttpRequestException(
					"Unsupported encoding NameValuePairs.");
		}
	}

}
