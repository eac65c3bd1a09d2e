/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) Legend: one coloured form and the label per
 * data set, below the chart (setForm).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** Legend form: a filled circle. */
    public enum LegendForm { CIRCLE }

    /**
     * CIRCLE by default here; MPAndroidChart's legend defaults to SQUARE.
     */
    public LegendForm form = LegendForm.CIRCLE;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
