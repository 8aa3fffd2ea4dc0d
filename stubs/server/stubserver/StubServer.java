/*
 * Stands in for the invoice query service (seekUrlAction.do, seekUrlServlet.do: preseek, yzm,
 * doseek), the app's update site (/update_tax/, /update_ys_tax/) and the usage-report and sign-in
 * portal (/log.do, /api/portal.do). HTTP on 127.0.0.1:80, HTTPS on 127.0.0.1:443, any host name.
 * Data: stubs/server/data (or -Dstub.data=DIR), read on each request. Key store (or -Dstub.jks):
 *   keytool -genkeypair -alias portal -keyalg RSA -keysize 2048 -validity 7300 -storetype JKS
 *     -keystore stubs/server/portal.jks -storepass changeit -keypass changeit
 *     -dname CN=api.portal.example -ext SAN=dns:api.portal.example,dns:patch.portal.example
 * Once per JVM: a copy loaded by a test sandbox's class loader hands every call to the copy in the
 * system class loader, so all sandboxes share one server.
 */
package stubserver;

import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.*;
import java.math.*;
import java.net.*;
import java.nio.file.Files;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.ImageIO;
import javax.net.ssl.*;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves canned replies over HTTP and HTTPS from one handler that routes by path and by the
 * querytype parameter, rereading its tables from the data folder on every request. An invoice
 * check goes preseek (region lookup by invoice code), then yzm (a drawn four-digit code bound to a
 * JSESSIONID cookie), then doseek, which checks the sent fields against invoices.txt. Every
 * request line and every log/portal body is recorded for tests to read. start() must come first; a
 * copy in another class loader forwards start, stop and each accessor by reflection to the system
 * loader's running instance.
 */
public class StubServer implements HttpHandler {
	private static final String TEXT = "text/plain; charset=UTF-8";
	/**
	 * SID takes the first session id in a Cookie header; LOG splits a /log.do body into guid and
	 * text, with DOTALL so text may span lines; LIT matches the numbers and literals json()
	 * accepts.
	 */
	private static final Pattern SID = Pattern.compile("JSESSIONID=([^;\\s]+)"),
			LOG = Pattern.compile("guid=([^&]*)&text=(.*)", Pattern.DOTALL),
			LIT = Pattern.compile("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?|true|false|null");
	private static StubServer running; // in a sandbox copy: its one forwarding instance
	private final boolean remote;
	private HttpServer http, https;
	private ExecutorService pool;
	/**
	 * Copy-on-write because handler threads add while a test thread copies them out; bodies holds
	 * only /log.do and /api/portal.do bodies.
	 */
	private final List<String> requests = new CopyOnWriteArrayList<>(), bodies = new CopyOnWriteArrayList<>();
	/**
	 * Session id to captcha code; entries are never removed, so every code issued stays valid for
	 * its cookie.
	 */
	private final Map<String, String> sessions = new ConcurrentHashMap<>();
	private final SecureRandom rnd = new SecureRandom();
	/**
	 * last is the newest code of any session; delay is read by handler threads before each doseek
	 * reply.
	 */
	private volatile String last;
	private volatile long delay;

	private StubServer(boolean remote) {
		this.remote = remote;
	}

	/**
	 * In a sandbox copy the real start runs in the system loader first, and the local instance
	 * opens no sockets and only forwards.
	 */
	public static synchronized StubServer start() {
		if (root() != StubServer.class) {
			call(root(), null, "start");
			if (running == null) running = new StubServer(true);
		} else if (running == null) running = new StubServer(false).open();
		return running;
	}

	/**
	 * A sandbox copy keeps its forwarding instance after stop; its accessors then return their own
	 * empty local values, since the root's running is null.
	 */
	public static synchronized void stop() {
		if (root() != StubServer.class) call(root(), null, "stop");
		else if (running != null) {
			running.close();
			running = null;
		}
	}

	public String lastCaptcha() {
		return fwd("lastCaptcha", last);
	}

	public String captchaFor(String cookie) {
		return fwd("captchaFor", code(cookie), cookie);
	}

	public List<String> portalBodies() {
		return fwd("portalBodies", new ArrayList<>(bodies));
	}

	public List<String> requests() {
		return fwd("requests", new ArrayList<>(requests));
	}

	public void setDelayMillis(long ms) {
		delay = ms;
		fwd("setDelayMillis", null, ms);
	}

	private static Class<?> root() {
		try {
			return Class.forName(StubServer.class.getName(), false, ClassLoader.getSystemClassLoader());
		} catch (ClassNotFoundException e) {
			return StubServer.class;
		}
	}

	/**
	 * Invokes the first public method with that name, so overloads are not told apart; any
	 * reflective failure, including one thrown by the method, becomes IllegalStateException.
	 */
	private static Object call(Class<?> c, Object self, String name, Object... args) {
		try {
			for (Method m : c.getMethods())
				if (m.getName().equals(name)) return m.invoke(self, args);
			throw new NoSuchMethodException(name);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** In a sandbox copy: the same call on the running server of the system class loader, if any. */
	@SuppressWarnings("unchecked")
	private <T> T fwd(String name, T local, Object... args) {
		if (!remote) return local;
		try {
			Field f = root().getDeclaredField("running");
			f.setAccessible(true);
			Object cur = f.get(null);
			return cur == null ? local : (T) call(root(), cur, name, args);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private StubServer open() {
		// Headless so captcha images can be drawn with AWT without a display.
		System.setProperty("java.awt.headless", "true");
		try {
			// Daemon threads, so open servers don't keep the JVM alive.
			pool = Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stubserver");
				t.setDaemon(true);
				return t;
			});
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
			HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
			https = s;
			char[] pw = "changeit".toCharArray();
			KeyStore ks = KeyStore.getInstance("JKS");
			try (InputStream in = new FileInputStream(System.getProperty("stub.jks", "stubs/server/portal.jks"))) {
				ks.load(in, pw);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
			kmf.init(ks, pw);
			SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
			ctx.init(kmf.getKeyManagers(), null, null);
			s.setHttpsConfigurator(new HttpsConfigurator(ctx));
			// Both servers share this handler and pool, so requests, sessions and captchas are
			// common to HTTP and HTTPS.
			for (HttpServer h : new HttpServer[] { http, https }) {
				h.createContext("/", this);
				h.setExecutor(pool);
				h.start();
			}
			return this;
		} catch (Exception e) {
			close();
			throw new IllegalStateException("stub server: " + e, e);
		}
	}

	private void close() {
		// stop(0) waits for no exchange; shutdownNow interrupts handlers, such as one sleeping on
		// the delay.
		for (HttpServer h : new HttpServer[] { http, https })
			if (h != null) h.stop(0);
		if (pool != null) pool.shutdownNow();
	}

	@Override
	public void handle(HttpExchange x) throws IOException {
		try {
			URI u = x.getRequestURI();
			// Only the last path segment is used to find update files, so /update_tax/x/app.apk
			// serves app.apk from the data folder.
			String path = u.getPath(), name = path.substring(path.lastIndexOf('/') + 1);
			requests.add(x.getRequestMethod() + " " + (x instanceof HttpsExchange ? "https://" : "http://")
					+ x.getRequestHeaders().getFirst("Host") + u);
			String body = new String(x.getRequestBody().readAllBytes(), UTF_8);
			Map<String, String> p = params(u.getRawQuery());
			// String.valueOf turns a missing querytype into "null", which matches no seekUrl route
			// and ends in 404.
			String qt = String.valueOf(p.get("querytype"));
			Matcher m = LOG.matcher(body);
			if (path.matches("/seekUrl(Action|Servlet)\\.do") && qt.equals("preseek")) {
				send(x, 200, TEXT, preseek(p.get("fpdm")));
			} else if (path.matches("/seekUrl(Action|Servlet)\\.do") && qt.equals("yzm")) {
				captcha(x);
			} else if (path.matches("/seekUrl(Action|Servlet)\\.do") && qt.equals("doseek")) {
				if (delay > 0) Thread.sleep(delay);
				send(x, 200, TEXT, doseek(p, x.getRequestHeaders().getFirst("Cookie")));
			} else if (path.equals("/log.do")) {
				bodies.add(body);
				// Replies guid#1 when the body is guid=...&text=... and text is one JSON object,
				// else #0; e.g. guid=g7&text={"a":1} gives g7#1. text is checked as sent, without
				// URL decoding.
				send(x, 200, TEXT, m.matches() && isObject(m.group(2)) ? m.group(1) + "#1" : "#0");
			} else if (path.equals("/api/portal.do")) {
				bodies.add(body);
				// e.g. action=client.login&u=1 gives client.login and returnCode 0; any other
				// action, or a body not starting with action=, gives 1.
				String a = body.startsWith("action=") ? body.substring(7).split("&")[0] : "";
				send(x, 200, "text/xml; charset=UTF-8", "<client><action>" + a + "</action><returnCode>"
						+ (a.matches("client\\.log(in|out)") ? 0 : 1) + "</returnCode></client>");
			} else if (path.matches("/update_(ys_)?tax/.+") && file(name).isFile()) {
				// Anything but .html or .apk goes out as JavaScript.
				send(x, 200, name.endsWith(".html") ? "text/html; charset=UTF-8"
						: name.endsWith(".apk") ? "application/vnd.android.package-archive"
								: "application/javascript; charset=UTF-8",
						Files.readAllBytes(file(name).toPath()));
			} else {
				send(x, 404, TEXT, "404 not found");
			}
		} catch (Exception e) {
			// An InterruptedException can only come from the delay sleep, so no reply is tried; if
			// headers were already sent, the 500 itself fails and is dropped.
			if (!(e instanceof InterruptedException)) try {
				send(x, 500, TEXT, e.toString());
			} catch (IOException ignored) {
			}
		} finally {
			x.close();
		}
	}

	private String preseek(String c) throws IOException {
		// The region is digits 1-4 of a 10-digit code and 2-5 of a 12-digit one, e.g. 144001700111
		// gives 4400.
		if (c == null || !c.matches("\\d{10}|\\d{12}")) return "false";
		String reg = c.length() == 10 ? c.substring(0, 4) : c.substring(1, 5);
		StringJoiner types = new StringJoiner(",");
		String[] head = null;
		// Rows are region|province|city|cityIsOpen|typeId|typeName|inputFields; the last row of
		// the region sets province and city, only rows of seven or more fields add a type, and
		// cityIsOpen goes out unquoted, so it must be a JSON literal.
		for (String[] r : rows("regions.txt"))
			if (r[0].equals(reg)) {
				head = r;
				if (r.length > 6) types.add("{\"invoiceTypeId\":" + q(r[4]) + ",\"invoiceTypeName\":" + q(r[5])
						+ ",\"inputFields\":" + q(r[6]) + "}");
			}
		return head == null ? "false" : "{\"provinceName\":" + q(head[1]) + ",\"city\":[{\"cityName\":"
				+ q(head[2]) + ",\"cityIsOpen\":" + head[3] + ",\"invoiceType\":[" + types + "]}]}";
	}

	private void captcha(HttpExchange x) throws IOException {
		// Zero-padded, so 7 becomes 0007; the session id is 80 random bits in upper-case hex.
		String code = String.format("%04d", rnd.nextInt(10000)), id = new BigInteger(80, rnd).toString(16).toUpperCase();
		BufferedImage img = new BufferedImage(60, 24, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 60, 24);
		g.setColor(new Color(0x203080));
		// seven segments a..g of each digit as x, y, width, height in a 10x18 cell
		int[] mask = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };
		int[][] seg = { { 1, 0, 8, 2 }, { 8, 1, 2, 8 }, { 8, 9, 2, 8 }, { 1, 16, 8, 2 }, { 0, 9, 2, 8 }, { 0, 1, 2, 8 }, { 1, 8, 8, 2 } };
		// Bit s of the digit's mask entry lights segment s; digit d starts at x = 5 + 13d, so the
		// fourth digit spans x 44 to 54 of the 60-pixel width.
		for (int d = 0; d < 4; d++)
			for (int s = 0; s < 7; s++)
				if ((mask[code.charAt(d) - '0'] >> s & 1) != 0)
					g.fillRect(5 + d * 13 + seg[s][0], 3 + seg[s][1], seg[s][2], seg[s][3]);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		// Stored before the cookie goes out, so a doseek with that cookie finds it; last is
		// overwritten by every yzm request, whatever its session.
		sessions.put(id, code);
		last = code;
		x.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
		send(x, 200, "image/png", png.toByteArray());
	}

	private String doseek(Map<String, String> p, String cookie) throws IOException {
		String[] type = null;
		// Looked up by invoiceTypeId alone, across all regions; the last matching row wins.
		for (String[] r : rows("regions.txt"))
			if (r.length > 6 && r[4].equals(p.get("invoiceTypeId"))) type = r;
		if (type == null) return "{\"error\":\"1\"}";
		Map<String, String> param = new HashMap<>(), label = new LinkedHashMap<>();
		// Each entry is label#param#key, e.g. Code#c#fpdm maps key fpdm to query parameter c and
		// label Code; an entry with fewer than three parts throws and the reply is a 500.
		for (String s : type[6].split(";")) {
			String[] i = s.split("#");
			param.put(i[2], i[1]);
			label.put(i[2], i[0]);
		}
		String yzm = code(cookie);
		// Checked only when the type has a yzm field; a missing or unknown cookie gives error 2.
		if (label.containsKey("yzm") && (yzm == null || !yzm.equals(p.get(param.get("yzm"))))) return "{\"error\":\"2\"}";
		// First row holds the column keys, second their display labels, data from the third;
		// columns 0 and 1 are matched against fpdm and fphm, last match wins.
		List<String[]> inv = rows("invoices.txt");
		List<String> keys = Arrays.asList(inv.get(0));
		String[] row = null;
		for (String[] r : inv.subList(2, inv.size()))
			if (r[0].equals(p.get(param.get("fpdm"))) && r[1].equals(p.get(param.get("fphm")))) row = r;
		if (row == null) return err("3", "查无此发票，请核对发票代码和发票号码。");
		StringJoiner bad = new StringJoiner("、");
		// Other keys are compared after norm, ignoring case; a key that is no column compares with
		// an empty string. Mismatches are named by column label, else by input label, in entry
		// order.
		for (String k : label.keySet())
			if (!k.matches("fpdm|fphm|yzm") && !norm(k, keys.contains(k) ? row[keys.indexOf(k)] : "")
					.equalsIgnoreCase(norm(k, p.get(param.get(k))))) bad.add(keys.contains(k) ? inv.get(1)[keys.indexOf(k)] : label.get(k));
		if (bad.length() > 0) return err("4", bad + "与税务机关登记的信息不符，请核对后重新查询。");
		StringBuilder ul = new StringBuilder("<ul class=\"ul_res\">");
		for (int c = 0; c < keys.size(); c++)
			if (!keys.get(c).equals("fpmm") && !row[c].isEmpty())
				ul.append("<li>").append(inv.get(1)[c]).append("：").append(row[c]).append("</li>");
		ul.append("<li>发票类型：").append(type[5]).append("</li></ul>");
		return "{\"error\":\"0\",\"info\":" + q("经查询，该发票是" + type[1] + "税务机关监制的真实发票，已依法开具。")
				+ ",\"moreinfo\":" + q(ul.toString()) + "}";
	}

	private String code(String cookie) {
		// A null cookie becomes the text "null", which holds no session id, so the result is null.
		Matcher m = SID.matcher(String.valueOf(cookie));
		return m.find() ? sessions.get(m.group(1)) : null;
	}

	/**
	 * kprq drops dashes, so 2011-06-09 equals 20110609; kpje compares as a number, so 12.50 equals
	 * 12.5 and 100.00 equals 100; a kpje that is no number stays as text.
	 */
	private static String norm(String key, String v) {
		v = v == null ? "" : v.trim();
		if (key.equals("kprq")) v = v.replace("-", "");
		if (key.equals("kpje")) try {
			v = new BigDecimal(v).stripTrailingZeros().toPlainString();
		} catch (NumberFormatException ignored) {
		}
		return v;
	}

	private static File file(String name) {
		return new File(System.getProperty("stub.data", "stubs/server/data"), name);
	}

	private static List<String[]> rows(String name) throws IOException {
		List<String[]> l = new ArrayList<>();
		for (String s : Files.readAllLines(file(name).toPath()))
			if (!s.isBlank() && !s.startsWith("#")) l.add(s.trim().split("\\|", -1));
		return l;
	}

	private static Map<String, String> params(String query) {
		Map<String, String> m = new HashMap<>();
		// Pairs without = or with an empty name are skipped; the first value of a repeated name
		// wins.
		if (query != null) for (String kv : query.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) m.putIfAbsent(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
		}
		return m;
	}

	private static String dec(String s) {
		try {
			// A malformed percent escape leaves the part undecoded.
			return URLDecoder.decode(s, UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static String q(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static String err(String code, String msg) {
		return "{\"error\":" + q(code) + ",\"msg\":" + q(msg) + "}";
	}

	private static void send(HttpExchange x, int status, String type, Object body) throws IOException {
		// An empty body gives length 0, which HttpExchange treats as chunked.
		byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(UTF_8);
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, b.length);
		x.getResponseBody().write(b);
	}

	/** True when s is one JSON object (a small syntax check, no values kept). */
	private static boolean isObject(String s) {
		try {
			// Text after the object, or input ending mid-value, gives false; e.g. {"a":1} x fails
			// because json stops at 7, not 9.
			s = s.trim();
			return s.startsWith("{") && json(s, 0) == s.length();
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Index just after the JSON value at i; throws on bad syntax. */
	private static int json(String s, int i) {
		char c = s.charAt(i = ws(s, i));
		if (c == '"') {
			// Skips the character after each backslash, so an escaped quote doesn't end the
			// string.
			for (i++; s.charAt(i) != '"'; i++)
				if (s.charAt(i) == '\\') i++;
			return i + 1;
		}
		if (c == '{' || c == '[') {
			char end = c == '{' ? '}' : ']';
			// Each round reads one member: an object needs a string key and a colon, then the
			// value at i + 1. A trailing comma fails, since neither " nor ] follows.
			if (s.charAt(i = ws(s, i + 1)) == end) return i + 1;
			while (true) {
				if (c == '{' && (s.charAt(i = ws(s, i)) != '"' || s.charAt(i = ws(s, json(s, i))) != ':'))
					throw new IllegalArgumentException();
				char d = s.charAt(i = ws(s, json(s, c == '{' ? i + 1 : i)));
				if (d == end) return i + 1;
				if (d != ',') throw new IllegalArgumentException();
				i++;
			}
		}
		// lookingAt anchors at i without requiring the end, e.g. in [12,true] it returns the index
		// after 12.
		Matcher m = LIT.matcher(s).region(i, s.length());
		if (!m.lookingAt()) throw new IllegalArgumentException();
		return m.end();
	}

	private static int ws(String s, int i) {
		while (i < s.length() && Character.isWhitespace(s.charAt(i)))
			i++;
		return i;
	}
}
