// Stand-in for the response cache of the closed ByteDance adnet SDK (Volley's Cache in its copy); this
// stand-in keeps no entries (not the real SDK).
package com.bytedance.bdtracker;

public interface RequestCache {
}
