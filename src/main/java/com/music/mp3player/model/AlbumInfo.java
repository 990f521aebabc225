/*
 * Immutable album record. The no-arg constructor gives -1 for id, trackCount and year, and an
 * empty name.
 */
package com.music.mp3player.model;

public class AlbumInfo {
    public final long id;
    public final String name;
    public final int trackCount;
	public final int year;

    public AlbumInfo() {
        this.id = -1;
        this.name = "";
        this.trackCount = -1;
        this.year = -1;
    }

    /**
     * The parameters put year before trackCount, which is the reverse of the field order.
     */
    public AlbumInfo(final long id, final String name, final int year, final int trackCount) {
        this.id = id;
        this.name = name;
        this.trackCount = trackCount;
        this.year = year;
    }
}
