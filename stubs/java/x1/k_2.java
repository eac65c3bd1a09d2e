/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) LineData under its shrunk name x1.k_2: chart
 * data made of line data sets.
 */
package x1;

public class k_2 extends h_2 {
}
