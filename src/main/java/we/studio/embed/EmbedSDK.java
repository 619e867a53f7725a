package we.studio.embed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdtracker.an1;
import com.bytedance.bdtracker.cn1;
import com.bytedance.bdtracker.dn1;
import com.bytedance.bdtracker.en1;
import com.bytedance.bdtracker.fn1;
import com.bytedance.bdtracker.in1;
import com.bytedance.bdtracker.zm1;
import com.taurusx.ads.core.api.tracker.AdUnitInfo;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.TrackerListener;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class EmbedSDK {

    public static Context appContext;
    public static Context getAppContext() {
        return appContext;
    }

    public static EmbedSDK instance;

    public static void createInstance() {
        synchronized (EmbedSDK.class){
            if (null == instance){
                instance = new EmbedSDK();
            }
        }
    }

    public static EmbedSDK getInstance(){
        synchronized (EmbedSDK.class){
            if (null == instance){
                EmbedSDK.createInstance();
            }
        }
        return instance;
    }

    //是否启用debug模式
    public  EmbedSDK enableDebugMode(boolean enabled) {
        an1.b =enabled;
        return instance;
    }


    //是否启用FireBase Analytics
    public EmbedSDK enableFireBase(boolean enabled) {
        an1.c=enabled;
        return instance;
    }
    //是否启用Umeng
    public EmbedSDK enableUmeng(boolean enabled) {
        an1.e=enabled;
        return instance;
    }
    //是否启用AppsFlyers
    public EmbedSDK enableAppsFlyer(boolean enabled) {
        an1.d =enabled;
        return instance;
    }

    //是否启用Facebook
    public EmbedSDK enableFacebook(boolean enabled) {
        an1.f=enabled;
        return instance;
    }
    /**
     * set user's app id
     *
     * @param context application context
     * @param appId   app id
     */
    public static void setUserAppId(Context context,  String appId) {
        //设置用户APPID
        cn1.b().g(context,appId);
        cn1.b().f(context, appId);
    }

    /**
     * set user's property
     *
     * @param context application context
     * @param key     property key
     * @param value   property value
     */
    public static void setUserProperty(Context context,  String key, String value) {
        //设置用户属性
        cn1.b().d(context,key,value);
    }

    /**
     * set an event property
     *
     * @param context application context
     * @param key     property key
     * @param value   property value
     */
    public static void setEventProperty(Context context,  String key, String value) {
        if(!fn1.b())
            fn1.a(context);

        fn1.a(key,value);
        dn1.a(in1.a("")+key+in1.a("")+value);
    }

    /**
     * remove an event property
     *
     * @param context application context
     * @param key     remove key
     */
    public static void removeEventProperty(Context context, String key) {
        if(!fn1.b())
            fn1.a(context);

        fn1.a(key);
        dn1.a(in1.a("")+key);
    }

    //==========================登录相关事件===============================/
    public static void reportLogInSuccess(Context context, String method) {
        //上报登录成功事件
        cn1.b().b(context,method);
    }

    public static void reportLogInFailed(Context context, String method, String failedReason) {
        //上报登录失败事件
        cn1.b().b(context,method, failedReason);
    }

    public static void reportLogOutFailed(Context context, String method) {
        //上报退出登录失败事件
        cn1.b().c(context,method);
    }

    public static void reportLogOutSuccess(Context context) {
        //上报退出登录成功事件
        cn1.b().d(context);
    }

    //============================注册相关事件====================================/
    public static void reportSignUpSuccess(Context context, String method) {
        //上报注册成功事件
        cn1.b().e(context,method);
    }

    public static void reportSignUpFailed(Context context, String method, String failedReason) {
        //上报注册失败事件
        cn1.b().c(context,method,failedReason);
    }

    //============================广告相关事件=====================================/
    public static void reportUserADReward(Context context, String videoPlatform,String network,String adPlacementID,String adPlacementName) {
        //上报完成广告奖励事件
        cn1.b().c(context,videoPlatform,network,adPlacementID,adPlacementName);
    }


    //=======================支付相关===========================//
    public static void reportPurchaseRequest(Context context, String transactionID,String productName,String productType) {
        //上报提交支付请求事件
        cn1.b().b(context,transactionID,productName,productType);
    }

    public static void reportPurchaseSuccess(Context context, String transactionID,String productName,String productType) {
        //上报支付成功事件
        cn1.b().c(context,transactionID,productName,productType);
    }

    public static void reportPurchaseFailed(Context context, String transactionID,String productName,String productType,String error) {
        //上报支付失败事件
        cn1.b().a(context,transactionID,productName,productType,error);
    }

    public static void reportPurchaseCancel(Context context, String transactionID,String productName,String productType) {
        //上报支付取消事件
        cn1.b().a(context,transactionID,productName,productType);
    }

    //=======================订阅相关===========================//
    public static void reportSubRequest(Context context, String transactionID,String event_subscription_str_platform,String event_subscription_type) {
        //上报提交订阅请求事件
        cn1.b().e(context,transactionID,event_subscription_str_platform,event_subscription_type);
    }

    public static void reportSubSuccess(Context context, String transactionID,String event_subscription_str_platform,String event_subscription_type) {
        //上报订阅成功事件
        cn1.b().f(context,transactionID,event_subscription_str_platform,event_subscription_type);
    }

    public static void reportSubFailed(Context context, String transactionID,String event_subscription_str_platform,String event_subscription_type,String error) {
        //上报订阅失败事件
        cn1.b().b(context,transactionID,event_subscription_str_platform,event_subscription_type,error);
    }

    public static void reportSubCancel(Context context, String transactionID,String event_subscription_str_platform,String event_subscription_type) {
        //上报订阅取消事件
        cn1.b().d(context,transactionID,event_subscription_str_platform,event_subscription_type);
    }



    //=======================启动相关===========================//

    /**
     * initialise the SDK and register the ad tracker listener
     *
     * @param context application context
     */
    public void init(final Context context)  {

        dn1.a(in1.a(""));
        appContext=context;
        en1.a(context);
        if (!en1.a(in1.a(""))) {
            cn1.b().c(context);
        }

        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(new ActivityLifecycleListener());

        try {
            TaurusXAdsTracker.getInstance().registerListener(new TrackerListener() {
                @Override
                public void onAdRequest(TrackerInfo trackerInfo) {
                    LogUtil.d(in1.a(""),in1.a(""));
                    LogUtil.d(in1.a(""),trackerInfo.toString());

                    cn1.b().e(context, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                }

                @Override
                public void onAdLoaded(TrackerInfo trackerInfo) {
                    LogUtil.d(in1.a(""),in1.a(""));
                    LogUtil.d(in1.a(""),trackerInfo.toString());

                    cn1.b().c(context, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                }

                @Override
                public void onAdFailedToLoad(TrackerInfo trackerInfo) {
                    LogUtil.d(in1.a(""),in1.a(""));
                    LogUtil.d(in1.a(""),trackerInfo.toString());
                }

                @Override
                public void onAdShown(TrackerInfo trackerInfo) {
                    LogUtil.d(in1.a(""),in1.a(""));
                    LogUtil.d(in1.a(""),trackerInfo.toString());

                    float ecpm = trackerInfo.geteCPM();
                    int networkId = trackerInfo.getNetworkId();
                    String networkAdUnitId = trackerInfo.getNetworkAdUnitId();
                    int adType = trackerInfo.getAdType();
                    String adUnitId = trackerInfo.getAdUnitId();
                    String adUnitName = trackerInfo.getAdUnitName();
                    cn1.b().d(context, String.valueOf(ecpm), String.valueOf(networkId), networkAdUnitId, String.valueOf(adType), trackerInfo.getAdUnitId(), adUnitName);
                    if (getAppContext() == null){
                        return;
                    }
                    Map<String,String> params = new HashMap<>();
                    params.put(in1.a(""), String.valueOf(ecpm));
                    params.put(in1.a(""),zm1.a(String.valueOf(networkId)));
                    if(!TextUtils.isEmpty(networkAdUnitId))
                        params.put(in1.a(""),networkAdUnitId);
                    params.put(in1.a(""),zm1.b(String.valueOf(adType)));
                    if(!TextUtils.isEmpty(adUnitId))
                        params.put(in1.a(""),adUnitId);
                    if(!TextUtils.isEmpty(adUnitName))
                        params.put(in1.a(""),adUnitName);

                    // 开始点击计时
                    TimerHandler.getInstance(getAppContext()).startECTimer(params);
                }

                @Override
                public void onAdClicked(TrackerInfo trackerInfo) {
                    LogUtil.d(in1.a(""),in1.a(""));
                    LogUtil.d(in1.a(""),trackerInfo.toString());

                    // 结束点击计时
                    if (getAppContext() != null){
                        TimerHandler.getInstance(getAppContext()).interruptECTimer();
                    }

                    float ecpm = trackerInfo.geteCPM();
                    int networkId = trackerInfo.getNetworkId();
                    String networkAdUnitId = trackerInfo.getNetworkAdUnitId();
                    int adType = trackerInfo.getAdType();
                    String adUnitId = trackerInfo.getAdUnitId();
                    String adUnitName = trackerInfo.getAdUnitName();
                    cn1.b().a(context, String.valueOf(ecpm), String.valueOf(networkId), networkAdUnitId, String.valueOf(adType), adUnitId, adUnitName);
                    if (getAppContext() == null){
                        return;
                    }
                    Map<String,String> params = new HashMap<>();
                    params.put(in1.a(""), String.valueOf(ecpm));
                    params.put(in1.a(""),zm1.a(String.valueOf(networkId)));
                    if(!TextUtils.isEmpty(networkAdUnitId))
                        params.put(in1.a(""),networkAdUnitId);
                    params.put(in1.a(""),zm1.b(String.valueOf(adType)));
                    if(!TextUtils.isEmpty(adUnitId))
                        params.put(in1.a(""),adUnitId);
                    if(!TextUtils.isEmpty(adUnitName))
                        params.put(in1.a(""),adUnitName);

                    // 开始观察计时
                    TimerHandler.getInstance(getAppContext()).startBRTimer(params);
                }

                @Override
                public void onAdClosed(TrackerInfo trackerInfo) {
                    LogUtil.d(in1.a(""),in1.a(""));
                    LogUtil.d(in1.a(""),trackerInfo.toString());

                    if (getAppContext() != null){
                        long duration = an1.b();
                        cn1.b(getAppContext(),duration);
                    }

                    cn1.b().b(context, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                }

                @Override
                public void onVideoStarted(TrackerInfo trackerInfo) {
                    LogUtil.d(in1.a(""),in1.a(""));
                    LogUtil.d(in1.a(""),trackerInfo.toString());
                }

                @Override
                public void onVideoCompleted(TrackerInfo trackerInfo) {
                    LogUtil.d(in1.a(""),in1.a(""));
                    LogUtil.d(in1.a(""),trackerInfo.toString());
                }

                @Override
                public void onRewarded(TrackerInfo trackerInfo) {
                    LogUtil.d(in1.a(""),in1.a(""));
                    LogUtil.d(in1.a(""),trackerInfo.toString());
                    cn1.b().f(context, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                }

                @Override
                public void onRewardFailed(TrackerInfo trackerInfo) {
                    LogUtil.d(in1.a(""),in1.a(""));
                    LogUtil.d(in1.a(""),trackerInfo.toString());
                }

                @Override
                public void onAdCallShow(TrackerInfo trackerInfo) {
                    LogUtil.d(in1.a(""),in1.a(""));
                    LogUtil.d(in1.a(""),trackerInfo.toString());
                    cn1.b().g(context, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                }

                @Override
                public void onAdUnitRequest(AdUnitInfo adUnitInfo) {
                }

                @Override
                public void onAdUnitLoaded(AdUnitInfo adUnitInfo) {
                }

                @Override
                public void onAdUnitFailedToLoad(AdUnitInfo adUnitInfo) {
                }

                @Override
                public void onAdUnitShown(AdUnitInfo adUnitInfo) {
                }

                @Override
                public void onAdUnitClicked(AdUnitInfo adUnitInfo) {
                }

                @Override
                public void onAdUnitClosed(AdUnitInfo adUnitInfo) {
                }

                @Override
                public void onAdUnitVideoStarted(AdUnitInfo adUnitInfo) {
                }

                @Override
                public void onAdUnitVideoCompleted(AdUnitInfo adUnitInfo) {
                }

                @Override
                public void onAdUnitRewarded(AdUnitInfo adUnitInfo) {
                }

                @Override
                public void onAdUnitRewardFailed(AdUnitInfo adUnitInfo) {
                }
            });
            dn1.a(in1.a(""));
        } catch (NullPointerException npe) {
            dn1.a(in1.a(""), npe);
        }
    }


}
