package com.raldeto.playearn.about;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Parallel lists indexed by row position. The adapter reads content, time and isSelect at the same
 * index, so the lengths must match.
 */
public class HomeClockOneBean implements Serializable {

    public List<String> content;
    public List<Boolean> isSelect;
    public List<String> time;

    /**
     * Arrays.asList lists are fixed-size and backed by the arrays. add or remove throws
     * UnsupportedOperationException, and array edits show through.
     */
    public HomeClockOneBean(String[] contents, String[] times, Boolean[] isSelects) {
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
