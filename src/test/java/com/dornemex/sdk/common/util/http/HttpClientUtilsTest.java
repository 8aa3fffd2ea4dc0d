/*
 * Sends GET, text, XML, JSON and DELETE requests through HttpClientUtils to the stub server and
 * checks the content and status codes that come back. It also checks the requests and bodies the
 * server recorded, and URL building and pair-to-JSON conversion on their own. The second test
 * checks the codes HttpRequestException carries in three cases: a wrong URL scheme, a failed
 * connection, and a body that breaks off while being read.
 */
package com.dornemex.sdk.common.util.http;

import static com.dornemex.sdk.common.util.http.HttpClientUtils.*;
import static org.junit.Assert.*;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubserver.StubServer;

// 桩服务器的JSSE遇到Conscrypt会握手失败
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class HttpClientUtilsTest {
	/**
	 * SITE and LOG are served by the stub; FTP has a scheme the helpers reject.
	 */
	private static final String SITE = "http://invoice.example/", LOG = "http://patch.portal.example/log.do",
			FTP = "ftp://invoice.example/a";
	private static StubServer server;

	@BeforeClass
	public static void start() {
		server = StubServer.start();
	}

	@AfterClass
	public static void stop() {
		StubServer.stop();
	}

	/**
	 * Takes keys and values in alternation; an odd count would fail on kv[i + 1].
	 */
	private static List<NameValuePair> pairs(String... kv) {
		List<NameValuePair> l = new ArrayList<NameValuePair>();
		for (int i = 0; i < kv.length; i += 2) {
			l.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		}
		return l;
	}

	/**
	 * The stub keeps every body it receives, so the last one is the request just made.
	 */
	private static String lastBody() {
		List<String> b = server.portalBodies();
		return b.get(b.size() - 1);
	}

	@Test
	public void requestsAndResults() throws Exception {
		HttpRequestResult r = doHttpGet(SITE + "update_tax/autoupdate_config.js");
		assertTrue(r.isOK());
		assertEquals("1.1", new JSONObject(r.getContent()).getString("versionName"));
		r = doHttpTextPost(SITE + "seekUrlAction.do?querytype=preseek&fpdm=1100123456", pairs("a", "1"));
		assertEquals("北京市", new JSONObject(r.getContent()).getString("provinceName"));
		assertEquals("g1#1", doHttpTextPost(LOG, "guid=g1&text={\"a\":1}").getContent());
		assertEquals("#0", doHttpXmlPost(LOG, pairs("guid", "g2", "text", "{}")).getContent());
		// The pairs are sent form-encoded, so the braces appear as %7B%7D.
		assertEquals("guid=g2&text=%7B%7D", lastBody());
		doHttpJsonPost(LOG, pairs("guid", "g3", "n", "发"));
		// JSON posting turns the pairs into one object and keeps the non-ASCII value as it is.
		assertEquals("{\"guid\":\"g3\",\"n\":\"发\"}", lastBody());
		r = doHttpXmlPost("https://api.portal.example/api/portal.do", "action=client.login");
		assertTrue(r.getContent().contains("<returnCode>0</returnCode>"));
		r = doHttpDelete(SITE + "invoice/1", null);
		assertFalse(r.isOK());
		// An unknown path gives 404 and isOK() false without an exception.
		assertEquals(404, r.getStatusCode());
		List<String> q = server.requests();
		assertEquals("DELETE http://invoice.example/invoice/1", q.get(q.size() - 1));
		assertEquals(404, doHttpDelete("https://api.portal.example/invoice/1", null).getStatusCode());
		// The space becomes + and the non-ASCII character its UTF-8 percent form; an empty value
		// still gives "n=", and a null list leaves only "?".
		assertEquals(SITE + "a?q=%E5%8F%91+1&n=", buildURL(SITE + "a", pairs("q", "发 1", "n", "")));
		assertEquals(SITE + "a?", buildURL(SITE + "a", null));
		// A repeated key keeps its later value, and a pair with a null value leaves no key.
		assertEquals("{\"a\":\"2\"}", nameValuePair2JSON(pairs("a", "1", "a", "2", "b", null)).toString());
	}

	@Test
	public void failuresCarryTheirCodes() throws Exception {
		// Every helper that checks the scheme fails the same way for the ftp address.
		for (ThrowingRunnable t : new ThrowingRunnable[] { () -> doHttpGet(FTP), () -> doHttpTextPost(FTP, pairs()),
				() -> doHttpTextPost(FTP, "a"), () -> doHttpJsonPost(FTP, "{}"),
				() -> doHttpJsonPost(FTP, new JSONObject()), () -> doHttpXmlPost(FTP, "a") }) {
			HttpRequestException e = assertThrows(HttpRequestException.class, t);
			assertEquals(3, e.getErrorCode());
			// The message embeds both the error code and the URL.
			assertEquals("[errorCode=3, errorDesc=It is a wrong http url./n" + FTP + "]", e.getMessage());
		}
		HttpRequestException e = assertThrows(HttpRequestException.class, () -> doHttpGet("http://127.0.0.1:9/"));
		// A failed connection gives -1 as both codes, together with the network error text.
		assertEquals("-1 -1 == 网络异常 ==", e.getErrorCode() + " " + e.getStringCode() + " " + e.getErrorDesc());
		// DELETE拒绝非http(s)地址时只带消息
		e = assertThrows(HttpRequestException.class, () -> doHttpDelete(FTP, null));
		assertEquals("-1 null", e.getErrorCode() + " " + e.getStringCode());
		// 读响应体时连接断开
		try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread t = new Thread(() -> {
				try (Socket s = ss.accept()) {
					// Reading the request first means the reply goes out only after the client has
					// sent it.
					s.getInputStream().read(new byte[4096]);
					// The chunk header promises 5 bytes but only 3 follow before the socket
					// closes, so reading the body fails.
					s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nabc".getBytes("US-ASCII"));
				} catch (IOException ignored) {
				}
			});
			t.start();
			e = assertThrows(HttpRequestException.class, () -> doHttpGet("http://127.0.0.1:" + ss.getLocalPort() + "/"));
			assertEquals(-1, e.getErrorCode());
			// Joining before the server socket closes lets the thread finish its accept and write.
			t.join();
		}
	}
}
