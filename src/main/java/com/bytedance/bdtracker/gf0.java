/*
 * Holds one contact address as four text fields, each read and written through a same-letter
 * getter and setter pair: a for phone, b and c for the two address lines, d for the name.
 */
package com.bytedance.bdtracker;

/** Contact address: name, phone and two address lines. */
public class gf0 {
    private String name;
    private String phone;
    private String line1;
    private String line2;

    public String a() {
        return phone;
    }

    public void a(String phone) {
        this.phone = phone;
    }

    public String b() {
        return line1;
    }

    public void b(String line1) {
        this.line1 = line1;
    }

    public String c() {
        return line2;
    }

    public void c(String line2) {
        this.line2 = line2;
    }

    public String d() {
        return name;
    }

    public void d(String name) {
        this.name = name;
    }
}
