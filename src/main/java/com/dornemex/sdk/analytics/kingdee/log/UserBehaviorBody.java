/*
 * Body of a usage report, holding product, account, role, version and industry strings together
 * with an array of FOperationDays, each of which holds the FFunctions entries for one day. All
 * values pass through setters and getters unchanged, with no parsing or checking, and null is
 * stored as given.
 */
package com.dornemex.sdk.analytics.kingdee.log;

// 端末ユーザー操作ログ
public class UserBehaviorBody{
    // 製品ID
    private String FProductID;
    // 製品バージョン
    private String FProductVer;
    // 製品登録番号
    private String FProductRegNO;
    // アカウント名
    private String FAccountName;
    // アカウントユーザー
    private String FAccountUser;
    private String FYSUser;
    // ユーザーロール
    private String FUserRole;
    // 追加情報
    private String FAdditionalInfo;
    // 追加情報（サーバー側）
    private String FServerAdditionalInfo;
    // バージョン情報
    private String FVersioninfo;
    // 業界情報
    private String FIndustry;
    private String FBusiness;
    // 操作日时
    private FOperationDays[] fOperationDays;

    public String getFProductID() {
        return FProductID;
    }

    public void setFProductID(String FProductID) {
        this.FProductID = FProductID;
    }

    public String getFProductVer() {
        return FProductVer;
    }

    public void setFProductVer(String FProductVer) {
        this.FProductVer = FProductVer;
    }

    public String getFProductRegNO() {
        return FProductRegNO;
    }

    /**
     * Assigns the field directly; the parameter's lower-case name does not shadow the field, so no
     * this qualifier is needed.
     */
    public void setFProductRegNO(String fProductRegNO) {
        FProductRegNO = fProductRegNO;
    }

    public String getFAccountName() {
        return FAccountName;
    }

    public void setFAccountName(String fAccountName) {
        FAccountName = fAccountName;
    }

    public String getFAccountUser() {
        return FAccountUser;
    }

    public void setFAccountUser(String fAccountUser) {
        FAccountUser = fAccountUser;
    }

    public String getFYSUser() {
        return FYSUser;
    }

    public void setFYSUser(String fYSUser) {
        FYSUser = fYSUser;
    }

    public String getFUserRole() {
        return FUserRole;
    }

    public void setFUserRole(String fUserRole) {
        FUserRole = fUserRole;
    }

    public String getFAdditionalInfo() {
        return FAdditionalInfo;
    }

    public void setFAdditionalInfo(String fAdditionalInfo) {
        FAdditionalInfo = fAdditionalInfo;
    }

    public String getFServerAdditionalInfo() {
        return FServerAdditionalInfo;
    }

    public void setFServerAdditionalInfo(String fServerAdditionalInfo) {
        FServerAdditionalInfo = fServerAdditionalInfo;
    }

    public String getFIndustry() {
        return FIndustry;
    }

    public String getFBusiness() { return FBusiness; }
    
    public void setFIndustry(String fIndustry) {
        FIndustry = fIndustry;
    }

    public void setFBusiness(String fBusiness) { this.FBusiness = fBusiness; }

    /**
     * Returns the stored array, not a copy; a caller editing an element changes this body's data
     * too.
     */
    public FOperationDays[] getfOperationDays() {
        return fOperationDays;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show
     * through this body; null is accepted.
     */
    public void setfOperationDays(FOperationDays[] fOperationDays) {
        this.fOperationDays = fOperationDays;
    }

    public String getFVersioninfo() {
        return FVersioninfo;
    }

    public void setFVersioninfo(String fVersioninfo) {
        FVersioninfo = fVersioninfo;
    }

    @Override
    public String toString() {
        // Lists only product ID, version and the operation-days array; the account, role and
        // extra-info fields are left out, and Java prints the array as its type and hash code
        // rather than its days.
        return "UserBehaviorBody [FProductID=" + FProductID + ", FProductVer=" + FProductVer + ", fOperationDays=" + fOperationDays + "]";
    }
}
