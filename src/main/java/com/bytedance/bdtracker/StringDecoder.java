package com.bytedance.bdtracker;

/**
 * String decoder of the embedded event tracker (we.studio.embed). Its hidden strings are not
 * decoded in this build: decode hands back what it is given.
 */
public final class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
