package com.afollestad.appthemeengine.a;

/** Stand-in for the theme engine (not served): an activity that picks its own theme. */
public interface a_2 {
    int B_();
}
