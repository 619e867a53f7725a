/*
 * Exposes static calls that forward login, sign-up, ad-reward, purchase and subscription events to
 * the EventTracker singleton, plus switches that write ReportConfig flags and helpers that set
 * user and event properties. init stores the shared appContext, prepares PreferenceStore, may send
 * an init event, registers activity lifecycle callbacks and registers an ad tracker listener. That
 * listener forwards ad callbacks to EventTracker and drives TimerHandler: a shown ad starts the
 * early-click timer, a click stops it and starts the bounce-rate timer, and a close sends a
 * delayed event. The listener's timer steps read the static appContext, so they are skipped while
 * it is still null.
 */
package we.studio.embed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdtracker.ConfigManager;
import com.bytedance.bdtracker.DebugLogger;
import com.bytedance.bdtracker.EventTracker;
import com.bytedance.bdtracker.KeyMapper;
import com.bytedance.bdtracker.PreferenceStore;
import com.bytedance.bdtracker.ReportConfig;
import com.bytedance.bdtracker.StringDecoder;
import com.taurusx.ads.core.api.tracker.AdUnitInfo;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.TrackerListener;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Held as a singleton so the enable* switches can be chained on one object, e.g.
 * EmbedSDK.getInstance().enableDebugMode(true).enableUmeng(false).init(context).
 */
public class EmbedSDK {

    /**
     * Set by init and read through getAppContext by the ad listener before any timer work; it is
     * null until init runs, and each later init call overwrites it.
     */
    public static Context appContext;
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Created under the class lock in createInstance, and getInstance tests it again inside the
     * same lock, so concurrent first calls build a single object.
     */
    public static EmbedSDK instance;

    /**
     * Does nothing when an instance already exists, so calling it again keeps the current object.
     */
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
        // Each switch only writes a static ReportConfig flag, so the setting is process-wide
        // rather than tied to this object, and returns the shared instance for chaining.
        ReportConfig.debugMode =enabled;
        return instance;
    }


    //是否启用FireBase Analytics
    public EmbedSDK enableFireBase(boolean enabled) {
        ReportConfig.firebaseEnabled=enabled;
        return instance;
    }
    //是否启用Umeng
    public EmbedSDK enableUmeng(boolean enabled) {
        ReportConfig.umengEnabled=enabled;
        return instance;
    }
    //是否启用AppsFlyers
    public EmbedSDK enableAppsFlyer(boolean enabled) {
        ReportConfig.appsFlyerEnabled =enabled;
        return instance;
    }

    //是否启用Facebook
    public EmbedSDK enableFacebook(boolean enabled) {
        ReportConfig.facebookEnabled=enabled;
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
        EventTracker.getInstance().setAppsFlyerUserId(context,appId);
        // The same id goes to two tracker calls in turn; an exception from the first call skips
        // the second.
        EventTracker.getInstance().setFirebaseUserId(context, appId);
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
        EventTracker.getInstance().setFirebaseUserProperty(context,key,value);
    }

    /**
     * set an event property
     *
     * @param context application context
     * @param key     property key
     * @param value   property value
     */
    public static void setEventProperty(Context context,  String key, String value) {
        // ConfigManager is initialised lazily with the caller's context on the first property
        // write or removal, so these helpers also work before init has run.
        if(!ConfigManager.isInitialized())
            ConfigManager.init(context);

        // The property is stored before the debug line is written, so an exception from
        // setProperty leaves no log entry.
        ConfigManager.setProperty(key,value);
        DebugLogger.debug(StringDecoder.decode("")+key+StringDecoder.decode("")+value);
    }

    /**
     * remove an event property
     *
     * @param context application context
     * @param key     remove key
     */
    public static void removeEventProperty(Context context, String key) {
        // Same lazy ConfigManager initialisation as setEventProperty, so removal works even when
        // nothing was set before.
        if(!ConfigManager.isInitialized())
            ConfigManager.init(context);

        // Removing a key that was never set still goes through to ConfigManager and is still
        // logged below.
        ConfigManager.removeProperty(key);
        DebugLogger.debug(StringDecoder.decode("")+key);
    }

    //==========================登录相关事件===============================/
    public static void reportLogInSuccess(Context context, String method) {
        //上报登录成功事件
        EventTracker.getInstance().reportLogInSuccess(context,method);
    }

    /**
     * The login, logout, sign-up, purchase and subscription reporters are thin static forwards to
     * the EventTracker singleton; arguments pass through unchanged, with no null or empty checks
     * here.
     */
    public static void reportLogInFailed(Context context, String method, String failedReason) {
        //上报登录失败事件
        EventTracker.getInstance().reportLogInFailed(context,method, failedReason);
    }

    public static void reportLogOutFailed(Context context, String method) {
        //上报退出登录失败事件
        EventTracker.getInstance().reportLogOutFailed(context,method);
    }

    public static void reportLogOutSuccess(Context context) {
        //上报退出登录成功事件
        EventTracker.getInstance().reportLogOutSuccess(context);
    }

    //============================注册相关事件====================================/
    public static void reportSignUpSuccess(Context context, String method) {
        //上报注册成功事件
        EventTracker.getInstance().reportSignUpSuccess(context,method);
    }

    public static void reportSignUpFailed(Context context, String method, String failedReason) {
        //上报注册失败事件
        EventTracker.getInstance().reportSignUpFailed(context,method,failedReason);
    }

    //============================广告相关事件=====================================/
    public static void reportUserADReward(Context context, String videoPlatform,String network,String adPlacementID,String adPlacementName) {
        //上报完成广告奖励事件
        EventTracker.getInstance().reportUserAdReward(context,videoPlatform,network,adPlacementID,adPlacementName);
    }


    //=======================支付相关===========================//
    public static void reportPurchaseRequest(Context context, String transactionID,String productName,String productType) {
        //上报提交支付请求事件
        EventTracker.getInstance().reportPurchaseRequest(context,transactionID,productName,productType);
    }

    /**
     * Takes the same transaction, product name and product type arguments as
     * reportPurchaseRequest; reportPurchaseFailed adds only the error text.
     */
    public static void reportPurchaseSuccess(Context context, String transactionID,String productName,String productType) {
        //上报支付成功事件
        EventTracker.getInstance().reportPurchaseSuccess(context,transactionID,productName,productType);
    }

    public static void reportPurchaseFailed(Context context, String transactionID,String productName,String productType,String error) {
        //上报支付失败事件
        EventTracker.getInstance().reportPurchaseFailed(context,transactionID,productName,productType,error);
    }

    public static void reportPurchaseCancel(Context context, String transactionID,String productName,String productType) {
        //上报支付取消事件
        EventTracker.getInstance().reportPurchaseCancel(context,transactionID,productName,productType);
    }

    //=======================订阅相关===========================//
    public static void reportSubRequest(Context context, String transactionID,String event_subscription_str_platform,String event_subscription_type) {
        //上报提交订阅请求事件
        EventTracker.getInstance().reportSubRequest(context,transactionID,event_subscription_str_platform,event_subscription_type);
    }

    /**
     * The platform and type strings are forwarded as given, with no mapping through KeyMapper as
     * the ad callbacks do.
     */
    public static void reportSubSuccess(Context context, String transactionID,String event_subscription_str_platform,String event_subscription_type) {
        //上报订阅成功事件
        EventTracker.getInstance().reportSubSuccess(context,transactionID,event_subscription_str_platform,event_subscription_type);
    }

    public static void reportSubFailed(Context context, String transactionID,String event_subscription_str_platform,String event_subscription_type,String error) {
        //上报订阅失败事件
        EventTracker.getInstance().reportSubFailed(context,transactionID,event_subscription_str_platform,event_subscription_type,error);
    }

    public static void reportSubCancel(Context context, String transactionID,String event_subscription_str_platform,String event_subscription_type) {
        //上报订阅取消事件
        EventTracker.getInstance().reportSubCancel(context,transactionID,event_subscription_str_platform,event_subscription_type);
    }



    //=======================启动相关===========================//

    /**
     * initialise the SDK and register the ad tracker listener
     *
     * @param context application context
     */
    public void init(final Context context)  {

        // Order matters here: appContext must be set before ad callbacks reach the timer code, and
        // PreferenceStore.init must run before the contains check reads from the store.
        DebugLogger.debug(StringDecoder.decode(""));
        appContext=context;
        PreferenceStore.init(context);
        // sendInitEvent runs only when PreferenceStore has no entry under this decoded key, so an
        // existing entry suppresses it on later calls and launches.
        if (!PreferenceStore.contains(StringDecoder.decode(""))) {
            EventTracker.getInstance().sendInitEvent(context);
        }

        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(new ActivityLifecycleListener());

        // The Application cast above throws ClassCastException out of init if
        // getApplicationContext is not an Application. Only a NullPointerException from
        // registering the ad listener is caught; it is logged and init returns normally, with the
        // lifecycle callbacks already registered.
        try {
            // Report calls in the callbacks use init's context argument captured here, while the
            // timer steps use the static appContext instead.
            TaurusXAdsTracker.getInstance().registerListener(new TrackerListener() {
                @Override
                public void onAdRequest(TrackerInfo trackerInfo) {
                    LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    LogUtil.d(StringDecoder.decode(""),trackerInfo.toString());

                    // Each numeric field becomes text through String.valueOf: an eCPM of 1.5f
                    // becomes "1.5", and the int network id and ad type become their decimal
                    // digits.
                    EventTracker.getInstance().reportAdRequest(context, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                }

                @Override
                public void onAdLoaded(TrackerInfo trackerInfo) {
                    LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    LogUtil.d(StringDecoder.decode(""),trackerInfo.toString());

                    EventTracker.getInstance().reportAdLoaded(context, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                }

                @Override
                public void onAdFailedToLoad(TrackerInfo trackerInfo) {
                    // A failed load is only logged; no EventTracker report is sent for it.
                    LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    LogUtil.d(StringDecoder.decode(""),trackerInfo.toString());
                }

                @Override
                public void onAdShown(TrackerInfo trackerInfo) {
                    LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    LogUtil.d(StringDecoder.decode(""),trackerInfo.toString());

                    // Fields are read once into locals so the show report and the timer parameters
                    // carry the same values.
                    float ecpm = trackerInfo.geteCPM();
                    int networkId = trackerInfo.getNetworkId();
                    String networkAdUnitId = trackerInfo.getNetworkAdUnitId();
                    int adType = trackerInfo.getAdType();
                    String adUnitId = trackerInfo.getAdUnitId();
                    String adUnitName = trackerInfo.getAdUnitName();
                    // The show is reported before the appContext check, so it goes out even when
                    // the early-click timer cannot start.
                    EventTracker.getInstance().reportAdShown(context, String.valueOf(ecpm), String.valueOf(networkId), networkAdUnitId, String.valueOf(adType), trackerInfo.getAdUnitId(), adUnitName);
                    // Without appContext from init, TimerHandler is not touched and no early-click
                    // timer starts for this show.
                    if (getAppContext() == null){
                        return;
                    }
                    // Extra data stored with the timer: eCPM and the mapped network id and ad type
                    // always, the network ad unit id, ad unit id and ad unit name only when
                    // TextUtils.isEmpty is false, so null or "" values are left out.
                    Map<String,String> params = new HashMap<>();
                    params.put(StringDecoder.decode(""), String.valueOf(ecpm));
                    // The network id is translated through KeyMapper.resolveKey rather than stored
                    // raw, e.g. network id 7 is passed as "7" and its mapped value is stored.
                    params.put(StringDecoder.decode(""),KeyMapper.resolveKey(String.valueOf(networkId)));
                    if(!TextUtils.isEmpty(networkAdUnitId))
                        params.put(StringDecoder.decode(""),networkAdUnitId);
                    // The ad type is translated through KeyMapper.resolveAlias, a different
                    // mapping from the one used for the network id.
                    params.put(StringDecoder.decode(""),KeyMapper.resolveAlias(String.valueOf(adType)));
                    if(!TextUtils.isEmpty(adUnitId))
                        params.put(StringDecoder.decode(""),adUnitId);
                    if(!TextUtils.isEmpty(adUnitName))
                        params.put(StringDecoder.decode(""),adUnitName);

                    // 开始点击计时
                    TimerHandler.getInstance(getAppContext()).startECTimer(params);
                }

                @Override
                public void onAdClicked(TrackerInfo trackerInfo) {
                    LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    LogUtil.d(StringDecoder.decode(""),trackerInfo.toString());

                    // 结束点击计时
                    if (getAppContext() != null){
                        // The click ends any early-click timer started by onAdShown;
                        // interruptECTimer cancels the pending task and sends a delayed event with
                        // the seconds elapsed since the show.
                        TimerHandler.getInstance(getAppContext()).interruptECTimer();
                    }

                    float ecpm = trackerInfo.geteCPM();
                    int networkId = trackerInfo.getNetworkId();
                    String networkAdUnitId = trackerInfo.getNetworkAdUnitId();
                    int adType = trackerInfo.getAdType();
                    String adUnitId = trackerInfo.getAdUnitId();
                    String adUnitName = trackerInfo.getAdUnitName();
                    // Clicks are reported even when appContext is null; only the bounce-rate timer
                    // below depends on it.
                    EventTracker.getInstance().reportAdClicked(context, String.valueOf(ecpm), String.valueOf(networkId), networkAdUnitId, String.valueOf(adType), adUnitId, adUnitName);
                    // Same guard as in onAdShown, so the bounce-rate timer starts only after init
                    // has set appContext.
                    if (getAppContext() == null){
                        return;
                    }
                    // Built the same way as in onAdShown, with empty fields omitted, and handed to
                    // startBRTimer to be stored with its start time.
                    Map<String,String> params = new HashMap<>();
                    params.put(StringDecoder.decode(""), String.valueOf(ecpm));
                    params.put(StringDecoder.decode(""),KeyMapper.resolveKey(String.valueOf(networkId)));
                    if(!TextUtils.isEmpty(networkAdUnitId))
                        params.put(StringDecoder.decode(""),networkAdUnitId);
                    params.put(StringDecoder.decode(""),KeyMapper.resolveAlias(String.valueOf(adType)));
                    if(!TextUtils.isEmpty(adUnitId))
                        params.put(StringDecoder.decode(""),adUnitId);
                    if(!TextUtils.isEmpty(adUnitName))
                        params.put(StringDecoder.decode(""),adUnitName);

                    // 开始观察计时
                    TimerHandler.getInstance(getAppContext()).startBRTimer(params);
                }

                @Override
                public void onAdClosed(TrackerInfo trackerInfo) {
                    LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    LogUtil.d(StringDecoder.decode(""),trackerInfo.toString());

                    // On close, the configured send interval is passed as the duration instead of
                    // a measured time; this runs before the close report.
                    if (getAppContext() != null){
                        long duration = ReportConfig.getSendInterval();
                        EventTracker.sendDelayedEvent(getAppContext(),duration);
                    }

                    // The close report goes out whether or not appContext is set.
                    EventTracker.getInstance().reportAdClosed(context, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                }

                @Override
                public void onVideoStarted(TrackerInfo trackerInfo) {
                    // Video start, video completion and reward failure are only logged, without
                    // EventTracker reports.
                    LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    LogUtil.d(StringDecoder.decode(""),trackerInfo.toString());
                }

                @Override
                public void onVideoCompleted(TrackerInfo trackerInfo) {
                    LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    LogUtil.d(StringDecoder.decode(""),trackerInfo.toString());
                }

                @Override
                public void onRewarded(TrackerInfo trackerInfo) {
                    LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    LogUtil.d(StringDecoder.decode(""),trackerInfo.toString());
                    // A reward is forwarded with the same seven fields as the other ad reports.
                    EventTracker.getInstance().reportAdRewarded(context, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                }

                @Override
                public void onRewardFailed(TrackerInfo trackerInfo) {
                    LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    LogUtil.d(StringDecoder.decode(""),trackerInfo.toString());
                }

                @Override
                public void onAdCallShow(TrackerInfo trackerInfo) {
                    LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    LogUtil.d(StringDecoder.decode(""),trackerInfo.toString());
                    // The call-to-show callback is forwarded like the request and load callbacks.
                    EventTracker.getInstance().reportAdCallShow(context, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                }

                // All ad unit level callbacks are empty, so only the per-network TrackerInfo
                // callbacks produce reports or timers.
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
            // Logged only when registration returns without throwing.
            DebugLogger.debug(StringDecoder.decode(""));
        } catch (NullPointerException npe) {
            // The exception is logged and swallowed, so the app keeps running without ad tracking.
            DebugLogger.error(StringDecoder.decode(""), npe);
        }
    }


}
