package com.bradavan.lazycat.bean;

/**
 * A failed request as the callbacks see it: -1 for a network failure, otherwise the code and
 * message the server answered with.
 */
public class ErrorHttp<T> {
    private final int errorCode;
    private final String errorMsg;

    public ErrorHttp(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
