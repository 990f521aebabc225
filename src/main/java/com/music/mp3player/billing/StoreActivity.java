/*
 * Creates a BillingManager in onCreate, using the gp_inapp_li string resource as the key and an
 * empty purchase-data string, and disposes it in onDestroy. The activity is its own
 * PurchaseListener. The already-owned and purchased callbacks record ownership through PrefsHelper
 * as a true boolean stored under the product id. The error, setup, init and unsupported callbacks
 * do nothing. On the first onReady, guarded by the in_app_saved flag, it marks every id that
 * helper.e() returns.
 */
package com.music.mp3player.billing;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.b.a.a.a.c_2;
import com.b.a.a.a.g;

import stylishplayer.audio.mp3music.R;

public class StoreActivity extends AppCompatActivity implements PurchaseListener {

    public BillingManager billing;
    String[] testProductIds = new String[]{
            "android.test.cancelled",
            "android.test.purchased",
    };

    private void initBilling() {
        billing = new BillingManager(this, getString(R.string.gp_inapp_li), "", this);
    }

    public static boolean isBillingSupported(final Context context, String productId) {
        return true;
    }

    /////////////////////////////////////////////////////////
    // PurchaseListener callbacks

    @Override
    public void onSetupFinished() {
    }

    @Override
    public void onError(int code, Throwable error) {
    }

    @Override
    public void onHelperInitialized(c_2 helper) {
    }

    @Override
    public void onUnsupported() { // billing is not supported
    }

    @Override
    public void onReady(c_2 helper) {
        // restore owned purchases once, on first successful setup
        if (!PrefsHelper.getBoolean2(this, "in_app_saved", false)) {

            // The flag is written before restoring, so any later onReady call skips the restore,
            // even if this one marked nothing.
            PrefsHelper.setBoolean(this, "in_app_saved", true);
            restorePurchases(ProductIds.productIds);
        }
    }

    @Override
    public void onAlreadyOwned(c_2 helper, String productId) {
        markPurchased(productId);
    }

    public void markPurchased(String productId) {

        // The key is the product id itself, so buying com.removeads stores com.removeads = true.
        PrefsHelper.setBoolean(this, productId, true);
    }

    @Override
    public void onPurchased(String productId, g info) {
        // on purchase
        markPurchased(productId);
    }

    public void restorePurchases(String[] productIds) {
        // When called from onReady this check passes, because b() sets ready before it calls
        // onReady.
        if (billing.isReady()) {
            for (String productId : billing.getHelper().e()) {

                markPurchased(productId);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBilling();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // billing is assigned in onCreate, so it is set by the time this runs.
        billing.dispose();
    }
}
