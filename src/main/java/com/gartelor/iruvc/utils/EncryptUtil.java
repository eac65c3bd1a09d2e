/*
 * Loads the native library encrypt once, when the class initializes. This happens before any of
 * its four static native methods can run; each of them takes four strings and returns one.
 */
package com.gartelor.iruvc.utils;

public class EncryptUtil {

  static {
    System.loadLibrary("encrypt");
  }

  public native static String method01(String first, String second, String third, String fourth);

  public native static String method02(String first, String second, String third, String fourth);

  public native static String method03(String first, String second, String third, String fourth);

  public native static String method04(String first, String second, String third, String fourth);
}
