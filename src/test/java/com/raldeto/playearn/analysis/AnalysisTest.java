/*
 * Checks the path of an ad-behavior record: the Application starts Analysis, a record saved for
 * the signed-in user goes into the local database, and the handler's next 5-minute run uploads it
 * to StubServer. StubServer has to run before the Application starts, because the Application
 * reads the playearn.server property at startup. The server-side count is read through
 * EarnFlow.post with the install's device id.
 */
package com.raldeto.playearn.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.wk0;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.analysis.db.entity.AdBehaviorRecord;
import com.talrarel.earnmoney.EarnFlow;

import io.reactivex.schedulers.Schedulers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {

    /** Before any Application starts, so that it hands Analysis the stand-in server's address. */
    @BeforeClass
    public static void server() {
        // Only start(), with no clearing of statics: the Application has not been created yet when
        // @BeforeClass runs.
        TestEnv.start();
    }

    /** The Application starts Analysis; a saved record of the signed-in user is uploaded by the next 5-minute run. */
    @Test
    public void savedRecordReachesServerFiveMinutesLater() {
        Application app = RuntimeEnvironment.getApplication();
        TestEnv.server();
        // A pending message 100 on Analysis.handler shows that the periodic upload is already
        // scheduled when the test begins.
        assertTrue(Analysis.handler.hasMessages(100));
        assertEquals(wk0.b(app), Analysis.getBaseUrl(Analysis.INSTANCE));
        Host.loadUser();

        AdBehaviorRecord record = new AdBehaviorRecord();
        record.userId = vl0.b().a;
        record.logType = "click";
        record.adId = "unit_reward";
        record.timestamp = System.currentTimeMillis();
        Analysis.Recorder.INSTANCE.saveRecord(record);
        // getAll returns a Single, which is subscribed on the io scheduler and blocked on; waiting
        // for one row proves the save has finished before the timer is advanced.
        TestEnv.idleUntil(() -> Analysis.INSTANCE.getDb().getAdBehaviorDao().getAll()
                .subscribeOn(Schedulers.io()).blockingGet().size() == 1);
        // Nothing may reach the server before the five minutes have passed.
        assertEquals(0, held());

        // idleFor moves the main looper's clock forward five minutes, which fires the delayed
        // upload; the upload itself runs off the main thread, so the next line polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        TestEnv.idleUntil(() -> held() == 1);
    }

    /** How many records the stand-in server holds for this install. */
    private static int held() {
        String device = SPStaticUtils.getString("core_device_id");
        // The count is the integer at "b" inside the "c" object of the reply.
        return EarnFlow.post("api/ad/behavior", device, "{}").getAsJsonObject("c").get("b").getAsInt();
    }
}
