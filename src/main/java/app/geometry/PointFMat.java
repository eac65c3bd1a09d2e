/*
 * OpenCV Mat holding an N×1 column of two-channel float points, converted to and from PointD
 * arrays. putPoints sizes the Mat to the array and writes x,y pairs row by row; getPoints reads
 * them back as doubles.
 */
package app.geometry;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class PointFMat extends Mat {
    public PointFMat() {
    }

    /**
     * A count of zero or less leaves the Mat as it is.
     */
    public void allocate(int length) {
        if (length > 0) {
            // Depth 5 with 2 channels is OpenCV's CV_32FC2, one row per point.
            super.create(length, 1, CvType.makeType(5, 2));
        }
    }

    public void putPoints(PointD... points) {
        // Null or empty input returns early and keeps the current contents.
        if (points != null && points.length != 0) {
            int i = points.length;
            allocate(i);
            // Two values per point: x, then y
            float[] data = new float[i * 2];
            for (int j = 0; j < i; j++) {
                PointD point = points[j];
                // The cast to float can lose precision from the double coordinates.
                data[(j * 2 + 0)] = (float) point.x;
                data[(j * 2 + 1)] = (float) point.y;
            }
            put(0, 0, data);
        }
    }

    public PointD[] getPoints() {
        // total() counts points, so the float buffer needs two slots per point.
        int i = (int) total();
        PointD[] result = new PointD[i];
        // An empty Mat yields a zero-length array without reading any data.
        if (i == 0) {
            return result;
        }
        float[] data = new float[i * 2];
        get(0, 0, data);
        for (int j = 0; j < i; j++) {
            result[j] = new PointD(data[(j * 2)], data[(j * 2 + 1)]);
        }
        return result;
    }

    /**
     * Builds the Mat from the points; with no points the Mat stays unallocated.
     */
    public PointFMat(PointD... points) {
        putPoints(points);
    }
}
