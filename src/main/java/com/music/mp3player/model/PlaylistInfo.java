/*
 * Immutable pair of playlist id and name. The no-arg constructor gives id -1 and an empty name.
 */
package com.music.mp3player.model;

public class PlaylistInfo {
    public final long id;
    public final String name;

    public PlaylistInfo() {
        this.id = -1;
        this.name = "";
    }

    public PlaylistInfo(final long id, final String name) {
        this.id = id;
        this.name = name;
    }
}
