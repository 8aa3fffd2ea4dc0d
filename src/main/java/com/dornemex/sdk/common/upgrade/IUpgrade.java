package com.dornemex.sdk.common.upgrade;

import com.dornemex.sdk.common.util.http.HttpRequestException;

/**
 * 检查更新
 */
public interface IUpgrade {
	/**
	 * 客户端版本信息
	 */
	VersionInfo getClientVersionInfo();
	/**
	 * 服务端版本信息
	 */
	VersionInfo getServerVersionInfo(String url) throws HttpRequestException;
	/**
	 * 是否更新
	 * @param clientInfo
	 * @param serverInfo
	 */
	boolean isUpgrade(VersionInfo clientInfo, VersionInfo serverInfo);
}
