/*
 * Maps native command status codes to names: zero means success and each failure has its own
 * negative code, from -1 to -7.
 */
package com.gartelor.iruvc.ircmd;

public enum IrcmdResult {
    IRCMD_SUCCESS(0),
    IRCMD_TRANSFER_ERROR(-1),
    IRCMD_ERROR_PARAM(-2),
    IRCMD_VDCMD_TOO_LONG(-3),
    IRCMD_UNSUPPORTED_CMD(-4),
    IRCMD_I2C_TRANSFER_FAIL(-5),
    IRCMD_I2C_DEVICE_OPEN_FAIL(-6),
    IRCMD_CMD_EXECUTE_FAIL(-7);

    private final int value;

    IrcmdResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
