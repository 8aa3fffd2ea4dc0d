/*
 * Covers the rules the home screen rests on. First, FapiaoUtil's remembered-input lists, which
 * keep their order and a size limit. Second, which fields validEditTextInput checks for each
 * invoice type. Third, the messages a query shows for incomplete input, wrong answers, a stopped
 * server and a slow server. Queries go through query(ms) so that the timeout case can wait longer
 * than the default.
 */
package com.cyvalio.fapiao.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cyvalio.fapiao.R;
import com.cyvalio.fapiao.db.FapiaoDB;
import com.cyvalio.fapiao.util.FapiaoUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The rules and error paths the home screen rests on. */
public class HomeRulesTest extends HomeTestBase {

	/**
	 * Works like the query wait in HomeActivityTest but with a caller-chosen limit; the previous
	 * dialog is remembered so that only a newly shown RsltAlertDialog ends the wait.
	 */
	private String query(long ms) throws InterruptedException {
		Dialog prev = ShadowDialog.getLatestDialog();
		click(R.id.btn_query);
		until(ms, () -> ShadowDialog.getLatestDialog() != prev && ShadowDialog.getLatestDialog() instanceof RsltAlertDialog);
		return dlgText(R.id.message);
	}

	/**
	 * Fills a ten-digit code, an eight-digit number and the given amount, which are the only
	 * inputs that code asks for.
	 */
	private void beijing(String je) {
		code("1100151320");
		type(R.id.etx_fphm, "01234567");
		type(R.id.etx_kpje, je);
	}

	@Test
	public void rememberKeepsLimitMovesKnownToTopDropsOldest() {
		// No activity is started here, so the static database fields that FapiaoUtil reads are
		// opened by hand.
		HomeActivity.fapiao_db = new FapiaoDB(RuntimeEnvironment.getApplication());
		HomeActivity.db = HomeActivity.fapiao_db.getWritableDatabase();
		for (String s : new String[] { "A", "B", "C" })
			assertTrue(FapiaoUtil.remmemberInfoSchedule(3, s, 3));
		// A known value returns false but moves to the front, turning C, B, A into A, C, B.
		assertFalse(FapiaoUtil.remmemberInfoSchedule(3, "A", 3));
		assertEquals(asList("A", "C", "B"), FapiaoUtil.getInfoList(3));
		// A fourth value beyond the limit of three drops the oldest entry, B, which gives D, A, C;
		// list 1 stays empty because lists are kept per type.
		assertTrue(FapiaoUtil.remmemberInfoSchedule(3, "D", 3));
		assertEquals(asList("D", "A", "C"), FapiaoUtil.getInfoList(3));
		assertEquals(asList(), FapiaoUtil.getInfoList(1));
	}

	@Test
	public void validEditTextInputChecksShownFields() {
		start();
		code("3100151620");
		// One call checks every shown field, so all five errors are set at once, while the hidden
		// etx_kpdw and etx_fpmm get none.
		assertEquals("INVALID", a.validEditTextInput());
		assertEquals("发票号码必须为8位!", String.valueOf(error(R.id.etx_fphm)));
		assertEquals("纳税人识别号为15~20位", String.valueOf(error(R.id.etx_nsrsbh)));
		assertEquals("请输入开票日期！", String.valueOf(error(R.id.etx_kprq)));
		assertEquals("请输入开票金额！", String.valueOf(error(R.id.etx_kpje)));
		assertEquals("请输入验证码", String.valueOf(error(R.id.etx_yzm)));
		assertNull(error(R.id.etx_kpdw));
		assertNull(error(R.id.etx_fpmm));
		type(R.id.etx_fphm, "00000001");
		type(R.id.etx_nsrsbh, "310101000000001");
		type(R.id.etx_kprq, "2015-04-01");
		type(R.id.etx_kpje, "1");
		type(R.id.etx_yzm, "1234");
		assertEquals("VALID", a.validEditTextInput());
		((android.widget.Spinner) v(R.id.spn_fplx)).setSelection(1);
		idle();
		assertEquals("INVALID", a.validEditTextInput());
		assertEquals("请输入开票单位！", String.valueOf(error(R.id.etx_kpdw)));
		assertEquals("请输入完整密码", String.valueOf(error(R.id.etx_fpmm)));
		type(R.id.etx_kpdw, "某单位");
		// Three characters are accepted in etx_fpmm here.
		type(R.id.etx_fpmm, "123");
		assertEquals("VALID", a.validEditTextInput());
		// An eight-character code fails the length rule even though every other field is valid.
		type(R.id.etx_fpdm, "31001516");
		assertEquals("INVALID", a.validEditTextInput());
		assertEquals("发票代码必须是10位或12位!", String.valueOf(error(R.id.etx_fpdm)));
	}

	@Test
	public void queryErrors() throws Exception {
		start();
		beijing("");
		click(R.id.btn_query);
		// An empty amount fails validation, which shows a toast and sends no query.
		assertEquals("对不起，请耐心输入正确完整的信息!", ShadowToast.getTextOfLatestToast());
		type(R.id.etx_kpje, "99");
		assertEquals("开票金额与税务机关登记的信息不符，请核对后重新查询。", query(10000));
		code("3100151620");
		type(R.id.etx_fphm, "00000001");
		type(R.id.etx_nsrsbh, "310101000000001");
		type(R.id.etx_kprq, "2015-04-01");
		type(R.id.etx_kpje, "350");
		until(() -> srv.lastCaptcha() != null && shown(R.id.imgv_yzm));
		// Any answer that differs from the current captcha will do, and the ternary guarantees the
		// difference.
		type(R.id.etx_yzm, srv.lastCaptcha().equals("0000") ? "0001" : "0000");
		assertEquals("输入验证码错误！", query(10000));
		beijing("128.50");
		// The fields are filled before the stop, so the query passes validation and fails only on
		// the connection.
		StubServer.stop();
		assertEquals("连接服务器失败，请查看网络是否连接或可用！", query(10000));
	}

	@Test
	public void queryTakesTheCodeStillInTheField() throws Exception {
		start();
		type(R.id.etx_fphm, "01234567");
		// etx_fpdm keeps focus while the code is typed, so no focus-loss lookup runs; the query
		// must still read the code from the field.
		v(R.id.etx_fpdm).requestFocus();
		type(R.id.etx_fpdm, "1100151320");
		click(R.id.btn_query);
		assertEquals("请输入开票金额！", String.valueOf(error(R.id.etx_kpje)));
		type(R.id.etx_kpje, "128.50");
		assertTrue(query(10000).startsWith("经查询"));
		type(R.id.etx_fpdm, "5000151320"); // 无发票类型的地区不查询
		ShadowToast.reset();
		// The toast together with the etx_fpdm error shows that the query re-runs the region check
		// on the code now in the field.
		click(R.id.btn_query);
		assertEquals("对不起，请耐心输入正确完整的信息!", ShadowToast.getTextOfLatestToast());
		assertEquals("未开通[重庆市 重庆市]此类型的发票查询", String.valueOf(error(R.id.etx_fpdm)));
	}

	@Test
	public void queryTimeout() throws Exception {
		start();
		beijing("128.50");
		// The stub delays each reply by 21 seconds, which is long enough to produce the timeout
		// message; the wait allows 30 seconds.
		srv.setDelayMillis(21000);
		try {
			assertEquals("连接服务器或查询超时！", query(30000));
			assertEquals("提示", dlgText(R.id.title));
		} finally {
			// The reset sits in finally so that a failed assertion does not leave the delay in
			// place.
			srv.setDelayMillis(0);
		}
	}
}
