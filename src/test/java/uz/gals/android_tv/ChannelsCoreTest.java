/*
 * Robolectric tests of the channel path. Each load writes a token into the "apiToken" preferences,
 * lets the app's movie sub-component inject a TFragment, takes its private channel controller by
 * reflection, may swap in another channel service, binds a recording View and pumps the main
 * looper until a result comes or 250 rounds pass. Other tests check the order stored through
 * ChannelDAO, EPGParser's now/next lookup on a written XMLTV file, connection use by the retry
 * interceptor, OkHttp's logging and a database opened at version 5. The server address comes from
 * the gals.movie.endpoint system property.
 */
package uz.gals.android_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import uz.gals.android_tv.controller.ChannelListController;
import uz.gals.android_tv.controller.ChannelListController_MembersInjector;
import uz.gals.android_tv.dagger.modules.ClientModule;
import uz.gals.android_tv.dagger.modules.NetworkModule;
import uz.gals.android_tv.database.ChannelDAO;
import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.android_tv.epg.EPGParser;
import uz.gals.android_tv.epg.Programma;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.networking.services.ChannelService;
import uz.gals.android_tv.view.BaseListView;
import uz.gals.tvbox.AppTest;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.home.TFragment;

/** Core rules (issue 3): channels grouped and ordered, stored order, EPG now/next. */
public class ChannelsCoreTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by View.showResult; null means no answer yet, which the wait loop in load and the
     * no-connection test rely on.
     */
    private LinkedHashMap<String, List<Channel>> result;

    @Test
    public void channelsComeAsAllThenByCategoryAndAreStored() throws Exception {
        load(false);
        // The map is a LinkedHashMap, so its key order is the order the controller built it: "All"
        // first, then each category.
        assertEquals(Arrays.asList("All", "Новости", "Кино", "Детские"), new ArrayList<>(result.keySet()));
        assertEquals(6, result.get("All").size());
        assertEquals(Arrays.asList("Кинозал", "Кино Хит", "Местный"), names(result.get("Кино")));
        // Every loaded channel is also in the table, and none has a local position yet.
        assertEquals(6, dao().getAllNotSortedChannels().size());
    }

    @Test
    public void sortedOrderSurvivesRefreshAndClears() throws Exception {
        load(false);
        // The fourth and first channels of "All" get local positions 0 and 1, so a sorted load
        // must put the fourth first.
        Channel first = result.get("All").get(3), second = result.get("All").get(0);
        first.setLocalPosition(0);
        second.setLocalPosition(1);
        dao().createOrUpdate(first);
        dao().createOrUpdate(second);
        load(true);
        // A sorted load gives only the "All" group, holding just the channels with a local
        // position, in that order.
        assertEquals(Arrays.asList("All"), new ArrayList<>(result.keySet()));
        assertEquals(Arrays.asList("Кино Хит", "Gals Новости"), names(result.get("All")));
        assertEquals(Arrays.asList("Кино Хит", "Gals Новости"), names(dao().getAllChannels()).subList(0, 2));
        // The other four of the six stay in the table as unsorted.
        assertEquals(4, dao().getAllNotSortedChannels().size());
        dao().clearSorting();
        assertEquals(0, dao().getAllSortedChannels().size());
    }

    @Test
    public void epgGivesTheProgrammeOnAirAndTheNextTitle() throws Exception {
        // Programmes are built around the current time: "Сейчас" runs from 30 minutes ago to 30
        // minutes ahead, so about half of it is over, and the check allows 49 to 51 for rounding
        // and the time the parse takes. Channel 102 has a programme at the same time that must not
        // be picked for 101.
        long now = System.currentTimeMillis(), minute = 60000;
        String xml = "<tv>" + programme(101, now - 90 * minute, now - 30 * minute, "Утро")
                + programme(101, now - 30 * minute, now + 30 * minute, "Сейчас")
                + programme(102, now - 30 * minute, now + 30 * minute, "Другой канал")
                + programme(101, now + 30 * minute, now + 90 * minute, "Далее") + "</tv>";
        File file = new File(app.getFilesDir(), "xmltv.xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        Programma[] found = new Programma[1];
        // The result comes through a callback; the one-element array lets the lambda store it, and
        // the loop below pumps the looper up to 250 times, about 5 s with the 20 ms sleeps.
        new EPGParser(null).getProgrammes(file, 101, (programma, error) -> found[0] = programma);
        for (int i = 0; i < 250 && found[0] == null; i++) idle();
        assertEquals("Сейчас", found[0].getTitle());
        assertEquals("Далее", found[0].getNextProgramme());
        int percent = Integer.parseInt(found[0].getFinishedPercent());
        assertTrue(percent + "%", percent >= 49 && percent <= 51);
        assertEquals(101, found[0].getChannelId());
        // Channel 103 has no programmes, so the callback must give null; found[0] still holds the
        // earlier result, so this loop waits until it turns null.
        new EPGParser(null).getProgrammes(file, 103, (programma, error) -> found[0] = programma);
        for (int i = 0; i < 250 && found[0] != null; i++) idle();
        assertNull(found[0]);
    }

    /** A category request answered with an error status, while the channels come, shows no connection. */
    @Test
    public void categoryErrorStatusShowsNoConnection() throws Exception {
        boolean[] noConnection = {false};
        // This view records showNoConnection instead of failing, and result stays null because no
        // showResult comes; only the request whose URL ends in "Api/categories" gets a 404.
        load(false, service(ChannelService.class, "Api/categories", false), new View() {
            @Override
            public void showNoConnection() {
                noConnection[0] = true;
            }
        });
        assertTrue(noConnection[0]);
        assertNull(result);
    }

    /** The requests carry the token; this build (not a debug one) logs no request or response body. */
    @Test
    public void requestBodiesAreNotLogged() throws Exception {
        List<String> logged = new ArrayList<>();
        // A handler on the java.util.logging logger named after OkHttpClient collects what is
        // logged there during one load; no message may contain the token that load writes.
        Logger okHttp = Logger.getLogger(OkHttpClient.class.getName());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        okHttp.addHandler(handler);
        try {
            load(false);
        } finally {
            // Removed in finally, so the handler does not stay on the logger for later tests when
            // the load throws.
            okHttp.removeHandler(handler);
        }
        for (String line : logged) assertFalse(line, line.contains("demo-token-1"));
    }

    /** An answer with an error status is closed before the retry, so the retries hold no connection. */
    @Test
    public void retriesReleaseTheirConnections() throws Exception {
        // The client has only the retry interceptor, built with argument 3, and the request goes
        // to a path answered with 404. The pool must then hold exactly one connection: each error
        // answer left open before the next try would keep one more.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ClientModule().provideRetryInterceptor(3)).build();
        Request request = new Request.Builder().url(System.getProperty("gals.movie.endpoint") + "missing").build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(404, response.code());
        }
        assertEquals(1, client.connectionPool().connectionCount());
    }

    /** A database of version 5 gets the table added since when the app opens it. */
    @Test
    public void upgradeFromVersion5AddsTheAdvertisementTable() throws Exception {
        // The file is deleted and recreated empty with version 5 and no tables; opening it through
        // DatabaseHelper must leave an "advertisement" table listed in sqlite_master.
        app.deleteDatabase("gals.db");
        SQLiteDatabase old = app.openOrCreateDatabase("gals.db", Context.MODE_PRIVATE, null);
        old.setVersion(5);
        old.close();
        try (Cursor tables = new DatabaseHelper(app).getWritableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"advertisement"})) {
            assertEquals(1, tables.getCount());
        }
    }

    private static String programme(int channel, long start, long stop, String title) {
        // Times use XMLTV's "yyyyMMddHHmmss Z" form in a fixed +03:00 zone; the offset in each
        // string keeps the instant the same whatever zone the parser reads in. A start of 12:00:00
        // UTC is written with the time part 150000 and "+0300".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z");
        format.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
        return "<programme start=\"" + format.format(new Date(start)) + "\" stop=\"" + format.format(new Date(stop))
                + "\" channel=\"" + channel + "\"><title>" + title + "</title><desc>-</desc></programme>\n";
    }

    /** Loads the channels through the controller the app injects, as the logged-in demo user. */
    private void load(boolean sorted) throws Exception {
        load(sorted, null, new View());
    }

    /** The same, with the controller's channel service replaced when one is given. */
    private void load(boolean sorted, ChannelService service, View view) throws Exception {
        // commit writes synchronously, so the token is in place before the controller is injected
        // and sends its requests.
        app.getSharedPreferences("apiToken", Context.MODE_PRIVATE).edit().putString("token", "demo-token-1").commit();
        TFragment holder = new TFragment();
        GalsTvApp.get(app).getMovieSubComponent().inject(holder);
        // The controller sits in a private field of TFragment, so reflection reads it; this gives
        // the controller with the app's own injected dependencies.
        Field field = TFragment.class.getDeclaredField("channelListController");
        field.setAccessible(true);
        ChannelListController controller = (ChannelListController) field.get(holder);
        // The injector's static setter puts the given service in place of the injected one,
        // through a provider lambda.
        if (service != null) ChannelListController_MembersInjector.injectChannelService(controller, () -> service);
        // Cleared before binding, so the wait loop below stops only on this load's result.
        result = null;
        controller.bind(view);
        controller.loadChannels(sorted);
        // Up to 250 rounds of idle, about 5 s; if nothing comes, result stays null and the
        // caller's asserts fail on it.
        for (int i = 0; i < 250 && result == null; i++) idle();
    }

    /**
     * A service of the app's API on the stand-in, but the request whose URL ends in failing is
     * answered with an error status (404), or with no connection when offline.
     */
    static <T> T service(Class<T> type, String failing, boolean offline) {
        // The interceptor lets every request through except the one whose full URL ends with
        // failing, which goes to base plus "missing", a path the tests expect a 404 for, or, when
        // offline, to port 1 on the local host, where no connection can be made. The converter
        // comes from NetworkModule, so bodies are read as the app reads them. MoviesCoreTest
        // passes "none" where no request should fail.
        String base = System.getProperty("gals.movie.endpoint");
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                !chain.request().url().toString().endsWith(failing) ? chain.request()
                        : chain.request().newBuilder().url(offline ? "http://127.0.0.1:1/" : base + "missing").build())).build();
        NetworkModule module = new NetworkModule();
        return new Retrofit.Builder().baseUrl(base).client(client)
                .addConverterFactory(module.provideGsonConverterFactory(module.provideGson())).build().create(type);
    }

    private ChannelDAO dao() throws Exception {
        // A new DatabaseHelper on each call, over the app's database, so reads see what the
        // controller stored.
        return new DatabaseHelper(app).getChannelDAO();
    }

    private static List<String> names(List<Channel> channels) {
        List<String> names = new ArrayList<>();
        for (Channel channel : channels) names.add(channel.getName());
        return names;
    }

    private static void idle() throws InterruptedException {
        // Runs what is queued on the main looper, then sleeps 20 ms so background work can post
        // more.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /**
     * Stores showResult in result; goToLogin and showNoConnection fail the test, since a loaded
     * demo user must reach neither, and the error-status test overrides showNoConnection.
     */
    private class View implements BaseListView<LinkedHashMap<String, List<Channel>>> {
        @Override
        public void showResult(LinkedHashMap<String, List<Channel>> data) {
            result = data;
        }

        @Override
        public void goToLogin() {
            fail("login asked");
        }

        @Override
        public void showNoConnection() {
            fail("no connection");
        }

        @Override
        public void showNoResult() {
        }

        @Override
        public void setError(Throwable error) {
        }

        @Override
        public void showFooter(boolean show) {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }
    }
}
