/*
 * SLF4J binder exposing one shared instance backed by NOPLoggerFactory, so loggers obtained
 * through it discard all output. getLoggerFactoryClassStr reports that factory's class name.
 * version is set to "1.6.99".
 */
package com.bytedance.bdtracker;

import org.slf4j.ILoggerFactory;
import org.slf4j.helpers.NOPLoggerFactory;
import org.slf4j.spi.LoggerFactoryBinder;

public class SdkEntry implements LoggerFactoryBinder {
    public static final SdkEntry instance;
    public static String version;
    public static final String className;
    public final ILoggerFactory implementation;

    public SdkEntry() {
        this.implementation = new NOPLoggerFactory();
    }

    public static SdkEntry getInstance() {
        return SdkEntry.instance;
    }

    public ILoggerFactory getLoggerFactory() {
        return this.implementation;
    }

    public String getLoggerFactoryClassStr() {
        return SdkEntry.className;
    }

    static {
        instance = new SdkEntry();
        version = "1.6.99";
        className = NOPLoggerFactory.class.getName();
    }
}
