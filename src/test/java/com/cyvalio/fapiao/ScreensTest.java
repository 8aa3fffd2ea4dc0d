/*
 * Robolectric tests that drive the app's screens while StubServer runs, started in up and stopped
 * in down. Helpers build activities with the extras the splash passes on, follow started intents
 * to the next screen and poll with until. Counting config fetches shows when HomeActivity's
 * background check has run. Several tests stop StubServer part way through to check the offline
 * paths.
 */
package com.cyvalio.fapiao;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvalio.fapiao.activity.AboutMeActivity;
import com.cyvalio.fapiao.activity.HomeActivity;
import com.cyvalio.fapiao.activity.MoreInfoActivity;
import com.cyvalio.fapiao.activity.NoticeTipsActivity;
import com.cyvalio.fapiao.activity.SplashActivity;
import com.cyvalio.fapiao.logic.AutoUpdateService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The splash, update check, about, more apps, notice tips, city data and page statistics. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same preferences file that AutoUpdateService writes cjs_code to, so tests can set the
	 * saved city data code.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("fapiao.cyvalio.com.cityjs", 0);

	@Before
	public void up() {
		StubServer.start();
	}

	@After
	public void down() {
		StubServer.stop();
	}

	/**
	 * Polls up to 250 times, about 5 s. Each round idles the main looper and sleeps 20 ms, so both
	 * posted main-thread work and background threads get to run. Fails if the condition is still
	 * false at the end.
	 */
	private static void until(BooleanSupplier c) throws InterruptedException {
		for (int i = 0; i < 250 && !c.getAsBoolean(); i++) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(c.getAsBoolean());
	}

	/**
	 * Mimics a splash hand-over with no new city data: updated false and cityjs "noupdate".
	 */
	private Intent intent(Class<?> c) {
		return new Intent(app, c).putExtra("updated", false).putExtra("cityjs", "noupdate");
	}

	/**
	 * setup() takes HomeActivity through create, start and resume with the plain hand-over extras.
	 */
	private HomeActivity home() {
		return Robolectric.buildActivity(HomeActivity.class, intent(HomeActivity.class)).setup().get();
	}

	/**
	 * Takes, and so consumes, the next started intent, checks its target class and builds that
	 * activity from it.
	 */
	private static <T extends Activity> T next(ShadowActivity from, Class<T> c) {
		Intent i = from.getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/**
	 * Clicks the screen's back control and requires it to finish the activity.
	 */
	private static void back(Activity a, int id) {
		a.findViewById(id).performClick();
		assertTrue(a.isFinishing());
	}

	/** Starts the splash; what it hands to HomeActivity, checking it came at once or only after a second. */
	private static Intent splash(boolean atOnce) throws Exception {
		ShadowActivity s = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
		ShadowLooper l = shadowOf(getMainLooper());
		// Stops waiting once the splash has started something or its next main-looper task lies at
		// least 1 s ahead, meaning it is sitting on a delay.
		until(() -> s.peekNextStartedActivity() != null
				|| l.getNextScheduledTaskTime().toMillis() >= SystemClock.uptimeMillis() + 1000);
		assertEquals(atOnce, s.peekNextStartedActivity() != null);
		// Without new data nothing may start within 999 ms and the next 1 ms must start it, which
		// pins the delay at exactly 1000 ms.
		l.idleFor(Duration.ofMillis(999));
		assertEquals(atOnce, s.peekNextStartedActivity() != null);
		l.idleFor(Duration.ofMillis(1));
		Intent i = s.getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), i.getComponent().getClassName());
		// The default is the opposite of atOnce, so this passes only when the updated extra is
		// present and equals atOnce.
		assertEquals(atOnce, i.getBooleanExtra("updated", !atOnce));
		return i;
	}

	/**
	 * Writes the file AutoUpdateService saves downloads to, as if an update had completed.
	 */
	private void cityFile(String s) throws Exception {
		try (OutputStream o = app.openFileOutput("cityjson_temp.js", 0)) {
			o.write(s.getBytes("UTF-8"));
		}
	}

	@Test
	public void splashHandsOnSavedCityData() throws Exception {
		assertEquals("noupdate", splash(false).getStringExtra("cityjs"));
		// A truncated JSON file counts as no data: the splash waits the delay and hands on
		// noupdate.
		cityFile("{\"11\":");
		assertEquals("noupdate", splash(false).getStringExtra("cityjs"));
		cityFile("{\"11\":\"北京\"}");
		assertEquals("{\"11\":\"北京\"}", splash(true).getStringExtra("cityjs"));
		String big = "{\"a\":\"" + "北京天津上海重庆".repeat(60) + "\"}"; // 长于1024字节
		cityFile(big);
		assertEquals(big, splash(true).getStringExtra("cityjs"));
	}

	/**
	 * Clears toasts first, so any toast seen afterwards came from this click; without one, the
	 * latest dialog's message is returned.
	 */
	private String checkUpdate(ShadowActivity home) {
		ShadowToast.reset();
		home.clickMenuItem(R.id.home_update);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast()
				: shadowOf(d).getMessage().toString();
	}

	@Test
	public void updateCheckNewerSameUnreachableNoStorage() throws Exception {
		ShadowActivity home = shadowOf(home());
		// With storage unmounted, the check must stop before offering the download.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertEquals("检测到更新，但SDcard可用空间不够！", checkUpdate(home));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals("发现新版本1.1，是否更新？", checkUpdate(home));
		// Confirming starts the download. The test then waits for the installer intent and
		// compares the saved file byte for byte with the apk under stubs/server/data.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> home.peekNextStartedActivity() != null);
		Intent i = home.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/vnd.android.package-archive", i.getType());
		File apk = new File(i.getData().getPath());
		assertEquals(Environment.getExternalStorageDirectory(), apk.getParentFile());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/fapiao.apk")), Files.readAllBytes(apk.toPath()));

		PackageInfo p = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		// With the installed versionCode raised to 2, the same server answer no longer counts as
		// newer.
		p.versionCode = 2;
		shadowOf(app.getPackageManager()).installPackage(p);
		assertEquals("当前已是最新版本，无需更新！", checkUpdate(home));
		StubServer.stop();
		// With the server down, the check must report the network failure message.
		assertEquals("网络状态不可用或检测更新失败！", checkUpdate(home));
	}

	@Test
	public void aboutScreen() {
		ShadowActivity home = shadowOf(home());
		home.clickMenuItem(R.id.home_about);
		AboutMeActivity a = next(home, AboutMeActivity.class);
		assertTrue(((TextView) a.findViewById(R.id.aboutme_tx)).getText().toString().contains("一站式查询"));
		back(a, R.id.aboutme_tips_back);
	}

	@Test
	public void noticeTipsScreen() {
		HomeActivity home = home();
		home.findViewById(R.id.link_notice).performClick();
		NoticeTipsActivity n = next(shadowOf(home), NoticeTipsActivity.class);
		// The scroll view's first child holds the notices, expected in order from notice_one to
		// notice_three.
		ViewGroup notices = (ViewGroup) ((ViewGroup) n.findViewById(R.id.ScrollView)).getChildAt(0);
		int[] texts = { R.string.notice_one, R.string.notice_two, R.string.notice_three };
		for (int k = 0; k < 3; k++) {
			assertEquals(n.getString(texts[k]), ((TextView) notices.getChildAt(k)).getText().toString());
		}
		back(n, R.id.notice_tips_back);
	}

	@Test
	public void moreAppsPageOrErrorPanel() throws Exception {
		ShadowActivity home = shadowOf(home());
		home.clickMenuItem(R.id.home_more);
		MoreInfoActivity m = next(home, MoreInfoActivity.class);
		WebView w = m.findViewById(R.id.more_app);
		// Waits for the WebView to turn visible, then checks which URL it loaded and that
		// linear_layout_2 is hidden.
		until(() -> w.getVisibility() == View.VISIBLE);
		assertEquals("http://invoice-app.example/update_ys_tax/app_hezuo/androidApps.html", shadowOf(w).getLastLoadedUrl());
		assertEquals(View.GONE, m.findViewById(R.id.linear_layout_2).getVisibility());
		// 只有本站的apk交给系统
		shadowOf(w).getWebViewClient().onLoadResource(w, "http://other.example/apk.html");
		assertNull(shadowOf(m).getNextStartedActivity());
		shadowOf(w).getWebViewClient().onLoadResource(w, "http://invoice-app.example/update_ys_tax/fapiao.apk");
		assertEquals(Intent.ACTION_VIEW, shadowOf(m).getNextStartedActivity().getAction());
		back(m, R.id.more_tips_back);

		StubServer.stop();
		// A fresh screen with the server down must show linear_layout_3 and hide both
		// linear_layout_2 and the WebView.
		MoreInfoActivity e = Robolectric.buildActivity(MoreInfoActivity.class, intent(MoreInfoActivity.class)).setup().get();
		until(() -> e.findViewById(R.id.linear_layout_3).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, e.findViewById(R.id.linear_layout_2).getVisibility());
		assertEquals(View.GONE, e.findViewById(R.id.more_app).getVisibility());
	}

	private void runService(Intent s) throws Exception {
		// startCommand(0, 1) passes flags 0 and start id 1. The service has finished once it has
		// stopped itself, which it does after its AsyncTask or at once for an unusable intent.
		ServiceController<AutoUpdateService> c = Robolectric.buildService(AutoUpdateService.class, s).create().startCommand(0, 1);
		until(() -> shadowOf(c.get()).isStoppedBySelf());
	}

	/** 等HomeActivity的后台线程取完配置（每次启动只取一次）并处理完 */
	private static void checkedInBackground(long n) throws InterruptedException {
		// Waits for the next config fetch, then allows 500 ms for any extra one, and requires
		// exactly one fetch per HomeActivity start.
		until(() -> configFetches() > n);
		Thread.sleep(500);
		assertEquals(n + 1, configFetches());
	}

	private static long configFetches() {
		// Counts StubServer's recorded requests for the config file; callers work with differences
		// from an earlier count.
		return StubServer.start().requests().stream().filter(r -> r.endsWith("/update_tax/autoupdate_config.js")).count();
	}

	@Test
	public void cityDataUpdateHandedOnAtNextStart() throws Exception {
		// With cjs_code 2 saved, HomeActivity must start no service. With 1 saved, it must start
		// AutoUpdateService exactly once, asking for code 2.
		prefs.edit().putInt("cjs_code", 2).commit();
		long n = configFetches();
		home();
		checkedInBackground(n);
		assertNull(shadowOf(app).getNextStartedService());
		prefs.edit().putInt("cjs_code", 1).commit();
		home();
		checkedInBackground(n + 1);
		Intent s = shadowOf(app).getNextStartedService();
		assertNull(shadowOf(app).getNextStartedService()); // 只启动一次
		assertEquals(AutoUpdateService.class.getName(), s.getComponent().getClassName());
		assertTrue(s.getBooleanExtra("s_cityjs", false));
		assertEquals(2, s.getIntExtra("s_cityjs_code", 0));

		StubServer.stop(); // 下载失败：不写文件，不记code
		runService(s);
		assertFalse(app.getFileStreamPath("cityjson_temp.js").exists());
		assertEquals(1, prefs.getInt("cjs_code", 0));
		// Once the download works, the new code is saved and the next splash hands on the served
		// file's exact text at once.
		StubServer.start();
		runService(s);
		assertEquals(2, prefs.getInt("cjs_code", 0));
		String served = new String(Files.readAllBytes(Paths.get("stubs/server/data/cityjson.js")), "UTF-8");
		assertEquals(served, splash(true).getStringExtra("cityjs"));
	}

	@Test
	public void everyScreenReportsResumeAndPause() {
		// Only events from this index on are compared, so anything recorded before this test does
		// not matter.
		int from = MobclickAgent.getEvents().size();
		List<String> want = new ArrayList<>();
		for (Class<? extends Activity> c : Arrays.asList(SplashActivity.class, HomeActivity.class,
				AboutMeActivity.class, NoticeTipsActivity.class, MoreInfoActivity.class)) {
			// setup() resumes each screen and pause() pauses it. So each class must add exactly
			// one onResume and then one onPause, with no other events between.
			Robolectric.buildActivity(c, intent(c)).setup().pause();
			want.add("onResume:" + c.getName());
			want.add("onPause:" + c.getName());
		}
		List<String> events = MobclickAgent.getEvents();
		assertEquals(want, events.subList(from, events.size()));
	}
}
