/*
 * Checks that SlideDownAnimation makes a collapsed view visible on its first frame and grows the
 * view's layout height as time advances.
 */
package com.dornemex.cyvalio.animation;

import static org.junit.Assert.*;

import android.view.View;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlideDownAnimationTest {
	@Test
	public void heightGrowsWithTime() {
		View v = new View(RuntimeEnvironment.getApplication());
		v.setLayoutParams(new LinearLayout.LayoutParams(10, 0));
		v.setVisibility(View.GONE);
		SlideDownAnimation a = new SlideDownAnimation(v, 100, 200);
		// With the start time set to 0, height 100 at t=50 and height 200 at t=100 show the height
		// growing linearly from 0 to 200.
		a.setStartTime(0);
		a.getTransformation(50, new Transformation());
		assertEquals(View.VISIBLE, v.getVisibility());
		assertEquals(100, v.getLayoutParams().height);
		a.getTransformation(100, new Transformation());
		assertEquals(200, v.getLayoutParams().height);
	}
}
