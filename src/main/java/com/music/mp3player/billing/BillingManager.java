/*
 * Wraps a c_2 instance and reports its events to a PurchaseListener. The constructor builds the
 * c_2 only when the static c_2.a(context) check passes; otherwise it calls onUnsupported and
 * helper stays null. The c_2.b_2 callbacks a(), a(int, Throwable), a(String, g) and b() each
 * forward to the listener when one is set. b() also sets ready, which launchPurchaseFlow needs
 * before it starts a purchase. Call dispose when done; afterwards helper and listener are null.
 */
package com.music.mp3player.billing;

import android.app.Activity;
import android.content.Context;

import com.b.a.a.a.c_2;
import com.b.a.a.a.g;

public class BillingManager implements c_2.b_2 {
    /**
     * Set only by b() and cleared by dispose. While it is false, launchPurchaseFlow starts no
     * purchase.
     */
    private boolean ready = false;
    private c_2 helper;
    PurchaseListener listener = null;

    public BillingManager(Context context, String googlePlayAppKey, String inAppPurchaseData, PurchaseListener listener) {
        setup(context, googlePlayAppKey, inAppPurchaseData, listener);
    }

    private void setup(Context context, String googlePlayAppKey, String inAppPurchaseData, PurchaseListener listener) {
        this.listener = listener;

        // helper is null for a new instance, so this block runs once per object. When
        // c_2.a(context) is false, helper stays null and getHelper returns null.
        if (helper == null) {
            if (!c_2.a(context)) {
                if (listener != null) listener.onUnsupported();
                return;
            }

            helper = new c_2(context, googlePlayAppKey, inAppPurchaseData, this);
        }
    }

    @Override
    public void a() {
        if (listener != null) listener.onHelperInitialized(helper);
    }

    @Override
    public void a(int i, Throwable throwable) {
        if (listener != null) listener.onError(i, throwable);
    }

    public void launchPurchaseFlow(Activity activity, String productId) {
        // If b() has not run yet, the listener gets onSetupFinished instead and nothing is bought.
        if (!isReady()) {
            if (listener != null) listener.onSetupFinished();
            return;
        }

        // Avoid double purchase of same product ...
        for (String pid : helper.e()) {
            // The match ignores case, so an owned id "COM.REMOVEADS" blocks a request for
            // "com.removeads".
            if (pid.equalsIgnoreCase(productId)) {
                listener.onAlreadyOwned(helper, productId);
                return;
            }
        }

        // Only reached when no id returned by helper.e() matches productId.
        helper.a(activity, productId);
    }

    @Override
    public void a(String s, g g) {
        if (listener != null) listener.onPurchased(s, g);
    }

    @Override
    public void b() {
        ready = true;
        if (listener != null) listener.onReady(helper);
    }

    /**
     * A second call only clears the fields again, because helper is already null. After this,
     * launchPurchaseFlow sees ready as false and, with no listener, returns without doing
     * anything.
     */
    public void dispose() {
        if (helper != null) {
            helper.c();
            helper = null;
        }

        ready = false;
        listener = null;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Null when the c_2.a(context) check failed or after dispose.
     */
    public c_2 getHelper() {
        return helper;
    }

}
