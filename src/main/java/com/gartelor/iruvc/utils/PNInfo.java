package com.gartelor.iruvc.utils;

/**
 * @ClassName PNInfo
 * @Description pn码数据结构类
 */
public class PNInfo {
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 产品分辨率
     */
    private String resolution;
    /**
     * 产品镜头
     */
    private String cameraLens;
    /**
     * 增益模式
     */
    private CommonParams.GainMode gainMode;
    /**
     * Unlike the fields around it, measurement and partNo have no description.
     */
    private String measurement;
    /**
     * 产品焦距类型
     */
    private String focusType;
    /**
     * 产品编号
     */
    private String cameraNo;
    /**
     * 备用数据
     */
    private String reserved;
    /**
     * The part number is kept as text, like every other field here except gainMode.
     */
    private String partNo;

    /**
     * @return String productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * @param productName String
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * @return String resolution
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
     * @return String cameraLens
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
     * @return GainMode gainMode
     */
    public CommonParams.GainMode getGainMode() {
        return gainMode;
    }

    /**
     * @param gainMode GainMode
     */
    public void setGainMode(CommonParams.GainMode gainMode) {
        this.gainMode = gainMode;
    }

    /**
     * @return String measurement
     */
    public String getMeasurement() {
        return measurement;
    }

    /**
     * @param measurement String
     */
    public void setMeasurement(String measurement) {
        this.measurement = measurement;
    }

    /**
     * @return String focusType
     */
    public String getFocusType() {
        return focusType;
    }

    /**
     * @param focusType String
     */
    public void setFocusType(String focusType) {
        this.focusType = focusType;
    }

    /**
     * @return String cameraNo
     */
    public String getCameraNo() {
        return cameraNo;
    }

    /**
     * @param cameraNo String
     */
    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    /**
     * @return String reserved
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
     * @return String partNo
     */
    public String getPartNo() {
        return partNo;
    }

    /**
     * @param partNo String
     */
    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    @Override
    public String toString() {
        // The gainMode entry has no opening quote but still gets a closing one, so the output
        // cannot be split reliably on quotes.
        return "PNInfo{" +
                "productName='" + productName + '\'' +
                ", resolution='" + resolution + '\'' +
                ", cameraLens='" + cameraLens + '\'' +
                ", gainMode=" + gainMode + '\'' +
                ", measurement='" + measurement + '\'' +
                ", focusType='" + focusType + '\'' +
                ", cameraNo='" + cameraNo + '\'' +
                ", reserved='" + reserved + '\'' +
                ", partNo='" + partNo + '\'' +
                '}';
    }
}
