/*
 * Launches the app through the package's launch Intent, checks that Intro plays the bundled intro
 * video, and fires the video's completion listener by hand, since Robolectric's VideoView does not
 * play. After completion, Intro is expected to start Login when online, or to show a toast and
 * start No_cnx when the active network is null, and to finish itself in both cases.
 */
package com.quadeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The launcher starts Intro, whose video leads to Login or, offline, to No_cnx. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the manifest's LAUNCHER activity, as the host does, and ends its video. */
    private Intro startAndComplete() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.quadeDor");
        assertEquals(Intro.class.getName(), launch.getComponent().getClassName());
        Intro intro = Robolectric.buildActivity(Intro.class, launch).setup().get();
        ShadowVideoView video = shadowOf((VideoView) intro.findViewById(R.id.videoView));
        // The android.resource URI names the raw resource by its integer id, so the expected
        // string is built from R.raw.intro.
        assertEquals("android.resource://com.quadeDor/" + R.raw.intro, video.getVideoURIString());
        // null is passed as the MediaPlayer, so the listener is expected not to need that
        // argument.
        video.getOnCompletionListener().onCompletion(null);
        return intro;
    }

    @Test
    public void onlineTheVideoLeadsToLogin() {
        Intro intro = startAndComplete();
        assertEquals(Login.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void offlineTheVideoLeadsToNoConnection() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what CheckNetwork treats as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        Intro intro = startAndComplete();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(No_cnx.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        No_cnx screen = Robolectric.buildActivity(No_cnx.class, next).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The layout's text is expected as the first child of the content frame.
        assertEquals("No Internet Connection", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
