/*
 * Binds a list of MediaItem to item_song rows showing title and artist, and shows the reorder
 * handle only for playlists. DragSortRecycler needs that handle to be visible before it starts a
 * drag. The list is held by reference, so getSongAt, removeSongAt and addSongTo read and change
 * the caller's own list. None of them notifies the RecyclerView; the caller has to send any change
 * notification.
 */
package com.music.mp3player.adapters;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.music.mp3player.model.MediaItem;

import java.util.List;

import stylishplayer.audio.mp3music.R;

/** Rows of songs with title and artist; a playlist's rows show their drag handle. */
public class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.ItemHolder> {
    private final AppCompatActivity activity;
    private final List<MediaItem> songs;
    private final boolean isPlaylist;
    private final boolean animate;
    /**
     * Highest position that has played the fade-in, so each position animates at most once for
     * this adapter. For example, after rows 0 to 5 have appeared, scrolling back to row 3 shows it
     * without animation.
     */
    private int lastAnimated = -1;
    private long playlistId;

    public SongsAdapter(AppCompatActivity activity, List<MediaItem> songs, boolean isPlaylist, boolean animate) {
        this.activity = activity;
        this.songs = songs;
        this.isPlaylist = isPlaylist;
        this.animate = animate;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(activity).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MediaItem song = songs.get(position);
        holder.title.setText(song.title);
        holder.artist.setText(song.artist);
        // GONE also stops drags from starting on non-playlist rows, because DragSortRecycler
        // ignores a touch unless a visible handle is under it.
        holder.reorder.setVisibility(isPlaylist ? View.VISIBLE : View.GONE);
        // Rows animate in the first time they are shown.
        if (animate && position > lastAnimated) {
            lastAnimated = position;
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
        }
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public MediaItem getSongAt(int position) {
        return songs.get(position);
    }

    public void removeSongAt(int position) {
        // Shifts every later row down one position; no notify call is made here.
        songs.remove(position);
    }

    public void addSongTo(int position, MediaItem song) {
        // Inserts at position and shifts later rows up one; a position past the end throws from
        // the list.
        songs.add(position, song);
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView artist;
        final View reorder;

        ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.song_title);
            artist = view.findViewById(R.id.song_artist);
            reorder = view.findViewById(R.id.reorder);
        }
    }
}
