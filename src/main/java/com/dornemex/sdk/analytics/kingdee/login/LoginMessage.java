/*
 * Message object carrying an action string, a ClientInfo instance and an update number string,
 * with plain accessors and a text form that lists all three.
 */
package com.dornemex.sdk.analytics.kingdee.login;

public class LoginMessage {
    private String action;
    private ClientInfo clientInfo;
    private String updateNumber;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public String getUpdateNumber() {
        return updateNumber;
    }

    public void setUpdateNumber(String updateNumber) {
        this.updateNumber = updateNumber;
    }

    @Override
    public String toString() {
        // All three fields are included; clientInfo is rendered through its own toString, and null
        // fields print as null.
        return "LoginMessage [action=" + action + ", clientInfo=" + clientInfo + ", updateNumber=" + updateNumber + "]";
    }
}
