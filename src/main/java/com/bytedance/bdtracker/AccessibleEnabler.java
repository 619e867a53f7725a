package com.bytedance.bdtracker;

import java.lang.reflect.AccessibleObject;

/**
 * Turns off Java access checks so reflection can reach non-public members.
 */
public final class AccessibleEnabler extends AccessHelper {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
