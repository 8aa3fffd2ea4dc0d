/*
 * Checked exception type for the SDK's sales-cloud calls; each constructor only forwards a message
 * and/or a cause to Exception and adds no state of its own.
 */
package com.dornemex.sdk.common.exception;

/**
 * Class Description：销售云的异常类
 */
public class KingdeeException extends Exception {
	private static final long serialVersionUID = 1L;

	public KingdeeException(String message, Throwable throwable) {
		super(message, throwable);
	}

	public KingdeeException(String message) {
		super(message);
	}

	public KingdeeException() {
		super();
	}

    public KingdeeException(Throwable throwable) {
        super(throwable);
    }
}
