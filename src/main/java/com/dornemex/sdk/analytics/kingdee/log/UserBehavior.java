/*
 * Top-level usage report: a client GUID plus one UserBehaviorBody that carries the product,
 * account and per-day operation data.
 */
package com.dornemex.sdk.analytics.kingdee.log;

// 上報対象利用状況モデル
public class UserBehavior{

    // クライアントGUID
    private String guid;
    // 本文
    private UserBehaviorBody body;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public UserBehaviorBody getBody() {
        return body;
    }

    public void setBody(UserBehaviorBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The body is rendered through its own toString, which lists only some of its fields.
        return "UserBehavior [guid=" + guid + ", body=" + body + "]";
    }
}
