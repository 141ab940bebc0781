package uz.gals.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.libvlc.Media;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubs.server.ApiServer;
import uz.gals.mobile.splash.SeasonsActivity;
import uz.gals.tvbox.AppTest;
import uz.gals.tvbox.Host;

/** Phone playback (issue 16): a movie, a series episode, live TV. */
public class PhonePlayTest extends AppTest {

    private static final String BASE = "http://127.0.0.1:" + Integer.getInteger("gals.test.port", 8089) + "/video/";

    @After
    public void noLength() {
        Media.defaultLength = 0;
    }

    /**
     * P11: details, Watch, the chosen entry, the built-in player, whose time display comes back after the screen
     * goes off and on and ends with the player; leaving saves the time, Watch offers it back.
     */
    @Test
    public void watchMovieAndResume() {
        Media.defaultLength = 100_000;
        Activity details = tap(login(), "Северный ветер");
        watch(details, 1);
        Activity player = chooseItem(0);
        assertTrue(Host.visibleTexts(player).contains(BASE + "movie-1.mp4"));
        seek(player, 4);
        shownTime(player);
        host.leaveAndReturn();
        assertTrue(shownTime(player).contains("00:04"));
        assertSame(details, host.back());
        assertNothingScheduled();
        watch(details, 1);
        assertTrue(Host.visibleTexts(details).contains("Хотите продолжить?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        player = host.settle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Host.visibleTexts(player).contains("00:04"));
    }

    /** P11: the external player gets the entry the user picked as a video, and the choice is kept. */
    @Test
    public void externalPlayerGetsPickedEntry() {
        Activity details = tap(login(), "Северный ветер");
        watch(details, 0);
        chooseItem(1);
        assertVideo(BASE + "trailer-1.mp4");
        watch(details, 1);
        assertVideo(BASE + "movie-1.mp4");
    }

    /** P11: details that found no connection survive a turn of the phone; back from another app, Retry loads them. */
    @Test
    public void detailsRetryAfterTurnAndReturn() throws IOException {
        String endpoint = System.getProperty("gals.movie.endpoint");
        ApiServer server = ApiServer.start(0);
        System.setProperty("gals.movie.endpoint", server.getBaseUrl());
        try {
            Activity main = login();
            server.stop();
            tap(main, "Северный ветер");
            Activity details = host.recreate();
            assertTrue(Host.visibleTexts(details).contains("Повторить"));
            host.leaveAndReturn();
            server = ApiServer.start(server.getPort());
            details.findViewById(R.id.retry).performClick();
            host.settle(1000);
            assertTrue(Host.visibleTexts(details).contains("Смотреть"));
        } finally {
            server.stop();
            System.setProperty("gals.movie.endpoint", endpoint);
        }
    }

    /** P12: a season tab, an episode in the built-in player, next, next at the end; the episode is marked. */
    @Test
    public void watchSeriesEpisode() {
        Media.defaultLength = 100_000;
        Activity seasons = openSeries();
        assertTrue(Host.visibleTexts(seasons).containsAll(Arrays.asList("1", "2", "Серия 4")));
        tap(seasons, "Серия 1");
        Activity player = chooseItem(0);
        assertTrue(Host.visibleTexts(player).contains(BASE + "serial-7-1-1.mp4"));
        player.findViewById(R.id.vlc_button_next).performClick();
        assertEquals("Сезон 1||Эпизод 2", barTitle(player));
        // The user drags the seek bar to its end.
        SeekBar bar = player.findViewById(R.id.vlc_seekbar);
        float end = bar.getWidth() + 100;
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, end, 0, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, end, 0, 0));
        assertEquals("Сезон 1||Эпизод 3", barTitle(player));
        assertSame(seasons, host.back());
        assertEquals(View.VISIBLE, row(seasons, "Серия 1").findViewById(R.id.watched).getVisibility());
        assertEquals(View.GONE, row(seasons, "Серия 2").findViewById(R.id.watched).getVisibility());
    }

    /** P12: the episode keeps its time over a pause, and details offer to resume it at that time. */
    @Test
    public void resumeSeriesEpisode() {
        Media.defaultLength = 100_000;
        Activity seasons = openSeries();
        tap(seasons, "Серия 2");
        Activity player = chooseItem(0);
        seek(player, 7);
        // The screen goes off and on.
        new Instrumentation().callActivityOnPause(player);
        new Instrumentation().callActivityOnResume(player);
        assertTrue(shownTime(player).contains("00:07"));
        host.back();
        Activity details = host.back();
        details.findViewById(R.id.watch).performClick();
        host.settle(500);
        assertTrue(String.join(" ", Host.visibleTexts(details)).contains("Эпизод: 2"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        player = host.settle(1000);
        // Seasons opens under the player; a host that stacks them the other way shows it on top.
        if (player instanceof SeasonsActivity) player = host.back();
        assertTrue(shownTime(player).contains(BASE + "serial-7-1-2.mp4"));
        assertTrue(shownTime(player).contains("00:07"));
    }

    /** P12: the episode player's time display ends with the player, after the screen went off and on. */
    @Test
    public void episodeTimeDisplayEndsWithPlayer() {
        Activity seasons = openSeries();
        tap(seasons, "Серия 1");
        chooseItem(0);
        host.leaveAndReturn();
        assertSame(seasons, host.back());
        assertNothingScheduled();
    }

    /** P13: the TV tab, a channel in the built-in player with its EPG line, next channel, the strip. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void watchLiveTv() {
        Activity main = tap(login(), "ТВ");
        // Upright, the bar shows the channel's whole name beside the player's two buttons.
        tap(main, "Кинозал");
        barTitle(chooseItem(0));
        TextView title = (TextView) find(host.top().getWindow().getDecorView(), "Кинозал");
        assertTrue(title.getWidth() >= title.getPaint().measureText("Кинозал"));
        host.back();
        // The phone is turned sideways: there the player's buttons and channel strip come up on a tap.
        RuntimeEnvironment.setQualifiers("+land");
        tap(main, "Кинозал");
        Activity player = chooseItem(0);
        List<String> texts = Host.visibleTexts(player);
        assertEquals("Кинозал", texts.get(0));
        TextView epg = player.findViewById(R.id.epg);
        assertTrue(epg.getText().toString().startsWith("Сейчас:"));
        player.findViewById(R.id.vlc_container).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.vlc_overlay).getVisibility());
        player.findViewById(R.id.vlc_button_next).performClick();
        assertEquals("Кино Хит", Host.visibleTexts(host.settle(500)).get(0));
        player.findViewById(R.id.vlc_button_prev).performClick();
        assertEquals("Кинозал", Host.visibleTexts(host.settle(500)).get(0));
        String before = epg.getText().toString();
        tap(player, "Gals Новости");
        assertEquals("Gals Новости", Host.visibleTexts(player).get(0));
        assertTrue(!before.equals(epg.getText().toString()) && epg.getText().toString().startsWith("Сейчас:"));
    }

    /** P13: the external player gets the channel's stream as a video. */
    @Test
    public void externalPlayerGetsChannel() {
        tap(tap(login(), "ТВ"), "Кинозал");
        chooseItem(1);
        assertVideo(BASE + "live-3.mp4");
    }

    /** Opens "Долгая дорога" from the series tab and presses Watch: its seasons screen. */
    private Activity openSeries() {
        Activity details = tap(tap(login(), "Сериалы"), "Долгая дорога");
        details.findViewById(R.id.watch).performClick();
        return host.settle(1000);
    }

    /** The player's title bar as a tap on the video shows it. */
    private String barTitle(Activity player) {
        host.settle(500);
        player.findViewById(R.id.vlc_container).performClick();
        return ((androidx.appcompat.app.AppCompatActivity) player).getSupportActionBar().getTitle().toString();
    }

    /** The texts of the player after its once-a-second time display has run. */
    private String shownTime(Activity player) {
        host.settle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return String.join(" ", Host.visibleTexts(player));
    }

    /** The list row that shows text. */
    private static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** Nothing is left to run on the main thread once its pending work has had time to run. */
    private static void assertNothingScheduled() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    private void assertVideo(String url) {
        Intent intent = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertEquals("video/*", intent.getType());
    }

    /** Presses Watch on the details screen and picks the entry at index in the content dialog. */
    private Activity watch(Activity details, int index) {
        details.findViewById(R.id.watch).performClick();
        host.settle(500);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.file_list)).performItemClick(null, index, index);
        return host.settle(1000);
    }

    /** Moves the player's seek bar to percent with the arrow key, as a user on the bar does. */
    private void seek(Activity player, int percent) {
        SeekBar bar = player.findViewById(R.id.vlc_seekbar);
        for (int i = 0; i < 100 && bar.getProgress() < percent; i++) {
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        host.settle(500);
    }

    /** Logs in as demo through the phone login screen and returns the screen reached. */
    private Activity login() {
        Activity top = logIn(startPhone(), "demo", "demo123", 1500);
        // The ad banner opens over the home screen; the user closes it.
        return top instanceof uz.gals.mobile.splash.AdBannerActivity ? host.back() : top;
    }

    /** Taps the first shown text equal to text (its clickable row) and returns the screen reached. */
    private Activity tap(Activity activity, String text) {
        row(activity, text).performClick();
        return host.settle(1000);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks an item of the list dialog on top (the player chooser). */
    private Activity chooseItem(int index) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        return host.settle(1000);
    }
}
