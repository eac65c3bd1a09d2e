/*
 * Callback told about the opened UVCCamera and about the created IRCMD instance.
 */
package com.gartelor.iruvc.uvc;

import com.gartelor.iruvc.ircmd.IRCMD;

public interface ConnectCallback {
    void onCameraOpened(UVCCamera uvcCamera);
    void onIRCMDCreate(IRCMD ircmd);
}
