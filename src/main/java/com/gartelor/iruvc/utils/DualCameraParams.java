/*
 * Groups enums whose constants each carry a fixed int code, read through getValue. In every enum
 * here the codes run from 0 in declaration order, so each code equals the ordinal. The code comes
 * from the constructor argument, not the position, so reordering constants without changing those
 * arguments keeps the codes as they are.
 */
package com.gartelor.iruvc.utils;

public class DualCameraParams {

  public enum TypeLoadParameters {
    ROTATE_0(0),
    ROTATE_90(1),
    ROTATE_180(2),
    ROTATE_270(3);

    private final int value;

    private TypeLoadParameters(int i) {
      this.value = i;
    }

    public int getValue() {
      return this.value;
    }
  }

  public enum FusionType {
    VLOnly(0),
    IROnly(1),
    MeanFusion(2),
    HSLFusion(3),
    LPYFusion(4),
    ScreenFusion(5),
    /**
     * IROnlyNoFusion takes code 6, after the fusion modes.
     */
    IROnlyNoFusion(6);

    private final int value;

    private FusionType(int i) {
      this.value = i;
    }

    public int getValue() {
      return this.value;
    }
  }
  public enum VLMirrorType {
    FORWARD(0),
    REVERSE(1);

    private final int value;

    private VLMirrorType(int i) {
      this.value = i;
    }

    public int getValue() {
      return this.value;
    }
  }

  public enum IsothermalState {
    OFF(0),
    ON(1);

    private final int value;

    private IsothermalState(int i) {
      this.value = i;
    }

    public int getValue() {
      return this.value;
    }
  }

  public enum ImageRotateParam {
    /*********** 旋转角度 ************/
    ROTATE_0(0),
    ROTATE_90(1),
    ROTATE_180(2),
    /**
     * Code 3 stands for a rotation of minus 90 degrees here, which is the same rotation as
     * ROTATE_270 in TypeLoadParameters.
     */
    ROTATE_NEG_90(3);

    private final int value;

    private ImageRotateParam(int speed) {
      this.value = speed;
    }

    public int getValue() {
      return value;
    }
  }

  public enum ImageMirrorParam {
    OFF(0),
    ON(1);

    private final int value;

    private ImageMirrorParam(int speed) {
      this.value = speed;
    }

    public int getValue() {
      return value;
    }
  }

  public enum ImageMovableParam {
    OFF(0),
    ON(1);

    private final int value;

    private ImageMovableParam(int state) {
      this.value = state;
    }

    public int getValue() {
      return value;
    }
  }
}
