/*
 * Declares a fluent builder for IRCMD: each setter returns the builder so calls can be chained,
 * and build produces the configured IRCMD, with subclasses deciding how settings apply.
 */
package com.gartelor.iruvc.ircmd;

import com.gartelor.iruvc.utils.OnCreateResultCallback;

public abstract class IRCMDBuilder {

    public abstract IRCMD build();

    public abstract IRCMDBuilder setIdCamera(long idCamera);

    public abstract IRCMDBuilder setDebugMode(boolean debugMode);

    public abstract IRCMDBuilder setIrcmdType(IRCMDType ircmdType);

    public abstract IRCMDBuilder setSlaveAddress(int address);

    public abstract IRCMDBuilder setI2cPath(String i2cPath);

    public abstract IRCMDBuilder setCreateResultCallback(OnCreateResultCallback createResultCallback);
}
