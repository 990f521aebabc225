/*
 * Callbacks for playback moving to playing, paused or stopped.
 */
package com.music.mp3player.listener;

public interface PlaybackListener {
    void onPlay();

    void onPause();

    void onStop();
}
