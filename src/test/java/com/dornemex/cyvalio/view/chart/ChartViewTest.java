/*
 * Draws CakeView and LineView into a 300 by 200 bitmap canvas and reads the drawn texts and
 * circles back from the shadow canvas, in drawing order. The cake tests also check the slice
 * labels, and the last test checks the axis steps from MathHelper.getLabels. draw() lays the view
 * out first so that every coordinate comes from the same bounds.
 */
package com.dornemex.cyvalio.view.chart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dornemex.cyvalio.view.MathHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class ChartViewTest {
	private ShadowCanvas draw(View v) {
		// The point coordinates asserted below assume these bounds.
		v.layout(0, 0, 300, 200);
		Canvas c = new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
		v.draw(c);
		return shadowOf(c);
	}

	private List<String> texts(ShadowCanvas c) {
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < c.getTextHistoryCount(); i++) {
			l.add(c.getDrawnTextEvent(i).text);
		}
		return l;
	}

	private String labels(CakeView v) {
		String s = "";
		for (CakeView.ValueItem i : v.getResult()) {
			s += i.getLabel() + ",";
		}
		return s;
	}

	// 每个折点画三个圆，取第一个的圆心
	private String points(ShadowCanvas c) {
		String s = "";
		for (int i = 0; i < c.getCirclePaintHistoryCount(); i += 3) {
			s += (int) c.getDrawnCircle(i).centerX + "," + (int) c.getDrawnCircle(i).centerY + " ";
		}
		return s.trim();
	}

	private LineView line(double... values) {
		LineView v = new LineView(RuntimeEnvironment.getApplication());
		v.drawLine(new String[] { "1月", "2月", "3月" }, values, "收入");
		return v;
	}

	@Test
	public void cakeSlicesAndPercentages() {
		CakeView v = new CakeView(RuntimeEnvironment.getApplication(), new String[] { "甲" },
				new double[] { 1, 2 });
		List<String> t = texts(draw(v));
		assertEquals("甲:33.33%,66.67%,", labels(v));
		assertTrue(t.contains("甲:33.33%") && t.contains("66.67%"));
	}

	@Test
	public void cakeRoundsHalfUpAndHandlesOneOrNoSlice() {
		CakeView v = new CakeView(RuntimeEnvironment.getApplication(), new double[] { 1, 799 });
		draw(v);
		// 1 of 800 is 0.125% and 799 of 800 is 99.875%; rounding half-up to two places gives 0.13%
		// and 99.88%, which sum to 100.01.
		assertEquals("0.13%,99.88%,", labels(v));
		v = new CakeView(RuntimeEnvironment.getApplication(), new double[] { 5 });
		// A single value draws "100%" without decimals, while its label still reads 100.00%.
		assertEquals("[100%]", texts(draw(v)).toString());
		assertEquals("100.00%,", labels(v));
		v = new CakeView(RuntimeEnvironment.getApplication(), new double[] { 0, 0 });
		// All-zero values draw only the no-data text and leave getResult() null.
		assertEquals("[无交易数据]", texts(draw(v)).toString());
		assertNull(v.getResult());
	}

	@Test
	public void lineAxisLabelsAndPoints() {
		ShadowCanvas c = draw(line(12, 47, 33));
		// Texts come in drawing order: the x labels, the y steps from 10 to 50, each value with
		// two decimals, then the series name.
		assertEquals("[1月, 2月, 3月, 10, 20, 30, 40, 50, 12.00, 47.00, 33.00, 收入]",
				texts(c).toString());
		// The x positions are 106 px apart; on y, 47 minus 12 is 35 units spanning 135 minus 48 is
		// 87 px, about 2.49 px per unit, so 33 lands at 83.
		assertEquals("35,135 141,48 247,83", points(c));
		// drawLines同样要求至少两个横坐标
		List<double[]> values = new ArrayList<double[]>();
		values.add(new double[] { 1 });
		List<String> names = new ArrayList<String>();
		names.add("收入");
		assertThrows(IllegalArgumentException.class,
				() -> new LineView(RuntimeEnvironment.getApplication()).drawLines(new String[] { "1月" }, values, names));
	}

	@Test
	public void lineWithEqualValuesHasOneLabelAndPointsOnTheBottom() {
		ShadowCanvas c = draw(line(7, 7, 7));
		// Equal values give a single axis label and put every point on the same bottom line at y
		// 140.
		assertEquals("[1月, 2月, 3月, 7, 7.00, 7.00, 7.00, 收入]", texts(c).toString());
		assertEquals("35,140 141,140 247,140", points(c));
	}

	@Test
	public void labelsAreRoundStepsAroundTheRange() {
		String s = "";
		for (BigDecimal b : MathHelper.getLabels(new BigDecimal("-0.3"), new BigDecimal("0.7"), 5)) {
			s += b.stripTrailingZeros().toPlainString() + " ";
		}
		// For the range -0.3 to 0.7 with 5 requested, the step is 0.25 and the labels widen the
		// range to -0.5 and 0.75, giving six labels.
		assertEquals("-0.5 -0.25 0 0.25 0.5 0.75 ", s);
	}
}
