package com.bytedance.bdtracker;

/** A task-centre entry: its type (feature number), icon, texts, coins and new-user task id. */
public class if0 {
    private final int type;
    private final int icon;
    private final String title;
    private final String detail;
    private final String tip;
    private final int coin;
    private final String taskId;

    public if0(int type, int icon, String title, String detail, String tip, int coin, String taskId) {
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.detail = detail;
        this.tip = tip;
        this.coin = coin;
        this.taskId = taskId;
    }

    /** Icon drawable id. */
    public int a() {
        return icon;
    }

    /** New-user task id ("" for repeatable entries). */
    public String b() {
        return taskId;
    }

    public int c() {
        return coin;
    }

    public String d() {
        return title;
    }

    /** Feature number (100 idiom, 300 wheel, 900 scratch, ...). */
    public int e() {
        return type;
    }

    public String f() {
        return detail;
    }

    public String g() {
        return tip;
    }
}
