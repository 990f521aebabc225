/*
 * Product ids that StoreActivity passes to restorePurchases on its first ready callback.
 */
package com.music.mp3player.billing;

public class ProductIds {
    public static final String[] productIds = new String[] {
            "com.removeads",
    };
}
