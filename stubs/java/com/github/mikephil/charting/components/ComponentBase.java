/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) ComponentBase (shared by the legend and the
 * axes): setEnabled, setTextColor, setTextSize (dp). LineChart reads the settings from the
 * public fields.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
    public float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextSize(float size) {
        // Kept as given here; MPAndroidChart clamps the size to 6..24 and converts it from dp.
        this.textSize = size;
    }
}
