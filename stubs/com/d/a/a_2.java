package com.d.a;

/** Stand-in for the licences dialog library (not served): one library with its address and licence. */
public class a_2 {
    final String name;
    final String url;
    final b_2 licence;

    public a_2(String name, String url, b_2 licence) {
        this.name = name;
        this.url = url;
        this.licence = licence;
    }
}
