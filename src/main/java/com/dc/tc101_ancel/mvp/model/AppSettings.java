/*
 * Holds the app's camera and display settings in one shared, lazily created instance. The
 * constructor reads part of the state from SharedPreferences through SPUtils: the palette, font
 * colour, delay, fusion, contrast, sharpness and temperature unit, plus two JSON objects. Every
 * other field starts at its declared default on each new instance. Only the setters for palette,
 * font colour, delay, fusion value, contrast value and sharpness value write back to preferences.
 * All other setters change memory only, so those values are gone once reset() runs or the process
 * restarts.
 */
package com.dc.tc101_ancel.mvp.model;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dc.tc101_ancel.mvp.model.bean.AlarmBean;
import com.dc.tc101_ancel.mvp.model.bean.CustomPseudoBean;
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView;
import com.dc.tc101_ancel.util.Utils;
import com.gartelor.iruvc.utils.CommonParams;

import app.thermal.PseudoColorHelper;
import app.thermal.Rotation;

/**
 * App配置
 */
public class AppSettings {
    /**
     * volatile makes the double-checked locking in getInstance work: without it, another thread
     * could see the reference before construction has finished.
     */
    private static volatile AppSettings sInstance;

    /**
     * Parsed once from JSON stored under PSEUDO_SETTING_DATA; setCustomPseudoBean changes only
     * this field and does not write back.
     */
    private CustomPseudoBean customPseudoBean;
    /**
     * Memory-only; starts true on every new instance.
     */
    private boolean isAuto = true;

    /**
     * 温度显示状态
     */
    private int tempStatus = TemperatureView.DEFAULT_TEMP_STATUS;

    /**
     * 图像镜像状态
     */
    private boolean flip;

    /**
     * 图像旋转角度
     */
    public Rotation currentRotateDegree = Rotation.DEGREE_90;
    /**
     * 可见光双光融合
     */
    private boolean fusion;
    /**
     * Memory-only; starts false on every new instance.
     */
    private boolean isPhotoSetExpand;

    /**
     * Loaded from preferences with a default of 50; setContrastRatioValue writes it back.
     */
    private int contrastRatioValue;
    private int sharpnessValue;
    /**
     * These two switches are memory-only and start false, unlike their numeric values, which are
     * persisted.
     */
    private boolean contrastRatio, sharpness;

    /**
     * 可见光双光底光
     */
    private boolean lightDouble;
    /**
     * Memory-only; defaults to 1.
     */
    private int gainStatus = 1;
    private boolean burnProtectStatus = true;

    /**
     * 当前伪彩
     */
    private CommonParams.PseudoColorType pseudoColor;

    /**
     * 温度字体颜色
     */
    @ColorInt
    private int tempPaintColor;

    /**
     * Persisted under DELAY; defaults to 0 when nothing is stored.
     */
    private int delay;

    private int fusionValue;
    /**
     * Memory-only; starts false.
     */
    private boolean isSound;
    /**
     * Parsed from JSON stored under ALARM_SETTING_DATA; setAlarmBean does not persist it.
     */
    private AlarmBean alarmBean;
    /**
     * Read from TEMP_UNIT with a default of 0, but setSysTempUnit does not write it back.
     */
    private int sysTempUnit;

    private AppSettings() {
        super();
        // The palette is stored as an int index (default 3) and mapped to an enum here;
        // setPseudoColor stores the reverse mapping, so the two PseudoColorHelper methods must
        // stay inverse.
        pseudoColor = PseudoColorHelper.INSTANCE.getPseudoColorType(SPUtils.getInstance().getInt(SP_Con.PSEUDO_COLOR, 3));
        tempPaintColor = SPUtils.getInstance().getInt(SP_Con.FONT_COLOR, Color.WHITE);
        delay = SPUtils.getInstance().getInt(SP_Con.DELAY, 0);
        fusionValue = SPUtils.getInstance().getInt(SP_Con.FUSION_VALUE, 50);
        contrastRatioValue = SPUtils.getInstance().getInt(SP_Con.CONTRAST_RATIO_VALUE, 50);
        sharpnessValue = SPUtils.getInstance().getInt(SP_Con.SHARPNESS_VALUE, 50);
        sysTempUnit = SPUtils.getInstance().getInt(SP_Con.TEMP_UNIT, 0);

        // The same local is reused for the second JSON read.
        String s = SPUtils.getInstance().getString(SP_Con.PSEUDO_SETTING_DATA);
        customPseudoBean = GsonUtils.fromJson(s, CustomPseudoBean.class);
        s = SPUtils.getInstance().getString(SP_Con.ALARM_SETTING_DATA);
        alarmBean = GsonUtils.fromJson(s, AlarmBean.class);
    }

    public static AppSettings getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed it from each building an instance.
        if (sInstance == null) {
            synchronized (AppSettings.class) {
                if (sInstance == null) {
                    sInstance = new AppSettings();
                }
            }
        }
        return sInstance;
    }

    /**
     * Drops only the shared reference: callers that kept the old object still use it, and the next
     * getInstance rebuilds from preferences, losing the memory-only values.
     */
    public void reset() {
        sInstance = null;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public int tempStatus() {
        return tempStatus;
    }

    public boolean flip() {
        return flip;
    }

    public boolean fusion() {
        return fusion;
    }

    public boolean isPhotoSetExpand() {
        return isPhotoSetExpand;
    }

    public boolean contrastRatio() {
        return contrastRatio;
    }

    public boolean sharpness() {
        return sharpness;
    }

    public boolean lightDouble() {
        return lightDouble;
    }

    public int gainStatus() {
        return gainStatus;
    }

    public boolean burnProtectStatus() {
        return burnProtectStatus;
    }

    public CommonParams.PseudoColorType pseudoColor() {
        return pseudoColor;
    }

    public int tempPaintColor() {
        return tempPaintColor;
    }

    public int delay() {
        return delay;
    }

    public int fusionValue() {
        return fusionValue;
    }

    public int contrastRatioValue() {
        return contrastRatioValue;
    }

    public int sharpnessValue() {
        return sharpnessValue;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public void setTempStatus(int tempStatus) {
        this.tempStatus = tempStatus;
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public void setFusion(boolean fusion) {
        this.fusion = fusion;
    }

    public void setPhotoSetExpand(boolean photoSetExpand) {
        isPhotoSetExpand = photoSetExpand;
    }

    public void setContrastRatio(boolean contrastRatio) {
        this.contrastRatio = contrastRatio;
    }

    public void setSharpness(boolean sharpness) {
        this.sharpness = sharpness;
    }

    public void setLightDouble(boolean lightDouble) {
        this.lightDouble = lightDouble;
    }

    public void setGainStatus(int gainStatus) {
        this.gainStatus = gainStatus;
    }

    public void setBurnProtectStatus(boolean burnProtectStatus) {
        this.burnProtectStatus = burnProtectStatus;
    }

    public void setPseudoColor(CommonParams.PseudoColorType pseudoColor) {
        this.pseudoColor = pseudoColor;
        // Stores the index, not the enum, so the constructor can map it back on the next load.
        SPUtils.getInstance().put(SP_Con.PSEUDO_COLOR, PseudoColorHelper.INSTANCE.getPseudoColorIndex(pseudoColor));
    }

    public void setTempPaintColor(int tempPaintColor) {
        this.tempPaintColor = tempPaintColor;
        SPUtils.getInstance().put(SP_Con.FONT_COLOR, tempPaintColor);
    }

    public void setDelay(int delay) {
        this.delay = delay;
        SPUtils.getInstance().put(SP_Con.DELAY, delay);
    }

    public void setFusionValue(int fusionValue) {
        this.fusionValue = fusionValue;
        SPUtils.getInstance().put(SP_Con.FUSION_VALUE, fusionValue);
    }

    public void setContrastRatioValue(int contrastRatioValue) {
        this.contrastRatioValue = contrastRatioValue;
        SPUtils.getInstance().put(SP_Con.CONTRAST_RATIO_VALUE, contrastRatioValue);
    }

    public void setSharpnessValue(int sharpnessValue) {
        this.sharpnessValue = sharpnessValue;
        SPUtils.getInstance().put(SP_Con.SHARPNESS_VALUE, sharpnessValue);
    }

    public boolean isSound() {
        return isSound;
    }

    public void setSound(boolean sound) {
        isSound = sound;
    }

    public AlarmBean getAlarmBean() {
        return alarmBean;
    }

    public Rotation currentRotateDegree() {
        return currentRotateDegree;
    }

    public void setCurrentRotateDegree(Rotation currentRotateDegree) {
        // currentRotateDegree is also a public field, so it can be changed without this setter;
        // neither way persists it, and a new instance starts at DEGREE_90.
        this.currentRotateDegree = currentRotateDegree;
    }

    public void setAlarmBean(AlarmBean alarmBean) {
        this.alarmBean = alarmBean;
    }

    public CustomPseudoBean getCustomPseudoBean() {
        return customPseudoBean;
    }

    public void setCustomPseudoBean(CustomPseudoBean customPseudoBean) {
        this.customPseudoBean = customPseudoBean;
    }

    public int getSysTempUnit() {
        return sysTempUnit;
    }

    public void setSysTempUnit(int sysTempUnit) {
        this.sysTempUnit = sysTempUnit;
    }

    public String getStringTemUnit() {
        // The symbol follows the current in-memory unit, so it reflects setSysTempUnit even though
        // that value is not persisted.
        return Utils.getTempUnitSymbol(sysTempUnit);
    }
}
