/*
 * PrettyTime time unit for decades, with resource key prefix "Decade" and a unit length of
 * 315569259747 ms, which is roughly ten years of 365.24 days.
 */
package com.bytedance.bdtracker;

import org.ocpsoft.prettytime.TimeUnit;
import org.ocpsoft.prettytime.impl.ResourcesTimeUnit;

public class DecadeDuration extends ResourcesTimeUnit implements TimeUnit {
    @Override
    public String getResourceKeyPrefix() {
        return "Decade";
    }

    public DecadeDuration() {
        this.setMillisPerUnit(315569259747L);
    }
}
