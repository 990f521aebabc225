/*
 * Prints, rather than asserts, what each screen shows, reusing PlaylistDetailActivityTest's
 * helpers: both modes of the playlist detail with their rows, the licences dialog text, the store
 * pages each slider opens and the store's billing flags. Output goes to standard out in sections
 * headed by "==".
 */
package com.music.mp3player;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.glide.slider.library.SliderLayout;
import com.music.mp3player.activities.MainActivity_license;
import com.music.mp3player.activities.More_application;
import com.music.mp3player.activities.PlaylistDetailActivity;
import com.music.mp3player.billing.PrefsHelper;
import com.music.mp3player.billing.StoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import stylishplayer.audio.mp3music.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part (the media store with a few songs, a playlist and one album's
 * art), starts each screen and prints what it shows. Run by `mvn -B test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The fixture fills the media store before any playlist screen queries it.
        MediaFixture.install();
        for (String action : new String[]{"navigate_playlist", "navigate_playlist_lastadded"}) {
            // The action picks the mode: "Last Added" goes with the action ending in "added",
            // "Road Trip" with the other, and both pass the album that has art.
            PlaylistDetailActivity playlist = PlaylistDetailActivityTest.start(action, action.endsWith("added") ? "Last Added" : "Road Trip", MediaFixture.ALBUM_WITH_ART);
            System.out.println("\n== Playlist detail (" + action + "): " + ((TextView) playlist.findViewById(R.id.name)).getText());
            for (String row : PlaylistDetailActivityTest.rows(playlist)) {
                System.out.println("   " + row);
            }
        }

        Robolectric.buildActivity(MainActivity_license.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("\n== Licences: " + ((TextView) dialog.findViewById(R.id.alertTitle)).getText() + "\n"
                + ((TextView) dialog.findViewById(android.R.id.message)).getText());

        More_application more = Robolectric.buildActivity(More_application.class).setup().get();
        int[] sliders = {R.id.slider, R.id.slider1, R.id.slider2};
        // LinkedHashSet keeps first-seen order and drops repeats, so each slider lists each
        // distinct page once.
        Set<String>[] pages = new Set[]{new LinkedHashSet<String>(), new LinkedHashSet<String>(), new LinkedHashSet<String>()};
        // Six rounds reach every app of the longest list once; the four-app sliders wrap and add
        // no new pages.
        for (int step = 0; step < 6; step++) {
            for (int s = 0; s < sliders.length; s++) {
                ((SliderLayout) more.findViewById(sliders[s])).getChildAt(0).performClick();
                pages[s].add(shadowOf(more).getNextStartedActivity().getDataString());
            }
            // 2000 ms of looper time moves each slider on to its next slide before the next round
            // of clicks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        System.out.println("\n== More apps: each slider's slides open");
        for (Set<String> slider : pages) {
            System.out.println("   " + slider);
        }

        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // ScreensTest expects ready and in_app_saved to be true here and com.removeads false,
        // since nothing is owned.
        System.out.println("\n== Store: ready " + store.billing.isReady() + ", in_app_saved " + PrefsHelper.getBoolean2(store, "in_app_saved", false)
                + ", com.removeads bought " + PrefsHelper.getBoolean2(store, "com.removeads", false) + "\n");
    }
}
