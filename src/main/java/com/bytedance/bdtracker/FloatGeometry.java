/*
 * Static float helpers for distance, interpolation and threshold checks. maxDistanceToRect
 * measures the point to all four corners with distance and picks the farthest with maxOfFour.
 */
package com.bytedance.bdtracker;

public final class FloatGeometry {

    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.hypot(dx, dy);
    }

    public static float maxDistanceToRect(float px, float py, float left, float top, float right,
                                   float bottom) {
        float d1 = distance(px, py, left, top);
        float d2 = distance(px, py, right, top);
        float d3 = distance(px, py, right, bottom);
        float d4 = distance(px, py, left, bottom);
        return maxOfFour(d1, d2, d3, d4);
    }

    public static float lerp(float start, float stop, float amount) {
        // For example, lerp(10, 20, 0.25) = 0.75·10 + 0.25·20 = 12.5. An amount outside 0–1
        // extrapolates.
        return (1 - amount) * start + amount * stop;
    }

    public static float maxOfFour(float a, float b, float c, float d) {
        float max = a;
        // a wins only when it is strictly greater than all three others, and ties fall through to
        // a later argument. For example, (5, 5, 1, 1) returns b, which is 5.
        if (!(a > b) || !(a > c) || !(a > d)) {
            if (b > c && b > d) {
                max = b;
            } else if (c > d) {
                max = c;
            } else {
                max = d;
            }
        }
        return max;
    }

    public static boolean reachesThreshold(float target, float currentValue, float velocity) {
        // For example, target 100, velocity −5 and current 95 give 95 ≥ 95, which is true.
        return target + velocity >= currentValue;
    }
}
