/*
 * Shows the songs of one playlist, either a user playlist or one of three automatic lists, chosen
 * by the launching intent's action. onCreate fills a header from intent extras and maps each
 * action string to a Runnable that starts an AsyncTask. setupList runs the matching Runnable,
 * either at once or after the window's enter transition ends. Each loader builds a SongsAdapter
 * off the main thread into the shared adapter field, then calls showList on the main thread to
 * attach it. The menu can delete a user playlist or clear an automatic one; both paths set
 * RESULT_OK and finish.
 */
package com.music.mp3player.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Transition;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.music.mp3player.adapters.SongsAdapter;
import com.music.mp3player.dataloaders.LastAddedSongs;
import com.music.mp3player.dataloaders.PlaylistManager;
import com.music.mp3player.dataloaders.PlaylistSongs;
import com.music.mp3player.dataloaders.SongLoader;
import com.music.mp3player.dataloaders.SongStatsLoader;
import com.music.mp3player.model.MediaItem;
import com.music.mp3player.utils.PlayerUtils;
import com.music.mp3player.widgets.DragSortRecycler;
import com.music.mp3player.widgets.ListDivider;

import java.util.HashMap;

import stylishplayer.audio.mp3music.R;

public class PlaylistDetailActivity extends BaseActivity implements com.afollestad.appthemeengine.a.a_2, com.afollestad.appthemeengine.a.e {

    /**
     * Intent action read in onCreate. It picks the loader in setupList and the visible menu items;
     * the menu code calls equals on it, so it must not be null.
     */
    String action;
    /**
     * Only PlaylistSongsLoader assigns this, so for the automatic lists it is still the default 0
     * when passed to the adapter and to moveItem.
     */
    long playlistId;
    /**
     * Keys are the four action strings registered in onCreate; an action with no key loads
     * nothing.
     */
    HashMap<String, Runnable> loaders = new HashMap<>();
    /**
     * Each run creates a new AsyncTask, because an AsyncTask instance can execute only once. No
     * loader reads the one-element String array it is given.
     */
    Runnable lastAddedRunnable = new Runnable() {
        public void run() {
            new LastAddedLoader().execute(new String[]{""});
        }
    };
    Runnable recentRunnable = new Runnable() {
        public void run() {
            new RecentSongsLoader().execute(new String[]{""});
        }
    };
    Runnable topTracksRunnable = new Runnable() {
        public void run() {
            new TopTracksLoader().execute(new String[]{""});
        }
    };
    Runnable playlistRunnable = new Runnable() {
        public void run() {
            new PlaylistSongsLoader().execute(new String[]{""});
        }
    };
    /**
     * Assigned on a loader's background thread and read on the main thread. It stays null until a
     * loader has run, which f() checks for.
     */
    private SongsAdapter adapter;
    private boolean hasTransition;
    private RecyclerView recyclerView;
    private ImageView blurImage;
    private TextView nameView;
    private View foregroundView;
    /**
     * Gives the anonymous and inner classes this activity as a context without a qualified this.
     */
    private AppCompatActivity activity = this;

    /**
     * Picks the full-screen theme from the "dark_theme" preference and falls back to the light
     * theme when the preference is unset.
     */
    public int B_() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false) ? R.style.AppTheme_FullScreen_Dark : R.style.AppTheme_FullScreen_Light;
    }

    public int e() {
        return 0;
    }

    public int d() {
        return 2;
    }

    /**
     * Calls the superclass f(), then redraws the list, but only once a loader has created the
     * adapter.
     */
    public void f() {
        super.f();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the image at url as the header background. It is cached in memory, the view is cleared
     * before loading, and the empty-music drawable is shown if loading fails.
     */
    private void loadCover(String url) {
        ImageLoader.getInstance().displayImage(url, this.blurImage, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.ic_musific_empty).resetViewBeforeLoading(true).build());
    }

    /**
     * Expects the intent extras to hold playlist_name, foreground_color and album_id; the album id
     * is turned into an album-art URI string for loadCover.
     */
    private void populateHeader() {
        this.nameView.setText(getIntent().getExtras().getString("playlist_name"));
        this.foregroundView.setBackgroundColor(getIntent().getExtras().getInt("foreground_color"));
        loadCover(PlayerUtils.getAlbumArtUri(getIntent().getExtras().getLong("album_id")).toString());
    }

    @TargetApi(21)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_detail);
        this.action = getIntent().getAction();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // The map has to be filled before setupList runs, since setupList looks the action up in
        // it.
        this.loaders.put("navigate_playlist_lastadded", this.lastAddedRunnable);
        this.loaders.put("navigate_playlist_recent", this.recentRunnable);
        this.loaders.put("navigate_playlist_toptracks", this.topTracksRunnable);
        this.loaders.put("navigate_playlist", this.playlistRunnable);
        this.recyclerView = findViewById(R.id.recyclerview);
        this.blurImage = findViewById(R.id.blurFrame);
        this.nameView = findViewById(R.id.name);
        this.foregroundView = findViewById(R.id.foreground);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        populateHeader();
        // The loaders also pass this flag to each SongsAdapter, and showList uses it to time the
        // divider.
        this.hasTransition = getIntent().getBooleanExtra("activity_transition", false);
        // Example: with activity_transition true on a device where supportsTransitions() is true,
        // loading waits for TransitionEndListener. In the other three combinations the list is set
        // up immediately.
        if (!this.hasTransition || !PlayerUtils.supportsTransitions()) {
            setupList();
        } else {
            // Load the list once the enter transition has finished
            getWindow().getEnterTransition().addListener(new TransitionEndListener());
        }
    }

    /**
     * Drag-and-drop handling is attached only when a loader exists for the action, so an unknown
     * action leaves the list empty and not reorderable.
     */
    private void setupList() {
        Runnable runnable = this.loaders.get(this.action);
        if (runnable != null) {
            runnable.run();
            // Drag-and-drop reordering, written back to the playlist
            DragSortRecycler callback = new DragSortRecycler();
            callback.setViewHandleId(R.id.reorder);
            callback.setOnItemMovedListener(new DragSortRecycler.OnItemMovedListener() {
                @Override
                public void onItemMoved(int from, int to) {
                    MediaItem song = PlaylistDetailActivity.this.adapter.getSongAt(from);
                    PlaylistDetailActivity.this.adapter.removeSongAt(from);
                    PlaylistDetailActivity.this.adapter.addSongTo(to, song);
                    PlaylistDetailActivity.this.adapter.notifyDataSetChanged();
                    MediaStore.Audio.Playlists.Members.moveItem(PlaylistDetailActivity.this.getContentResolver(), PlaylistDetailActivity.this.playlistId, from, to);
                }
            });
            this.recyclerView.addItemDecoration(callback);
            this.recyclerView.addOnItemTouchListener(callback);
            this.recyclerView.addOnScrollListener(callback.getScrollListener());
        }
    }

    /**
     * Runs on the main thread, because each loader calls it from onPostExecute. With an active
     * transition, the divider is added 250 later through a Handler created on that thread.
     */
    private void showList() {
        this.recyclerView.setAdapter(this.adapter);
        if (!this.hasTransition || !PlayerUtils.supportsTransitions()) {
            this.recyclerView.addItemDecoration(new ListDivider(this.activity, LinearLayoutManager.VERTICAL, R.drawable.item_divider_white));
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    PlaylistDetailActivity.this.recyclerView.addItemDecoration(new ListDivider(PlaylistDetailActivity.this.activity, LinearLayoutManager.VERTICAL, R.drawable.item_divider_white));
                }
            }, 250);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_playlist_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Example: action navigate_playlist shows Delete and hides Clear. Any other action hides
     * Delete and retitles Clear as "Clear " plus the header name, so a name of Recent gives "Clear
     * Recent".
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (this.action.equals("navigate_playlist")) {
            menu.findItem(R.id.action_delete_playlist).setVisible(true);
            menu.findItem(R.id.action_clear_auto_playlist).setVisible(false);
        } else {
            menu.findItem(R.id.action_delete_playlist).setVisible(false);
            menu.findItem(R.id.action_clear_auto_playlist).setTitle("Clear " + this.nameView.getText().toString());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The playlist is deleted only from the positive button, which then sets RESULT_OK with an
     * empty intent and closes the activity; Cancel only dismisses the dialog.
     */
    private void confirmDeletePlaylist() {
        new MaterialDialog.Builder(this).title("Delete playlist?").content("Are you sure you want to delete playlist " + this.nameView.getText().toString() + " ?").positiveText("Delete").negativeText("Cancel").onPositive(new MaterialDialog.SingleButtonCallback() {
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                PlaylistManager.deletePlaylist(PlaylistDetailActivity.this, PlaylistDetailActivity.this.playlistId);
                PlaylistDetailActivity.this.setResult(RESULT_OK, new Intent());
                PlaylistDetailActivity.this.finish();
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                materialDialog.dismiss();
            }
        }).show();
    }

    /**
     * Maps the action to 0, 1 or 2 and calls the matching clear method. An action that matches
     * none, such as navigate_playlist, leaves i at -1, so nothing is cleared, yet RESULT_OK is
     * still set and the activity finishes.
     */
    private void clearAutoPlaylist() {
        // Map the action to the auto playlist it shows
        int i = -1;
        // hashCode() only narrows the choice. Each case confirms with equals, since different
        // strings can share a hash code.
        switch (this.action.hashCode()) {
            case -1336801922:
                if (this.action.equals("navigate_playlist_toptracks")) {
                    i = 2;
                    break;
                }
                break;
            case -39674997:
                if (this.action.equals("navigate_playlist_lastadded")) {
                    i = 0;
                    break;
                }
                break;
            case 17255066:
                if (this.action.equals("navigate_playlist_recent")) {
                    i = 1;
                    break;
                }
                break;
        }
        switch (i) {
            case 0:
                PlayerUtils.clearLastAdded(this);
                break;
            case 1:
                PlayerUtils.clearRecent(this);
                break;
            case 2:
                PlayerUtils.clearTopTracks(this);
                break;
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Holds setupList back until the enter transition ends, so loading does not start while the
     * window is still animating.
     */
    @TargetApi(21)
    private class TransitionEndListener extends com.music.mp3player.listener.SimpleTransitionListener {
        private TransitionEndListener() {
        }

        public void onTransitionStart(Transition transition) {
        }

        @TargetApi(21)
        public void onTransitionEnd(Transition transition) {
            PlaylistDetailActivity.this.setupList();
        }
    }

    /**
     * Reads playlist_id from the intent in the background, stores it in playlistId and loads that
     * playlist's songs into a new adapter, then returns a marker string. onPostExecute then calls
     * showList on the main thread.
     */
    private class PlaylistSongsLoader extends AsyncTask {
        private PlaylistSongsLoader() {
        }

        protected void onPreExecute() {
        }

        protected String loadPlaylistSongs(String... string) {
            PlaylistDetailActivity.this.playlistId = PlaylistDetailActivity.this.getIntent().getExtras().getLong("playlist_id");
            PlaylistDetailActivity.this.adapter = new SongsAdapter(PlaylistDetailActivity.this.activity, PlaylistSongs.getSongsInPlaylist(PlaylistDetailActivity.this.activity, PlaylistDetailActivity.this.playlistId), true, PlaylistDetailActivity.this.hasTransition);
            PlaylistDetailActivity.this.adapter.setPlaylistId(PlaylistDetailActivity.this.playlistId);
            return "Executed";
        }

        protected void onPostExecute(Object result) {
            onDataLoaded((String) result);
        }

        protected void onDataLoaded(String result) {
            PlaylistDetailActivity.this.showList();
        }

        /**
         * The cast to String[] succeeds because the String[] given to execute is passed through as
         * the varargs array itself.
         */
        protected Object doInBackground(Object[] objects) {
            return loadPlaylistSongs((String[]) objects);
        }
    }

    /**
     * Same flow as PlaylistSongsLoader, except that the songs come from SongStatsLoader with the
     * TopTracks query type.
     */
    private class TopTracksLoader extends AsyncTask {
        private TopTracksLoader() {
        }

        protected void onPreExecute() {
        }

        protected String loadTopTracks(String... string) {
            // The new SongStatsLoader is not stored. It is created with the query type just before
            // the static query() call, whose result SongLoader.getSongs turns into the song list.
            new SongStatsLoader(PlaylistDetailActivity.this.activity, SongStatsLoader.QueryType.TopTracks);
            PlaylistDetailActivity.this.adapter = new SongsAdapter(PlaylistDetailActivity.this.activity, SongLoader.getSongs(SongStatsLoader.query()), true, PlaylistDetailActivity.this.hasTransition);
            PlaylistDetailActivity.this.adapter.setPlaylistId(PlaylistDetailActivity.this.playlistId);
            return "Executed";
        }

        protected void onPostExecute(Object result) {
            onDataLoaded((String) result);
        }

        protected void onDataLoaded(String result) {
            PlaylistDetailActivity.this.showList();
        }

        protected Object doInBackground(Object[] objects) {
            return loadTopTracks((String[]) objects);
        }
    }

    /**
     * Same flow as TopTracksLoader, with QueryType.RecentSongs.
     */
    private class RecentSongsLoader extends AsyncTask {
        private RecentSongsLoader() {
        }

        protected void onPreExecute() {
        }

        protected String loadRecentSongs(String... string) {
            new SongStatsLoader(PlaylistDetailActivity.this.activity, SongStatsLoader.QueryType.RecentSongs);
            PlaylistDetailActivity.this.adapter = new SongsAdapter(PlaylistDetailActivity.this.activity, SongLoader.getSongs(SongStatsLoader.query()), true, PlaylistDetailActivity.this.hasTransition);
            PlaylistDetailActivity.this.adapter.setPlaylistId(PlaylistDetailActivity.this.playlistId);
            return "Executed";
        }

        protected void onPostExecute(Object result) {
            onDataLoaded((String) result);
        }

        protected void onDataLoaded(String result) {
            PlaylistDetailActivity.this.showList();
        }

        protected Object doInBackground(Object[] objects) {
            return loadRecentSongs((String[]) objects);
        }
    }

    /**
     * Builds the adapter straight from LastAddedSongs, without SongStatsLoader.
     */
    private class LastAddedLoader extends AsyncTask {
        private LastAddedLoader() {
        }

        protected void onPreExecute() {
        }

        protected String loadLastAdded(String... string) {
            PlaylistDetailActivity.this.adapter = new SongsAdapter(PlaylistDetailActivity.this.activity, LastAddedSongs.getLastAddedSongs(PlaylistDetailActivity.this.activity), true, PlaylistDetailActivity.this.hasTransition);
            PlaylistDetailActivity.this.adapter.setPlaylistId(PlaylistDetailActivity.this.playlistId);
            return "Executed";
        }

        protected void onPostExecute(Object result) {
            onDataLoaded((String) result);
        }

        protected void onDataLoaded(String result) {
            PlaylistDetailActivity.this.showList();
        }

        protected Object doInBackground(Object[] objects) {
            return loadLastAdded((String[]) objects);
        }
    }

    /**
     * Home calls onBackPressed and returns true at once. The clear and delete items fall through
     * to the superclass result after their action, even though clearing has already finished the
     * activity and deleting has opened a dialog.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clear_auto_playlist:
                clearAutoPlaylist();
                break;
            case R.id.action_delete_playlist:
                confirmDeletePlaylist();
                break;
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
