// Stand-in for a table definition of the closed cm infoc SDK ("name:id column:type ...") (not the real SDK).
package com.bytedance.bdtracker;

import java.util.List;

public class DatFileItem {
    public int eventId = -1;
    public String definition;
    public List<String> columns;
    public String eventName;
}
