/*
 * Null-tolerant CharSequence checks: emptiness, equality by content, and membership in a String
 * array.
 */
package com.bytedance.bdtracker;

public class zm0 {

    /**
     * Returns true for null as well as for a zero-length sequence.
     */
    public static boolean a(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * The same reference, including two nulls, counts as equal, and exactly one null does not. Two
     * Strings use String.equals; any other pair with equal lengths is compared char by char, so a
     * String and a StringBuilder holding the same text are equal.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        } else if (a != null && b != null) {
            int length;
            if ((length = a.length()) == b.length()) {
                if (a instanceof String && b instanceof String) {
                    return a.equals(b);
                } else {
                    for (int i = 0; i < length; ++i) {
                        if (a.charAt(i) != b.charAt(i)) {
                            return false;
                        }
                    }

                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A null array gives false. A null value matches a null element.
     */
    public static boolean containsString(String[] values, String value) {
        if (values == null) {
            return false;
        } else {
            var findString = false;

            // The loop stops at the first match.
            for (String s : values) {
                if (isEqual(s, value)) {
                    findString = true;
                    break;
                }
            }

            return findString;
        }
    }
}
