/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) ValueFormatter under its shrunk name y1.f_2:
 * b = getFormattedValue, turning an axis value into its label.
 */
package y1;

public abstract class f_2 {
    public abstract String b(float value);
}
