/*
 * Computes evenly spaced round axis labels over a range, in BigDecimal so steps such as 2.5 or
 * 0.01 stay exact.
 */
package com.dornemex.cyvalio.view;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MathHelper {
	/**
	 * 纵坐标刻度：从不大于min到不小于max的等距整齐值（间距为1、2、2.5、5乘以10的幂），约count个，升序；
	 * min等于max时只有一个刻度
	 */
	public static List<BigDecimal> getLabels(BigDecimal min, BigDecimal max, int count) {
		List<BigDecimal> labels = new ArrayList<BigDecimal>();
		if (min.compareTo(max) == 0) {
			labels.add(min);
			return labels;
		}
		// When min differs from max, count must be at least 2, since count 1 divides by zero.
		BigDecimal raw = max.subtract(min).divide(new BigDecimal(count - 1), MathContext.DECIMAL64);
		// precision minus scale minus one is the exponent of raw's leading digit. So raw 3.5 gives
		// unit 1, 25 gives 10 and 0.035 gives 0.01.
		BigDecimal unit = BigDecimal.ONE.movePointRight(raw.precision() - raw.scale() - 1);
		BigDecimal step = null;
		for (String f : new String[] { "1", "2", "2.5", "5", "10" }) {
			step = unit.multiply(new BigDecimal(f));
			if (step.compareTo(raw) >= 0) {
				break;
			}
		}
		// Starts at the largest multiple of step not above min. For example, min 3, max 17 and
		// count 5 give raw 3.5, step 5 and labels 0, 5, 10, 15, 20.
		BigDecimal value = min.divide(step, 0, RoundingMode.FLOOR).multiply(step);
		for (; value.compareTo(max) < 0; value = value.add(step)) {
			labels.add(value);
		}
		labels.add(value);
		return labels;
	}
}
