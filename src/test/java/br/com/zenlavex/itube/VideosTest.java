/*
 * Runs the whole app under Robolectric. Each test seeds rows with recent or favorite before
 * start(), because the fragments read the store when they resume. It then clicks the top buttons
 * or a row's buttons and checks either the rows the ListView shows or the intent the activity
 * tried to start. click idles the main looper after each press, so queued fragment commits have
 * run before any assertion. The last test starts a second activity to check that removals reached
 * the store and not just the shown list.
 */
package br.com.zenlavex.itube;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import br.com.zenlavex.itube.player.VideoPlayer;
import br.com.zenlavex.itube.pojo.FavoritesPojo;
import br.com.zenlavex.itube.pojo.RecentsPojo;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as the manifest joins it: MainActivity launched with AppApplication, real rows. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /**
     * getInstance uses any default configuration the application set, so this opens the same store
     * as the app's own calls.
     */
    private static Realm realm() {
        return Realm.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Stores the title with the path /sdcard/Movies/<titulo>. The lists show the title without its
     * extension, so "a.mp4" appears as "a".
     */
    private static void recent(String titulo) {
        Realm realm = realm();
        realm.beginTransaction();
        RecentsPojo rp = realm.createObject(RecentsPojo.class);
        rp.setTitulo(titulo);
        rp.setPath("/sdcard/Movies/" + titulo);
        realm.commitTransaction();
    }

    private static void favorite(String titulo) {
        Realm realm = realm();
        realm.beginTransaction();
        FavoritesPojo fp = realm.createObject(FavoritesPojo.class);
        fp.setTitulo(titulo);
        fp.setPath("/sdcard/Movies/" + titulo);
        realm.commitTransaction();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the first Recents
     * list is in place when a test reads it.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * performClick only runs the listener. Idling the main looper then runs what it queued, such
     * as a fragment commit.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both lists use the id R.id.list, so this finds whichever fragment the container currently
     * holds.
     */
    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.list);
    }

    /** Each shown row as "titulo path". */
    private static List<String> rows(Activity activity) {
        ListView list = list(activity);
        List<String> rows = new ArrayList<String>();
        // getChildCount counts only the row views that exist, so every test keeps its lists to a
        // few rows.
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.titulo)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.path)).getText());
        return rows;
    }

    /**
     * row counts from the top of the shown views, and the lists put the newest entry first.
     */
    private static View button(Activity activity, int row, int id) {
        return list(activity).getChildAt(row).findViewById(id);
    }

    @Test
    public void startShowsRecentsNewestFirst() {
        recent("a.mp4");
        recent("b.mp4");
        // b was stored after a but is listed first.
        assertEquals(Arrays.asList("b /sdcard/Movies/b.mp4", "a /sdcard/Movies/a.mp4"), rows(start()));
    }

    @Test
    public void favoritesButtonShowsFavoritesNewestFirst() {
        favorite("a.mp4");
        favorite("b.mp4");
        MainActivity activity = start();
        click(activity.findViewById(R.id.favorites));
        assertEquals(Arrays.asList("b /sdcard/Movies/b.mp4", "a /sdcard/Movies/a.mp4"), rows(activity));
    }

    @Test
    public void playStartsThePlayerOnTheRowsVideo() {
        recent("a.mp4");
        MainActivity activity = start();
        click(button(activity, 0, R.id.play));

        // Robolectric records the intent instead of launching it, so the test builds the player
        // from that same intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("a.mp4", intent.getStringExtra("titulo"));
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        // The player's content view is a bare VideoView, so it is the only child of
        // android.R.id.content.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("/sdcard/Movies/a.mp4", shadowOf(video).getVideoPath());
        assertEquals("a.mp4", player.getTitle());
        // Started from a list, the player stores nothing.
        assertEquals(1, realm().where(RecentsPojo.class).findAll().size());
    }

    @Test
    public void videoOpenedByAnotherAppIsStoredInRecents() {
        // An ACTION_VIEW intent with only a data URI is how another app opens a video. It has no
        // file_dir extra, so the player stores it.
        Robolectric.buildActivity(VideoPlayer.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/Movies/trip.mp4"))).setup();
        // The title is the URI's last segment, trip.mp4, shown as trip. The path is the whole URI,
        // scheme included.
        assertEquals(Arrays.asList("trip file:///sdcard/Movies/trip.mp4"), rows(start()));
    }

    @Test
    public void favoriteStoresTheRowForTheFavoritesList() {
        recent("a.mp4");
        MainActivity activity = start();
        click(button(activity, 0, R.id.favorite));
        // A second press on the same row must still leave exactly one favorite.
        click(button(activity, 0, R.id.favorite));
        click(activity.findViewById(R.id.favorites));
        assertEquals(Arrays.asList("a /sdcard/Movies/a.mp4"), rows(activity));
    }

    @Test
    public void shareOffersTheRowsVideo() {
        recent("a.mp4");
        MainActivity activity = start();
        click(button(activity, 0, R.id.share));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using -> http://play.google.com/store/apps/details?id=br.com.zenlavex.itube",
                chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.parse("/sdcard/Movies/a.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void removeTakesRowsOffBothListsForGood() {
        recent("a.mp4");
        recent("b.mp4");
        favorite("c.mp4");
        favorite("d.mp4");
        MainActivity activity = start();
        // Row 0 is b, the newest, so only a remains.
        click(button(activity, 0, R.id.remove));
        assertEquals(Arrays.asList("a /sdcard/Movies/a.mp4"), rows(activity));
        click(activity.findViewById(R.id.favorites));
        // Favorites show d then c, so row 1 removes c.
        click(button(activity, 1, R.id.remove));
        assertEquals(Arrays.asList("d /sdcard/Movies/d.mp4"), rows(activity));

        // A fresh activity reads the store again, so the rows must be gone from it and not just
        // from the adapters.
        activity = start();
        assertEquals(Arrays.asList("a /sdcard/Movies/a.mp4"), rows(activity));
        click(activity.findViewById(R.id.favorites));
        assertEquals(Arrays.asList("d /sdcard/Movies/d.mp4"), rows(activity));
    }
}
