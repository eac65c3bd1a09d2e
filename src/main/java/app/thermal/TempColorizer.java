package app.thermal;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Per-pixel colouring from the temperature map: a custom palette spread between two temperatures,
 * and the alarm colours for pixels above or below the thresholds.
 */
public abstract class TempColorizer {

    /**
     * The palette colour for t: colors[0] at min, the last entry at max, linear between evenly
     * spaced stops. Returns {r, g, b}, or null when there is no palette or max <= min.
     */
    public static int[] colorForTemp(float max, float min, float t, int[] colors) {
        if (colors == null || colors.length == 0 || max <= min) {
            return null;
        }
        if (colors.length == 1) {
            return rgb(colors[0]);
        }
        // Example: 3 colours, min 20, max 40, t 35 gives (15/20)*2 = 1.5, i = 1, f = 0.5, halfway
        // from colors[1] to colors[2]. A t outside min..max is clamped to the end colours.
        float pos = Math.max(0f, Math.min(1f, (t - min) / (max - min))) * (colors.length - 1);
        // Keeps i + 1 in range: at t >= max, pos is length-1, so i = length-2 and f = 1.
        int i = Math.min((int) pos, colors.length - 2);
        float f = pos - i;
        int[] a = rgb(colors[i]);
        int[] b = rgb(colors[i + 1]);
        return new int[]{
                Math.round(a[0] + (b[0] - a[0]) * f),
                Math.round(a[1] + (b[1] - a[1]) * f),
                Math.round(a[2] + (b[2] - a[2]) * f)};
    }

    private static int[] rgb(int color) {
        // Alpha is ignored.
        return new int[]{(color >> 16) & 255, (color >> 8) & 255, color & 255};
    }

    /**
     * Index of the temperature sample under output pixel (x, y) of a width x height image turned
     * quarterTurns clockwise from the temperature map (as the render thread's rotations do).
     */
    static int sampleIndex(int x, int y, int width, int height, int quarterTurns) {
        // The & 3 wraps turns into 0..3, so -1 acts as 3 and 5 as 1.
        switch (quarterTurns & 3) {
            case 1:
                // map is height wide and width tall
                return (width - 1 - x) * height + y;
            case 2:
                return (height - 1 - y) * width + (width - 1 - x);
            case 3:
                return x * height + (height - 1 - y);
            default:
                return y * width + x;
        }
    }

    /**
     * Paints pixels hotter than high with highColor and colder than low with lowColor (a null
     * colour leaves that side alone) over a copy of the R,G,B,A frame, and returns it as a bitmap.
     *
     * @param quarterTurns how far the frame is turned clockwise from the temperature map
     */
    public static Bitmap applyAlarmColors(byte[] argb, byte[] temp, int width, int height, float high, float low,
                                          Integer highColor, Integer lowColor, int quarterTurns) throws IOException {
        int pixels = width * height;
        // Needs 4 bytes per output pixel and 2 per temperature sample.
        if (argb.length < pixels * 4 || temp.length < pixels * 2) {
            throw new IOException("frame smaller than " + width + "x" + height);
        }
        byte[] out = new byte[pixels * 4];
        System.arraycopy(argb, 0, out, 0, out.length);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int s = sampleIndex(x, y, width, height, quarterTurns) * 2;
                // A little-endian 16-bit value in 1/64 kelvin. For example, 19200 gives 300 K,
                // which is 26.85 °C.
                float t = (((temp[s] & 0xff) | ((temp[s + 1] & 0xff) << 8)) / 64.0f) - 273.15f;
                // Strict comparisons, so a pixel equal to a threshold is left alone; high wins if
                // both hold.
                Integer color = t > high ? highColor : (t < low ? lowColor : null);
                if (color != null) {
                    int p = (y * width + x) * 4;
                    out[p] = (byte) ((color >> 16) & 255);
                    out[p + 1] = (byte) ((color >> 8) & 255);
                    out[p + 2] = (byte) (color & 255);
                    // -1 is 0xFF, fully opaque.
                    out[p + 3] = -1;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // ARGB_8888 reads the buffer as R, G, B, A bytes, matching the input layout.
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(out));
        return bitmap;
    }
}
