package com.d.a;

/** Stand-in for the licences dialog library (not served): a licence by its name. */
public class b_2 {
    public static final b_2 a = new b_2("Apache License 2.0");
    public static final b_2 b = new b_2("MIT License");

    final String name;

    private b_2(String name) {
        this.name = name;
    }
}
