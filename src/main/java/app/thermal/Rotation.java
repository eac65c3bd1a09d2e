/*
 * Four quarter-turn orientations whose codes 0 to 3 are passed to TempColorizer; allDegrees
 * returns a new array on each call.
 */
package app.thermal;

public enum Rotation {
    DEGREE_0(0),
    DEGREE_90(1),
    DEGREE_180(2),
    DEGREE_270(3);
    
    private final int value;

    Rotation(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static Rotation[] allDegrees() {
        return new Rotation[]{DEGREE_0, DEGREE_90, DEGREE_180, DEGREE_270};
    }
}
