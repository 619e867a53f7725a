/*
 * Names disk-cache files by the decimal hashCode of the key, so keys with equal hashes share one
 * file.
 */
package com.bytedance.bdtracker;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public class HashKeyGenerator implements FileNameGenerator {
    @Override
    public String generate(String key) {
        return String.valueOf(key.hashCode());
    }
}
