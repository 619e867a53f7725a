/*
 * Gson reflection accessor that makes any field, method or constructor usable by calling
 * setAccessible(true) on it directly.
 */
package com.bytedance.bdtracker;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.AccessibleObject;

public final class AccessibleEnabler extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
