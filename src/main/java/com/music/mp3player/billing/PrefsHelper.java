/*
 * Static helpers that store and read one boolean per key in the app's default SharedPreferences.
 */
package com.music.mp3player.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static void setBoolean(Context context, String str, boolean z) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putBoolean(str, z);
        // commit() writes the change synchronously before returning, unlike apply().
        edit.commit();
    }

    public static boolean getBoolean2(Context context, String str, boolean z) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(str, z);
    }

}
