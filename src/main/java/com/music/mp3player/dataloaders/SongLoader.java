/*
 * Turns a cursor of audio rows into MediaItem objects, reading every column by name, then closes
 * the cursor. Callers pass their query result straight in and choose the column that holds the
 * song id.
 */
package com.music.mp3player.dataloaders;

import android.database.Cursor;
import android.provider.MediaStore;

import com.music.mp3player.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class SongLoader {

    /** The songs of a cursor of the device's audio rows, in its order; closes the cursor. */
    public static List<MediaItem> getSongs(Cursor cursor) {
        return getSongs(cursor, MediaStore.Audio.Media._ID);
    }

    /** As getSongs(Cursor), for rows whose song id stands in the column idColumn. */
    static List<MediaItem> getSongs(Cursor cursor, String idColumn) {
        List<MediaItem> songs = new ArrayList<>();
        // A null cursor, such as the one SongStatsLoader returns when there are no statistics,
        // gives an empty list.
        if (cursor == null) {
            return songs;
        }
        while (cursor.moveToNext()) {
            // Track and duration are read as long and cast to int. A missing column makes
            // getColumnIndexOrThrow throw.
            songs.add(new MediaItem(number(cursor, idColumn), number(cursor, MediaStore.Audio.Media.ALBUM_ID),
                    number(cursor, MediaStore.Audio.Media.ARTIST_ID), text(cursor, MediaStore.Audio.Media.TITLE),
                    text(cursor, MediaStore.Audio.Media.ALBUM), text(cursor, MediaStore.Audio.Media.ARTIST),
                    (int) number(cursor, MediaStore.Audio.Media.TRACK), (int) number(cursor, MediaStore.Audio.Media.DURATION)));
        }
        cursor.close();
        return songs;
    }

    private static long number(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
