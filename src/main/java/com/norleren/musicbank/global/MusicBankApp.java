/*
 * Sets up the application in each of its processes: it stores a static context and instance and
 * copies the saved user's id, phone and name from UserPrefs into static fields. It then
 * initializes SDKs. Setup stops early in the TCMS service process. Other processes start
 * SdkBootstrap with the saved phone, and only the main process also creates the MusicRxFlux
 * dispatcher and FIR.
 */
package com.norleren.musicbank.global;

import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.alibaba.wxlib.util.SysUtil;
import im.fir.sdk.FIR;
import com.norleren.musicbank.utils.ProcessUtils;
import com.norleren.musicbank.utils.UserPrefs;
import com.norleren.musicbank.ywim.SdkBootstrap;

public class MusicBankApp extends MultiDexApplication
{
    private static Context mContext;
    private static MusicBankApp mInstance;
    private MusicRxFlux mFlux;
    public static int ID;
    public static String PHONE;
    public static String NAME;
    public static String NICK_NAME;
    public static String AVATAR;

    /**
     * Casts the context saved in onCreate, so it returns null until onCreate has run.
     */
    public static MusicBankApp get()
    {
        return (MusicBankApp) mContext;
    }

    public static MusicBankApp get(Context context)
    {
        return (MusicBankApp) context.getApplicationContext();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        mContext = getApplicationContext();
        mInstance = this;
        // NICK_NAME and AVATAR are not filled here and stay null until assigned elsewhere.
        ID = UserPrefs.getInstance().getUserId();
        PHONE = UserPrefs.getInstance().getPhone();
        NAME = UserPrefs.getInstance().getUserName();
        // TCMS 服务进程中不做后续初始化
        if (mustRunFirstInsideApplicationOnCreate())
        {
            return;
        }
        SdkBootstrap.init(this, PHONE);
        // onCreate runs once in every process of the app, so the process name gates
        // main-process-only setup.
        String processName = ProcessUtils.getProcessName(this, android.os.Process.myPid());
        // 以下只在主进程中初始化
        if (processName != null && processName.equals("com.norleren.musicbank"))
        {
            com.a.a.a.a(this);
            mFlux = MusicRxFlux.init(this);

            //fir
            FIR.init(this);
        }
    }

    public static Context getContext()
    {
        return mContext;
    }

    public static int getMainThreadId()
    {
        return android.os.Process.myTid();
    }

    public static Handler getHandler()
    {
        // Creates a new Handler on each call, bound to the calling thread's Looper.
        return new Handler();
    }

    public MusicRxFlux getFlux()
    {
        return mFlux;
    }

    public static MusicBankApp getInstance()
    {
        return mInstance;
    }

    private boolean mustRunFirstInsideApplicationOnCreate()
    {
        // 必须放在ApplicationOnCreate里面的第一行
        SysUtil.setApplication(this);
        return SysUtil.isTCMSServiceProcess(mContext);
    }
}
