/*
 * Drives HomeActivity through HomeTestBase's helpers the way a user would, with one scenario per
 * test. Each test calls start() first, with two exceptions: noNetwork must set the shadow
 * connectivity state before the activity is created, and feedback reads the start count before
 * starting. Input goes through code() and type(), and taps go through click(); each of these runs
 * the main looper afterwards. Network results arrive on other threads and are awaited with until()
 * before they are checked.
 */
package com.cyvalio.fapiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvalio.fapiao.R;
import com.cyvalio.fapiao.util.FapiaoUtil;
import com.umeng.fb.FeedbackAgent;
import com.zxing.activity.CaptureActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** What a user does on the home screen, one test each. */
public class HomeActivityTest extends HomeTestBase {

	/** 查询并等待结果对话框，返回其内容 */
	private String query() throws InterruptedException {
		// The previous dialog is kept so that a result dialog left from an earlier query cannot
		// end the wait; only a newly shown RsltAlertDialog counts.
		Dialog prev = ShadowDialog.getLatestDialog();
		click(R.id.btn_query);
		until(() -> ShadowDialog.getLatestDialog() != prev && ShadowDialog.getLatestDialog() instanceof RsltAlertDialog);
		return dlgText(R.id.message);
	}

	/**
	 * Counts stub requests carrying querytype=yzm; tests read it before and after an action and
	 * expect it to grow by exactly one.
	 */
	private int captchas() {
		return (int) srv.requests().stream().filter(r -> r.contains("querytype=yzm")).count();
	}

	private void pickType(int i) {
		((Spinner) v(R.id.spn_fplx)).setSelection(i);
		// The selection listener runs from the main looper, so the looper must run before the
		// shown fields change.
		idle();
	}

	@Test
	public void codeShowsRegionAndFields() {
		start();
		// A ten-digit code leaves no error on etx_fpdm, and of the fields checked here it reveals
		// only etx_kpje.
		code("1100151320");
		assertEquals("北京市 北京市", text(R.id.tv_fpdm_tips));
		assertNull(error(R.id.etx_fpdm));
		assertTrue(shown(R.id.etx_kpje));
		for (int id : new int[] { R.id.spn_fplx, R.id.etx_nsrsbh, R.id.etx_kprq, R.id.etx_kpdw, R.id.etx_fpmm, R.id.etx_yzm })
			assertFalse(shown(id));
	}

	@Test
	public void codeErrors() {
		start();
		String[][] cases = { { "12345", "发票代码必须是10位或12位!" }, { "311001500011", "12位发票代码的首位只能为1或2" },
				{ "9900151320", "无法识别发票所在地区" }, { "4400151320", "[广东省 广州市]暂未开通" },
				{ "5000151320", "未开通[重庆市 重庆市]此类型的发票查询" } };
		// Each case pairs an input with the exact error it must set, and a rejected code must keep
		// etx_kpje hidden; for example "12345" fails the length rule before any region lookup.
		for (String[] c : cases) {
			code(c[0]);
			assertEquals(c[1], String.valueOf(error(R.id.etx_fpdm)));
			assertFalse(shown(R.id.etx_kpje));
		}
		// With the server gone, a code that passed before now fails with the service error, so the
		// lookup behind code() depends on the server.
		StubServer.stop();
		code("1100151320");
		assertEquals("抱歉，访问服务有异常", String.valueOf(error(R.id.etx_fpdm)));
	}

	@Test
	public void typeSpinnerShowsThatTypesFields() {
		start();
		code("3100151620");
		Spinner s = v(R.id.spn_fplx);
		assertTrue(s.isShown());
		// This code offers two invoice types; index 0 is selected first and shows etx_nsrsbh and
		// etx_yzm but not etx_kpdw.
		assertEquals(2, s.getCount());
		assertTrue(shown(R.id.etx_nsrsbh) && shown(R.id.etx_yzm) && !shown(R.id.etx_kpdw));
		// Switching to index 1 swaps the field set: etx_kpdw, etx_fpmm and cb_fpmm appear, the
		// index 0 fields and etx_kpje hide, and the region tip is unchanged.
		pickType(1);
		assertTrue(shown(R.id.etx_kpdw) && shown(R.id.etx_fpmm) && shown(R.id.cb_fpmm));
		assertEquals("发票密码（后6位）", text(R.id.tv_fpmm));
		assertFalse(shown(R.id.etx_nsrsbh) || shown(R.id.etx_yzm) || shown(R.id.etx_kpje));
		assertEquals("上海市 上海市", ((TextView) v(R.id.tv_fpdm_tips)).getText().toString());
	}

	@Test
	public void captchaImageAndRefresh() throws Exception {
		start();
		code("3100151620");
		ImageView img = v(R.id.imgv_yzm);
		// The image loads over the network, so the wait covers both visibility and a drawable
		// being set.
		until(() -> img.isShown() && img.getDrawable() != null);
		int n = captchas();
		click(R.id.imgv_yzm);
		// One tap on the image must cause exactly one more captcha request, and the progress view
		// must be hidden once the image is back.
		until(() -> img.isShown() && captchas() == n + 1);
		assertFalse(shown(R.id.yzm_progress));
		List<String> q = srv.requests();
		// The last request carries invoiceTypeId=31001, which is the first five characters of the
		// code entered above.
		assertTrue(q.get(q.size() - 1).endsWith("querytype=yzm&invoiceTypeId=31001"));
	}

	@Test
	public void datePicker() {
		start();
		code("3100151620");
		// A single ACTION_DOWN touch on etx_kprq is enough to open the date dialog.
		v(R.id.etx_kprq).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month index 3 appears as 04 in the field.
		d.updateDate(2015, 3, 1);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("2015-04-01", text(R.id.etx_kprq));
	}

	@Test
	public void queryWithCaptcha() throws Exception {
		start();
		code("3100151620");
		until(() -> shown(R.id.imgv_yzm));
		type(R.id.etx_fphm, "00000001");
		type(R.id.etx_nsrsbh, "310101000000001");
		type(R.id.etx_kprq, "2015-04-01");
		type(R.id.etx_kpje, "350.00");
		// lastCaptcha() returns the answer the stub issued for the image now shown, which lets the
		// query pass the captcha check.
		type(R.id.etx_yzm, srv.lastCaptcha());
		int n = captchas();
		String msg = query();
		assertEquals("查询结果", dlgText(R.id.title));
		assertTrue(msg, msg.startsWith("经查询，该发票是上海市税务机关监制的真实发票"));
		assertTrue(msg, msg.contains("开票金额：350.00"));
		// After a result the activity fetches a fresh captcha, which shows up as one more captcha
		// request.
		until(() -> captchas() == n + 1 && shown(R.id.imgv_yzm));
	}

	@Test
	public void rememberedInputs() throws Exception {
		start();
		code("231001600032");
		pickType(1);
		type(R.id.etx_fphm, "00001234");
		type(R.id.etx_kpdw, "上海示例科技有限公司");
		type(R.id.etx_fpmm, "876543");
		assertTrue(query().startsWith("经查询"));
		// After a successful query, list 1 holds the code's first eight characters and list 2
		// holds the full twelve-character code; both lists feed the etx_fpdm dropdown.
		assertEquals(Arrays.asList("23100160"), FapiaoUtil.getInfoList(1));
		assertEquals(Arrays.asList("231001600032"), FapiaoUtil.getInfoList(2));
		assertEquals(Arrays.asList("23100160", "231001600032"), items(v(R.id.etx_fpdm)));
		assertEquals(Arrays.asList("上海示例科技有限公司"), items(v(R.id.etx_kpdw)));
		// A new activity shows the same suggestions, so they are read back from storage rather
		// than kept in the old activity.
		start();
		assertEquals(Arrays.asList("23100160", "231001600032"), items(v(R.id.etx_fpdm)));
		assertEquals(Arrays.asList("上海示例科技有限公司"), items(v(R.id.etx_kpdw)));
	}

	@Test
	public void clear() {
		start();
		code("1100151320");
		type(R.id.etx_fphm, "01234567");
		type(R.id.etx_kpje, "128.50");
		click(R.id.btn_clear);
		// Concatenating the three texts checks in one assertion that all of them are empty.
		assertEquals("", text(R.id.etx_fpdm) + text(R.id.etx_fphm) + text(R.id.tv_fpdm_tips));
		assertFalse(shown(R.id.etx_kpje));
	}

	@Test
	public void scan() {
		start();
		click(R.id.btn_scan);
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), r.intent.getComponent().getClassName());
		// The 20-character scan result splits into a 12-character code and an 8-character number:
		// "231001600032" and "00001234".
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("RESULT", "23100160003200001234"));
		idle();
		assertEquals("231001600032", text(R.id.etx_fpdm));
		assertEquals("00001234", text(R.id.etx_fphm));
		assertNull(error(R.id.etx_fpdm));
		// The scanned code goes through the same region lookup as typed input, so the type spinner
		// appears.
		assertTrue(shown(R.id.spn_fplx));
	}

	@Test
	public void exitAsks() {
		start();
		// Cancel must come first: after OK the activity is finishing and stays so, so a later
		// cancel round could not show it staying open.
		for (int btn : new int[] { R.id.cancel_btn, R.id.ok_btn }) {
			a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			Dialog d = ShadowDialog.getLatestDialog();
			assertEquals("你确定要退出系统吗？", dlgText(R.id.message));
			d.findViewById(btn).performClick();
			assertFalse(d.isShowing());
			assertEquals(btn == R.id.ok_btn, a.isFinishing());
		}
	}

	@Test
	public void noNetwork() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The disconnected state must be in place before start(), because the check runs while the
		// activity is being created.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		start();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("无网络，请设置网络连接方式!", dlgText(R.id.message));
		d.findViewById(R.id.ok_btn).performClick();
		// Pressing OK on the no-network dialog opens the wireless settings screen.
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
		click(R.id.btn_query);
		// With no network, a query stops at a toast instead of sending a request.
		assertEquals("网络没连接，请打开网络后再运行本软件……", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedback() {
		int n = FeedbackAgent.getStartCount();
		start();
		shadowOf(a).clickMenuItem(R.id.home_feedback);
		click(R.id.link_feedback);
		// The menu item and the link each start feedback once, so the count rises by two.
		assertEquals(n + 2, FeedbackAgent.getStartCount());
	}
}
