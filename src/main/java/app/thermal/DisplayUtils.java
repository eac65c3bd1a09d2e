/*
 * Static display helpers: the screen width in pixels from the default display's metrics, and a
 * stream frame rate chosen by data flow mode.
 */
package app.thermal;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.gartelor.iruvc.utils.CommonParams;

public abstract class DisplayUtils {
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService("window");
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Image-plus-temperature output gets 25; every other mode, including null, gets 50.
     */
    public static int frameRateFor(CommonParams.DataFlowMode mode) {
        if (CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT == mode) {
            return 25;
        }
        return 50;
    }
}
