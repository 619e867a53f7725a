/*
 * Carries three index-aligned lists for HomeClockFourAdapter: row content, the range strings it
 * parses, and per-row done flags that its bind may swap out through setIsSelect.
 */
package com.lorveno.work.app.pets;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class HomeClockFourBean implements Serializable {
    public List<String> content;
    public List<Boolean> isSelect;
    public List<String> time;

    /**
     * Takes content, time, isSelect in that order; Arrays.asList wraps each array without copying,
     * so set writes through to it and add or remove throws.
     */
    public HomeClockFourBean(String[] content, String[] time,Boolean[] isSelect) {
        this.content = Arrays.asList(content);
        this.isSelect = Arrays.asList(isSelect);
        this.time = Arrays.asList(time);
    }

    public List<String> getContent() {
        return content;
    }

    public List<Boolean> getIsSelect() {
        return isSelect;
    }

    public List<String> getTime() {
        return time;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setIsSelect(List<Boolean> isSelect) {
        this.isSelect = isSelect;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

}
