/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) ChartData under its shrunk name x1.h_2: the
 * data sets of a chart and the bounds of their entries. t = setValueTextColor (of the sets held
 * now), e = getDataSetByIndex (null when out of range), a = addDataSet, s = notifyDataChanged
 * (recomputes the bounds).
 */
package x1;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class h_2 {

    public final List<l_2> dataSets = new ArrayList<>();
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;
    public int entryCount;

    public void t(int color) {
        for (l_2 set : dataSets) {
            set.t(color);
        }
    }

    public l_2 e(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public void a(l_2 set) {
        dataSets.add(set);
        s();
    }

    public void s() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        entryCount = 0;
        for (l_2 set : dataSets) {
            for (Entry entry : set.entries) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
            entryCount += set.entries.size();
        }
        if (entryCount == 0) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }
}
