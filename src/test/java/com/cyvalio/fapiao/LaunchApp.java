/*
 * Robolectric test that resolves the launcher activity from the package manager and runs it until
 * it starts HomeActivity. It then brings that screen up at a fixed 360x640dp xhdpi size, draws its
 * window into a bitmap and writes target/home.png. StubServer runs for the whole test and is
 * stopped in finally, even when an assertion fails.
 */
package com.cyvalio.fapiao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cyvalio.fapiao.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Starts the app as the launcher does, lets the splash hand over, and saves the home screen as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		StubServer.start();
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage("com.cyvalio.fapiao");
			Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity splash = Robolectric.buildActivity(start, launch).setup().get();
			Intent next = null;
			// At most 100 rounds of 100 ms of looper time, about 10 s in all. The short real sleep
			// lets background threads finish any work the splash waits on.
			for (int i = 0; i < 100 && next == null; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
				next = shadowOf(splash).getNextStartedActivity();
			}
			assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
			// visible() attaches the window, so the decor view is laid out and has a non-zero
			// width and height for the bitmap.
			Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
			shadowOf(Looper.getMainLooper()).idle();
			View decor = home.getWindow().getDecorView();
			Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bmp));
			File png = new File("target/home.png").getAbsoluteFile();
			png.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(png)) {
				bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Home screen saved to " + png);
		} finally {
			StubServer.stop();
		}
	}
}
