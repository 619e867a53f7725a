/*
 * Provides shared empty arrays and a binary search over the first size entries of an ascending int
 * array.
 */
package com.bytedance.bdtracker;

public final class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        // The result is negative when the value is absent. For example, searching for 5 in {1,3,7}
        // ends with lo 2 and returns ~2, which is -3.
        return ~lo;  // value not present
    }

}
