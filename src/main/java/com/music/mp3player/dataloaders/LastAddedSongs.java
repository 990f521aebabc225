package com.music.mp3player.dataloaders;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.music.mp3player.model.MediaItem;

import java.util.List;

public class LastAddedSongs {
    /** When last added was last cleared, in seconds like date_added; unset when never cleared. */
    public static final String CUTOFF_KEY = "last_added_cutoff";

    /** The music added after the last clear, newest first. */
    public static List<MediaItem> getLastAddedSongs(Context context) {
        long cutoff = PreferenceManager.getDefaultSharedPreferences(context).getLong(CUTOFF_KEY, 0);
        return SongLoader.getSongs(context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.DATE_ADDED + ">?",
                new String[]{String.valueOf(cutoff)}, MediaStore.Audio.Media.DATE_ADDED + " DESC"));
    }
}
