/*
 * Fixed identifiers and web addresses shared across the app: a type code, feedback and document
 * links, a preference key name and a list of default temperature values.
 */
package com.dc.tc101_ancel.mvp.model;

import java.util.Arrays;
import java.util.List;

/**
 * App配置
 */
public interface Constants {
    /**
     * Inserted into the FAQ path between slashes.
     */
    String TYPE_CODE = "4658ea0aaa3d12b4";
    String FAQ = "https://erp.vendor.example/erp/faq_co/list/" + TYPE_CODE + "/";
    /**
     * Server the feedback service is called on (the host FAQ is served from).
     */
    String BASE_URL = "https://erp.vendor.example/erp/";
    String FIRST_TIP_PRIVACY = "first_tip_privacy";
    String SERVICE_URL = "https://doc.vendor.example/ir101/terms-of-service/index.html";
    String SERVICE_URL_CN = "https://doc.vendor.example/ir101/terms-of-service/cn/index.html";
    String PRIVACY_URL = "https://doc.vendor.example/ir101/privacy-policy/index.html";
    String PRIVACY_URL_CN = "https://doc.vendor.example/ir101/privacy-policy/cn/index.html";
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws, but set still changes this
     * shared constant for every reader.
     */
    List<Float> defaultTemp = Arrays.asList(-273.15f, 273.15f, -238.85f, 238.85f);
}
