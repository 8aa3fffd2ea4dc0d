/*
 * Mutable result filled in through setters. Until setStatusCode is called the status is -1, so
 * isOK stays false.
 */
package com.dornemex.sdk.common.util.http;

import org.apache.http.Header;

/**
 * Http请求结果：响应code、Headers及Content
 */
public class HttpRequestResult {

	private int statusCode = -1;
	private Header[] headers = null;
	private String content = null;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public Header[] getHeaders() {
		return headers;
	}

	public void setHeaders(Header[] headers) {
		this.headers = headers;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * 响应code为200时请求成功
	 */
	public boolean isOK() {
		return statusCode == ResCode.RC_200;
	}

	@Override
	public String toString() {
		// Headers are left out of the text form, and content is printed in full, even when long.
		return "HttpRequestResult [statusCode=" + statusCode + ", content=" + content + "]";
	}
}
