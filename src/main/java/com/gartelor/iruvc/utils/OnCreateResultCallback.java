package com.gartelor.iruvc.utils;

import com.gartelor.iruvc.ircmd.ResultCode;

/**
 * @ClassName OnCreateResultCallback
 * @Description 创建返回码回调
 */
public interface OnCreateResultCallback {
    /**
     * result callback
     *
     * @param result 返回码
     */
    void onInitResult(ResultCode result);
}
