/*
 * Stand-in for the store's billing service (not rebuilt). It answers unpaid: nothing is owned
 * and no purchase is made.
 */
package com.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class c_2 {
    /** Error code reported for a purchase that this stand-in refuses. */
    public static final int PURCHASE_REFUSED = 6;

    /** Owned product ids: always empty in the app; only tests put one here. */
    static final Set<String> owned = new LinkedHashSet<>();

    private final b_2 handler;
    private boolean released;

    public interface b_2 {
        void a();

        void a(int code, Throwable error);

        void a(String productId, g details);

        void b();
    }

    public static boolean a(Context context) {
        return true;
    }

    /** Connects; like a real connection, reports ready, then initialised, later on the main thread. */
    public c_2(Context context, String key, String data, final b_2 handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!released) {
                    handler.b();
                    handler.a();
                }
            }
        });
    }

    public List<String> e() {
        return new ArrayList<>(owned);
    }

    public boolean a(Activity activity, String productId) {
        handler.a(PURCHASE_REFUSED, new IllegalStateException("No purchase is made: " + productId));
        return false;
    }

    public void c() {
        released = true;
    }
}
