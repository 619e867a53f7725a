/*
 * A PrettyTime unit of one second (1000 ms), whose display text is looked up under the "Second"
 * resource key prefix.
 */
package com.bytedance.bdtracker;

import org.ocpsoft.prettytime.TimeUnit;
import org.ocpsoft.prettytime.impl.ResourcesTimeUnit;

public class SecondInterval extends ResourcesTimeUnit implements TimeUnit {
    @Override
    public String getResourceKeyPrefix() {
        return "Second";
    }

    public SecondInterval() {
        setMillisPerUnit(1000L);
    }
}
