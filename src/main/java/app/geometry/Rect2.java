/*
 * Integer rectangle given by its top-left corner, width and height, with value equality and
 * filling from a double array. The corner getters return new PointD values computed from the
 * fields, so changing them does not move the rectangle.
 */
package app.geometry;

public class Rect2 {

    public int x;
    public int y;
    public int width;
    public int height;

    public Rect2(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Missing, short or null input leaves the absent fields at zero; see setFromArray.
     */
    public Rect2(double[] vals) {
        setFromArray(vals);
    }

    public PointD getBottomRight() {
        // The sums are taken in int before widening, so they wrap on overflow; x=2, y=3, width=10,
        // height=4 gives {12.0, 7.0}.
        return new PointD(x + width, y + height);
    }

    @Override
    public Rect2 clone() {
        return new Rect2(x, y, width, height);
    }

    /**
     * Reads up to four values in the order x, y, width, height, truncating each toward zero;
     * missing entries and a null array give 0 and extras are ignored, so {1.7, 2.2} gives x=1,
     * y=2, width=0, height=0.
     */
    public void setFromArray(double[] array) {
        if (array != null) {
            x = array.length > 0 ? (int) array[0] : 0;
            y = array.length > 1 ? (int) array[1] : 0;
            width = array.length > 2 ? (int) array[2] : 0;
            height = array.length > 3 ? (int) array[3] : 0;
        } else {
            x = 0;
            y = 0;
            width = 0;
            height = 0;
        }
    }

    public PointD getTopLeft() {
        return new PointD(x, y);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Rect2))
            return false;
        Rect2 it = (Rect2) obj;
        return x == it.x && y == it.y && width == it.width && height == it.height;
    }

    @Override
    public int hashCode() {
        // Hashes height, width, x and y in that order, widening each int to double and folding its
        // bit pattern, so rectangles equal under equals hash alike.
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(height);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(width);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(x);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(y);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        return result;
    }

    @Override
    public String toString() {
        // Prints x, y, then width x height, so (2, 3, 10, 4) shows as {2, 3, 10x4}.
        return "{" + x + ", " + y + ", " + width + "x" + height + "}";
    }

}
