/*
 * Turns frames of raw two-byte thermal samples into Celsius readings for a point, line, rectangle,
 * circle or whole frame, using the native irtemp library, and adds static pass-throughs for its
 * calibration, tau, temperature-correction and NUC routines. A sized instance owns a byte buffer
 * that setTempData refills for each frame. The getTemperatureOf methods check coordinates against
 * the stored width and height, fill a holder object, call the matching native routine, then divide
 * the raw results by scale and subtract 273.15. The int-array overloads make no native call and
 * only repackage values that are already whole kelvin.
 */
package com.gartelor.iruvc.sdkisp;

import android.graphics.Point;
import android.graphics.Rect;

import com.gartelor.iruvc.utils.Circle;
import com.gartelor.iruvc.utils.CommonParams;
import com.gartelor.iruvc.utils.Line;

/**
 * The holder classes below are inner, not static, so code outside an instance must create them
 * through an existing LibIRTemp (outer.new TempThreshold_t()), even for the static wrappers that
 * take them.
 */
public class LibIRTemp {

    static {
        // Runs once when the class is first initialised; if the irtemp library cannot be found,
        // the JVM throws UnsatisfiedLinkError and no method of this class is usable.
        System.loadLibrary("irtemp");
    }

    /**
     * Divisor for the raw native readings: with the default 64, a raw value of 19200 gives
     * 19200/64 = 300 K, which is 26.85 °C after the 273.15 offset.
     */
    private int scale = 64;
    /**
     * TYPE_POINT, TYPE_LINE, TYPE_RECT and TYPE_CIRCLE are the values written into
     * TemperatureSampleResult.type, so a caller can tell which sampler produced a result.
     */
    private static int TYPE_POINT = 0;
    private static int TYPE_LINE = 1;
    private static int TYPE_RECT = 2;
    private final static int TYPE_GLOBAL = 3;

    private final static int TYPE_CIRCLE = 4;

    /**
     * Pixel count (width*height), set only by the sized constructor; it fixes how many bytes
     * setTempData copies.
     */
    private int length;
    /**
     * Two bytes per pixel, so its size is length*2; it is handed unchanged to the native point,
     * line, rect and circle routines.
     */
    private byte[] data;

    public void setTempData(byte[] tempData) {
        // Copies exactly length*2 bytes into the existing buffer, so tempData must hold at least
        // that many, and the instance must have come from the sized constructor, since the
        // no-argument one leaves data null.
        System.arraycopy(tempData, 0, data, 0, length*2);
    }

    public class TempThreshold_t {
        public int upper_limit;
        public int lower_limit;
    }

    /**
     * Result holder for the line, rect and circle routines; the temperatures are raw 16-bit values
     * that the callers divide by scale.
     */
    public class TempInfo_t {
        public char max_temp;
        public char min_temp;
        public char avr_temp;
        public Dot_t max_cord;
        public Dot_t min_cord;

        /**
         * Creates both coordinate holders up front, because each getTemperatureOf method reads
         * min_cord and max_cord fields straight after the native call.
         */
        public TempInfo_t()
        {
            max_cord = new Dot_t();
            min_cord = new Dot_t();
        }
    }

    /**
     * Frame size passed to every native sampler; char fields hold only 16 bits, so the
     * constructor's (char) casts keep just the low 16 bits of width and height.
     */
    public class TempDataRes_t {
        public char width;
        public char height;
    }

    public class Dot_t {
        public int x;
        public int y;
    }

    public class Area_t {
        public int start_x;
        public int start_y;
        public int width;
        public int height;
    }

    public class Line_t {
        public int start_x;
        public int start_y;
        public int end_x;
        public int end_y;
    }

    public class Circle_t {
        public Dot_t center;
        public int radius;
    }

    public class SearchInfo_t {
        public char start_point;
        public char end_point;
    }

    public class KtInfo_t {
        public char start_addr;
        public char end_addr;
    }

    public class VtempInfo_t {
        public char Address_CA;
        public short Ktemp;
        public short Btemp;
    }

    public class CaliPoint_t {
        public int TH;
        public int TL;
    }

    public class CaliFactor_t {
        public int Kn;
        public int Bn;
    }

    public class ReCaliFactor_t {
        public int K;
        public int B;
    }

    public class VTempSet_t {
        public int VTemp_High;
        public int VTemp_Low;
    }

    public class EnvTemp_t {
        public double T_high;
        public double T_low;
    }

    public class EnvParam_t {
        /**
         * All four start at 0, so any field the caller does not set reaches the native KE/BE
         * routines as zero.
         */
        public int Tu = 0;
        public int Ta = 0;
        public int TAU = 0;
        public int EMS = 0;
    }

    public class NucFactor_t {
        public int P0;
        public int P1;
        public int P2;
    }

    public class EnvFactor_t {
        public int B_E;
        public int K_E;
    }

    private static native int set_side_length(int len);

    private static native int get_side_length();

    /**
     * temp is a one-element output array; getTemperatureOfPoint reads temp[0] after the call.
     */
    private static native int get_point_temp(byte[] data, TempDataRes_t dataSize, Dot_t pixel, char[] temp);

    /**
     * The line, rect and circle samplers all take the shared raw buffer and frame size, and their
     * results are read back from the passed TempInfo_t.
     */
    private static native int get_line_temp(byte[] data, TempDataRes_t dataSize, Line_t line, TempInfo_t lineInfo);

    private static native int get_rect_temp(byte[] data, TempDataRes_t dataSize, Area_t area, TempInfo_t rectInfo);

    private static native int get_circle_temp(byte[] data, TempDataRes_t dataSize, Circle_t circle, TempInfo_t rectInfo);

    private static native int point_over_threshold_alarm(TempThreshold_t threshold, char temp);

    private static native int line_rect_over_threshold_alarm(TempThreshold_t threshold, TempInfo_t line);

    private static native int calculate_Kn_and_Bn(VtempInfo_t vtemp, KtInfo_t kt, CaliPoint_t cali_point, CaliFactor_t kb);

    private static native int find_start_and_end_addr(char[] dataBuffer, SearchInfo_t search, char mu, KtInfo_t kt);

    private static native int env_temp_calculate(CaliFactor_t kb, ReCaliFactor_t recal, char PT100, double[] temps);

    private static native int double_point_recalibrate_KB(CaliFactor_t kb, VTempSet_t Ts, EnvTemp_t Tenvs, ReCaliFactor_t recal);

    private static native int single_point_recalibrate_KB(CaliFactor_t kb, int Vtempn, double Tref, ReCaliFactor_t recal);

    private static native String irtemp_version();

    private static native char calculate_tau(char gain_status, char humi, char dist, char ems);

    private static native int write_tau(byte []cfg_data, float humi, float dist, float ems, int tau);

    private static native int read_tau(byte []cfg_data, float humi, float dist, float ems, int []res);

    private static native int read_tau_with_target_temp_and_dist(byte []cfg_data, float target_temp, float dist, int []res);

    private static native int temp_correct(float dist, int tau1, float i_temp, float ems, float[] o_temp);

    private static native int reverse_temp_correct(float dist, int tau1, float i_temp, float ems, float[] o_temp);

    private static native int get_NUC_value(char[] nuc_data, TempDataRes_t dataSize, Dot_t pixel, char[] temp);

    private static native int reverse_calc_NUC_with_nuc_t(int[] nuc_t, float c_temp, char[] res_img);

    private static native int calculate_new_KE_and_BE_with_nuc_t(EnvParam_t env, int[] nuc_t, int newBn, NucFactor_t nuc_factor);

    private static native int calculate_org_KE_and_BE_with_nuc_t(EnvParam_t env, int[] nuc_t, int orgBn, NucFactor_t nuc_factor);

    private static native int calculate_KE_and_BE(EnvParam_t env, NucFactor_t nuc_t, int newBn, EnvFactor_t org_nuc_factor);

    private static native int calculate_new_KE_and_BE(EnvParam_t env, NucFactor_t nuc_t, int newBn, EnvFactor_t new_nuc_factor);

    private static native int calculate_nuc_with_nuc_factor(NucFactor_t nuc_factor, float avr_temp, int[] res_img);

    private static native int reverse_calc_NUC_without_env_correct(EnvFactor_t org_nuc_factor, int orgBn, int[] res_img);

    private static native int recalc_NUC_with_env_correct(EnvFactor_t new_nuc_factor, int newBn, int[] res_img);

    private static native int reverse_calc_NUC_with_env_correct(NucFactor_t new_nuc_factor, double new_avr_temp, int[] res_img);

    private static native int remap_temp(int[] src, int width, int[] dst);

    /**
     * The only public native method; it is called directly, so no Java-side range checks apply to
     * its arguments.
     */
    public static native int reverse_enhance_distance_temp_correct(byte []ir_data, int humi, float dist, float ems, float new_dist, int h_v, int v_mode, float src_v_temp, float[] new_v_temp);

    /**
     * Reads the value straight from the native side; no copy is kept in Java.
     */
    public int getSideLength() {
        return get_side_length();
    }

    //default scale is 64
    public void setScale(int scale) {
        // No range check: a scale of 0 is accepted, and the double divisions in the samplers would
        // then give Infinity or NaN instead of throwing.
        this.scale = scale;
    }

    //Note: the side length ranges from 3 to 15
    public void setSideLength(int len) {
        // The exception is thrown before set_side_length runs, so a rejected value leaves the
        // native side length as it was.
        if (len < 3 || len > 15)
            throw new IllegalArgumentException("The side length is illegal");
        set_side_length(len);
    }

    /**
     * Leaves tempDataRes_t and data null, so setTempData and every coordinate-based sampler need
     * an instance built with the sized constructor.
     */
    public LibIRTemp() {}

    public LibIRTemp(int width,int height) {
        tempDataRes_t = new TempDataRes_t();
        tempDataRes_t.width = (char)width;
        tempDataRes_t.height = (char)height;
        // For a 256x192 frame this is 49152 pixels, so the buffer below is 98304 bytes.
        length = width*height;
        data = new byte [length*2];
    }

    private TempDataRes_t tempDataRes_t;

    /**
     * Common result for every sampler; the temperatures are in Celsius, and the pixels are native
     * coordinates, or the query point for point samples.
     */
    public class TemperatureSampleResult{
        public int type;

        public float minTemperature;
        public float maxTemperature;
        public float averageTemperature;
        public Point maxTemperaturePixel = new Point();
        public Point minTemperaturePixel = new Point();

        public int index;
    }

    public TemperatureSampleResult getTemperatureOfCurrentFrame(){
        // Samples the whole frame as a rect; for a 256x192 frame this passes Rect(0,0,255,191),
        // which getTemperatureOfRect turns into width 255 and height 191.
        return getTemperatureOfRect(new Rect(0,0,tempDataRes_t.width-1,tempDataRes_t.height-1));
    }

    public TemperatureSampleResult getTemperatureOfCircle(Circle circle){
        // Both horizontal edges, center.x minus and plus the radius, must lie in 0..width: with
        // width 256, center x 250 and radius 10, the right edge 260 exceeds 256 and the call
        // throws.
        if ((circle.getCenter().x - circle.getRadius()) < 0 || (circle.getCenter().x - circle.getRadius()) > tempDataRes_t.width || (circle.getCenter().x + circle.getRadius()) < 0 || (circle.getCenter().x + circle.getRadius()) > tempDataRes_t.width){
            throw new IllegalArgumentException("The pixel's x location min is 0 and max is "+tempDataRes_t.width);
        }
        // The same edge test on the vertical axis, against the height.
        if ((circle.getCenter().y - circle.getRadius()) < 0 || (circle.getCenter().y - circle.getRadius()) > tempDataRes_t.height || (circle.getCenter().y + circle.getRadius()) < 0 || (circle.getCenter().y + circle.getRadius()) > tempDataRes_t.height){
            throw new IllegalArgumentException("The pixel's y location min is 0 and max is "+tempDataRes_t.height);
        }
        TemperatureSampleResult sampleResult = new TemperatureSampleResult();
        sampleResult.type = TYPE_CIRCLE;

        TempInfo_t rectInfo = new TempInfo_t();

        Circle_t circle_t = new Circle_t();
        Dot_t center = new Dot_t();
        center.x = circle.getCenter().x;
        center.y = circle.getCenter().y;

        circle_t.center = center;
        circle_t.radius = circle.getRadius();

        // The circle result comes back through rectInfo; the native return code is not checked, so
        // the fields are converted even if the call reports an error.
        get_circle_temp(data,tempDataRes_t,circle_t,rectInfo);

        // Each raw value is divided by scale in double precision, then the kelvin offset is
        // removed; e.g. raw 17920 at scale 64 is 280 K, which gives 6.85 °C.
        sampleResult.minTemperature = (float) (((double)(rectInfo.min_temp)/scale)-273.15);
        sampleResult.maxTemperature = (float)(((double)(rectInfo.max_temp)/scale)-273.15);
        sampleResult.averageTemperature = (float)(((double)(rectInfo.avr_temp)/scale)-273.15);
        sampleResult.minTemperaturePixel.x = rectInfo.min_cord.x;
        sampleResult.minTemperaturePixel.y = rectInfo.min_cord.y;
        sampleResult.maxTemperaturePixel.x = rectInfo.max_cord.x;
        sampleResult.maxTemperaturePixel.y = rectInfo.max_cord.y;
        return sampleResult;
    }

    /**
     * Makes no native call: TempPixel is treated as a temperature already in whole kelvin, with no
     * scale division, so passing 300 yields 26.85 °C for min, max and average.
     */
    public TemperatureSampleResult getTemperatureOfPoint(Point point,int TempPixel){
        if (point.x < 0 || point.x > tempDataRes_t.width){
            throw new IllegalArgumentException("The pixel's x location min is 0 and max is "+tempDataRes_t.width);
        }
        if (point.y < 0 || point.y > tempDataRes_t.height){
            throw new IllegalArgumentException("The pixel's y location min is 0 and max is "+tempDataRes_t.height);
        }
        TemperatureSampleResult sampleResult = new TemperatureSampleResult();

        sampleResult.type = TYPE_POINT;

        sampleResult.minTemperature = (float) (TempPixel-273.15);
        sampleResult.maxTemperature = (float) (TempPixel-273.15);
        sampleResult.averageTemperature = (float) (TempPixel-273.15);

        // Both pixel fields point to the caller's Point object itself, so later changes to that
        // Point show up in the result.
        sampleResult.minTemperaturePixel = point;
        sampleResult.maxTemperaturePixel = point;

        return sampleResult;
    }

    public TemperatureSampleResult getTemperatureOfPoint(Point point){
        if (point.x < 0 || point.x > tempDataRes_t.width){
            throw new IllegalArgumentException("The pixel's x location min is 0 and max is "+tempDataRes_t.width);
        }
        if (point.y < 0 || point.y > tempDataRes_t.height){
            throw new IllegalArgumentException("The pixel's y location min is 0 and max is "+tempDataRes_t.height);
        }
        TemperatureSampleResult sampleResult = new TemperatureSampleResult();

        sampleResult.type = TYPE_POINT;
        
        char[] temp = new char[1];
        Dot_t dot_t = new Dot_t();
        dot_t.x = point.x;
        dot_t.y = point.y;
        // Reads one raw sample at the point from the shared buffer into temp[0]; the conversion
        // below uses float division, while the other samplers use double.
        get_point_temp(data,tempDataRes_t,dot_t,temp);

        sampleResult.minTemperature = (float) (((float)(temp[0])/scale)-273.15);
        sampleResult.maxTemperature = (float) (((float)(temp[0])/scale)-273.15);
        sampleResult.averageTemperature = (float) (((float)(temp[0])/scale)-273.15);

        sampleResult.minTemperaturePixel = point;
        sampleResult.maxTemperaturePixel = point;

        return sampleResult;
    }

    /**
     * Unpacks a ready-made frame summary, with values in whole kelvin: index 0 is max, 1 is min, 2
     * and 3 are the max x and y, 4 and 5 are the min x and y; averageTemperature is left at its
     * default 0.
     */
    public TemperatureSampleResult getTemperatureOfCurrentFrame(int []data){
        TemperatureSampleResult sampleResult = new TemperatureSampleResult();
        sampleResult.type = TYPE_RECT;
        sampleResult.minTemperature = (float) (data[1]-273.15);
        sampleResult.maxTemperature = (float) (data[0]-273.15);

        sampleResult.minTemperaturePixel.x = data[4];
        sampleResult.minTemperaturePixel.y = data[5];
        sampleResult.maxTemperaturePixel.x = data[2];
        sampleResult.maxTemperaturePixel.y = data[3];
        return sampleResult;
    }

    /**
     * Same idea with the layout shifted by one: index 1 is max, 2 is min, 3 and 4 are the max
     * pixel, 5 and 6 are the min pixel; index 0 is not read and averageTemperature stays 0.
     */
    public TemperatureSampleResult getTemperatureOfRect(int []data){
        TemperatureSampleResult sampleResult = new TemperatureSampleResult();
        sampleResult.type = TYPE_RECT;
        sampleResult.minTemperature = (float) (data[2]-273.15);
        sampleResult.maxTemperature = (float) (data[1]-273.15);

        sampleResult.minTemperaturePixel.x = data[5];
        sampleResult.minTemperaturePixel.y = data[6];
        sampleResult.maxTemperaturePixel.x = data[3];
        sampleResult.maxTemperaturePixel.y = data[4];
        return sampleResult;
    }

    public TemperatureSampleResult getTemperatureOfRect(Rect rect){
        if (rect.left < 0 || rect.left > tempDataRes_t.width || rect.right < 0 || rect.right > tempDataRes_t.width){
            throw new IllegalArgumentException("The pixel's x location min is 0 and max is "+tempDataRes_t.width);
        }
        if (rect.top < 0 || rect.top > tempDataRes_t.height || rect.bottom < 0 || rect.bottom > tempDataRes_t.height){
            throw new IllegalArgumentException("The pixel's y location min is 0 and max is "+tempDataRes_t.height);
        }
        TemperatureSampleResult sampleResult = new TemperatureSampleResult();
        sampleResult.type = TYPE_RECT;

        TempInfo_t rectInfo = new TempInfo_t();
        Area_t area_t = new Area_t();

        // Any negative left or top has already been rejected above, so these clamps only ever turn
        // 0 into 0.
        int startX = rect.left <= 0 ? 0 : rect.left;
        int startY = rect.top <= 0 ? 0 : rect.top;
        area_t.start_x = startX;
        area_t.start_y = startY;

        // Width is right minus left when right is inside the frame; if right equals the frame
        // width it becomes width-1-left. With width 256 and left 0, both right 255 and right 256
        // give 255.
        int width = rect.right < tempDataRes_t.width ?
                (rect.right - startX) : (tempDataRes_t.width - 1 - startX);
        // The same rule for height: with height 192 and top 10, bottom 191 gives 181, and bottom
        // 192 also gives 192-1-10 = 181.
        int height = rect.bottom < tempDataRes_t.height ?
                (rect.bottom - startY) : (tempDataRes_t.height - 1 - startY);
        area_t.width = width;
        area_t.height = height;
        get_rect_temp(data,tempDataRes_t,area_t,rectInfo);

        sampleResult.minTemperature = (float) (((double)(rectInfo.min_temp)/scale)-273.15);
        sampleResult.maxTemperature = (float) (((double)(rectInfo.max_temp)/scale)-273.15);
        sampleResult.averageTemperature = (float) (((double)(rectInfo.avr_temp)/scale)-273.15);
        sampleResult.minTemperaturePixel.x = rectInfo.min_cord.x;
        sampleResult.minTemperaturePixel.y = rectInfo.min_cord.y;
        sampleResult.maxTemperaturePixel.x = rectInfo.max_cord.x;
        sampleResult.maxTemperaturePixel.y = rectInfo.max_cord.y;

        return sampleResult;
    }

    /**
     * Line summary layout in whole kelvin: index 0 is average, 1 is max, 2 is min, 3 and 4 are the
     * max pixel, 5 and 6 are the min pixel.
     */
    public TemperatureSampleResult getTemperatureOfLine(int []data){
        TemperatureSampleResult sampleResult = new TemperatureSampleResult();
        sampleResult.type = TYPE_LINE;
        sampleResult.minTemperature = (float) (data[2]-273.15);
        sampleResult.maxTemperature = (float) (data[1]-273.15);
        sampleResult.averageTemperature = (float) (data[0]-273.15);
        sampleResult.minTemperaturePixel.x = data[5];
        sampleResult.minTemperaturePixel.y = data[6];
        sampleResult.maxTemperaturePixel.x = data[3];
        sampleResult.maxTemperaturePixel.y = data[4];
        return sampleResult;
    }

    public TemperatureSampleResult getTemperatureOfLine(Line line){
        // Both endpoints are checked on each axis, so a line crossing the frame edge at either end
        // throws before any native work.
        if (line.start.x < 0 || line.start.x > tempDataRes_t.width || line.end.x < 0|| line.end.x > tempDataRes_t.width){
            throw new IllegalArgumentException("The pixel's x location min is 0 and max is "+tempDataRes_t.width);
        }
        if (line.start.y < 0 || line.start.y > tempDataRes_t.height || line.end.y < 0 || line.end.y > tempDataRes_t.height){
            throw new IllegalArgumentException("The pixel's y location min is 0 and max is "+tempDataRes_t.height);
        }
        TemperatureSampleResult sampleResult = new TemperatureSampleResult();
        sampleResult.type = TYPE_LINE;

        Line_t line_t = new Line_t();
        line_t.start_x = line.start.x;
        line_t.start_y = line.start.y;
        line_t.end_x = line.end.x;
        line_t.end_y = line.end.y;

        TempInfo_t lineInfo = new TempInfo_t();
        int x1 = line.start.x;

        int x2 = line.end.x;
        // Samples the raw buffer along the segment; the result is converted below with scale, just
        // like the rect and circle paths.
        get_line_temp(data,tempDataRes_t,line_t,lineInfo);

        sampleResult.minTemperature = (float) (((double)(lineInfo.min_temp)/scale)-273.15);
        sampleResult.maxTemperature = (float) (((double)(lineInfo.max_temp)/scale)-273.15);
        sampleResult.averageTemperature = (float) (((double)(lineInfo.avr_temp)/scale)-273.15);
        sampleResult.minTemperaturePixel.x = lineInfo.min_cord.x;
        sampleResult.minTemperaturePixel.y = lineInfo.min_cord.y;
        sampleResult.maxTemperaturePixel.x = lineInfo.max_cord.x;
        sampleResult.maxTemperaturePixel.y = lineInfo.max_cord.y;

        return sampleResult;
    }

    /**
     * Named codes for the ints the native calls return; the wrappers here pass back plain ints, so
     * callers compare against getValue().
     */
    public enum IrtempResult{
        IRTEMP_SUCCESS(0),                  //成功
        IRTEMP_ERROR_PARAM(-1),             //非法参数
        MEMORY_ALLOC_FAIL(-2),              //内存分配失败
        FILE_OPERATION_FAIL(-3);            //文件操作失败

        private final int value;
        public int getValue() {
            return value;
        }
        private IrtempResult(int value) {
            this.value = value;
        }
    };

    /**
     * Named codes for the alarm ints, likely returned by the two threshold wrappers; compare them
     * through getValue().
     */
    public enum AlarmTypeResult{
        TEMP_NORMAL(0x00),
        OVER_HEAT(0x01),
        OVER_COLD(0x02),
        WRONG_TYPE(0x03);

        private final int value;
        public int getValue() {
            return value;
        }
        private AlarmTypeResult(int value) {
            this.value = value;
        }
    };

    /**
     * point_temp is compared by the native code against threshold in whatever raw units the caller
     * uses; nothing is converted here.
     */
    public static int pointTempOverThresholdAlarm(TempThreshold_t threshold,char point_temp) {
        return point_over_threshold_alarm(threshold,point_temp);
    }

    public static int lineOrRectOverThresholdAlarm(TempThreshold_t threshold,TempInfo_t lineRectInfo) {
        return line_rect_over_threshold_alarm(threshold,lineRectInfo);
    }

    public static int calculateKnAndBn(VtempInfo_t vtemp,KtInfo_t kt,CaliPoint_t cali_point,CaliFactor_t kb) {
        return calculate_Kn_and_Bn(vtemp, kt, cali_point, kb);
    }

    public static char calculateTau(char gain_status,char humi,char dist,char ems) {
        return calculate_tau(gain_status,humi,dist,ems);
    }

    public static String getIRTempVersion() {
        return irtemp_version();
    }

    public static int getNUCValue(char[] nuc_data, TempDataRes_t dataSize, Dot_t pixel, char[] temp) {
        return get_NUC_value(nuc_data,dataSize,pixel,temp);
    }

    public static int getStartAndEndAddr(char[] dataBuffer, SearchInfo_t search, char mu, KtInfo_t kt) {
        return find_start_and_end_addr(dataBuffer,search,mu,kt);
    }

    //Environment temperature calculate
    public static int calculateEnvTemp(CaliFactor_t kb,ReCaliFactor_t recal,char PT100,double[] temps) {
        return env_temp_calculate(kb,recal,PT100,temps);
    }

    //2 point re-calibration
    public static int recalibrateDoublePointKB(CaliFactor_t kb,VTempSet_t Ts,EnvTemp_t Tenvs,ReCaliFactor_t recal) {
        return double_point_recalibrate_KB(kb,Ts,Tenvs,recal);
    }

    //1 point re-calibration
    public static int recalibrateSinglePointKB(CaliFactor_t kb,int Vtempn,double Tref,ReCaliFactor_t recal) {
        return single_point_recalibrate_KB(kb,Vtempn,Tref,recal);
    }

    //distance tau param
    public static int writeTau(byte []cfg_data, float humi, float dist, float ems, int tau) {
        // humi must be in 0..1, dist in 0.25..49.99 and tau in 0..16384, each bound inclusive; ems
        // is passed on unchecked.
        if (humi < 0 || humi > 1){
            throw new IllegalArgumentException("The hum dist is 0 and max is 1");
        }
        if (dist < 0.25 || dist > 49.99f){
            throw new IllegalArgumentException("The min dist is 0.25 and max is 49.99");
        }
        if (tau < 0 || tau > 16384){
            throw new IllegalArgumentException("The min tau is 0 and max is 16384");
        }
        return write_tau(cfg_data,humi,dist,ems,tau);
    }

    //distance tau param
    public static int readTau(CommonParams.GainStatus gain_status, byte []high_cfg_data, byte []low_cfg_data, float humi, float dist, float ems, int []tau) {
        // A null gain_status fails the instanceof test and ends in the RuntimeException below; any
        // non-null value passes.
        if (gain_status instanceof CommonParams.GainStatus) {
            gain_status.getValue();
        }else{
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        if (humi < 0 || humi > 1){
            throw new IllegalArgumentException("The hum dist is 0 and max is 1");
        }
        if (dist < 0.25 || dist > 49.99f){
            throw new IllegalArgumentException("The min dist is 0.25 and max is 49.99");
        }

        // LOW_GAIN reads from the low-gain config; any other gain value reads from the high-gain
        // one, and the result lands in tau.
        return gain_status == CommonParams.GainStatus.LOW_GAIN ? read_tau(low_cfg_data,humi,dist,ems,tau):read_tau(high_cfg_data,humi,dist,ems,tau);
    }

    public static int readTauWithTargetTempAndDist(CommonParams.GainStatus gain_status, byte []high_cfg_data, byte []low_cfg_data, float target_temp, float dist, int []tau) {
        // The same gain-based choice of config buffer as readTau, but with no range checks on
        // target_temp or dist.
        return gain_status == CommonParams.GainStatus.LOW_GAIN ? read_tau_with_target_temp_and_dist(low_cfg_data,target_temp,dist,tau):read_tau_with_target_temp_and_dist(high_cfg_data,target_temp,dist,tau);
    }

    public static int tempCorrect(float dist, int tau1, float I_temp, float ems, float[] O_temp) {
        // Forwards unchanged, with none of the range checks that reverseTempCorrect applies.
        return temp_correct( dist,  tau1,  I_temp,  ems,  O_temp);
    }

    public static int reverseTempCorrect(CommonParams.GainStatus gain_status,float dist, int tau1, float I_temp, float ems, float[] O_temp) {
        // ems is held to 0..1 here.
        if (ems < 0 || ems > 1){
            throw new IllegalArgumentException("The min ems is 0 and max is 1");
        }
        // The same tau bound as writeTau, 0..16384 inclusive.
        if (tau1 < 0 || tau1 > 16384){
            throw new IllegalArgumentException("The min tau is 0 and max is 16384");
        }

        // The allowed input range depends on gain: LOW_GAIN accepts -43..600 °C, and any other
        // gain value only -43..157 °C; dist is not checked.
        if (gain_status == CommonParams.GainStatus.LOW_GAIN) {
            if (I_temp < -43 || I_temp > 600){
                throw new IllegalArgumentException("The min ta is -43 and max is 600 in low gain with unit:Celcius");
            }
        }else{
            if (I_temp < -43 || I_temp > 157){
                throw new IllegalArgumentException("The min ta is -43 and max is 157 in high gain with unit:Celcius");
            }
        }

        return reverse_temp_correct( dist,  tau1,  I_temp,  ems,  O_temp);
    }

    //Environment and temperature compensation param
    public static int calculateNewKEAndBE(EnvParam_t env,NucFactor_t nuc_t,int newBn,EnvFactor_t new_nuc_factor) {
        return calculate_new_KE_and_BE(env,nuc_t,newBn,new_nuc_factor);
    }

    public static int calculateNucWithNucFactor(NucFactor_t nuc_factor,float avr_temp,int[] res_img) {
        return calculate_nuc_with_nuc_factor(nuc_factor,avr_temp,res_img);
    }

    public static int reverseCalcNUCWithoutEnvCorrect(EnvFactor_t org_nuc_factor,int orgBn,int[] res_img) {
        return reverse_calc_NUC_without_env_correct(org_nuc_factor,orgBn,res_img);
    }

    public static int recalcNUCWithEnvCorrect(EnvFactor_t new_nuc_factor,int newBn,int[] res_img) {
        return recalc_NUC_with_env_correct(new_nuc_factor,newBn,res_img);
    }

    public static int reverseCalcNUCWithEnvCorrect(NucFactor_t new_nuc_factor,double new_avr_temp,int[] res_img) {
        return reverse_calc_NUC_with_env_correct(new_nuc_factor,new_avr_temp,res_img);
    }

    /**
     * A plain pass-through; src, width and dst go unchecked to remap_temp.
     */
    public static int remaptTemp(int[] src,int width,int[] dst) {
        return remap_temp(src,width,dst);
    }

    public static int calculateKEAndBE(EnvParam_t env,NucFactor_t nuc_t,int orgBn,EnvFactor_t org_nuc_factor) {
        return calculate_KE_and_BE(env,nuc_t,orgBn,org_nuc_factor);
    }
}
