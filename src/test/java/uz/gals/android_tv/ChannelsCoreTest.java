package uz.gals.android_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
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

import uz.gals.android_tv.controller.ChannelListController;
import uz.gals.android_tv.database.ChannelDAO;
import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.android_tv.epg.EPGParser;
import uz.gals.android_tv.epg.Programma;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.view.BaseListView;
import uz.gals.tvbox.AppTest;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.home.TFragment;

/** Core rules (issue 3): channels grouped and ordered, stored order, EPG now/next. */
public class ChannelsCoreTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LinkedHashMap<String, List<Channel>> result;

    @Test
    public void channelsComeAsAllThenByCategoryAndAreStored() throws Exception {
        load(false);
        assertEquals(Arrays.asList("All", "Новости", "Кино", "Детские"), new ArrayList<>(result.keySet()));
        assertEquals(6, result.get("All").size());
        assertEquals(Arrays.asList("Кинозал", "Кино Хит", "Местный"), names(result.get("Кино")));
        assertEquals(6, dao().getAllNotSortedChannels().size());
    }

    @Test
    public void sortedOrderSurvivesRefreshAndClears() throws Exception {
        load(false);
        Channel first = result.get("All").get(3), second = result.get("All").get(0);
        first.setLocalPosition(0);
        second.setLocalPosition(1);
        dao().createOrUpdate(first);
        dao().createOrUpdate(second);
        load(true);
        assertEquals(Arrays.asList("All"), new ArrayList<>(result.keySet()));
        assertEquals(Arrays.asList("Кино Хит", "Gals Новости"), names(result.get("All")));
        assertEquals(Arrays.asList("Кино Хит", "Gals Новости"), names(dao().getAllChannels()).subList(0, 2));
        assertEquals(4, dao().getAllNotSortedChannels().size());
        dao().clearSorting();
        assertEquals(0, dao().getAllSortedChannels().size());
    }

    @Test
    public void epgGivesTheProgrammeOnAirAndTheNextTitle() throws Exception {
        long now = System.currentTimeMillis(), minute = 60000;
        String xml = "<tv>" + programme(101, now - 90 * minute, now - 30 * minute, "Утро")
                + programme(101, now - 30 * minute, now + 30 * minute, "Сейчас")
                + programme(102, now - 30 * minute, now + 30 * minute, "Другой канал")
                + programme(101, now + 30 * minute, now + 90 * minute, "Далее") + "</tv>";
        File file = new File(app.getFilesDir(), "xmltv.xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        Programma[] found = new Programma[1];
        new EPGParser(null).getProgrammes(file, 101, (programma, error) -> found[0] = programma);
        for (int i = 0; i < 250 && found[0] == null; i++) idle();
        assertEquals("Сейчас", found[0].getTitle());
        assertEquals("Далее", found[0].getNextProgramme());
        int percent = Integer.parseInt(found[0].getFinishedPercent());
        assertTrue(percent + "%", percent >= 49 && percent <= 51);
        assertEquals(101, found[0].getChannelId());
        new EPGParser(null).getProgrammes(file, 103, (programma, error) -> found[0] = programma);
        for (int i = 0; i < 250 && found[0] != null; i++) idle();
        assertNull(found[0]);
    }

    private static String programme(int channel, long start, long stop, String title) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z");
        format.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
        return "<programme start=\"" + format.format(new Date(start)) + "\" stop=\"" + format.format(new Date(stop))
                + "\" channel=\"" + channel + "\"><title>" + title + "</title><desc>-</desc></programme>\n";
    }

    /** Loads the channels through the controller the app injects, as the logged-in demo user. */
    private void load(boolean sorted) throws Exception {
        app.getSharedPreferences("apiToken", Context.MODE_PRIVATE).edit().putString("token", "demo-token-1").commit();
        TFragment holder = new TFragment();
        GalsTvApp.get(app).getMovieSubComponent().inject(holder);
        Field field = TFragment.class.getDeclaredField("channelListController");
        field.setAccessible(true);
        ChannelListController controller = (ChannelListController) field.get(holder);
        result = null;
        controller.bind(new View());
        controller.loadChannels(sorted);
        for (int i = 0; i < 250 && result == null; i++) idle();
    }

    private ChannelDAO dao() throws Exception {
        return new DatabaseHelper(app).getChannelDAO();
    }

    private static List<String> names(List<Channel> channels) {
        List<String> names = new ArrayList<>();
        for (Channel channel : channels) names.add(channel.getName());
        return names;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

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
