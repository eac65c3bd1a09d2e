package com.dc.tc101_ancel.util;

/**
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
public abstract class UtilBase {
}
