// Stand-in for the closed cm infoc SDK: the report state (its real names are Java keywords, hence "for_";
// not the real SDK).
package com.cm.base.infoc.for_;

public enum for_ {
    OPEN,
    CLOSED
}
