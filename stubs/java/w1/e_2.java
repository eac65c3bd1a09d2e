/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) Legend under its shrunk name w1.e_2: one
 * coloured form and the label per data set, below the chart. H = setForm.
 */
package w1;

public class e_2 extends ComponentBase {

    /** Legend form: a filled circle. */
    public enum c_2 { CIRCLE }

    public c_2 form = c_2.CIRCLE;

    public void H(c_2 form) {
        this.form = form;
    }
}
