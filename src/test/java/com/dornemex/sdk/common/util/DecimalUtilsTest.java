/*
 * Checks how DecimalUtils parses, rounds, adds, subtracts and formats values, and what
 * DecimalFormatUtils prints. assertEquals on BigDecimal uses equals, which also compares scale, so
 * each expected value fixes the scale as well: 0.00 and 0 are not equal.
 */
package com.dornemex.sdk.common.util;

import static com.dornemex.sdk.common.util.DecimalUtils.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalUtilsTest {
	private static BigDecimal d(String s) {
		return new BigDecimal(s);
	}

	@Test
	public void parseAddRoundAndFormat() {
		// Two operands with scale 2 keep scale 2: 1.25 plus 2.50 is 3.75.
		BigDecimal sum = add(getFromString("1.25"), toDecimal2("2.5"));
		assertEquals(d("3.75"), sum);
		// 3.75 minus 2.5000 gives 1.2500, so the trailing zeros are stripped before comparing.
		assertEquals(d("1.25"), subtract(sum, toDecimal4(2.5)).stripTrailingZeros());
		assertEquals(1, compareToZero(sum));
		assertEquals("3.75|3.7500|3.75", toString2(sum) + "|" + toString4(sum) + "|" + format(sum));
		// format2 drops trailing zeros, format keeps two places and format4 keeps four.
		assertEquals("1.5|1.50|1.5000", DecimalFormatUtils.format2(d("1.5")) + "|"
				+ DecimalFormatUtils.format(d("1.5")) + "|" + DecimalFormatUtils.format4(d("1.5")));
		// toDecimalAutoText keeps the scale as written.
		assertEquals(d("1.50"), toDecimalAutoText("1.50"));
	}

	@Test
	public void roundsHalfUpButShowsHalfEven() {
		// Rounding is half-up: 2.345 becomes 2.35, and -2.345 becomes -2.35, away from zero.
		assertEquals(d("2.35"), toDecimal2("2.345"));
		assertEquals(d("-2.35"), toDecimalN("-2.345", 2));
		assertEquals(d("2.35"), toDecimal2(2.345));
		// toString2 rounds half-even instead, so 2.345 shows as 2.34 because 4 is even.
		assertEquals("2.34", toString2("2.345"));
	}

	@Test
	public void nullsCountAsZeroExceptWhereTheyThrow() {
		// Null operands count as zero in add and subtract, and null or empty strings parse to zero
		// at the requested scale.
		assertEquals(BigDecimal.ZERO, add(null, null));
		assertEquals(d("-1"), subtract(null, BigDecimal.ONE));
		assertEquals(BigDecimal.ZERO, getFromString(""));
		assertEquals(d("0.00"), toDecimal2((String) null));
		assertEquals(d("0.0000"), toDecimal4(""));
		// Unlike the other parsers, toDecimalAutoText returns null for an empty string.
		assertNull(toDecimalAutoText(""));
		assertEquals("0.00|0", DecimalFormatUtils.format(null) + "|" + toString2((BigDecimal) null));
		// A null Double, a null passed to compareToZero and a null String passed to toString2
		// throw instead of counting as zero.
		assertThrows(NumberFormatException.class, () -> toDecimal2((Double) null));
		assertThrows(NullPointerException.class, () -> compareToZero(null));
		assertThrows(NullPointerException.class, () -> toString2((String) null));
	}
}
