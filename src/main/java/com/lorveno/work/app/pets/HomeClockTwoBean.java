/*
 * Holds three lists read by row position: content labels, "H:mm-H:mm" time windows and done flags.
 */
package com.lorveno.work.app.pets;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class HomeClockTwoBean implements Serializable {
    public List<String> content;
    public List<Boolean> isSelect;
    public List<String> time;


    /**
     * Arrays.asList makes fixed-size lists that write through to the given arrays, so changes made
     * through set reach the caller's arrays, while add or remove throws
     * UnsupportedOperationException.
     */
    public HomeClockTwoBean(String[] content,String[] time,Boolean[] isSelect) {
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
