/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) Utils under its shrunk name f2.h_2:
 * h = formatNumber.
 */
package f2;

import java.util.Locale;

public final class h_2 {

    private h_2() {
    }

    /** The number with digitCount decimals, grouped by thousands when separateThousands. */
    public static String h(float number, int digitCount, boolean separateThousands) {
        String pattern = "%" + (separateThousands ? "," : "") + "." + Math.max(0, digitCount) + "f";
        return String.format(Locale.US, pattern, number);
    }
}
