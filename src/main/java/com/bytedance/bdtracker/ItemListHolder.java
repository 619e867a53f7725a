/*
 * Mutable holder for a list of ListEntry items. value starts as null, not as an empty list.
 */
package com.bytedance.bdtracker;

import java.util.ArrayList;

public class ItemListHolder {
    public ArrayList<ListEntry> value = null;
}
