/*
 * Runs a daily pet check-in screen with four lists of timed slots, 6 + 3 + 5 + 6 = 20 in all,
 * which matches the 20 shown as the progress goal. onCreate opens the four slot stores and calls
 * initView, which loads progress and slot states, binds the adapters and wires the taps. A slot
 * tap marks the slot done and starts a coin exchange, and the exchange's success callback calls
 * replaceProNum. At 20 the box can be claimed once per date. Reward dialogs call back into
 * exchangeFloatCoinExt to double a reward and into getPetTime to offer a red packet.
 */
package com.lorveno.work.app.pets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.cx0;
import com.bytedance.bdtracker.dx0;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.fl0;
import com.bytedance.bdtracker.il0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.mx0;
import com.bytedance.bdtracker.pi0;
import com.bytedance.bdtracker.qm0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.bytedance.bdtracker.xm0;
import com.talrarel.earnmoney.R;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;
import com.lorveno.work.app.view.dialog.RedPacketDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PetClockActivity extends AppCompatActivity {


    /**
     * Filled by initView; each time band has its own list, adapter and bean.
     */
    public RecyclerView home_clock_one_rv,home_clock_two_rv,home_clock_three_rv,home_clock_four_rv;
    public ImageView home_box;
    public TextView home_page_top_tv;

    public RoundCornerProgressBar home_page_top_rb;

    //总进度
    public int ProNum;

    public ImageView home_clock_back;

    /**
     * Each label array pairs index by index with its time array (6/6, 3/3, 5/5, 6/6). The Boolean
     * array of the same length is the all-false template, written when a band has no saved state
     * or a new day starts.
     */
    public String[] mContentTime = new String[]{"叫醒", "洗漱", "做操", "喂食", "教育", "喂水"};
    public Boolean[] mContentTimeBoolean = new Boolean[]{false,false,false,false,false,false};
    public String[] mContentTwoTime = new String[]{"喂食","哄睡","喂水"};
    public Boolean[] mContentTwoTimeBoolean = new Boolean[]{false,false,false};
    public String[] mContentThreeTime = new String[]{"打工","打工","投零食","打工","打工"};
    public Boolean[] mContentThreeTimeBoolean = new Boolean[]{false,false,false,false,false};
    public String[] mContentFourTime = new String[]{"喂食","遛弯","跳舞","看电视","洗漱","哄睡"};
    public Boolean[] mContentFourTimeBoolean = new Boolean[]{false,false,false,false,false,false};

    public String[] mTimeStr = new String[]{"06:00-07:00", "07:00-07:30", "07:30-08:00", "08:00-9:00","9:00-10:00","10:00-11:00"};
    public String[] mTimeTwoStr = new String[]{"11:00-12:00","12:00-13:00","13:00-14:00"};

    public String[] mTimeThreeStr = new String[]{"14:00-15:00","15:00-16:00","16:00-16:30","16:30-17:00","17:00-18:00"};
    public String[] mTimeFourStr = new String[]{"18:00-19:00","19:00-20:00","20:00-20:30","20:30-21:30","21:30-22:00","22:00-23:00"};

    /**
     * Built in initView from the labels, the times and the saved done flags; the click listeners
     * update their flags through setIsSelect.
     */
    public HomeClockOneBean mHomeClockOneBean;
    public HomeClockTwoBean mHomeClockTwoBean;
    public HomeClockThreeBean mHomeClockThreeBean;
    public HomeClockFourBean mHomeClockFourBean;

    public HomeClockAdapter mHomeClockAdapter;
    public HomeClockTwoAdapter mHomeClockTwoAdapter;
    public HomeClockThreeAdapter mHomeClockThreeAdapter;
    public HomeClockFourAdapter mHomeClockFourAdapter;

    /**
     * Each is opened in onCreate with the same name later used as its key in a(...). All four must
     * exist before initView runs, because initView reads them.
     */
    public qm0 dataSave;
    public qm0 dataSave2;
    public qm0 dataSave3;
    public qm0 dataSave4;

    public NestedScrollView petScroll;

    /**
     * Whether the box may be claimed. The box tap sets it from the date check, and BoxCoinCallback
     * clears it after a successful claim.
     */
    public Boolean isTrue = true;

    /**
     * The yyyyMMdd value for the pending box claim; the box tap sets it and BoxCoinCallback saves
     * it as ClockDay_1.
     */
    public int clockDay;

   // 时钟

    public List<Boolean> clockActivity;

    public List<Boolean> clockActivity2;

    public List<Boolean> clockActivity3;

    public List<Boolean> clockActivity4;

    /**
     * Start as aliases of the loaded lists. Each click replaces its band's list with one read
     * again from the store, and onDestroy clears them.
     */
    public List<Boolean> finalClockActivity;

    public List<Boolean> finalClockActivity2;

    public List<Boolean> finalClockActivity3;

    public List<Boolean> finalClockActivity4;

    //List 空间数据保存

    public qm0 mSelect_Btn_Pet;

    /**
     * Loads ahead the ad units the reward dialogs use: vw0.i() for the card dialogs' bottom feed
     * (3 requested), vw0.m() for the doubling video and vw0.v() for the unit passed to
     * setCloseFullFLUnit.
     */
    public void initPreLoad() {
        TaurusXAdLoader.loadFeedList(this, vw0.i(), 3);
        TaurusXAdLoader.loadRewardedVideo(this,vw0.m());
        TaurusXAdLoader.loadInterstitial(this,vw0.v());
    }

    public void initView() {
        home_page_top_rb= findViewById(R.id.home_page_top_rb);
        home_page_top_tv = findViewById(R.id.home_page_top_tv);
        // -1 is the first-run value. It is shown and stored as 0, so the g_user_first_clock event
        // fires once, and only when xm0.a("isNewUser") is true.
        ProNum = SPStaticUtils.getInt("ProNum_1");

        //小于 0 是新客户
        if(ProNum == -1){
            ProNum = 0;
            SPStaticUtils.put("ProNum_1",ProNum);
            if(xm0.a("isNewUser")){
                xl0.c().a("g_user_first_clock");
            }
        }

        // replaceProNum and onResume build the same progress text, so a change to its format must
        // be made in all three places.
        home_page_top_tv.setText("今日打卡进度"+"   "+ProNum+"/20");
        home_page_top_rb.setProgress(ProNum);

        //数组保存
        clockActivity = dataSave.a("ClockActivity_1");
        if (clockActivity.size() == 0){

            clockActivity = Arrays.asList(mContentTimeBoolean);

            // Writes the all-false template on a first run, then reads it back. The field then
            // holds the list the store returns, the same source the click listeners read.
            dataSave.a("ClockActivity_1",Arrays.asList(mContentTimeBoolean));

            clockActivity = dataSave.a("ClockActivity_1");
        }

        // The second, third and fourth bands get the same first-run fill for their three, five and
        // six slots.
        clockActivity2 = dataSave2.a("ClockActivity2_1");
        if (clockActivity2.size() == 0){

            clockActivity2 = Arrays.asList(mContentTwoTimeBoolean);

            dataSave2.a("ClockActivity2_1",Arrays.asList(mContentTwoTimeBoolean));

            clockActivity2 = dataSave2.a("ClockActivity2_1");
        }


        clockActivity3 = dataSave3.a("ClockActivity3_1");
        if (clockActivity3.size() == 0){

            clockActivity3 = Arrays.asList(mContentThreeTimeBoolean);

            dataSave3.a("ClockActivity3_1",Arrays.asList(mContentThreeTimeBoolean));

            clockActivity3 = dataSave3.a("ClockActivity3_1");
        }


        clockActivity4 = dataSave4.a("ClockActivity4_1");
        if (clockActivity4.size() == 0){

            clockActivity4 = Arrays.asList(mContentFourTimeBoolean);

            dataSave4.a("ClockActivity4_1",Arrays.asList(mContentFourTimeBoolean));

            clockActivity4 = dataSave4.a("ClockActivity4_1");
        }


        // Copies the saved flags into an array for the bean. The template array is used only if
        // the list is still empty after the fill above.
        if(clockActivity.size()> 0){
            Boolean[] booleans = clockActivity.toArray(new Boolean[clockActivity.size()]);
            mHomeClockOneBean = new HomeClockOneBean(mContentTime,mTimeStr,booleans);
        }else{
            mHomeClockOneBean = new HomeClockOneBean(mContentTime,mTimeStr,mContentTimeBoolean);
        }


        if(clockActivity2.size()> 0){
            Boolean[] booleans = clockActivity2.toArray(new Boolean[clockActivity2.size()]);
            mHomeClockTwoBean = new HomeClockTwoBean(mContentTwoTime,mTimeTwoStr,booleans);
        }else{
            mHomeClockTwoBean = new HomeClockTwoBean(mContentTwoTime,mTimeTwoStr,mContentTwoTimeBoolean);
        }

        if(clockActivity3.size()> 0){
            Boolean[] booleans = clockActivity3.toArray(new Boolean[clockActivity3.size()]);
            mHomeClockThreeBean = new HomeClockThreeBean(mContentThreeTime,mTimeThreeStr,booleans);
        }else{
            mHomeClockThreeBean = new HomeClockThreeBean(mContentThreeTime,mTimeThreeStr,mContentThreeTimeBoolean);
        }
        if(clockActivity4.size()> 0){
            Boolean[] booleans = clockActivity4.toArray(new Boolean[clockActivity4.size()]);
            mHomeClockFourBean = new HomeClockFourBean(mContentFourTime,mTimeFourStr,booleans);
        }else{
            mHomeClockFourBean = new HomeClockFourBean(mContentFourTime,mTimeFourStr,mContentFourTimeBoolean);
        }




        home_clock_one_rv = findViewById(R.id.home_clock_one_rv);
        home_clock_two_rv = findViewById(R.id.home_clock_two_rv);
        home_clock_three_rv = findViewById(R.id.home_clock_three_rv);
        home_clock_four_rv = findViewById(R.id.home_clock_four_rv);
        home_box = findViewById(R.id.home_box);

        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two views.
        LinearLayoutManager manager = new LinearLayoutManager(this);


        manager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);


        manager2.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager manager3 = new LinearLayoutManager(this);


        manager3.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager manager4 = new LinearLayoutManager(this);


        manager4.setOrientation(LinearLayoutManager.VERTICAL);

        mHomeClockAdapter = new HomeClockAdapter(this,mHomeClockOneBean);
        mHomeClockTwoAdapter = new HomeClockTwoAdapter(this,mHomeClockTwoBean);
        mHomeClockThreeAdapter = new HomeClockThreeAdapter(this,mHomeClockThreeBean);
        mHomeClockFourAdapter = new HomeClockFourAdapter(this,mHomeClockFourBean);

        home_clock_one_rv.setLayoutManager(manager);
        home_clock_one_rv.setAdapter(mHomeClockAdapter);
        home_clock_two_rv.setLayoutManager(manager2);
        home_clock_two_rv.setAdapter(mHomeClockTwoAdapter);
        home_clock_three_rv.setLayoutManager(manager3);
        home_clock_three_rv.setAdapter(mHomeClockThreeAdapter);
        home_clock_four_rv.setLayoutManager(manager4);
        home_clock_four_rv.setAdapter(mHomeClockFourAdapter);


        // Set to the loaded lists so that onDestroy has lists to clear even if no slot is tapped.
        finalClockActivity = clockActivity;
        finalClockActivity2 = clockActivity2;
        finalClockActivity3 = clockActivity3;
        finalClockActivity4 = clockActivity4;




        // i is the slot index and s the tag passed to mHomeClick. The slot is marked done at once,
        // whatever the exchange's result. The list is read again from the store first, so earlier
        // taps in this band are kept; it is then written back and the adapter redrawn.
        mHomeClockAdapter.setClickListener((i, s) -> {
            mHomeClick(s);
            finalClockActivity =  dataSave.a("ClockActivity_1");
            finalClockActivity.set(i,true);
            mHomeClockOneBean.setIsSelect(finalClockActivity);
            dataSave.a("ClockActivity_1",finalClockActivity);
            mHomeClockAdapter.notifyDataSetChanged();
        });

        mHomeClockTwoAdapter.setClickListener((i, s) -> {
            mHomeClick(s);
            finalClockActivity2 =  dataSave2.a("ClockActivity2_1");
            finalClockActivity2.set(i,true);
            mHomeClockTwoBean.setIsSelect(finalClockActivity2);
            dataSave2.a("ClockActivity2_1",finalClockActivity2);
            mHomeClockTwoAdapter.notifyDataSetChanged();
        });

        mHomeClockThreeAdapter.setClickListener((i, s) -> {
            mHomeClick(s);
            finalClockActivity3 =  dataSave3.a("ClockActivity3_1");
            finalClockActivity3.set(i,true);
            mHomeClockThreeBean.setIsSelect(finalClockActivity3);
            dataSave3.a("ClockActivity3_1",finalClockActivity3);
            mHomeClockThreeAdapter.notifyDataSetChanged();
        });

        mHomeClockFourAdapter.setClickListener((i, s) -> {
            mHomeClick(s);
            finalClockActivity4 =  dataSave4.a("ClockActivity4_1");
            finalClockActivity4.set(i,true);
            mHomeClockFourBean.setIsSelect(finalClockActivity4);
            dataSave4.a("ClockActivity4_1",finalClockActivity4);
            mHomeClockFourAdapter.notifyDataSetChanged();
        });



        // Taps do nothing unless ProNum is exactly 20. A higher count, which can happen because
        // replaceProNum has no cap, also does nothing.
        home_box.setOnClickListener(view -> {
            if(ProNum==20){
                // Calendar.MONTH is zero-based, hence the +1. For example, the third month and day
                // 5 give year*10000 + 300 + 5.
                Calendar instance = Calendar.getInstance();
                clockDay = SPStaticUtils.getInt("ClockDay_1");
                // The whole date (yyyyMMdd) is compared with "ClockDay_1".
                int time = instance.get(Calendar.YEAR) * 10000 + (instance.get(Calendar.MONTH) + 1) * 100 + instance.get(Calendar.DATE);
                // Equal means the box was already claimed on this date. Otherwise clockDay moves
                // to today, but it is saved only if the claim succeeds.
                if(clockDay == time){
                    isTrue = false;
                }else {
                    isTrue = true;
                    clockDay = time;
                }
                // BoxCoinCallback writes clockDay to "ClockDay_1" once the claim succeeds.
                if(isTrue) {
                    mHomeBoxClick();
                }else{
                    bn0.a("已领取今日金币奖励");
                }
            }
        });

    }

    //完成进度+1
    final void replaceProNum(){
        // Called by both slot success callbacks. The -1 first-run value becomes 1; any other value
        // gains one, so 19 becomes 20 and opens the box. The new value is shown and written to
        // ProNum_1 at once, so onResume and initView read it back.
        if(ProNum ==-1){
            ProNum+=2;
        }else{
            ProNum = ProNum+1;
        }

        home_page_top_rb.setProgress(ProNum);
        SPStaticUtils.put("ProNum_1",ProNum);
        home_page_top_tv.setText("今日打卡进度"+"   "+ProNum+"/20");
    }

    //宝箱
    private void mHomeBoxClick() {

        // The box amount and task id come from cx0.a() and dx0.a(). The activity serves as both
        // the context and the owner passed to the callback.
        exchangeBoxCoin(this,cx0.a(),dx0.a());

    }


    private void mHomeClick(String selectTag) {

        // Tag "1" uses the i/h range and task dx0.e() with OpenCardCoinCallback. Any other tag,
        // including null, uses the m/l range and dx0.g() with CardCoinCallback.
        int floatMin = cx0.i();
        int floatMax = cx0.h();
        int cardMin = cx0.m();
        int cardMax = cx0.l();


        if ("1".equals(selectTag)) {

            //激励视频弹窗

            exchangeFloatCoin(this, pi0.a(floatMin, floatMax),dx0.e());

        }else {

            exchangeCardCoin(this, pi0.a(cardMin, cardMax),dx0.g());

        }
    }

    private void exchangeCardCoin(Context context, int coins,String taskId) {

        // Passes 0, as every first exchange in this class does; exchangeFloatCoinExt instead
        // passes 2 with a saved id in place of an amount.
        wk0.c().a(context, taskId, coins, 0, new CardCoinCallback(this,coins,context,taskId));

    }

    /**
     * 激励视频领取
     * @param context
     * @param coins
     */
    private void exchangeFloatCoin(Context context, int coins, String taskId) {
        // Passes this rather than context as the first argument; both are the activity when the
        // call comes from mHomeClick.
        wk0.c().a(this, taskId, coins, 0 , new OpenCardCoinCallback(this,coins,context,taskId));
    }

    /**
     * Doubles an earlier reward. key names where the id is stored: the matching success callback must
     * already have passed result.c.a.a to xm0.b under this same key, because the value is read
     * back here with "" as the default.
     */
    final void exchangeFloatCoinExt(Context context, String sourceTask,String key) {
        String id = xm0.a(key,"");
        // Called by the three video listeners, each with its own task id and key. It sends the
        // saved id with 2 in place of an amount.
        wk0.c().a(this, sourceTask, id, 2, new wk0.f0() {
            @Override
            public void a(fl0 result) {
                // Logs the idiom_answer_double event through xl0 for every doubled reward,
                // whichever part of the screen started it.
                xl0.c().a("idiom_answer_double");
                // The amount shown and passed to cg0.b().p comes from result.c.b, not from the
                // first reward, so the dialog shows what the exchange returned.
                int coins = result.c.b;
                if (context != null) {
                    new GetGoldCoinsGuaranteedDialog(context)
                            .setTitleText("恭喜获取", coins)
                            .setBottomFLAdUnit(vw0.h())
                            .setCloseFullFLUnit(vw0.v(), true)
                            .displaySafely((Activity) context);
                }
                cg0.b().p(result.c.b);
                fl0.a_2 exchangeData = result.c;
                vl0.a(exchangeData.c, exchangeData.d);
            }

            @Override
            public void a(int code, String msg) {
                if (code == -7 || code == -8) {
                    bn0.a("今日金币已领完");
                } else {
                    bn0.a("金币兑换失败 " + msg);
                }
            }
        });
    }


    /**
     * 金币领取
     * @param context
     * @param number
     */
    private void exchangeBoxCoin(Context context,int number,String taskId) {
        // BoxCoinCallback saves activity.clockDay on success, so this call must follow the box tap
        // that set it.
        wk0.c().a(this, taskId, number, 0, new BoxCoinCallback(this,number,context,taskId));
    }


    private void exchangePetUpdateCoin(Context context,int number,String taskId) {
        // Used only for the red packet reward from getPetTime. It adds no progress, offers no
        // doubling and passes number to cg0.b().J.
        wk0.c().a(this, taskId, number, 0 , new wk0.q0() {
            @Override
            public void a(ll0 result) {
                cg0.b().J(number);
                ll0.a_2 exchangeData = result.c;
                vl0.a(exchangeData.c, exchangeData.d);
                if (context != null) {
                    new GetGoldCoinsGuaranteedDialog(context)
                            .setBottomFLAdUnit(vw0.h())
                            .setTitleText("恭喜获得", number)
                            .setCloseFullFLUnit(vw0.v(), true)
                            .displaySafely((Activity) context);
                }
            }

            @Override
            public void a(int code, String msg) {
                if (code == -7 || code == -8) {
                    bn0.a("今日金币已领完");
                } else {
                    bn0.a("金币兑换失败 " + msg);
                }
            }
        });
    }

    final void getPetTime(){

        // Called when a card dialog's full-screen close fires. A null result, or a false
        // result.c.c, shows nothing.
        wk0.c().a(this, new wk0.i0() {
            @Override
            public void a(il0 result) {
                //是否能开启红包
                if(result != null && result.c.c){

                    //激励视频弹窗
                    RedPacketDialog rpd = new RedPacketDialog(PetClockActivity.this);
                    final String VIDEO_AD_UNIT_ID =  "YOUR_VIDEO_AD_UNIT_ID";
                    rpd.setVideoUnit(VIDEO_AD_UNIT_ID,"");

                    // Finishing the video and closing the dialog both ask for the same exchange: a
                    // new amount from the cx0.k()/cx0.j() pair and task dx0.f(). The video path
                    // does so only when its dialog argument is non-null.
                    rpd.setVideoPlayListener(new RedPacketDialog.VideoPlayListener() {

                        @Override
                        public void onVideoRewarded(RedPacketDialog redPacketDialog) {
                            if (redPacketDialog != null) {
                                redPacketDialog.dismiss();
                                //弹出领取成功弹窗，领取成功
                                int min = cx0.k();
                                int max = cx0.j();
                                exchangePetUpdateCoin(PetClockActivity.this, pi0.a(min, max), dx0.f());
                            }
                        }
                    }).setOnCloseListener(new RedPacketDialog.CloseListener(){

                        @Override
                        public void onClose() {
                            super.onClose();
                            int min = cx0.k();
                            int max = cx0.j();

                            exchangePetUpdateCoin(PetClockActivity.this, pi0.a(min, max), dx0.f());

                        }

                    });

                    //显示弹窗
                    rpd.displaySafely(PetClockActivity.this);
                }
            }

            @Override
            public void a(int code, String msg) {
                super.a(code, msg);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The stores are created before initView, which reads all four, and the ad loads start
        // after the views are wired.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pet_clock);
        mx0.a(this);
        mx0.a(this, true);

        dataSave = new qm0(this,"ClockActivity_1");

        dataSave2 = new qm0(this,"ClockActivity2_1");

        dataSave3 = new qm0(this,"ClockActivity3_1");

        dataSave4 = new qm0(this,"ClockActivity4_1");

        // Kept for onDestroy; on a new day, onResume clears the same name through a separate
        // instance.
        mSelect_Btn_Pet = new qm0(this,"Select_Btn_Pet");


        initView();
        initPreLoad();

        home_clock_back = findViewById(R.id.home_clock_back);
        home_clock_back.setOnClickListener(view -> {

            finish();

        });

        petScroll = findViewById(R.id.pet_scroll);

    }


    @Override
    public void onDestroy() {


        qm0[] listStores  = new qm0[]{dataSave,dataSave2,dataSave3,dataSave4,mSelect_Btn_Pet};

        for(int i = 0; i < listStores.length; i++){
            if(listStores[i] != null){
                listStores[i] = null;
            }
        }

        // Clears the in-memory slot lists. Nothing is written to the stores here, so saved slot
        // states remain for the next onCreate.
        List<List<Boolean>> CleanList  = new ArrayList<List<Boolean>>();

        CleanList.add(finalClockActivity);
        CleanList.add(finalClockActivity2);
        CleanList.add(finalClockActivity3);
        CleanList.add(finalClockActivity4);
        CleanList.add(clockActivity);
        CleanList.add(clockActivity2);
        CleanList.add(clockActivity3);
        CleanList.add(finalClockActivity4);


        for(int i = 0; i < CleanList.size(); i++){
            if(CleanList.get(i) != null){
                CleanList.get(i).clear();
            }
        }

        if(mHomeClockAdapter != null){
            mHomeClockAdapter = null;
        }
        if(mHomeClockTwoAdapter != null){
            mHomeClockTwoAdapter = null;
        }
        if(mHomeClockThreeAdapter != null){
            mHomeClockThreeAdapter = null;
        }
        if(mHomeClockFourAdapter != null){
            mHomeClockFourAdapter = null;
        }
        if(home_clock_one_rv != null){
            home_clock_one_rv = null;
        }
        if(home_clock_two_rv != null){
            home_clock_two_rv = null;
        }
        if(home_clock_three_rv != null){
            home_clock_three_rv = null;
        }
        if(home_clock_four_rv != null){
            home_clock_four_rv = null;
        }
        
        // Only requests a collection; the runtime may ignore it.
        System.gc();

        super.onDestroy();
    }

    /**
     * Runs after onCreate on every return to the screen. A change of date resets progress to 0 and
     * rewrites every group with all-false slots.
     */
    @Override
    public void onResume() {
        super.onResume();

        Calendar instance = Calendar.getInstance();
        int day = instance.get(Calendar.YEAR) * 10000 + (instance.get(Calendar.MONTH) + 1) * 100 + instance.get(Calendar.DATE);
        // Like ClockDay_1, this holds the whole date (yyyyMMdd), so the reset fires on any new
        // day, including the same day number of another month.
        int currentDay = SPStaticUtils.getInt("currentDay_num_1");
        int ProNums = SPStaticUtils.getInt("ProNum_1");


        //小于0的时候是新手用户
        if(ProNums == -1){
            // Only the shown value changes here. The stored -1 is replaced by initView in onCreate
            // or by the reset below.
            ProNums = 0;

            if(xm0.a("isNewUser")){
                xl0.c().a("g_user_first_clock");
            }

        }

        // A missing currentDay_num_1 reads as -1 through SPStaticUtils.getInt, so the first resume
        // also takes this reset path.
        if(day != currentDay){

            // Saving today first makes the reset run once per date, however often the screen
            // resumes.
            SPStaticUtils.put("currentDay_num_1",day);

            SPStaticUtils.put("ProNum_1",0);

            ProNums = 0;

            //顶部按钮置空

            qm0 selectBtnPet = new qm0(PetClockActivity.this,"Select_Btn_Pet");

            // Clears the Select_Btn_Pet entry by writing null through a new store opened under
            // that name.
            selectBtnPet.a("Select_Btn_Pet",null);

            //初始化打卡状态数据

            qm0 clockStore = new qm0(PetClockActivity.this,"ClockActivity_1");

            // Each band is rewritten with its all-false template, through new store instances
            // opened under the same names as the fields.
            clockStore.a("ClockActivity_1",Arrays.asList(mContentTimeBoolean));

            qm0 clockStore2 = new qm0(PetClockActivity.this,"ClockActivity2_1");

            clockStore2.a("ClockActivity2_1",Arrays.asList(mContentTwoTimeBoolean));

            qm0 clockStore3 = new qm0(PetClockActivity.this,"ClockActivity3_1");

            clockStore3.a("ClockActivity3_1",Arrays.asList(mContentThreeTimeBoolean));

            qm0 clockStore4 = new qm0(PetClockActivity.this,"ClockActivity4_1");

            clockStore4.a("ClockActivity4_1",Arrays.asList(mContentFourTimeBoolean));

            // the lists, built from the stores in onCreate, show the new day's slots
            initView();
        }

        // keep the in-memory progress in step with the stored and displayed value
        ProNum = ProNums;
        home_page_top_rb.setProgress(ProNums);
        home_page_top_tv.setText("今日打卡进度"+"   "+ProNums+"/20");

    }
}
