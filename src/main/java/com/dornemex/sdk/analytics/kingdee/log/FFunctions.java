/*
 * Holds one function's usage entry for a single operation day: a function key, an operation count
 * stored as text, and a visit position string, each read and written through plain accessors.
 */
package com.dornemex.sdk.analytics.kingdee.log;

// ユーザー操作ログ
public class FFunctions {
    // 機能キー
    private String FFunctionKey;
    // 操作回数
    private String FOperationCount;
    /**
     * Kept as raw text like the other fields; nothing in this class parses or validates it.
     */
    private String FAppVisitPos;

    public String getFFunctionKey() {
        return FFunctionKey;
    }

    public void setFFunctionKey(String FFunctionKey) {
        this.FFunctionKey = FFunctionKey;
    }

    public String getFOperationCount() {
        return FOperationCount;
    }

    public void setFOperationCount(String FOperationCount) {
        this.FOperationCount = FOperationCount;
    }

    public String getFAppVisitPos() {
        return FAppVisitPos;
    }

    public void setFAppVisitPos(String FAppVisitPos) {
        this.FAppVisitPos = FAppVisitPos;
    }

    @Override
    public String toString() {
        // Only the function key appears in the text, so two entries that differ only in count or
        // visit position print the same.
        return "[FFunctionKey=" + FFunctionKey + "]";
    }
}
