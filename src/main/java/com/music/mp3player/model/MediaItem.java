/*
 * Immutable track record holding the track's own id, its album and artist ids and names, its
 * title, its track number and its duration.
 */
package com.music.mp3player.model;

public class MediaItem {
    public final long id;
    public final long albumId;
    public final long artistId;
    public final String title;
    public final String album;
    public final String artist;
    public final int trackNumber;
    public final int duration;

    /**
     * Placeholder values: -1 for every id, the track number and the duration, and empty strings
     * for title, album and artist.
     */
    public MediaItem() {
        this.id = -1;
        this.albumId = -1;
        this.artistId = -1;
        this.title = "";
        this.album = "";
        this.artist = "";
        this.trackNumber = -1;
        this.duration = -1;
    }

    /**
     * Arguments are copied straight into the fields in parameter order. album is the only
     * parameter not declared final, which has no effect outside the constructor.
     */
    public MediaItem(final long id, final long albumId , final long artistId, final String title, String album, final String artist, final int trackNumber,
			final int duration) {
        this.id = id;
		this.albumId = albumId;
		this.artistId = artistId;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.trackNumber = trackNumber;
        this.duration = duration;
    }
}
