/*
 * Holds three parallel lists for the three-clock list: row labels, time windows and done flags,
 * with one index per row. The constructor wraps the given arrays with Arrays.asList, so these
 * lists have a fixed size and write through to the arrays; each setter swaps in a whole new list.
 */
package com.raldeto.playearn.about;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class HomeClockThreeBean implements Serializable {

    public List<String> content;
    public List<Boolean> isSelect;
    public List<String> time;

    public HomeClockThreeBean(String[] contents, String[] times, Boolean[] isSelects) {
        this.content = Arrays.asList(contents);
        this.isSelect = Arrays.asList(isSelects);
        this.time = Arrays.asList(times);
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public List<String> getContent() {
        return content;
    }

    public void setIsSelect(List<Boolean> isSelect) {
        this.isSelect = isSelect;
    }

    public List<Boolean> getIsSelect() {
        return isSelect;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public List<String> getTime() {
        return time;
    }
}
