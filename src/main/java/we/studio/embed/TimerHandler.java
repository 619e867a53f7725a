package we.studio.embed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bytedance.bdtracker.an1;
import com.bytedance.bdtracker.cn1;
import com.bytedance.bdtracker.dn1;
import com.bytedance.bdtracker.en1;
import com.bytedance.bdtracker.in1;

import java.lang.ref.SoftReference;
import java.util.Map;

public class TimerHandler extends Handler {

    public static final int REPORT_ENGAGEMENT = 1;
    public static final int REPORT_AD_SHOW_DURATION = 2;
    public static final int REPORT_EARLY_CLICK_DURATION = 3;

    public static TimerHandler mHandler ;

    public SoftReference<Context> mContext;

    public static void createInstance(Context context) {
        synchronized (TimerHandler.class){
            if (null == mHandler){
                mHandler = new TimerHandler(context);
            }
        }
    }

    public static TimerHandler getInstance(Context context){
        synchronized (TimerHandler.class){
            if (null == mHandler){
                createInstance(context);
            }
        }
        return mHandler;
    }

    public TimerHandler(Context context){
        mContext = new SoftReference<>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        Context context = mContext.get();
        switch (msg.what) {
            case REPORT_ENGAGEMENT:
                if (null != context){
                    long duration = an1.c();
                    interruptEMTimer(duration);
                }
                break;
            case REPORT_AD_SHOW_DURATION:
                if (null != context){
                    long duration = an1.a();
                    cn1.a(context,duration);
                }
                break;
            case REPORT_EARLY_CLICK_DURATION:
                if (null != context){
                    long duration = an1.b();
                    cn1.b(context,duration);
                }
                break;
        }
        super.handleMessage(msg);
    }

    public Runnable engagementTask = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(REPORT_ENGAGEMENT);
            mHandler.postDelayed(this,an1.c() * 1000L);
        }
    };

    public void startEMTimer(){
        mHandler.postDelayed(engagementTask,an1.c() * 1000L);
    }

    public void interruptEMTimer(long duration){
        if (duration > 1){
            cn1.b().a(mContext.get(), String.valueOf(duration));
        }
        if (null != mHandler){
            mHandler.removeCallbacks(engagementTask);
        }
    }

    //---------------------------------------------------------------//

    //观察计时
    public Runnable bounceRateTask = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(REPORT_AD_SHOW_DURATION);
        }
    };

    public void startBRTimer(Map<String,String> extra){
        //初始化观察计时
        dn1.c(in1.a(""));
        long startTime = System.currentTimeMillis();
        mHandler.postDelayed(bounceRateTask,an1.a() * 1000L);
        en1.b(in1.a(""),String.valueOf(startTime));
        for (String key : extra.keySet()) {
            en1.b(in1.a("")+key,extra.get(key));
        }
    }

    public void interruptBRTimer(){
        if (!en1.a(in1.a(""))){
            return;
        }

        //取消观察计时
        if (null != mHandler){
            mHandler.removeCallbacks(bounceRateTask);
        }

        long startTime = Long.parseLong((String) en1.a(in1.a(""), in1.a("")));
        long currentTime = System.currentTimeMillis();
        long duration = (currentTime - startTime) / 1000;
        cn1.a(mContext.get(),duration);
    }

    //---------------------------------------------------------------//
    //点击计时
    public Runnable earlyClickTask = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(REPORT_EARLY_CLICK_DURATION);
        }
    };

    public void startECTimer(Map<String,String> extra){
        //初始化点击计时
        dn1.c(in1.a(""));
        long startTime = System.currentTimeMillis();
        mHandler.postDelayed(earlyClickTask,an1.b() * 1000L);
        en1.b(in1.a(""),String.valueOf(startTime));
        for (String key : extra.keySet()) {
            en1.b(in1.a("")+key,extra.get(key));
        }

    }

    public void interruptECTimer(){
        if (!en1.a(in1.a(""))){
            return;
        }

        //取消点击计时
        if (null != mHandler){
            mHandler.removeCallbacks(earlyClickTask);
        }

        long startTime = Long.parseLong((String) en1.a(in1.a(""), in1.a("")));
        long currentTime = System.currentTimeMillis();
        long duration = (currentTime - startTime) / 1000;
        cn1.b(mContext.get(),duration);
    }
}
