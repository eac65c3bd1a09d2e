/*
 * Mutable double-precision 2D point with value equality. equals compares x and y exactly with ==,
 * clone returns a new point with the same coordinates, and toString prints them as {x, y}.
 */
package app.geometry;

public class PointD {
    public double x;
    public double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }



    @Override
    public PointD clone() {
        return new PointD(this.x, this.y);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PointD))
            return false;
        PointD it = (PointD) obj;
        return x == it.x && y == it.y;
    }

    @Override
    public int hashCode() {
        int result = 1;
        long temp;
        // Each coordinate's 64-bit pattern is folded to 32 bits by XOR of its high and low halves,
        // then mixed in with the multiplier 31.
        temp = Double.doubleToLongBits(x);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(y);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        return result;
    }

    @Override
    public String toString() {
        return "{" + x + ", " + y + "}";
    }

}
