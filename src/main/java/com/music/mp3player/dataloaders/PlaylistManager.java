/*
 * Deletes a playlist by id from the external media store, binding the id as a selection argument.
 */
package com.music.mp3player.dataloaders;

import android.content.Context;
import android.provider.MediaStore;

public class PlaylistManager {

    /** Removes the playlist from the device's media store. */
    public static void deletePlaylist(Context context, long playlistId) {
        // The count of deleted rows that delete returns is not checked.
        context.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Playlists._ID + "=?", new String[]{String.valueOf(playlistId)});
    }
}
