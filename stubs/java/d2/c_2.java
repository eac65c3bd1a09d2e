/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) OnChartGestureListener under its shrunk name
 * d2.c_2: e/g = gesture start/end, f = long press, d = double tap, h = single tap, c = fling,
 * i = scale, b = translate (drag).
 */
package d2;

import android.view.MotionEvent;

public interface c_2 {
    void e(MotionEvent me, b_2.a_2 lastPerformedGesture);

    void g(MotionEvent me, b_2.a_2 lastPerformedGesture);

    void f(MotionEvent me);

    void d(MotionEvent me);

    void h(MotionEvent me);

    void c(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void i(MotionEvent me, float scaleX, float scaleY);

    void b(MotionEvent me, float dX, float dY);
}
