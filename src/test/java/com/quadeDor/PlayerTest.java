/*
 * Checks the Movie page and Player_cnx under Robolectric. The stub EasyVideoPlayer only keeps
 * state, so play state, position and controls can be read directly. The movie test builds Movie
 * from a full Intent, waits for the poster and presses play. The player tests share start, which
 * builds Player_cnx through setup and caches its player and overlay views in fields used by key
 * and the assertions.
 */
package com.quadeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The movie page and the player driven by the remote. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void moviePageShowsShapedTextAndPosterAndPlays() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Movie.class)
                .putExtra("ACTIVECODE", "1234").putExtra("UID", "u").putExtra("SERIAL", "s")
                .putExtra("MODEL", "m").putExtra("MOVIE", "https://example.com/vod/baran.mp4")
                .putExtra("NAME", "\u0628\u0627\u0631\u0627\u0646").putExtra("DESCRIPTION", "A family story")
                .putExtra("IMG", "android.resource://com.quadeDor/drawable/poster");
        Movie movie = Robolectric.buildActivity(Movie.class, intent).setup().get();
        // The name is expected in shaped presentation forms, not as the raw letters passed in
        // NAME, while the Latin description stays as given.
        assertEquals("\uFE91\uFE8E\uFEAD\uFE8D\uFEE5",
                ((TextView) movie.findViewById(R.id.textView_image_name)).getText().toString());
        assertEquals("A family story",
                ((TextView) movie.findViewById(R.id.textView_description_edit)).getText().toString());
        ImageView poster = movie.findViewById(R.id.imageView_image_name);
        // Picasso decodes on its own threads and batches its answer on the (paused) clock.
        for (int i = 0; i < 100 && poster.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(poster.getDrawable());

        movie.findViewById(R.id.play_button).performClick();
        Intent player = shadowOf(movie).getNextStartedActivity();
        assertEquals(Player_cnx.class.getName(), player.getComponent().getClassName());
        assertEquals("https://example.com/vod/baran.mp4", player.getStringExtra("MOVIE"));
        assertEquals("\u0628\u0627\u0631\u0627\u0646", player.getStringExtra("NAME"));
        assertEquals("A family story", player.getStringExtra("DESC"));
        assertTrue(movie.isFinishing());
    }

    /**
     * start sets these fields in each test; JUnit makes a new instance for every test method, so
     * no state carries over.
     */
    ActivityController<Player_cnx> controller;
    Player_cnx activity;
    EasyVideoPlayer player;
    View title, description;

    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Player_cnx.class)
                .putExtra("MOVIE", "https://example.com/live/news.m3u8").putExtra("NAME", "News")
                .putExtra("DESC", "All day");
        controller = Robolectric.buildActivity(Player_cnx.class, intent).setup();
        activity = controller.get();
        player = activity.findViewById(R.id.player2);
        title = activity.findViewById(R.id.movie_name);
        description = activity.findViewById(R.id.linearLayout_description);
    }

    private void key(int code) {
        activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void streamPlaysAndTheMediaKeysDriveIt() {
        start();
        // Setup is expected to give the MOVIE extra to the player and start it.
        assertEquals(Uri.parse("https://example.com/live/news.m3u8"), player.getSource());
        assertTrue(player.isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        key(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        key(KeyEvent.KEYCODE_MEDIA_REWIND);
        // The stub reports the last value passed to seekTo, so this checks only the key handlers'
        // arithmetic: equal steps of s give 0, s, 2s and then s, so s is 100 in that case.
        assertEquals(100, player.getCurrentPosition());
        key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertFalse(player.isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(player.isPlaying());
        // After stop, one more play/pause press and then the activity's onPause must leave nothing
        // playing.
        key(KeyEvent.KEYCODE_MEDIA_STOP);
        assertFalse(player.isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        controller.pause();
        assertFalse(player.isPlaying());
    }

    @Test
    public void overlaysFollowTimeTapsAndTheRemote() {
        start();
        assertEquals(View.VISIBLE, title.getVisibility());
        // The title overlay is expected to hide on its own after five seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, title.getVisibility());
        // The tap reaches the stub's click listener, which calls onClickVideoFrame; both overlays
        // and the DESC text are expected to show.
        player.performClick();
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("All day", ((TextView) activity.findViewById(R.id.movie_description)).getText().toString());

        // Releasing the center key toggles the player controls: it hides the overlays while the
        // controls show and brings the title back when they hide.
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(player.isControlsShown());
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, description.getVisibility());
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(player.isControlsShown());
        assertEquals(View.VISIBLE, title.getVisibility());

        // Held center key: the press, the repeat that makes it a long press, then the release.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        // KeyEvent.dispatch with the decor view's dispatcher state tracks the press, so the repeat
        // flagged FLAG_LONG_PRESS can reach onKeyLongPress, which calling onKeyDown directly would
        // skip.
        for (KeyEvent event : new KeyEvent[] {down, KeyEvent.changeTimeRepeat(down, 1000, 1, KeyEvent.FLAG_LONG_PRESS),
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)}) {
            event.dispatch(activity, activity.getWindow().getDecorView().getKeyDispatcherState(), activity);
        }
        assertFalse(player.isControlsShown());
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        // Back is expected to close the overlays one at a time, title first and then description,
        // and to finish the activity only when neither is showing.
        title.setVisibility(View.VISIBLE);
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.VISIBLE, description.getVisibility());
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, description.getVisibility());
        assertFalse(activity.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }
}
