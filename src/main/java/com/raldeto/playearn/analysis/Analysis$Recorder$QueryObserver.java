package com.raldeto.playearn.analysis;

import com.bytedance.bdtracker.ay;
import com.bytedance.bdtracker.c51;
import com.bytedance.bdtracker.e81;
import com.bytedance.bdtracker.v41;
import com.raldeto.playearn.analysis.db.entity.AdBehaviorRecord;

import java.util.List;

public final class Analysis$Recorder$QueryObserver implements v41<List<? extends AdBehaviorRecord>> {
    @Override
    public void onSuccess(List<? extends AdBehaviorRecord> lst) {
        e81.b(lst, "t");
        if (!lst.isEmpty()) {
            ay.a(Analysis.getBaseUrl(Analysis.INSTANCE), lst);
        }
    }

    @Override
    public void onError(Throwable e) {
        e81.b(e, "e");
    }

    @Override
    public void onSubscribe(c51 d) {
        e81.b(d, "d");
    }
}
