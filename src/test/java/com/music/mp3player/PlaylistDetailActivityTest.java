package com.music.mp3player;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.mp3player.activities.PlaylistDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stylishplayer.audio.mp3music.R;

import static com.music.mp3player.MediaFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaylistDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        MediaFixture.install();
    }

    static PlaylistDetailActivity start(String action, String name, long albumId) throws Exception {
        Intent intent = new Intent(action).putExtra("playlist_id", MediaFixture.PLAYLIST).putExtra("playlist_name", name)
                .putExtra("foreground_color", 0xFF336699).putExtra("album_id", albumId);
        final PlaylistDetailActivity activity = Robolectric.buildActivity(PlaylistDetailActivity.class, intent).setup().get();
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == list(activity).getAdapter().getItemCount());
        return activity;
    }

    static RecyclerView list(PlaylistDetailActivity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    static List<String> rows(PlaylistDetailActivity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.song_title)).getText() + " - "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.song_artist)).getText());
        }
        return rows;
    }

    @Test
    public void playlistShowsItsSongsInPlayOrderUnderItsHeader() throws Exception {
        PlaylistDetailActivity activity = start("navigate_playlist", "Road Trip", MediaFixture.ALBUM_WITH_ART);
        assertEquals(Arrays.asList("Charlie - Cat", "Alpha - Ann", "Bravo - Ben"), rows(activity));
        assertEquals("Road Trip", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals(0xFF336699, ((ColorDrawable) activity.findViewById(R.id.foreground).getBackground()).getColor());
        final ImageView cover = activity.findViewById(R.id.blurFrame);
        waitFor(() -> cover.getDrawable() != null);
        Drawable drawable = cover.getDrawable();
        assertTrue(drawable instanceof BitmapDrawable);
        assertEquals(96, ((BitmapDrawable) drawable).getBitmap().getWidth());
    }
}
