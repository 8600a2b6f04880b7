/*
 * Sets up process-wide services when the app process starts. onCreate stores the application as a
 * static context, then starts identity verification, maps, the IM and login layers, offline push
 * and analytics in turn. Push setup runs only in the main process.
 */
package com.albelor.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.alibaba.security.rp.RPSDK;
import com.baidu.mapapi.SDKInitializer;
import com.huawei.android.hms.agent.HMSAgent;
import com.albelor.R;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.tlslibrary.service.TLSService;
import com.tencent.qcloud.tlslibrary.service.TlsBusiness;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Locale;

import tencent.tls.platform.TLSHelper;

public class WineChainApp extends Application {

    private static Context context;
    public String tag = "imimim";
    public static int infoNum;


    @Override
    public void onCreate() {
        super.onCreate();

        // Set before any SDK is started, so getContext returns this instance from here on. It
        // returns null before onCreate has run.
        context = this;

        // 人脸识别SDK 初始化
        RPSDK.initialize(this);

        // 百度 SDK初始化
        SDKInitializer.initialize(this);
        // 设置空的 VmPolicy
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();


        initNewIm();

        // 初始化推送
        initPush();

        // 友盟初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", 1,
                null);
        //设置AUTO页面收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(false);
    }


    private void initNewIm() {
        // The log level is passed as the enum's ordinal int, not as the enum itself.
        InitBusiness.start(this, TIMLogLevel.DEBUG.ordinal());
        TlsBusiness.init(this);
        TLSService.getInstance().getLastUserIdentifier();
        // IM SDK app id
        TLSHelper.getInstance().init(this, 0L);
    }

    private void initPush() {
        // Application.onCreate runs once in every process of the app. This check keeps the push
        // listener and the Huawei agent to the main process only.
        boolean isMainProcess = MsfSdkUtils.isMainProcess(this);
        if (isMainProcess) {
            // 离线推送监听
            TIMManager.getInstance().setOfflinePushListener(notification -> {
                Log.d("MyApplication", "recv offline push");
                // 参数R.mipmap.logo应该设置当前app的图标id即logo
                notification.doNotify(this, R.mipmap.logo);
            });

            if (Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("huawei")) {
                // 华为离线推送
                HMSAgent.init(this);
            }
        }
    }

    public static Context getContext() {
        return context;
    }

}
