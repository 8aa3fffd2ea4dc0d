/*
 * Converts between String, Double and BigDecimal, rounds to fixed scales and formats numbers for
 * display. String and Double inputs are parsed into BigDecimal, toDecimalN applies HALF_UP
 * rounding at the requested scale, and the toString family passes the BigDecimal to a
 * locale-default DecimalFormat pattern. Most helpers read null or empty input as zero, but
 * toDecimalAutoText returns null instead and compareToZero needs a non-null value.
 */
package com.dornemex.sdk.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**<pre>
 * 与类型相关转换等一些类似方法；
decimal
BigDecimal
  part 1：BigDecimal与输出字符串格式相关的内容
  part 2：String 转为 BigDecimal
  part 3：BigDecimal 与 String 、 Double 相互转换；
  part 4：同一级别的运算；
</pre>
 */
public class DecimalUtils {
    /**
     * 数字类均使用此精确度进行基本运算
     * 最小精度，表示为10的负8次方
     */
    public static final int UNIFY_CAL_SCALE = 8;

    /**
     * 数字类均使用此精确度进行显示
     */
    public static final int UNIFY_SHOW_SCALE = 2;

    /**
     * Returns -1, 0 or 1 by sign; a null source throws NullPointerException.
     */
    public static int compareToZero(BigDecimal source) {
        return source.compareTo(BigDecimal.ZERO);
    }

    /**
     * 加
     */
    public static final BigDecimal add(BigDecimal number1, BigDecimal number2) {
        // Null operands count as zero, so add(null, 5) gives 5 instead of throwing.
        if (number1 == null) {
            number1 = BigDecimal.ZERO;
        }

        if (number2 == null) {
            number2 = BigDecimal.ZERO;
        }

        return number1.add(number2);
    }

    /**
     * 减
     */
    public static final BigDecimal subtract(BigDecimal number1, BigDecimal number2) {
        if (number1 == null) {
            number1 = BigDecimal.ZERO;
        }

        if (number2 == null) {
            number2 = BigDecimal.ZERO;
        }

        return number1.subtract(number2);
    }

    /**
     * part1 ：String 变为 BigDecimal 的方法；
     */
    public static final BigDecimal getFromString(String text) {
        if (text == null || text.length() == 0) {
            text = "0";
        }
        // Text that is not a plain number, such as "abc", throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(text);
        return bigDecimal;
    }

    /**
     * 转浮点类型（保留两位小数）
     */
    public static BigDecimal toDecimal2(String text) {
        if (text == null || text.length() == 0) {
            text = "0";
        }
        return toDecimalN(text, 2);
    }

    /**
     * 转浮点类型（保留4位小数）
     */
    public static BigDecimal toDecimal4(String text) {
        if (text == null || text.length() == 0) {
            text = "0";
        }
        return toDecimalN(text, 4);
    }

    /**
     * 转浮点类型（保留两位小数）
     */
    public static BigDecimal toDecimal2(Double text) {
        // A null Double becomes the text "null", which the BigDecimal constructor rejects with
        // NumberFormatException.
        return toDecimal2(text + "");
    }

    /**
     * 转浮点类型（保留4位小数）
     */
    public static BigDecimal toDecimal4(Double text) {
        return toDecimal4(text + "");
    }

    /**
     * 转浮点类型（指定小数位的保留策略）
     */
    public static BigDecimal toDecimalN(String text, int newScale) {
        BigDecimal bigDecimal = new BigDecimal(text);
        return toDecimalN(bigDecimal, newScale);
    }

    public static BigDecimal toDecimalN(BigDecimal bigDecimal, int newScale) {
        // HALF_UP rounds ties away from zero: 2.345 at scale 2 gives 2.35 and -2.345 gives -2.35,
        // while a larger scale pads with zeros.
        return bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 转浮点类型（保留原有的小数）
     */
    @Deprecated
    public static BigDecimal toDecimalAutoText(Double text) {
        return toDecimalAutoText(text + "");
    }

    /**
     * 转浮点类型（保留原有的小数）
     */
    public static BigDecimal toDecimalAutoText(String text) {
        // Unlike the other converters, null or empty text yields null rather than zero.
        if (text == null || text.length() == 0) {
            return null;
        }

        String[] numbers = text.split(".");
        BigDecimal result;
        if (numbers.length == 2) {
            int newScale = numbers[1].length();
            BigDecimal bigDecimal = new BigDecimal(text);
            result = toDecimalN(bigDecimal, newScale);
        } else {
            result = new BigDecimal(text);
        }
        return result;
    }

    /**
     * part2 BigDecimal 相关 转 String 方法； 相互转换；
     * 保留两位小数点，可用于金额显示；
     */
    public static String toString2(String text) {
        BigDecimal bigDecimal = new BigDecimal(text);
        return toString2(bigDecimal);
    }

    /**
     * 保留四位小数点，可用于单价显示；
     */
    public static String toString4(String text) {
        BigDecimal bigDecimal = new BigDecimal(text);
        return toString4(bigDecimal);
    }

    /**
     * @deprecated 方法名字不明确
     */
    public static String format(BigDecimal source) {
        return toStringN(source, "0.00");
    }

    public static String toString2(BigDecimal source) {
        // The "0.##" pattern drops trailing zeros, so 2.50 shows as "2.5" and 3 as "3", while
        // toString4 always prints four places.
        return toStringN(source, "0.##");
    }

    public static String toString4(BigDecimal source) {
        return toStringN(source, "0.0000");
    }

    public static String toStringN(BigDecimal source, String pattern) {
        if (source == null) {
            source = BigDecimal.ZERO;
        }
        // DecimalFormat rounds HALF_EVEN, so 2.345 with "0.00" shows "2.34", unlike toDecimalN,
        // and separators follow the default locale.
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        df.applyPattern(pattern);
        return df.format(source);
    }
}
