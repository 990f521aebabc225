/*
 * Callbacks through which BillingManager reports to its owner. onSetupFinished is sent when a
 * purchase is requested before b() has made the manager ready.
 */
package com.music.mp3player.billing;

import com.b.a.a.a.c_2;
import com.b.a.a.a.g;

public interface PurchaseListener {
    void onError(int code, Throwable error);
    void onReady(c_2 helper);
    void onAlreadyOwned(c_2 helper, String productId);
    void onPurchased(String productId, g info);
    void onSetupFinished();
    void onHelperInitialized(c_2 helper);
    void onUnsupported(); // billing is not supported
}
