package com.bytedance.bdtracker;

public class SdkEntry implements EntryBinder {
    public static final SdkEntry instance;
    public static String version;
    public static final String className;
    public final Implementation implementation;

    public SdkEntry() {
        this.implementation = new DefaultImplementation();
    }

    public static SdkEntry getInstance() {
        return SdkEntry.instance;
    }

    public Implementation getImplementation() {
        return this.implementation;
    }

    public String getClassName() {
        return SdkEntry.className;
    }

    static {
        instance = new SdkEntry();
        version = "1.6.99";
        className = DefaultImplementation.class.getName();
    }
}
