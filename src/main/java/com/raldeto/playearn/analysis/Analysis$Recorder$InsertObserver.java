package com.raldeto.playearn.analysis;

import com.bytedance.bdtracker.c41;
import com.bytedance.bdtracker.c51;
import com.bytedance.bdtracker.e81;

public final class Analysis$Recorder$InsertObserver implements c41 {
    @Override
    public void onComplete() {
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
