/*
 * Loads one playlist's member rows from the media store's members table, sorted by its default
 * member order, and turns them into songs.
 */
package com.music.mp3player.dataloaders;

import android.content.Context;
import android.provider.MediaStore;

import com.music.mp3player.model.MediaItem;

import java.util.List;

public class PlaylistSongs {

    /** The playlist's members, in play order. */
    public static List<MediaItem> getSongsInPlaylist(Context context, long playlistId) {
        // Member rows carry their own _ID, so the song id is read from AUDIO_ID; the other columns
        // are read under their audio column names.
        return SongLoader.getSongs(context.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId), null, null, null,
                MediaStore.Audio.Playlists.Members.DEFAULT_SORT_ORDER), MediaStore.Audio.Playlists.Members.AUDIO_ID);
    }
}
