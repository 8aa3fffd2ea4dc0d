/*
 * An exception for HTTP helper failures that carries a numeric code, the same code as text, and a
 * description, and builds its message from the last two.
 */
package com.dornemex.sdk.common.util.http;

import com.dornemex.sdk.common.exception.KingdeeException;

public class HttpRequestException extends KingdeeException {

    private static final long serialVersionUID = 1L;

    /** {@ull Http 请求code} */
    private int errorCode = -1;
    /** {@ull Http 请求error string} */
    private String stringCode = null;
    /** {@ull Http 请求error description} */
    private String errorDesc = null;

    public HttpRequestException() {
        super();
    }

    public HttpRequestException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Calling this with (3, "bad url") gives errorCode 3, stringCode "3" and the message
     * [errorCode=3, errorDesc=bad url].
     */
    public HttpRequestException(int intCode, String errorDesc) {
        this(intCode, String.valueOf(intCode), errorDesc);
    }

    /**
     * errorCode stays -1, and a null stringCode becomes the text null.
     */
    public HttpRequestException(String stringCode, String errorDesc) {
        this(-1, String.valueOf(stringCode),
                errorDesc);
    }

    private HttpRequestException(int intCode, String stringCode,
                                 String errorDesc) {
        this("[errorCode=" + stringCode + ", errorDesc=" + errorDesc + "]");
        errorCode = intCode;
        this.stringCode = stringCode;
        this.errorDesc = errorDesc;
    }

    /**
     * Reads the fields rather than the message, so setters change this output but not getMessage,
     * and an exception built from a message alone prints [errorCode=null, errorDesc=null].
     */
    @Override
    public String toString() {
        return "[errorCode=" + stringCode + ", errorDesc=" + errorDesc + "]";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getStringCode() {
        return stringCode;
    }

    public void setStringCode(String stringCode) {
        this.stringCode = stringCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

}
