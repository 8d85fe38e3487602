/*
 * Drives Login and Enter under Robolectric with a fixed device model and Android ID. It checks
 * that activation stores the code in MyPrefs and starts Enter with ACTIVECODE, UID, SERIAL and
 * MODEL, and that Enter's pages open the right screens. Helpers build Enter from a hand-made
 * Intent, reach its pages through the pager adapter, and read the next started activity from the
 * shadow. The history test relies on the database lasting across two Enter instances within one
 * test.
 */
package com.quadeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** Activation in Login, then Enter's pager and its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Both fields use the test application, so prefs sees whatever Login writes to MyPrefs.
     */
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    @Before
    public void device() {
        // Runs before each test. MODEL is later expected as Box_Model_2, so spaces in the model
        // are expected to become underscores.
        ShadowBuild.setModel("Box Model 2");
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "serial-1");
    }

    private void assertActivation(Login login, String code) {
        Intent enter = shadowOf(login).getNextStartedActivity();
        assertEquals(Enter.class.getName(), enter.getComponent().getClassName());
        assertEquals(code, enter.getStringExtra("ACTIVECODE"));
        // UID is compared with whatever Login saved under UID_SHARE rather than with a fixed
        // value.
        assertEquals(prefs.getString("UID_SHARE", "none"), enter.getStringExtra("UID"));
        assertEquals("serial-1", enter.getStringExtra("SERIAL"));
        assertEquals("Box_Model_2", enter.getStringExtra("MODEL"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void okSavesTheCodeAndOpensEnter() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.button_login_ok).performClick();
        // An empty field must show this toast and start nothing.
        assertEquals("No data was entred", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        EditText field = login.findViewById(R.id.editText_login);
        field.setText("1234");
        // Cancel is expected to clear the field.
        login.findViewById(R.id.button_login_cancel).performClick();
        assertEquals("", field.getText().toString());

        field.setText("1234");
        login.findViewById(R.id.button_login_ok).performClick();
        assertEquals("1234", prefs.getString("ACTIVECODE_SHARE", null));
        assertTrue(prefs.contains("UID_SHARE"));
        assertActivation(login, "1234");
    }

    @Test
    public void remoteKeysGoHomeOrSubmitAndAStoredCodeForwards() {
        Login home = Robolectric.buildActivity(Login.class).setup().get();
        // Back on Login is expected to go to the home screen and finish.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());

        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_login)).setText("777");
        // The remote's center key is expected to submit, as the OK button does.
        login.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertActivation(login, "777");

        // A fresh Login, with 777 already saved in prefs, is expected to forward to Enter on its
        // own during setup.
        assertActivation(Robolectric.buildActivity(Login.class).setup().get(), "777");
    }

    /** Opens Enter as Login does (plus PACKAGE when given) and brings its three pages up. */
    private Enter enter(String pack) {
        Intent intent = new Intent(context, Enter.class).putExtra("ACTIVECODE", "1234")
                .putExtra("UID", "02:00:00:00:00:00").putExtra("SERIAL", "serial-1").putExtra("MODEL", "Box");
        if (pack != null) {
            intent.putExtra("PACKAGE", pack);
        }
        Enter enter = Robolectric.buildActivity(Enter.class, intent).setup().get();
        ((ViewPager) enter.findViewById(R.id.pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return enter;
    }

    private ListFragment page(Enter enter, int position) {
        ViewPager pager = enter.findViewById(R.id.pager);
        // Asks the adapter for the fragment at a position; the cast means every page is expected
        // to be a ListFragment.
        return (ListFragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private void pick(ListFragment tab, int position) {
        // performItemClick goes through the list's item click listener, which ListFragment routes
        // to onListItemClick with this position and id.
        tab.getListView().performItemClick(null, position, position);
    }

    @Test
    public void pagerHoldsPackagesOrChannelsThenMoviesAndHistory() {
        Enter packages = enter(null);
        assertTrue(((ViewPager) packages.findViewById(R.id.pager)).getAdapter() instanceof PagerAdapter_packages);
        assertTrue(page(packages, 0) instanceof Tab_packages);
        assertTrue(page(packages, 1) instanceof TabFragment2);
        assertTrue(page(packages, 2) instanceof TabFragment_history);

        Enter channels = enter("News");
        assertTrue(((ViewPager) channels.findViewById(R.id.pager)).getAdapter() instanceof PagerAdapter_channel);
        assertTrue(page(channels, 0) instanceof Tab_channel);
    }

    private Intent next(Enter enter, Class<?> screen) {
        Intent intent = shadowOf(enter).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertPlays(Intent player, String name, String url, String description) {
        assertEquals(url, player.getStringExtra("MOVIE"));
        assertEquals(name, player.getStringExtra("NAME"));
        assertEquals(description, player.getStringExtra("DESC"));
    }

    @Test
    public void pickingAPackageOpensEnterForItsChannels() {
        Enter enter = enter(null);
        pick(page(enter, 0), 1);
        Intent channels = next(enter, Enter.class);
        // The catalogue's second package; its name is expected back unchanged in PACKAGE, together
        // with the copied activation extras.
        assertEquals("\u0648\u0631\u0632\u0634", channels.getStringExtra("PACKAGE"));
        assertEquals("1234", channels.getStringExtra("ACTIVECODE"));
        assertEquals("serial-1", channels.getStringExtra("SERIAL"));
    }

    @Test
    public void pickedChannelsPlayAndReplayFromHistoryNewestFirst() {
        Enter enter = enter("News");
        // Two different News channels are played, and each pick also records a history row.
        pick(page(enter, 0), 0);
        assertPlays(next(enter, Player_cnx.class), "World News",
                "https://example.com/live/world-news.m3u8", "News around the clock");
        pick(page(enter, 0), 1);
        next(enter, Player_cnx.class);

        // A second Enter without PACKAGE reads the same database, so history holds both rows
        // newest first, with the first pick, World News, at position 1.
        Enter back = enter(null);
        ListFragment history = page(back, 2);
        // A count of 2 assumes the database starts empty in this test, as Robolectric gives each
        // test fresh application storage.
        assertEquals(2, history.getListAdapter().getCount());
        assertEquals("World News", history.getListAdapter().getItem(1));
        pick(history, 1);
        assertPlays(next(back, Player_cnx.class), "World News",
                "https://example.com/live/world-news.m3u8", "News around the clock");
    }

    @Test
    public void pickingAMovieOpensItsPageWithTheActivation() {
        Enter enter = enter(null);
        pick(page(enter, 1), 0);
        Intent movie = next(enter, Movie.class);
        // Every activation extra on Enter's Intent must reach Movie unchanged.
        for (String key : new String[]{"ACTIVECODE", "UID", "SERIAL", "MODEL"}) {
            assertEquals(enter.getIntent().getStringExtra(key), movie.getStringExtra(key));
        }
        assertEquals("https://example.com/vod/long-road.mp4", movie.getStringExtra("MOVIE"));
        assertEquals("The Long Road", movie.getStringExtra("NAME"));
        assertEquals("A journey across the desert", movie.getStringExtra("DESCRIPTION"));
        assertEquals("android.resource://com.quadeDor/drawable/poster", movie.getStringExtra("IMG"));
    }
}
