/*
 * Mutable bean that holds the parts of a serial number as separate String fields. It does no
 * parsing or validation: each setter stores the given reference as is, null included, and each
 * getter returns it unchanged. Every field stays null until its setter is called. toString joins
 * all eight fields in declaration order into one readable line, which is mainly useful for
 * logging.
 */
package com.gartelor.iruvc.utils;

/**
 * @ClassName SNInfo
 * @Description sn码数据结构类
 */
public class SNInfo {
    /**
     * 起源地
     */
    private String origin;
    /**
     * 模组型号
     */
    private String modelName;
    /**
     * 模组分辨率
     */
    private String resolution;
    /**
     * 模组镜头
     */
    private String cameraLens;
    /**
     * 备用数据
     */
    private String reserved;
    /**
     * 生产年份
     */
    private String year;
    /**
     * 生产月份、日期
     */
    private String monthDay;
    /**
     * 编号
     */
    private String streamCode;

    /**
     * @return String origin
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * @param origin String
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * @return String modelName
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * @param modelName String
     */
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * @return resolution
     */
    public String getResolution() {
        return resolution;
    }

    /**
     * @param resolution String
     */
    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * @return cameraLens
     */
    public String getCameraLens() {
        return cameraLens;
    }

    /**
     * @param cameraLens String
     */
    public void setCameraLens(String cameraLens) {
        this.cameraLens = cameraLens;
    }

    /**
     * @return reserved
     */
    public String getReserved() {
        return reserved;
    }

    /**
     * @param reserved String
     */
    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    /**
     * @return year
     */
    public String getYear() {
        return year;
    }

    /**
     * @param year String
     */
    public void setYear(String year) {
        // Year is kept as text apart from month and day, and nothing checks its format or range.
        this.year = year;
    }

    /**
     * @return monthDay
     */
    public String getMonthDay() {
        return monthDay;
    }

    /**
     * @param monthDay String
     */
    public void setMonthDay(String monthDay) {
        // Month and day share one string; this class never splits or checks it.
        this.monthDay = monthDay;
    }

    /**
     * @return streamCode
     */
    public String getStreamCode() {
        return streamCode;
    }

    /**
     * @param streamCode String
     */
    public void setStreamCode(String streamCode) {
        this.streamCode = streamCode;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, so an unset field prints as 'null' and cannot be
        // told apart from the literal text "null".
        return "SNInfo{" +
                "origin='" + origin + '\'' +
                ", modelName='" + modelName + '\'' +
                ", resolution='" + resolution + '\'' +
                ", cameraLens='" + cameraLens + '\'' +
                ", reserved='" + reserved + '\'' +
                ", year='" + year + '\'' +
                ", monthDay='" + monthDay + '\'' +
                ", streamCode='" + streamCode + '\'' +
                '}';
    }
}
