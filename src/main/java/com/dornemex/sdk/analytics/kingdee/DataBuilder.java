/*
 * Turns analytics objects into the strings that get sent. getUserBehaviorString nests a behaviour
 * body, its operation days and each day's functions into one JSON object and prefixes the record's
 * guid. getLoginMessageString writes a login message as action, an XML clientInfo block and
 * updateNumber, all as one ampersand-joined string. Both methods are static and keep no state, so
 * call order does not matter.
 */
package com.dornemex.sdk.analytics.kingdee;

import com.dornemex.sdk.analytics.kingdee.log.FFunctions;
import com.dornemex.sdk.analytics.kingdee.log.FOperationDays;
import com.dornemex.sdk.analytics.kingdee.log.UserBehavior;
import com.dornemex.sdk.analytics.kingdee.log.UserBehaviorBody;
import com.dornemex.sdk.analytics.kingdee.login.ClientInfo;
import com.dornemex.sdk.analytics.kingdee.login.LoginMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataBuilder {
    public static String getUserBehaviorString(UserBehavior userBehavior) {
        String guid = userBehavior.getGuid();
        UserBehaviorBody uBody = userBehavior.getBody();
        // Built before the try so that whatever fields were added before a JSONException still get
        // serialized below. With org.json, putting a null value drops that key instead of writing
        // it.
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("FProductID", uBody.getFProductID());
            jObj.put("FProductVer", uBody.getFProductVer());
            jObj.put("FProductRegNO", uBody.getFProductRegNO());
            jObj.put("FAccountName", uBody.getFAccountName());
            jObj.put("FAccountUser", uBody.getFAccountUser());
            jObj.put("FYSUser", uBody.getFYSUser());
            jObj.put("FUserRole", uBody.getFUserRole());
            jObj.put("FAdditionalInfo", uBody.getFAdditionalInfo());
            jObj.put("FServerAdditionalInfo", uBody.getFServerAdditionalInfo());
            jObj.put("FIndustry", uBody.getFIndustry());
            jObj.put("FBusiness", uBody.getFBusiness());
            // FOperationDays is always written, even when the body has no days; in that case it is
            // just [].
            JSONArray jArray = new JSONArray();
            FOperationDays[] opDays = uBody.getfOperationDays();
            if (opDays != null && opDays.length > 0) {
                for (FOperationDays fOperationDays : opDays) {
                    JSONObject jObjOp = new JSONObject();
                    jObjOp.put("FOperationDay", fOperationDays.getFOperationDay());
                    JSONArray jFunction = new JSONArray();
                    FFunctions[] fFunctions = fOperationDays.getFFunctions();
                    // Each function becomes an object with its key, count and visit position. The
                    // function objects are grouped under their day, so two days that share a
                    // function key each get their own entry.
                    for (FFunctions fFunction : fFunctions) {
                        JSONObject jObjFunction = new JSONObject();
                        jObjFunction.put("FFunctionKey", fFunction.getFFunctionKey());
                        jObjFunction.put("FOperationCount", fFunction.getFOperationCount());
                        jObjFunction.put("FAppVisitPos", fFunction.getFAppVisitPos());
                        jFunction.put(jObjFunction);
                    }
                    jObjOp.put("FFunctions", jFunction);
                    jArray.put(jObjOp);
                }
            }
            jObj.put("FOperationDays", jArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringBuffer sb = new StringBuffer();
        // The result has the form guid=<guid>&text=<json>. Both values are appended as they are,
        // and a null guid comes out as the text null.
        sb.append("guid").append("=").append(guid).append("&").append("text").append("=").append(jObj.toString());
        return sb.toString();
    }

    public static String getLoginMessageString(LoginMessage lMsg) {
        ClientInfo cInfo = lMsg.getClientInfo();
        StringBuffer sb = new StringBuffer();
        // Each getter value is written raw between its tags, so a null value becomes the literal
        // text null inside the XML.
        sb.append("action").append("=").append(lMsg.getAction()).append("&");
        sb.append("clientInfo").append("=").append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
        sb.append("<clientInfo>");
        sb.append("<gAppCode>");
        sb.append(cInfo.getgAppCode());
        sb.append("</gAppCode>");
        sb.append("<gMainVersion>");
        sb.append(cInfo.getgMainVersion());
        sb.append("</gMainVersion>");
        sb.append("<gSubVersion>");
        sb.append(cInfo.getgSubVersion());
        sb.append("</gSubVersion>");
        sb.append("<aAppCode>");
        sb.append(cInfo.getaAppCode());
        sb.append("</aAppCode>");
        sb.append("<aMainVersion>");
        sb.append(cInfo.getaMainVersion());
        sb.append("</aMainVersion>");
        sb.append("<serialNumber>");
        sb.append(cInfo.getSerialNumber());
        sb.append("</serialNumber>");
        sb.append("<signature>");
        sb.append(cInfo.getSignature());
        sb.append("</signature>");
        sb.append("<from>");
        sb.append(cInfo.getFrom());
        sb.append("</from>");
        sb.append("<os>");
        sb.append(cInfo.getOs());
        sb.append("</os>");
        sb.append("</clientInfo>");
        sb.append("&");
        // The update number is wrapped in braces. For example, action login and update number 3
        // give a string that starts with action=login& and ends with &updateNumber={3}.
        sb.append("updateNumber").append("=").append("{").append(lMsg.getUpdateNumber()).append("}");
        return sb.toString();
    }
}
