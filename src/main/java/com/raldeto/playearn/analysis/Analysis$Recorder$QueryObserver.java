package com.raldeto.playearn.analysis;

import com.bytedance.bdtracker.ay;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleObserver;
import com.raldeto.playearn.analysis.db.entity.AdBehaviorRecord;

import java.util.List;

public final class Analysis$Recorder$QueryObserver implements SingleObserver<List<? extends AdBehaviorRecord>> {
    @Override
    public void onSuccess(List<? extends AdBehaviorRecord> lst) {
        Intrinsics.checkParameterIsNotNull(lst, "t");
        if (!lst.isEmpty()) {
            ay.a(Analysis.getBaseUrl(Analysis.INSTANCE), lst);
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkParameterIsNotNull(d, "d");
    }
}
