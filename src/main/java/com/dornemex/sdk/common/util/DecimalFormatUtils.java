/*
 * Formats BigDecimal values as text through a DecimalFormat pattern, reading null as zero; the
 * three shortcuts fix the pattern and delegate to the two-argument format.
 */
package com.dornemex.sdk.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数值格式化的类
 * 去用{@link DecimalUtils}替换
 */
@Deprecated
public class DecimalFormatUtils {

    public static String format(BigDecimal source) {
        return format(source, "0.00");
    }

    public static String format2(BigDecimal source) {
        return format(source, "0.##");
    }

    public static String format4(BigDecimal source) {
        return format(source, "0.0000");
    }

    public static String format(BigDecimal source, String format) {
        if (source == null) {
            source = BigDecimal.ZERO;
        }
        // Separators come from the default locale, and DecimalFormat rounds HALF_EVEN, so 2.345
        // with "0.00" prints "2.34".
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        df.applyPattern(format);
        return df.format(source);
    }
}
