/*
 * Checks the KingdeeLibrary singleton: a client context registered before init is kept and logged,
 * and registering null falls back to the default client.
 */
package com.dornemex.sdk.core;

import static org.junit.Assert.*;

import android.content.Context;

import com.dornemex.sdk.config.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KingdeeLibraryTest {
	@Test
	public void initRegisterAndRead() {
		KingdeeLibrary lib = KingdeeLibrary.getInstance();
		assertSame(lib, KingdeeLibrary.getInstance());
		ClientContext cc = new ClientContext("id", Configuration.Device.PAD, "pad", "mac", "1", "2", 21,
				true, false);
		// Registered before init, so the init log read below can report this context's PAD device
		// type.
		lib.registerClientContext(cc);
		Context ctx = RuntimeEnvironment.getApplication();
		lib.init(new KingdeeConfig.Builder(ctx).build());
		assertSame(ctx, lib.getContext());
		assertSame(cc, lib.getClientContext());
		assertTrue(KingdeeLibrary.DEBUG && !KingdeeLibrary.RELEASE && !lib.isRelease());
		String log = ShadowLog.getLogsForTag(KingdeeLibrary.TAG).toString();
		assertTrue(log.contains("DEVICE_TYPE: PAD") && log.contains("KingdeeSDK is in debug mode."));
		// 注册null时换成默认客户端，标志保持不变
		lib.registerClientContext(null);
		assertSame(ClientContext.DEFAULT_CLIENT, lib.getClientContext());
		// isRelease() now reports true while the static RELEASE stays false, so the instance value
		// does not just mirror that constant.
		assertTrue(lib.isRelease() && !KingdeeLibrary.RELEASE);
		assertEquals("KingdeeSDK 1.1.1", KingdeeLibrary.getLibraryName() + " " + KingdeeLibrary.getVersionCode());
	}
}
