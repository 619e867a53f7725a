package com.bytedance.bdtracker;

public class SecondInterval extends BaseTimeUnit implements DurationUnit {
    @Override
    public String getUnitName() {
        return "Second";
    }

    public SecondInterval() {
        setUnitMillis(1000L);
    }
}
