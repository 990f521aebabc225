/*
 * Fills the test media provider, registered under authority media, with four audio rows, one
 * playlist of three members and one album art row. It then creates the app's empty statistics
 * database. The member ids and the tests take Alpha, Bravo, Charlie and Delta as ids 1 to 4, in
 * insertion order. plays() writes straight into that database, so it works only after install().
 * waitFor() polls a condition while running main-thread work.
 */
package com.music.mp3player;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.music.mp3player.utils.PlayerUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import mediastore.MediaStoreStandIn;
import stylishplayer.audio.mp3music.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: the media store stand-in with four songs (Delta is no music), the playlist
 * Road Trip (Charlie, Alpha, Bravo) and the art of album 10.
 */
public class MediaFixture {
    public static final long PLAYLIST = 1;
    /**
     * Album 10 gets an art row below; album 20 gets none, so tests use it for the no-art case.
     */
    public static final long ALBUM_WITH_ART = 10;
    public static final long ALBUM_WITHOUT_ART = 20;

    public static void install() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        song(resolver, "Alpha", "Ann", ALBUM_WITH_ART, 100, 1);
        song(resolver, "Bravo", "Ben", ALBUM_WITH_ART, 300, 1);
        song(resolver, "Charlie", "Cat", ALBUM_WITHOUT_ART, 200, 1);
        // Delta has the newest date_added (400) but is_music 0, so Last Added has to skip it.
        song(resolver, "Delta", "Dan", ALBUM_WITHOUT_ART, 400, 0);
        ContentValues playlist = new ContentValues();
        playlist.put("name", "Road Trip");
        resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, playlist);
        // Ids of Charlie, Alpha and Bravo, stored with play_order 0, 1 and 2, so the playlist
        // plays Charlie, Alpha, Bravo.
        long[] members = {3, 1, 2};
        for (int i = 0; i < members.length; i++) {
            ContentValues member = new ContentValues();
            member.put("audio_id", members[i]);
            member.put("play_order", i);
            resolver.insert(MediaStore.Audio.Playlists.Members.getContentUri("external", PLAYLIST), member);
        }
        // The art is a real file copied from the pvp drawable into the cache dir, because the art
        // row refers to it by path in _data.
        File art = new File(context.getCacheDir(), "album10.png");
        Files.copy(context.getResources().openRawResource(R.drawable.pvp), art.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ContentValues albumArt = new ContentValues();
        albumArt.put("album_id", ALBUM_WITH_ART);
        albumArt.put("_data", art.getPath());
        resolver.insert(Uri.parse("content://media/external/audio/albumart"), albumArt);
        // Going through the helper creates the song_stats table, which plays() needs because it
        // opens the file without creating it.
        PlayerUtils.clearTopTracks(context); // opens the app's play statistics, empty
    }

    private static void song(ContentResolver resolver, String title, String artist, long album, long added, int music) {
        ContentValues song = new ContentValues();
        song.put("title", title);
        song.put("artist", artist);
        song.put("album_id", album);
        song.put("is_music", music);
        song.put("date_added", added);
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
    }

    /** Play statistics of a song, as the app's player would have recorded them. */
    public static void plays(long songId, int count, long lastPlayed) {
        Context context = RuntimeEnvironment.getApplication();
        // Flags 0 is SQLiteDatabase.OPEN_READWRITE without CREATE_IF_NECESSARY.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("song_stats.db").getPath(), null, 0);
        // Values go in column order song_id, play_count, last_played; a second call for the same
        // id breaks the primary key.
        db.execSQL("INSERT INTO song_stats VALUES (?, ?, ?)", new Object[]{songId, count, lastPlayed});
        db.close();
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 200 rounds of 20 ms, about four seconds; each round first runs the main thread's
        // pending work.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final check after the loop, so a condition that became true on the last round still
        // passes.
        if (!condition.call()) {
            throw new AssertionError("timed out");
        }
    }
}
