/*
 * Stand-in for the device's media store (authority "media"), which this machine lacks: a plain
 * ContentProvider over SQLite. The host side (the start example, the tests) registers it; it is
 * not the app's. Paths: external/audio/media, external/audio/playlists,
 * external/audio/playlists/ID/members and external/audio/albumart(/ALBUM_ID).
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {
    private static final String MEMBERS = "(SELECT m._id AS _id, audio_id, playlist_id, play_order, title, artist,"
            + " album, album_id, artist_id, duration, track, is_music, date_added, a._data AS _data"
            + " FROM members m JOIN audio a ON a._id = m.audio_id)";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The database lives in memory, so its data is lost once the provider is gone, unlike the
        // device's media store, which keeps its data.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT, album_id INTEGER,"
                + " artist_id INTEGER, duration INTEGER, track INTEGER, is_music INTEGER, date_added INTEGER, _data TEXT)");
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE members (_id INTEGER PRIMARY KEY, playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
        db.execSQL("CREATE TABLE albumart (album_id INTEGER PRIMARY KEY, _data TEXT)");
        return true;
    }

    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.get(2).equals("media")) {
            return "audio";
        }
        return path.get(2).equals("playlists") && path.size() > 3 ? "members" : path.get(2);
    }

    private static String playlistId(Uri uri) {
        return uri.getPathSegments().get(3);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (table(uri).equals("members")) {
            values.put("playlist_id", playlistId(uri));
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (table(uri).equals("members")) {
            // Member queries ignore the caller's selection and sort order and always sort by
            // play_order; the device's media store applies them.
            return db.query(MEMBERS, projection, "playlist_id=?", new String[]{playlistId(uri)}, null, null, "play_order");
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** A member's move (members/FROM?move=true, play_order TO): those between shift by one. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<Long> members = new ArrayList<>();
        Cursor cursor = db.query("members", new String[]{"_id"}, "playlist_id=?", new String[]{playlistId(uri)}, null, null, "play_order");
        while (cursor.moveToNext()) {
            members.add(cursor.getLong(0));
        }
        cursor.close();
        members.add(values.getAsInteger("play_order"), members.remove(Integer.parseInt(uri.getLastPathSegment())));
        for (int i = 0; i < members.size(); i++) {
            ContentValues order = new ContentValues();
            order.put("play_order", i);
            db.update("members", order, "_id=?", new String[]{String.valueOf(members.get(i))});
        }
        return 1;
    }

    /** Deletes playlists with their members. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The URI is ignored: rows of playlists that match the selection are deleted along with
        // their members, whatever path was given.
        db.delete("members", "playlist_id IN (SELECT _id FROM playlists WHERE " + selection + ")", selectionArgs);
        return db.delete("playlists", selection, selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor cursor = db.query("albumart", new String[]{"_data"}, "album_id=?", new String[]{uri.getLastPathSegment()}, null, null, null);
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Gives no MIME type for any URI, while the device's media store reports types for its
        // audio and playlist URIs.
        return null;
    }
}
