package com.b.a.a.a;

import java.util.Arrays;

/** Test-only: what the billing stand-in reports as owned. */
public class OwnedProducts {
    public static void set(String... productIds) {
        c_2.owned.clear();
        c_2.owned.addAll(Arrays.asList(productIds));
    }
}
