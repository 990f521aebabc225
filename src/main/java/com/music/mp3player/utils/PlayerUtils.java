/*
 * Static helpers: the album art content URI for an album id, a check for transition support, and
 * clearing of the three automatic lists, each through the store that backs it.
 */
package com.music.mp3player.utils;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import com.music.mp3player.dataloaders.LastAddedSongs;
import com.music.mp3player.dataloaders.SongStatsLoader;

public class PlayerUtils {

    public static Uri getAlbumArtUri(long albumId) {
        // Appends the album id to the albumart URI; for example, album 10 gives a URI ending in
        // /10.
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    public static boolean supportsTransitions() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /** Last added lists only songs added after this moment. */
    public static void clearLastAdded(Context context) {
        // Divided by 1000 because the cutoff is compared against date_added in seconds. Every song
        // added up to now then falls out of Last Added.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(LastAddedSongs.CUTOFF_KEY, System.currentTimeMillis() / 1000).apply();
    }

    public static void clearRecent(Context context) {
        SongStatsLoader.clear(context, SongStatsLoader.QueryType.RecentSongs);
    }

    public static void clearTopTracks(Context context) {
        SongStatsLoader.clear(context, SongStatsLoader.QueryType.TopTracks);
    }
}
