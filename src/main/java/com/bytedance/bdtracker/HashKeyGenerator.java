package com.bytedance.bdtracker;

/**
 * Returns the decimal hashCode; distinct keys can collide and null throws.
 */
public class HashKeyGenerator implements NameGenerator {
    @Override
    public String toHash(String key) {
        return String.valueOf(key.hashCode());
    }
}
