/*
 * Groups the function usage entries recorded for one operation day, pairing a date string with an
 * array of FFunctions items.
 */
package com.dornemex.sdk.analytics.kingdee.log;

// 操作日志
public class FOperationDays {
    // 操作日期
    private String FOperationDay;
    // ユーザー操作ログ
    private FFunctions[] fFunctions;

    public String getFOperationDay() {
        return FOperationDay;
    }

    public void setfOperationDay(String FOperationDay) {
        this.FOperationDay = FOperationDay;
    }

    /**
     * Returns the stored array itself, so changes made to its elements are seen through this
     * object.
     */
    public FFunctions[] getFFunctions() {
        return fFunctions;
    }

    public void setFFunctions(FFunctions[] fFunctions) {
        this.fFunctions = fFunctions;
    }
}
