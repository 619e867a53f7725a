package com.raldeto.playearn.about;

/** The evening list's rows: the same three parallel lists as HomeClockTwoBean. */
public class HomeClockFourBean extends HomeClockOneBean {

    public HomeClockFourBean(String[] contents, String[] times, Boolean[] isSelects) {
        super(contents, times, isSelects);
    }
}
