/*
 * Plain holder of nine string fields. All of them start null, and setters store whatever is
 * passed, null included.
 */
package com.dornemex.sdk.analytics.kingdee.login;

/**
 * 登录/登出时上报的客户端信息，DataBuilder将其组装为xml
 */
public class ClientInfo {
    /**
     * Accessors keep the lower-case prefix of these names, so gAppCode is read with getgAppCode
     * and written with setgAppCode.
     */
    private String gAppCode;
    private String gMainVersion;
    private String gSubVersion;
    private String aAppCode;
    private String aMainVersion;
    private String serialNumber;
    private String signature;
    private String from;
    private String os;

    public String getgAppCode() {
        return gAppCode;
    }

    public void setgAppCode(String gAppCode) {
        this.gAppCode = gAppCode;
    }

    public String getgMainVersion() {
        return gMainVersion;
    }

    public void setgMainVersion(String gMainVersion) {
        this.gMainVersion = gMainVersion;
    }

    public String getgSubVersion() {
        return gSubVersion;
    }

    public void setgSubVersion(String gSubVersion) {
        this.gSubVersion = gSubVersion;
    }

    public String getaAppCode() {
        return aAppCode;
    }

    public String getaMainVersion() {
        return aMainVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * signature has both accessors, so it can be filled in after the rest of the object is set.
     */
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getFrom() {
        return from;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
