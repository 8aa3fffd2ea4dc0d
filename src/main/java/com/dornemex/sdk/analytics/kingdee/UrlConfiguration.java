/*
 * Holds the two endpoints KdMobclickAgent posts login/logout messages and usage events to.
 */
package com.dornemex.sdk.analytics.kingdee;

public class UrlConfiguration {

    // 用户登录/登出
    public static final String PORTAL_CLIENT_LOGIN = "https://api.portal.example/api/portal.do";

    // 用户行为数据采集
    public static final String USER_BEHAVIOR = "https://patch.portal.example/log.do";
}
