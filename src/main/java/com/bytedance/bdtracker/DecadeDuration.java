package com.bytedance.bdtracker;

public class DecadeDuration extends BaseTimeUnit implements DurationUnit {
    @Override
    public String getName() {
        return "Decade";
    }

    public DecadeDuration() {
        this.setMillisPerUnit(315569259747L);
    }
}
