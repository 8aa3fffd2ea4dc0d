/*
 * Reports device login, logout and named usage events to a remote service, each on its own
 * background thread. Every public entry point starts a thread that acts only when
 * KingdeeLibrary.RELEASE is set. That thread first fills the shared static product id and version
 * from manifest metadata, then builds a request and posts it. clientLogin sends a login message
 * and reads an XML reply for its action and return code. onEventUpload sends a usage record and
 * reads a reply made of '#'-separated fields. Outcomes are only logged; the callers shown ignore
 * clientLogin's boolean.
 */
package com.dornemex.sdk.analytics.kingdee;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.dornemex.sdk.analytics.kingdee.log.FFunctions;
import com.dornemex.sdk.analytics.kingdee.log.FOperationDays;
import com.dornemex.sdk.analytics.kingdee.log.UserBehavior;
import com.dornemex.sdk.analytics.kingdee.log.UserBehaviorBody;
import com.dornemex.sdk.analytics.kingdee.login.ClientInfo;
import com.dornemex.sdk.analytics.kingdee.login.LoginMessage;
import com.dornemex.sdk.common.log.Log;
import com.dornemex.sdk.common.util.DateUtils;
import com.dornemex.sdk.common.util.ManifestHelper;
import com.dornemex.sdk.common.util.http.HttpClientUtils;
import com.dornemex.sdk.common.util.http.HttpRequestException;
import com.dornemex.sdk.common.util.http.HttpRequestResult;
import com.dornemex.sdk.core.ClientContext;
import com.dornemex.sdk.core.KingdeeLibrary;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class KdMobclickAgent {

    private static final String TAG = "KdMobclickAgent";

    /**
     * Filled lazily by initEnvironment and read by getUserBehavior and clientLogin, which rely on
     * initEnvironment having run first on the same path.
     */
    protected static String productId = null;
    protected static String productVersion = null;

    /**
     * Both values are reloaded when either one is empty. Concatenating with an empty string turns
     * any returned object into text, so a null result becomes the non-empty text "null" and is not
     * fetched again.
     */
    protected static void initEnvironment(Context ctx) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(productVersion)) {
            productId = "" + ManifestHelper.getApplicationMetaData(ctx, MetaData.KINGDEE_PRODUCT_ID);
            productVersion = "" + ManifestHelper.getApplicationMetaData(ctx, MetaData.KINGDEE_PRODUCT_VERSION);
        }
    }

    /**
     * Runs the login report on a new thread so the caller never waits on the network; when RELEASE
     * is false the thread does nothing.
     */
    public static void registerDevice(final Context ctx) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                if (KingdeeLibrary.RELEASE) {
                    initEnvironment(ctx);
                    clientLogin("client.login");
                }
            }
        }, "onEvent: client.login");
        thread.start();
    }

    /**
     * Same flow as registerDevice, but sends the "client.logout" action.
     */
    public static void unregisterDevice(final Context ctx) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                if (KingdeeLibrary.RELEASE) {
                    initEnvironment(ctx);
                    clientLogin("client.logout");
                }
            }
        }, "onEvent: client.logout");
        thread.start();
    }

    /**
     * The event name also names the thread and becomes the function key of the uploaded record.
     */
    public static void onEvent(final Context ctx, final String event) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                if (KingdeeLibrary.RELEASE) {
                    initEnvironment(ctx);
                    onEventUpload(ctx, event);
                }
            }
        }, "onEvent: " + event);
        thread.start();
    }

    /**
     * Only an OK, non-null result is inspected; any other result is dropped silently. An
     * HttpRequestException is printed and not rethrown.
     */
    protected static void onEventUpload(Context ctx, String event) {
        UserBehavior userBehavior = getUserBehavior(ctx, event);
        String jsonString = DataBuilder.getUserBehaviorString(userBehavior);
        try {
            HttpRequestResult result = HttpClientUtils.doHttpTextPost(UrlConfiguration.USER_BEHAVIOR, jsonString);

            if (result != null && result.isOK()) {
                String returnString = result.getContent();
                if (TextUtils.isEmpty(returnString)) {
                    Log.W(TAG, "onEvent: " + event + " failed.");
                } else {
                    // The second '#'-separated field carries the status: "ok#1" splits into
                    // ["ok","1"] and logs completed, "ok#0" logs failed, and a reply with no '#'
                    // takes the length check's else branch as a failure.
                    String[] returnArray = returnString.split("#");
                    if (returnArray.length > 1) {
                        if ("1".equals(returnArray[1])) {
                            if (KingdeeLibrary.DEBUG) {
                                Log.I(TAG, "onEvent: " + event + " completed.");
                            }
                        } else if ("0".equals(returnArray[1])) {
                            if (KingdeeLibrary.DEBUG) {
                                Log.I(TAG, "onEvent: " + event + " failed.");
                            }
                        } else {
                            if (KingdeeLibrary.DEBUG) {
                                Log.W(TAG, "onEvent: " + event + ", unknown: " + returnString);
                            }
                        }
                    } else {
                        Log.W(TAG, "onEvent: " + event + " failed.");
                    }
                }
            }
        } catch (HttpRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a record with exactly one operation day, today as yyyyMMdd, holding exactly one
     * function entry keyed by functionKey with count and position "0". The device MAC from the
     * client context fills both the GUID and the additional-info field.
     */
    protected static UserBehavior getUserBehavior(Context ctx, String functionKey) {
        UserBehavior userBehavior = new UserBehavior();
        userBehavior.setGuid(KingdeeLibrary.getInstance().getClientContext().getMac());

        UserBehaviorBody body = new UserBehaviorBody();
        body.setFProductID(productId); // 产品ID
        body.setFProductVer(productVersion); // 产品版本
        body.setFProductRegNO(""); // "产品注册号"，组织注册、个人手机号码或邮箱地址
        body.setFAccountName(""); // 账套名称
        body.setFAccountUser(""); // 账套用户名
        body.setFYSUser(""); // 云之家用户
        body.setFUserRole(""); // "用户角色"，管理员、普通用户
        body.setFAdditionalInfo(KingdeeLibrary.getInstance().getClientContext().getMac()); // 扩展信息
        body.setFServerAdditionalInfo(""); // 服务端扩展信息
        body.setFIndustry(""); // 所属行业
        body.setFBusiness(""); // 业务领域
        // Single-element arrays because each upload reports one event for the current day.
        FOperationDays[] fOperationDays = new FOperationDays[1];
        fOperationDays[0] = new FOperationDays();
        fOperationDays[0].setfOperationDay(DateUtils.customFormatByStyle(new Date(), "yyyyMMdd"));
        FFunctions[] fFunctions = new FFunctions[1];
        fFunctions[0] = new FFunctions();
        fFunctions[0].setFFunctionKey(functionKey);
        fFunctions[0].setFOperationCount("0");
        fFunctions[0].setFAppVisitPos("0");
        fOperationDays[0].setFFunctions(fFunctions);
        body.setfOperationDays(fOperationDays);

        userBehavior.setBody(body);
        return userBehavior;
    }

    /**
     * Returns true only when the XML reply carries returnCode "0". Every other path returns false:
     * an empty reply, another code, a parse or encoding error, an HTTP exception, or a non-OK or
     * null result.
     */
    protected static boolean clientLogin(String action) {
        ClientContext clientContext = KingdeeLibrary.getInstance().getClientContext();

        LoginMessage loginMessage = new LoginMessage();
        loginMessage.setAction(action);
        // A fresh random UUID is generated for each message, so no two login or logout requests
        // share an update number.
        loginMessage.setUpdateNumber(UUID.randomUUID().toString());

        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setgAppCode(productId); // gAppCode为产品ID
        clientInfo.setgMainVersion(clientContext.getMainVersion());
        clientInfo.setgSubVersion(clientContext.getSubVersion());
        clientInfo.setSignature(clientContext.getMac());
        clientInfo.setOs("Android-" + clientContext.getSdkVersion());

        loginMessage.setClientInfo(clientInfo);

        String requestString = DataBuilder.getLoginMessageString(loginMessage);
        try {
            HttpRequestResult result = HttpClientUtils.doHttpTextPost(UrlConfiguration.PORTAL_CLIENT_LOGIN, requestString);
            if (result != null && result.isOK()) {
                String returnString = result.getContent();
                // An empty body cannot be parsed, so it is treated as a failure right away.
                if (TextUtils.isEmpty(returnString)) {
                    Log.W(TAG, action + " failed, response nothing.");
                    return false;
                } else {// 解析从服务器端返回的xml文件
                    InputStream in = null;
                    try {
                        in = new ByteArrayInputStream(returnString.getBytes("UTF-8"));
                        XmlPullParser parser = Xml.newPullParser();
                        parser.setInput(in, "UTF-8");
                        String returnAction = "";
                        String returnCode = "";

                        // Walks every parse event. On an "action" or "returnCode" start tag
                        // (matched case-insensitively), it steps one event forward to read the
                        // element's text. The loop's own next() then moves past that event. The
                        // "client" tag and every end tag are ignored, so tag nesting does not
                        // affect the result.
                        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                            switch (type) {
                                case XmlPullParser.START_TAG:
                                    if (!"client".equalsIgnoreCase(parser.getName())) {
                                        if ("action".equalsIgnoreCase(parser.getName())) {
                                            parser.next();
                                            returnAction = parser.getText();
                                        } else if ("returnCode".equalsIgnoreCase(parser.getName())) {
                                            parser.next();
                                            returnCode = parser.getText();
                                        }
                                    }
                                    break;

                                case XmlPullParser.END_TAG:
                                    if ("client".equalsIgnoreCase(parser.getName())) {

                                    }
                                    break;
                            }
                        }

                        // In this reply "0" means success, the reverse of the usage reply, where
                        // "1" means success. If no returnCode element appears, the value stays ""
                        // and goes to the unknown branch.
                        if ("0".equalsIgnoreCase(returnCode)) {
                            if (KingdeeLibrary.DEBUG) {
                                Log.I(TAG, returnAction + " successful.");
                            }
                            return true;
                        } else if ("1".equalsIgnoreCase(returnCode)) {
                            if (KingdeeLibrary.DEBUG) {
                                Log.W(TAG, returnAction + " failed.");
                            }
                            return false;
                        } else {
                            if (KingdeeLibrary.DEBUG) {
                                Log.W(TAG, "Unknown returnCode: " + returnCode);
                            }
                            return false;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (HttpRequestException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keys looked up in the application's manifest meta-data by initEnvironment.
     */
    public interface MetaData {
        String KINGDEE_PRODUCT_ID = "KINGDEE_PRODUCT_ID";
        String KINGDEE_PRODUCT_VERSION = "KINGDEE_PRODUCT_VERSION";
    }
}
