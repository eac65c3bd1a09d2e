/*
 * Four-element double vector with value equality on its array. Input shorter than four values, or
 * null, is padded with zeros; only a four-element array is copied as a whole.
 */
package app.geometry;

import java.util.Arrays;

public class Scalar {

    /**
     * Each constructor sets this to exactly four slots; setValues and toString rely on that.
     */
    public double[] val;

    public Scalar(double v0, double v1, double v2) {
        val = new double[]{v0, v1, v2, 0}; /* [v0, v1, v2, 0] */
    }

    public Scalar(double[] vals) {
        // A four-element array is cloned so later writes to the caller's array don't reach this
        // Scalar; any other length goes through setValues.
        if (vals != null && vals.length == 4)
            val = vals.clone();
        else {
            val = new double[4];
            setValues(vals);
        }
    }

    @Override
    public Scalar clone() {
        // The array constructor clones val, so the copy shares no storage with this one.
        return new Scalar(val);
    }

    /**
     * Writes the first four entries, zero-filling missing ones and ignoring extras, so {5} gives
     * [5, 0, 0, 0]; null zeroes all four.
     */
    public void setValues(double[] vals) {
        if (vals != null) {
            val[0] = vals.length > 0 ? vals[0] : 0;
            val[1] = vals.length > 1 ? vals[1] : 0;
            val[2] = vals.length > 2 ? vals[2] : 0;
            val[3] = vals.length > 3 ? vals[3] : 0;
        } else {
            val[3] = val[2] = val[1] = val[0] = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Scalar))
            return false;
        Scalar it = (Scalar) obj;
        if (!Arrays.equals(val, it.val))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Arrays.hashCode agrees with the Arrays.equals check above, so Scalars equal under equals
        // hash alike.
        result = prime * result + Arrays.hashCode(val);
        return result;
    }

    @Override
    public String toString() {
        return "[" + val[0] + ", " + val[1] + ", " + val[2] + ", " + val[3] + "]";
    }

}
