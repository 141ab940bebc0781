/*
 * Drives the TV app under Robolectric through its channel pages, player, video ad, resume prompt,
 * channel order settings and no-connection error. Each test first calls home, which writes a
 * patched Firebase data file, points the firebase.data property at it and logs in as demo; the
 * rows are then walked with click, find, row and names. A channel click shows the chooser that
 * choose answers, and play advances the main looper until the player has started. The shared host,
 * inherited from AppTest, settles the screens and records external intents; keepSettings and
 * restoreSettings save and reset the two system properties that tests rewrite.
 */
package uz.gals.tvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.PlaybackControlsRow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ApiServer;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.model.Content;
import uz.gals.tvbox.channels.TvActivity;
import uz.gals.tvbox.error.ErrorFragment;
import uz.gals.tvbox.home.AdsActivity;
import uz.gals.tvbox.home.HomeTvActivity;
import uz.gals.tvbox.home.TFragment;
import uz.gals.tvbox.player.MoviePlayerNativeActivity;
import uz.gals.tvbox.player.MoviePlayerNativeFragment;
import uz.gals.tvbox.player.MoviePlayerNativePlaybackController;
import uz.gals.tvbox.player.PlayListManager;

/** TV channels, built-in and external player, video ad, resume, channel order, no connection (issue 11). */
public class TvChannelsTest extends AppTest {

    /**
     * Values of the two system properties before the test, so that home and channelsOffline can
     * change them without affecting later tests.
     */
    private String firebaseData, channelEndpoint;

    @Before
    public void keepSettings() {
        firebaseData = System.getProperty("firebase.data");
        channelEndpoint = System.getProperty("gals.channel.endpoint");
    }

    @After
    public void restoreSettings() {
        // Puts back the values read in keepSettings; without this the temp Firebase file or the
        // dead port would stay in effect for the next test.
        System.setProperty("firebase.data", firebaseData);
        System.setProperty("gals.channel.endpoint", channelEndpoint);
    }

    @Test
    public void channelPlaysInBuiltInPlayerWithEpgNextPreviousAndRowPick() throws Exception {
        Activity home = home(false);
        TFragment page = channels(home);
        // names reads header names here because the page adapter holds ListRows; row 2 is "Кино".
        assertEquals(Arrays.asList("Все телеканалы", "Новости", "Кино", "Детские"), names(page.getAdapter()));
        assertEquals(Arrays.asList("Кинозал", "Кино Хит", "Местный"), names(row(page, 2)));
        BrowseFragment browse = content(home);
        // Moves the browse selection to the second header and back to the first, settling after
        // each move, before the first row is used.
        browse.setSelectedPosition(1);
        host.settle(500);
        browse.setSelectedPosition(0);
        host.settle(500);
        click(page, 0, "Мир 24");
        // Item 0 of the player chooser is the built-in player; the external test picks item 1.
        choose(0);
        Activity player = play();
        assertPlaying(player, "Мир 24");
        // The EPG subtitle holds two lines: the current programme with its start time and a
        // percentage, then the next one after "Далее:".
        assertTrue(Host.visibleTexts(player).stream()
                .anyMatch(t -> t.matches("Сейчас: \\d\\d:\\d\\d Мир сегодня \\d+%\nДалее: +\\d\\d:\\d\\d Интервью")));
        assertEquals(2, ((TextView) player.findViewById(R.id.lb_details_description_subtitle)).getLineCount());
        // The session callback's skip-to-next goes from "Мир 24" to "Кинозал", and the strip pick
        // below then goes to "Мультик".
        session(player).onSkipToNext();
        assertPlaying(play(), "Кинозал");
        MoviePlayerNativeFragment fragment = playerFragment(player);
        // Row 0 of the player is the controls row, row 1 the channel strip of six, row 2 the
        // options used in the sleep test.
        assertEquals(2, ((PlaybackControlsRow) fragment.getAdapter().get(0)).getPrimaryActionsAdapter().size());
        ListRow strip = (ListRow) fragment.getAdapter().get(1);
        assertEquals(6, strip.getAdapter().size());
        fragment.onItemClicked(null, find(strip.getAdapter(), "Мультик"), null, strip);
        assertPlaying(play(), "Мультик");
        // Skip-to-previous from "Мультик" lands on "Кино Хит", one step back in the strip order.
        session(player).onSkipToPrevious();
        assertPlaying(play(), "Кино Хит");
        // Closes the player, returning to the channel page, where row 1 is then used to start a
        // different channel.
        host.back();
        click(page, 1, "Gals Новости");
        assertPlaying(play(), "Gals Новости");
    }

    @Test
    public void externalPlayerGetsTheStreamAsVideo() throws Exception {
        TFragment page = channels(home(false));
        click(page, 2, "Местный");
        choose(1);
        host.settle(500);
        assertExternal("Местный", page);
        // No choose call follows the second click, so the test expects the stream to go to an
        // external player without answering the chooser again.
        host.external.clear();
        click(page, 0, "Кинозал");
        assertExternal("Кинозал", page);
    }

    @Test
    public void playerReportsNoTracksAndAsksAfterFourHoursThenCloses() throws Exception {
        TFragment page = channels(home(false));
        click(page, 0, "Мультик");
        choose(0);
        Activity player = play();
        MoviePlayerNativeFragment fragment = playerFragment(player);
        ListRow options = (ListRow) fragment.getAdapter().get(2);
        // Item 1 of the options row asks for audio tracks and subtitles; the shadow player has
        // none, so a toast reports it.
        fragment.onItemClicked(null, options.getAdapter().get(1), null, options);
        host.settle(500);
        assertEquals("There is no any audio tracks and subtitles", ShadowToast.getTextOfLatestToast());
        // Four hours of playback without input bring up the auto-sleep prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(4));
        android.app.AlertDialog prompt = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(player.getString(R.string.auto_sleep), shadowOf(prompt).getTitle().toString());
        // Leaving the prompt unanswered for another 61 seconds closes the player and returns to
        // the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(HomeTvActivity.class, host.settle(1000).getClass());
    }

    @Test
    public void playerSessionReportsPositionAndEndsWithTheScreen() throws Exception {
        TFragment page = channels(home(false));
        click(page, 0, "Мир 24");
        choose(0);
        Activity player = play();
        MoviePlayerNativePlaybackController controller = ((MoviePlayerNativeActivity) player).getPlaybackController();
        // The session's reported position matches the controller's within one second.
        assertEquals(controller.getCurrentPosition(), MediaControllerCompat.getMediaController(player).getPlaybackState().getPosition(), 1000);
        ListRow strip = (ListRow) playerFragment(player).getAdapter().get(1);
        // Switches the media through the controller directly rather than through a click; play
        // then lets the new stream start.
        controller.changeMedia(find(strip.getAdapter(), "Кинозал"));
        play();
        assertEquals(DataSource.toDataSource(((Channel) find(strip.getAdapter(), "Кинозал")).getUrl()), shadowOf(controller.getmMediaPlayer()).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(controller.getmMediaPlayer()).getState());
        // The device's MediaPlayer refuses calls on a released player.
        shadowOf(controller.getmMediaPlayer()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The private mSession field gives the framework MediaSession, whose callback is checked
        // after the screen closes.
        Field field = MoviePlayerNativePlaybackController.class.getDeclaredField("mSession");
        field.setAccessible(true);
        MediaSession session = (MediaSession) ((MediaSessionCompat) field.get(controller)).getMediaSession();
        host.back();
        Field callback = MediaSession.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // Closing the player clears the session's callback.
        assertNull(callback.get(session));
        // These calls reach the old callback after the player is released; with the emulated
        // invalid-state behaviour set above, the test fails if either throws.
        session(player).onPlay();
        session(player).onPause();
    }

    @Test
    public void episodesPlayInTheChannelPlayer() throws Exception {
        Activity home = home(false);
        PlayListManager<Content> episodes = new PlayListManager<>();
        episodes.setContentType(1);
        episodes.setTitle("Долгая дорога");
        episodes.getPlayList().add(new Content("1 серия", System.getProperty("gals.movie.endpoint") + "video/serial-7-1-1.mp4", 0, 0, 0));
        episodes.setPosition(0);
        home.startActivity(new Intent(home, MoviePlayerNativeActivity.class).putExtra("playList", episodes));
        // The episode's title is the first text on the player screen.
        assertEquals("1 серия", Host.visibleTexts(play()).get(0));
    }

    @Test
    public void videoAdPlaysBeforeTheChannel() throws Exception {
        // home(true) keeps the video ad entry in the Firebase data.
        TFragment page = channels(home(true));
        Activity top = null;
        // Clicks the channel again, up to 30 times, until an AdsActivity is on top; external
        // intents are cleared each round so that only the last round's intents are checked.
        for (int i = 0; i < 30 && !(top instanceof AdsActivity); i++) {
            host.external.clear();
            click(page, 0, "Кино Хит");
            // The chooser may not appear on every click, so it is answered only when shown.
            chooseIfAsked(1);
            top = host.settle(500);
        }
        assertEquals(AdsActivity.class, top.getClass());
        VideoView video = top.findViewById(R.id.videoView);
        // The ad's video path names a file that holds data.
        assertTrue(new File(shadowOf(video).getVideoPath()).length() > 0);
        // Nothing goes to an external player while the ad is on screen.
        assertTrue(host.external.isEmpty());
        // Finishing the ad video lets the channel open, after the chooser if it is shown.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        host.settle(1000);
        chooseIfAsked(1);
        host.settle(1000);
        assertExternal("Кино Хит", page);
    }

    @Test
    public void resumeOffersTheLastChannel() throws Exception {
        TFragment page = channels(home(false));
        click(page, 3, "Мультик");
        choose(0);
        play();
        // Twenty seconds of playback make the saved position exceed 15000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        host.back();
        // The stored last position is read back after the player has closed.
        LastPositionController.LastPosition last = new LastPositionController(host.top()).getLastPosition();
        assertEquals(2, last.type);
        assertEquals("Мультик", last.title);
        assertTrue(last.time > 15000);
        // Clearing the flag lets the next launch offer the resume prompt again.
        GalsTvApp.isLastPositionShown = false;
        host.launch(Launcher.class);
        android.app.AlertDialog prompt = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Продолжить просмотр?\nКанал : Мультик", shadowOf(prompt).getMessage().toString());
        // Accepting the prompt reopens the same channel in the player.
        prompt.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertPlaying(play(), "Мультик");
    }

    @Test
    public void sortedChannelsKeepTheirOrderAndCanBeShownAlone() throws Exception {
        Activity home = home(false);
        PreferenceFragment prefs = settings(content(home));
        Activity settings = prefs.getActivity();
        // Settings item 0 opens the channel order screen.
        prefs.getPreferenceScreen().onItemClick(null, null, 0, 0);
        for (String name : new String[] {"Кино Хит", "Gals Новости", "Местный"}) {
            RowsFragment sort = content(host.settle(1000));
            // Each click in row 1 (all channels) adds that channel to the sorted row 0.
            click(sort, 1, name);
        }
        RowsFragment sort = content(host.settle(1000));
        // Clicking "Gals Новости" in the sorted row takes it out again, leaving the two asserted
        // below.
        click(sort, 0, "Gals Новости");
        sort = content(host.settle(1000));
        assertEquals(Arrays.asList("Кино Хит", "Местный"), names(row(sort, 0)));
        // The "Выйти" item in row 2 closes the order screen and returns to settings.
        click(sort, 2, "Выйти");
        assertEquals(settings, host.settle(1000));
        // Settings item 2 turns on showOnlySorted.
        prefs.getPreferenceScreen().onItemClick(null, null, 2, 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("showOnlySorted", false));
        host.back();
        TFragment page = channels(host.launch(Launcher.class));
        // With showOnlySorted on, a fresh start shows one row holding only the sorted channels.
        assertEquals(Arrays.asList("Все телеканалы"), names(page.getAdapter()));
        assertEquals(Arrays.asList("Кино Хит", "Местный"), names(row(page, 0)));
    }

    @Test
    public void withoutChannelsTheChannelPageAndChannelOrderStillOpen() throws Exception {
        channelsOffline();
        Activity home = home(false);
        // The browse fragment is looked up among all fragments rather than by the content id.
        BrowseFragment browse = (BrowseFragment) home.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BrowseFragment).findFirst().get();
        browse.getMainFragment().setUserVisibleHint(true);
        settings(browse).getPreferenceScreen().onItemClick(null, null, 0, 0);
        RowsFragment sort = content(host.settle(1000));
        // With no channels loaded the order screen still builds its three rows, and the
        // all-channels row is empty.
        assertEquals(Arrays.asList("Сортировка", "Все телеканалы", "Управление"), names(sort.getAdapter()));
        assertEquals(0, row(sort, 1).size());
    }

    @Test
    public void noConnectionShowsErrorAndRetryLoadsChannels() throws Exception {
        // The port is kept so that a stub server can be started on it later.
        int port = channelsOffline();
        Activity home = home(false);
        Fragment error = content(home);
        assertEquals(ErrorFragment.class, error.getClass());
        assertTrue(Host.visibleTexts(home).contains(home.getString(R.string.retry)));
        ApiServer server = ApiServer.start(port);
        try {
            ((ErrorFragment) error).getButtonClickListener().onClick(null);
            host.settle(2000);
            assertEquals(4, channels(home).getAdapter().size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void channelScreenRetriesAfterNoConnection() throws Exception {
        int port = channelsOffline();
        home(false);
        Activity screen = host.launch(TvActivity.class);
        ErrorFragment error = content(screen);
        ApiServer server = ApiServer.start(port);
        try {
            error.getButtonClickListener().onClick(null);
            host.settle(2000);
            // After the retry the channel screen's first fragment is the browse page with four
            // rows.
            BrowseFragment browse = (BrowseFragment) screen.getFragmentManager().getFragments().get(0);
            assertEquals(4, browse.getAdapter().size());
        } finally {
            server.stop();
        }
    }

    /** Points the channel provider at a free port where nothing answers; returns the port. */
    private static int channelsOffline() throws IOException {
        // Port 0 makes the system pick a free port; the socket closes when the try block ends, so
        // nothing listens there.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("gals.channel.endpoint", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            return socket.getLocalPort();
        }
    }

    /** From the home screen's options row, "Настройки": the settings screen reached. */
    private PreferenceFragment settings(BrowseFragment browse) {
        // Position 4 is the home screen's options row, whose first row holds "Настройки".
        browse.setSelectedPosition(4);
        host.settle(1000);
        click((RowsFragment) browse.getMainFragment(), 0, "Настройки");
        return content(host.settle(1000));
    }

    private void assertPlaying(Activity player, String name) throws Exception {
        MoviePlayerNativePlaybackController controller = ((MoviePlayerNativeActivity) player).getPlaybackController();
        // The controller's last media is the channel being played.
        Channel channel = (Channel) controller.lastMedia;
        assertEquals(name, channel.getName());
        // The shadow player must be started on that channel's URL.
        assertEquals(DataSource.toDataSource(channel.getUrl()), shadowOf(controller.getmMediaPlayer()).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(controller.getmMediaPlayer()).getState());
        assertEquals(name, Host.visibleTexts(player).get(0));
        // The app's media session must report the playing state too.
        assertEquals(PlaybackStateCompat.STATE_PLAYING, MediaControllerCompat.getMediaController(player).getPlaybackState().getState());
    }

    private void assertExternal(String name, TFragment page) {
        // Row 0 lists every channel, so any name can be matched to its URL there.
        Channel channel = find(row(page, 0), name);
        // The newest external intent must be a view intent with the stream URL and a video type.
        Intent intent = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(channel.getUrl(), intent.getDataString());
        assertEquals("video/*", intent.getType());
    }

    /** Lets the player prepare and start: its media is opened a second after it shows. */
    private Activity play() {
        host.settle(500);
        // Two seconds on the main looper cover the one-second delay before the media is opened and
        // its preparation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return host.settle(500);
    }

    private static MoviePlayerNativeFragment playerFragment(Activity player) {
        return (MoviePlayerNativeFragment) ((MoviePlayerNativeActivity) player).getSupportFragmentManager()
                .findFragmentById(R.id.tv_frame_content);
    }

    /** Host's part of transport controls (Robolectric's MediaController reaches no session). */
    private static MediaSessionCompat.Callback session(Activity player) throws Exception {
        // Reads the private callback so transport commands can be sent straight to the controller.
        Field field = MoviePlayerNativePlaybackController.class.getDeclaredField("mMediaSessionCallback");
        field.setAccessible(true);
        return (MediaSessionCompat.Callback) field.get(((MoviePlayerNativeActivity) player).getPlaybackController());
    }

    /** Clicks an item of the list dialog on top (the player chooser). */
    private void choose(int item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Builds the item's view from the list's adapter and clicks it, as a tap on that row
        // would.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    private void chooseIfAsked(int item) {
        // getLatestDialog may be null or a non-AppCompat dialog, which instanceof rejects; a
        // dismissed chooser is skipped too.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            choose(item);
        }
    }

    private void click(RowsFragment page, int row, String name) {
        ListRow listRow = (ListRow) page.getAdapter().get(row);
        // Passes the item and its row to the page's listener, as a real click does, then settles.
        page.getOnItemViewClickedListener().onItemClicked(null, find(listRow.getAdapter(), name), null, listRow);
        host.settle(500);
    }

    private static <T> T find(ObjectAdapter adapter, String name) {
        for (int i = 0; i < adapter.size(); i++) {
            Object item = adapter.get(i);
            // Items that are not Channels are read as Cards; any other item type fails the cast.
            String text = item instanceof Channel ? ((Channel) item).getName() : ((uz.gals.tvbox.account.Card) item).getTitle();
            if (text.equals(name)) return (T) item;
        }
        // A missing name fails the test with the name in the message.
        throw new AssertionError(name + " not in the row");
    }

    private static ObjectAdapter row(RowsFragment page, int row) {
        return ((ListRow) page.getAdapter().get(row)).getAdapter();
    }

    private static List<String> names(ObjectAdapter row) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < row.size(); i++) {
            Object item = row.get(i);
            // A row's items are Channels, while a page adapter's items are ListRows, whose header
            // names are used.
            names.add(item instanceof Channel ? ((Channel) item).getName() : ((ListRow) item).getHeaderItem().getName());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static <T> T content(Activity activity) {
        // The cast is to whatever type the caller expects, so a wrong fragment type fails at the
        // call site.
        return (T) activity.getFragmentManager().findFragmentById(R.id.tv_frame_content);
    }

    private static TFragment channels(Activity home) {
        // The channel page is the main fragment of the browse screen in the content frame.
        return (TFragment) TvChannelsTest.<BrowseFragment>content(home).getMainFragment();
    }

    /** Logs in as demo from the start; Firebase serves this server's video ad, or none. */
    private Activity home(boolean ads) throws Exception {
        // Every stream reports a duration of 36,000,000 ms (ten hours) with no preparation delay,
        // longer than the four hours the sleep test idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(36_000_000, 0));
        // The data file's fixed local address is swapped for the movie server's endpoint so media
        // URLs reach it.
        String data = new String(Files.readAllBytes(Paths.get(firebaseData)), StandardCharsets.UTF_8)
                .replace("http://127.0.0.1:8089/", System.getProperty("gals.movie.endpoint"));
        File file = File.createTempFile("firebase", ".json");
        file.deleteOnExit();
        // Renaming the "video_ads" key leaves the app with no video ad when ads is false.
        Files.write(file.toPath(), (ads ? data : data.replace("\"video_ads\"", "\"none\"")).getBytes(StandardCharsets.UTF_8));
        // The property now names the temp file; restoreSettings puts the old value back after the
        // test.
        System.setProperty("firebase.data", file.getPath());
        Activity home = logInTv("demo", "demo123");
        assertEquals(HomeTvActivity.class, home.getClass());
        return home;
    }
}
