/*
 * Sets up the IM SDK only in the app's main process: advice classes are bound first, then
 * IMManager initialises the SDK and kit, then SDK logging is turned on.
 */
package com.norleren.musicbank.ywim;

import android.app.Application;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.wxlib.util.SysUtil;

/**
 * SDK入口
 */
public class SdkBootstrap {
    /*
     * 阿里IM SDK初始化
     */
    public static void init(Application application, String userId) {
        if (SysUtil.isMainProcess()) {
            //AOP绑定组件定制化接口
            AdviceBindingHelper.bindAdvices();
            IMManager.getInstance().init(application, userId);
            //开启SDK日志输出
            YWAPI.enableSDKLogOutput(true);
        }
    }
}
