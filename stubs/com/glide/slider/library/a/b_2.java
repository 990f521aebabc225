package com.glide.slider.library.a;

/** Stand-in for the image slider library's custom animation (not served): the slider keeps it as set. */
public class b_2 {
}
