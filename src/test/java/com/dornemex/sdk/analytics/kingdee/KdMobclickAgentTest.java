/*
 * Runs the analytics agent's device login, device logout and event calls against the stub server
 * and checks the form bodies that reach it. Each public call works on a thread named "onEvent: "
 * plus its action, so join() waits for that thread before the server is read. The product id and
 * version come from application meta-data set before every test, and the agent's static copies are
 * cleared so that each test reads them again. The last test checks the DataBuilder strings on
 * their own.
 */
package com.dornemex.sdk.analytics.kingdee;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.dornemex.sdk.analytics.kingdee.log.UserBehavior;
import com.dornemex.sdk.analytics.kingdee.log.UserBehaviorBody;
import com.dornemex.sdk.analytics.kingdee.login.ClientInfo;
import com.dornemex.sdk.analytics.kingdee.login.LoginMessage;
import com.dornemex.sdk.core.ClientContext;
import com.dornemex.sdk.core.KingdeeLibrary;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

// 桩服务器的JSSE遇到Conscrypt会握手失败
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class KdMobclickAgentTest {
	/**
	 * The server is shared by the whole class and stopped once after it, so tests compare against
	 * a body count taken first rather than an empty list.
	 */
	private static StubServer server;
	private final Context ctx = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void start() {
		server = StubServer.start();
	}

	@AfterClass
	public static void stop() {
		StubServer.stop();
	}

	private ApplicationInfo app() {
		// The shadow package manager hands out the mutable ApplicationInfo, so meta-data set here
		// is what the agent reads.
		return shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo;
	}

	@Before
	public void metaData() {
		Bundle b = new Bundle();
		b.putString("KINGDEE_PRODUCT_ID", "P-7");
		b.putString("KINGDEE_PRODUCT_VERSION", "1.0");
		app().metaData = b;
		KdMobclickAgent.productId = null;
		KdMobclickAgent.productVersion = null;
	}

	private static void register(boolean release) {
		// The last argument decides whether anything is sent; 21 shows up as the os value, and
		// AA-BB as the signature and guid.
		KingdeeLibrary.getInstance().registerClientContext(
				new ClientContext("c", 1, "phone", "AA-BB", "1", "0", 21, true, release));
	}

	// 等待公开调用开出的线程结束
	private static void join(String event) throws InterruptedException {
		// If the thread has already finished and gone, the loop finds nothing and returns at once.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("onEvent: " + event)) {
				t.join(20000);
			}
		}
	}

	@Test
	public void loginLogoutAndEventReachThePortal() throws Exception {
		register(true);
		// Bodies from earlier tests stay on the shared server, so the new ones are read from index
		// n.
		int n = server.portalBodies().size();
		KdMobclickAgent.registerDevice(ctx);
		join("client.login");
		KdMobclickAgent.unregisterDevice(ctx);
		join("client.logout");
		KdMobclickAgent.onEvent(ctx, "查询");
		join("查询");
		List<String> b = server.portalBodies().subList(n, n + 3);
		List<String> q = server.requests();
		// The event post is the last request the server saw.
		assertEquals("POST https://patch.portal.example/log.do", q.get(q.size() - 1));
		assertTrue(b.get(0).startsWith("action=client.login&clientInfo=<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<clientInfo><gAppCode>P-7</gAppCode><gMainVersion>1</gMainVersion><gSubVersion>0</gSubVersion>"));
		// updateNumber must be a 36-character UUID in braces.
		assertTrue(b.get(0).matches(".*<signature>AA-BB</signature>.*<os>Android-21</os></clientInfo>"
				+ "&updateNumber=\\{[-0-9a-f]{36}\\}"));
		assertTrue(b.get(1).startsWith("action=client.logout&"));
		// The event body carries the current day in yyyyMMdd form, so the expected value is
		// computed when the test runs.
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// The product id and version come from meta-data, and guid and FAdditionalInfo both carry
		// the signature given to register.
		assertTrue(b.get(2).startsWith("guid=AA-BB&text={\"FProductID\":\"P-7\",\"FProductVer\":\"1.0\","));
		assertTrue(b.get(2).endsWith("\"FAdditionalInfo\":\"AA-BB\",\"FServerAdditionalInfo\":\"\",\"FIndustry\":\"\","
				+ "\"FBusiness\":\"\",\"FOperationDays\":[{\"FOperationDay\":\"" + day + "\",\"FFunctions\":"
				+ "[{\"FFunctionKey\":\"查询\",\"FOperationCount\":\"0\",\"FAppVisitPos\":\"0\"}]}]}"));
		String log = ShadowLog.getLogsForTag("KdMobclickAgent").toString();
		assertTrue(log.contains("client.login successful.") && log.contains("client.logout successful.")
				&& log.contains("onEvent: 查询 completed."));
	}

	@Test
	public void nothingSentWithoutReleaseAndMissingIdsStayNull() throws Exception {
		register(false);
		int n = server.portalBodies().size();
		KdMobclickAgent.onEvent(ctx, "a");
		join("a");
		// With the release flag off the event is dropped, so the body count does not change.
		assertEquals(n, server.portalBodies().size());
		register(true);
		Bundle m = app().metaData;
		// Empty meta-data makes both ids the text "null".
		app().metaData = new Bundle();
		KdMobclickAgent.onEvent(ctx, "b");
		join("b");
		// 缺少的值记为"null"，之后不再读取
		app().metaData = m;
		KdMobclickAgent.onEvent(ctx, "c");
		join("c");
		List<String> b = server.portalBodies();
		assertTrue(b.get(n).startsWith("guid=AA-BB&text={\"FProductID\":\"null\",\"FProductVer\":\"null\","));
		assertTrue(b.get(n + 1).startsWith("guid=AA-BB&text={\"FProductID\":\"null\",\"FProductVer\":\"null\","));
	}

	@Test
	public void builderStrings() {
		UserBehavior u = new UserBehavior();
		u.setGuid("g");
		u.setBody(new UserBehaviorBody());
		// An empty body still prints FOperationDays as an empty array.
		assertEquals("guid=g&text={\"FOperationDays\":[]}", DataBuilder.getUserBehaviorString(u));
		LoginMessage m = new LoginMessage();
		m.setAction("a");
		m.setUpdateNumber("3");
		m.setClientInfo(new ClientInfo());
		String s = DataBuilder.getLoginMessageString(m);
		// Unset ClientInfo fields print as null, and the update number is wrapped in braces.
		assertTrue(s.startsWith("action=a&clientInfo=<?xml") && s.contains("<gAppCode>null</gAppCode>")
				&& s.endsWith("<os>null</os></clientInfo>&updateNumber={3}"));
	}
}
