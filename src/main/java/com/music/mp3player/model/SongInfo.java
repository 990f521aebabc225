/*
 * Immutable song record holding title, artist, duration, track number and year. Here duration is a
 * long, while MediaItem stores it as an int.
 */
package com.music.mp3player.model;

public class SongInfo {
    public final long id;
    public final String title;
    public final String artist;
    public final long duration;
    public final int trackNumber;
    public final int year;

    /**
     * Placeholder values: -1 for id, duration, trackNumber and year, and empty strings for title
     * and artist.
     */
    public SongInfo() {
        this.id = -1;
        this.title = "";
        this.artist = "";
        this.duration = -1;
        this.trackNumber = -1;
        this.year = -1;
    }

    public SongInfo(final long id, final String title, final String artist, final long duration, final int trackNumber, final int year) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.trackNumber = trackNumber;
        this.year = year;
    }
}
