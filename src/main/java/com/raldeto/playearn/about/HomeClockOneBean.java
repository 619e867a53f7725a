package com.raldeto.playearn.about;

/** The morning list's rows: the same three parallel lists (content, time, isSelect) as HomeClockTwoBean. */
public class HomeClockOneBean extends HomeClockTwoBean {

    public HomeClockOneBean(String[] contents, String[] times, Boolean[] isSelects) {
        super(contents, times, isSelects);
    }
}
