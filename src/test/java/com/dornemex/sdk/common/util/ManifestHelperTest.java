/*
 * Checks ManifestHelper's version info and its application and activity meta-data lookups against
 * the test package. Meta-data is written into the shadow package manager between calls so each
 * lookup sees the state just set. A context reporting an unknown package name shows what the
 * lookups return when the package is missing.
 */
package com.dornemex.sdk.common.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.dornemex.sdk.common.upgrade.VersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestHelperTest {
	@Test
	public void versionAndMetaData() {
		Context ctx = RuntimeEnvironment.getApplication();
		VersionInfo v = ManifestHelper.getVersionInfo(ctx);
		assertNull(ManifestHelper.getApplicationMetaData(ctx, "K")); // 清单里没有meta-data
		// The test package reports version code 1 and version name 1.0.
		assertEquals("1 1.0", v.getVersionCode() + " " + v.getVersionName());
		Bundle b = new Bundle();
		b.putString("K", "v");
		b.putInt("N", 7);
		// Writing into the mutable ApplicationInfo lets the following lookups see K and N.
		shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = b;
		assertEquals("v", ManifestHelper.getApplicationMetaData(ctx, "K"));
		// The application lookup returns non-string values too, here the int 7.
		assertEquals(7, ManifestHelper.getApplicationMetaData(ctx, "N"));
		ActivityInfo ai = new ActivityInfo();
		ai.packageName = ctx.getPackageName();
		ai.name = Activity.class.getName();
		// The activity must be registered with the package manager before its meta-data can be
		// looked up.
		shadowOf(ctx.getPackageManager()).addOrUpdateActivity(ai);
		Activity a = Robolectric.buildActivity(Activity.class).get();
		// Without meta-data on the activity the lookup gives null.
		assertNull(ManifestHelper.getActivityMetaData(a, "K"));
		ai.metaData = b;
		// Registering again after metaData is set makes the bundle visible to the lookup.
		shadowOf(ctx.getPackageManager()).addOrUpdateActivity(ai);
		assertEquals("v", ManifestHelper.getActivityMetaData(a, "K"));
		// The activity lookup gives null for the int N, although the application lookup returned 7
		// for the same key.
		assertNull(ManifestHelper.getActivityMetaData(a, "N"));
	}

	@Test
	public void unknownPackageGivesEmptyResults() {
		Context c = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public String getPackageName() {
				return "no.such.app";
			}
		};
		// An unknown package still yields a VersionInfo, with a null name.
		assertNull(ManifestHelper.getVersionInfo(c).getVersionName());
		assertNull(ManifestHelper.getApplicationMetaData(c, "K"));
	}
}
