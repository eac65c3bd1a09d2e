/*
 * Declares showing a loading message and three separate calls to end it.
 */
package com.dc.tc101_ancel.mvp.base;

public interface LoadingController {

    void showLoading(String msg);

    void cancelLoading();

    void dismissLoading();

    void hideLoading();
}
