package com.b.a.a.a;

/** Stand-in for the store's billing service (not rebuilt): a purchase's details; no member is called. */
public class g {
}
