/*
 * OpenCV Mat holding an N×1 column of two-channel 32-bit integer points, converted to and from
 * PointD arrays. Writing truncates each coordinate to int; reading widens the ints back to double.
 */
package app.geometry;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Range;

public class PointIMat extends Mat {
    /**
     * Throws IllegalArgumentException when the Mat is not continuous and checkVector(2, 4) is negative.
     */
    public PointIMat(Mat mat) {
        // Wraps all rows of the given Mat; only a non-continuous Mat is checked for the 2-channel
        // int layout, and a continuous one is accepted as is.
        super(mat, Range.all());
        if ((!isContinuous()) && (checkVector(2, 4) < 0)) {
            throw new IllegalArgumentException("Incompatible Mat");
        }
    }

    public void allocate(int count) {
        if (count > 0) {
            // Depth 4 with 2 channels is OpenCV's CV_32SC2; counts of zero or less change nothing.
            super.create(count, 1, CvType.makeType(4, 2));
        }
    }

    public void putPoints(PointD... points) {
        // Null or empty input leaves the current contents in place.
        if ((points == null) || (points.length == 0)) {
            return;
        }
        int j = points.length;
        allocate(j);
        // Two values per point: x, then y
        int[] data = new int[j * 2];
        for (int k = 0; k < j; k++) {
            PointD point = points[k];
            // The (int) cast truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
            data[(k * 2 + 0)] = ((int) point.x);
            data[(k * 2 + 1)] = ((int) point.y);
        }
        put(0, 0, data);
    }

    public PointD[] getPoints() {
        // total() counts points; the int buffer holds two values per point.
        int i = (int) total();
        PointD[] result = new PointD[i];
        // An empty Mat yields a zero-length array without reading any data.
        if (i == 0) {
            return result;
        }
        int[] data = new int[i * 2];
        get(0, 0, data);
        for (int j = 0; j < i; j++) {
            // Each int widens to double exactly when rebuilt as a PointD.
            result[j] = new PointD(data[(j * 2)], data[(j * 2 + 1)]);
        }
        return result;
    }

    public PointIMat(PointD... points) {
        putPoints(points);
    }
}
