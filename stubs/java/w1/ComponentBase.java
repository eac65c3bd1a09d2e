/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) ComponentBase (shared by the legend and the
 * axes): g = setEnabled, h = setTextColor, i = setTextSize (dp). LineChart reads the settings
 * from the public fields.
 */
package w1;

import android.graphics.Color;

public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
    public float textSize = 10f;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void h(int color) {
        this.textColor = color;
    }

    public void i(float size) {
        this.textSize = size;
    }
}
