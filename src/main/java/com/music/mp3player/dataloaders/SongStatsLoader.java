/*
 * Reads play statistics from the app's SQLite file song_stats.db and maps them to media store
 * rows. query() selects the song ids whose chosen column is above zero, highest first, queries the
 * audio table once per id, and merges the results in that order. The constructor stores the
 * application context and the list kind in static fields that query() reads. One must therefore be
 * built before query() runs, and the latest construction wins. clear() zeroes one column in every
 * row.
 */
package com.music.mp3player.dataloaders;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.MediaStore;

/**
 * Reads the app's own play statistics (per song id: how many plays, and when last played). The
 * constructor sets the kind that query() returns.
 */
public class SongStatsLoader {

    public enum QueryType {
        TopTracks, RecentSongs
    }

    private static Context context;
    private static QueryType queryType;

    public SongStatsLoader(Context context, QueryType queryType) {
        SongStatsLoader.context = context.getApplicationContext();
        SongStatsLoader.queryType = queryType;
    }

    /** The device's audio rows of the songs with statistics, most played or last played first; null for none. */
    public static Cursor query() {
        String column = column(queryType);
        Store store = new Store(context);
        Cursor stats = store.getReadableDatabase().query("song_stats", new String[]{"song_id"}, column + " > 0",
                null, null, null, column + " DESC");
        // One cursor per statistics row, indexed by the row's position, so the merged cursor keeps
        // the statistics order. Example: counts 5, 3 and 1 for ids 1, 3 and 2 give songs 1, 3, 2.
        Cursor[] songs = new Cursor[stats.getCount()];
        while (stats.moveToNext()) {
            songs[stats.getPosition()] = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, MediaStore.Audio.Media._ID + "=?", new String[]{stats.getString(0)}, null);
        }
        stats.close();
        store.close();
        // With no statistics rows the result is null rather than an empty merge.
        return songs.length == 0 ? null : new MergeCursor(songs);
    }

    /** Empties the statistics of one kind. */
    public static void clear(Context context, QueryType type) {
        ContentValues none = new ContentValues();
        // Rows are zeroed rather than deleted, so the other statistic survives. The query's
        // above-zero filter then hides every row of this kind.
        none.put(column(type), 0);
        Store store = new Store(context);
        store.getWritableDatabase().update("song_stats", none, null, null);
        store.close();
    }

    private static String column(QueryType type) {
        return type == QueryType.TopTracks ? "play_count" : "last_played";
    }

    private static class Store extends SQLiteOpenHelper {
        Store(Context context) {
            super(context, "song_stats.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE song_stats (song_id INTEGER PRIMARY KEY, "
                    + "play_count INTEGER NOT NULL DEFAULT 0, last_played INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
