/*
 * Robolectric tests that launch PlaylistDetailActivity on MediaFixture's data and check what it
 * shows and does. They cover the rows and header of a user playlist and each automatic list, theme
 * choice, loading after an enter transition, drag reordering, deleting and clearing. start()
 * launches the activity with an action, a name and an album id, then waits for the rows. rows()
 * reads the title and artist text of the laid-out children.
 */
package com.music.mp3player;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.transition.Transition;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.music.mp3player.activities.PlaylistDetailActivity;
import com.music.mp3player.dataloaders.PlaylistSongs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stylishplayer.audio.mp3music.R;

import static com.music.mp3player.MediaFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaylistDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the four songs, the Road Trip playlist
        // and an empty statistics table.
        MediaFixture.install();
    }

    static PlaylistDetailActivity start(String action, String name, long albumId) throws Exception {
        PlaylistDetailActivity activity = launch(new Intent(action).putExtra("playlist_name", name).putExtra("album_id", albumId));
        waitForRows(activity);
        return activity;
    }

    static PlaylistDetailActivity launch(Intent intent) {
        // Every launch targets playlist 1 with the colour 0xFF336699 that the header test reads
        // back. setup() drives the activity through its lifecycle until it is shown.
        return Robolectric.buildActivity(PlaylistDetailActivity.class,
                intent.putExtra("playlist_id", MediaFixture.PLAYLIST).putExtra("foreground_color", 0xFF336699)).setup().get();
    }

    static void waitForRows(PlaylistDetailActivity activity) throws Exception {
        // Counts laid-out children against the item count, so this relies on every row fitting in
        // the list, as the fixture's lists of three rows at most do.
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == list(activity).getAdapter().getItemCount());
    }

    static RecyclerView list(PlaylistDetailActivity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    static List<String> rows(PlaylistDetailActivity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children are read in layout order, each as "Title - Artist".
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.song_title)).getText() + " - "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.song_artist)).getText());
        }
        return rows;
    }

    @Test
    public void playlistShowsItsSongsInPlayOrderUnderItsHeader() throws Exception {
        PlaylistDetailActivity activity = start("navigate_playlist", "Road Trip", MediaFixture.ALBUM_WITH_ART);
        // Play order 0 to 2 over ids 3, 1 and 2 gives Charlie, Alpha, Bravo.
        assertEquals(Arrays.asList("Charlie - Cat", "Alpha - Ann", "Bravo - Ben"), rows(activity));
        assertEquals("Road Trip", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // The colour extra comes back as the header's background colour.
        assertEquals(0xFF336699, ((ColorDrawable) activity.findViewById(R.id.foreground).getBackground()).getColor());
        final ImageView cover = activity.findViewById(R.id.blurFrame);
        // Album 10 has an art file, so the cover becomes a loaded bitmap rather than the
        // placeholder; it loads asynchronously, hence the wait.
        waitFor(() -> cover.getDrawable() != null);
        Drawable drawable = cover.getDrawable();
        assertTrue(drawable instanceof BitmapDrawable);
        assertEquals(96, ((BitmapDrawable) drawable).getBitmap().getWidth());
    }

    @Test
    public void lastAddedShowsMusicNewestFirstWithThePlaceholderCover() throws Exception {
        PlaylistDetailActivity activity = start("navigate_playlist_lastadded", "Last Added", MediaFixture.ALBUM_WITHOUT_ART);
        // date_added is 100, 300 and 200 for Alpha, Bravo and Charlie, and Delta is not music, so
        // newest first gives Bravo, Charlie, Alpha.
        assertEquals(Arrays.asList("Bravo - Ben", "Charlie - Cat", "Alpha - Ann"), rows(activity));
        ImageView cover = activity.findViewById(R.id.blurFrame);
        waitFor(() -> cover.getDrawable() != null);
        // Album 20 has no art row, so the cover is the placeholder drawable.
        assertEquals(R.drawable.ic_musific_empty, shadowOf(cover.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void topTracksAndRecentFollowThePlayStatistics() throws Exception {
        // Ids 1, 2 and 3 are Alpha, Bravo and Charlie, with counts 5, 1, 3 and last-played values
        // 10, 30, 20.
        MediaFixture.plays(1, 5, 10);
        MediaFixture.plays(2, 1, 30);
        MediaFixture.plays(3, 3, 20);
        // Counts descending, 5, 3, 1, give Alpha, Charlie, Bravo.
        assertEquals(Arrays.asList("Alpha - Ann", "Charlie - Cat", "Bravo - Ben"), rows(start("navigate_playlist_toptracks", "Top Tracks", 0)));
        // Last-played descending, 30, 20, 10, gives Bravo, Charlie, Alpha.
        assertEquals(Arrays.asList("Bravo - Ben", "Charlie - Cat", "Alpha - Ann"), rows(start("navigate_playlist_recent", "Recent", 0)));
    }

    @Test
    public void darkThemePreferencePicksTheDarkTheme() throws Exception {
        assertTrue(isLight(start("navigate_playlist", "Road Trip", 0)));
        // Set between the two launches, so only the second one sees dark_theme true.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("dark_theme", true).commit();
        assertFalse(isLight(start("navigate_playlist", "Road Trip", 0)));
    }

    static boolean isLight(PlaylistDetailActivity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        // A non-zero isLightTheme value marks a light theme.
        return value.data != 0;
    }

    @Test
    public void withATransitionTheListLoadsWhenItEnds() throws Exception {
        PlaylistDetailActivity activity = launch(new Intent("navigate_playlist").putExtra("activity_transition", true));
        // Sleeping and then draining the main looper gives any load the chance to run; the adapter
        // still being null shows the activity is waiting for the transition.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(list(activity).getAdapter());
        Transition enter = activity.getWindow().getEnterTransition();
        // The listeners are read from the transition's mListeners field and copied, so the loop is
        // unaffected if a listener removes itself.
        for (Transition.TransitionListener listener : new ArrayList<Transition.TransitionListener>(ReflectionHelpers.getField(enter, "mListeners"))) {
            listener.onTransitionEnd(enter);
        }
        waitForRows(activity);
        assertEquals(3, rows(activity).size());
    }

    @Test
    public void draggingARowByItsHandleMovesItInTheListAndThePlaylist() throws Exception {
        PlaylistDetailActivity activity = start("navigate_playlist", "Road Trip", 0);
        RecyclerView list = list(activity);
        View first = list.getChildAt(0);
        // Half a row below the third row's top, so the dragged row's middle, which moves with the
        // finger, lands on the third row.
        float dropY = list.getChildAt(2).getTop() + first.getHeight() / 2f;
        View title = first.findViewById(R.id.song_title);
        // A press on the title rather than the handle starts no drag, so the order stays the same.
        drag(list, first.getLeft() + title.getLeft() + 10, first.getTop() + title.getTop() + 5, dropY);
        assertEquals(Arrays.asList("Charlie - Cat", "Alpha - Ann", "Bravo - Ben"), rows(activity));
        View handle = first.findViewById(R.id.reorder);
        // From the handle, row 0 is dropped at position 2, which moves Charlie to the end.
        drag(list, first.getLeft() + handle.getLeft() + 5, first.getTop() + handle.getTop() + 5, dropY);
        assertEquals(Arrays.asList("Alpha - Ann", "Bravo - Ben", "Charlie - Cat"), rows(activity));
        // Reading the store back shows that the new order reached the playlist too.
        assertEquals("Charlie", PlaylistSongs.getSongsInPlaylist(activity, MediaFixture.PLAYLIST).get(2).title);
    }

    static void drag(RecyclerView list, float x, float y, float toY) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down, a halfway move, the final move and up, with times 0 to 30 ms; idling then runs
        // whatever the drop posted.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, (y + toY) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Menu menu(PlaylistDetailActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void deletingAPlaylistAsksFirst() throws Exception {
        PlaylistDetailActivity activity = start("navigate_playlist", "Road Trip", 0);
        // A user playlist offers delete but not the clear action of the automatic lists.
        assertFalse(menu(activity).findItem(R.id.action_clear_auto_playlist).isVisible());
        MenuItem delete = menu(activity).findItem(R.id.action_delete_playlist);
        assertTrue(delete.isVisible());
        activity.onOptionsItemSelected(delete);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Negative only closes the dialog; the activity and all three members remain.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(3, PlaylistSongs.getSongsInPlaylist(activity, MediaFixture.PLAYLIST).size());
        activity.onOptionsItemSelected(delete);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());
        // Positive removes the playlist row and, with it, its members.
        assertEquals(0, activity.getContentResolver().query(android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
        assertTrue(PlaylistSongs.getSongsInPlaylist(activity, MediaFixture.PLAYLIST).isEmpty());
    }

    @Test
    public void clearingAnAutoPlaylistEmptiesOnlyItAndFinishes() throws Exception {
        // One play for Alpha makes Top Tracks and Recent non-empty; Last Added has music whose
        // date_added is above the unset cutoff of 0.
        MediaFixture.plays(1, 5, 10);
        String[][] playlists = {{"navigate_playlist_toptracks", "Top Tracks"}, {"navigate_playlist_recent", "Recent"}, {"navigate_playlist_lastadded", "Last Added"}};
        for (String[] playlist : playlists) {
            PlaylistDetailActivity activity = start(playlist[0], playlist[1], 0);
            assertFalse(rows(activity).isEmpty());
            assertFalse(menu(activity).findItem(R.id.action_delete_playlist).isVisible());
            MenuItem clear = menu(activity).findItem(R.id.action_clear_auto_playlist);
            // The clear item's title names the list being cleared.
            assertEquals("Clear " + playlist[1], clear.getTitle().toString());
            activity.onOptionsItemSelected(clear);
            assertTrue(activity.isFinishing());
            assertEquals(-1, shadowOf(activity).getResultCode());
            // Reopening shows no rows, either because the statistics were zeroed or because the
            // Last Added cutoff moved to now in seconds, past every fixture date.
            assertTrue(rows(start(playlist[0], playlist[1], 0)).isEmpty());
        }
    }

    @Test
    public void homeGoesBack() throws Exception {
        PlaylistDetailActivity activity = start("navigate_playlist", "Road Trip", 0);
        // Choosing the toolbar's home item finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
