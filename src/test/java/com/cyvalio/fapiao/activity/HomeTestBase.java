/*
 * Provides the shared setup for the home screen tests. A fresh stub server starts before every
 * test, and start() replaces the activity held in a. type(), code() and click() change views and
 * then run the main looper, so subclasses read as plain scripts of user steps. until() polls, in
 * real time, for results produced on other threads.
 */
package com.cyvalio.fapiao.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.cyvalio.fapiao.R;

import stubserver.StubServer;

/** Starts HomeActivity as SplashActivity hands over to it, against the stub server, and acts on it as a user. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {
	protected HomeActivity a;
	protected StubServer srv;

	@Before
	public void startServer() {
		srv = StubServer.start();
	}

	protected HomeActivity start() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
				.putExtra("updated", false).putExtra("cityjs", "noupdate");
		// setup() takes the activity through create, start and resume, and visible() attaches its
		// window so that isShown() reflects the layout.
		return a = Robolectric.buildActivity(HomeActivity.class, i).setup().visible().get();
	}

	/**
	 * The generic return lets callers assign the view to its real type without a cast.
	 */
	protected <T extends View> T v(int id) {
		return a.findViewById(id);
	}

	protected String text(int id) {
		return ((TextView) v(id)).getText().toString();
	}

	protected CharSequence error(int id) {
		return ((TextView) v(id)).getError();
	}

	protected void type(int id, String s) {
		((TextView) v(id)).setText(s);
	}

	/** 输入发票代码后离开该输入框 */
	protected void code(String c) {
		// Clearing first means every call changes the text from empty, even when the same code is
		// typed twice.
		type(R.id.etx_fpdm, "");
		type(R.id.etx_fpdm, c);
		// Focusing etx_fpdm before etx_fphm makes the second call a real focus loss on the code
		// field.
		v(R.id.etx_fpdm).requestFocus();
		v(R.id.etx_fphm).requestFocus();
		idle();
	}

	protected boolean shown(int id) {
		return v(id).isShown();
	}

	protected void click(int id) {
		v(id).performClick();
		idle();
	}

	protected static void idle() {
		// Advances the main looper clock by 20 ms and runs whatever is due, including UI work
		// posted by listeners.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	protected static void until(long ms, BooleanSupplier c) throws InterruptedException {
		// Replies arrive on other threads, so the loop alternates running the looper with a real
		// 20 ms sleep until the condition holds or ms have passed.
		for (long end = System.currentTimeMillis() + ms; !c.getAsBoolean() && System.currentTimeMillis() < end;) {
			idle();
			Thread.sleep(20);
		}
		// Checking once more after the loop turns a timeout into a test failure.
		assertTrue(c.getAsBoolean());
	}

	protected static void until(BooleanSupplier c) throws InterruptedException {
		until(10000, c);
	}

	/** 最新对话框中的文字 */
	protected static String dlgText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	protected static List<String> items(AutoCompleteTextView t) {
		ListAdapter ad = t.getAdapter();
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < ad.getCount(); i++)
			l.add((String) ad.getItem(i));
		return l;
	}
}
