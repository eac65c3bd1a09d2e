package com.gartelor.iruvc.ircmd;

/**
 * Result reported to {@link com.gartelor.iruvc.utils.OnCreateResultCallback} when an IRCMD is
 * created: a code plus a readable message.
 */
public enum ResultCode {
    /**
     * 0 means success, as nativeConnect reports; FAILED is -1.
     */
    SUCCESS(0, "success"),
    FAILED(-1, "failed");

    private final int code;
    private final String msg;

    ResultCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
