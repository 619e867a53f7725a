// Stand-in for the list entry type held by ItemListHolder; its library is not known (not the real class).
package com.bytedance.bdtracker;

public class ListEntry {
}
