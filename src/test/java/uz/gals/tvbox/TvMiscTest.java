/*
 * Drives the TV app end to end under Robolectric for search, news, pushes, the player choice, the
 * about screen, the exit prompt and start on boot. Most tests log in as demo through the inherited
 * logInTv and then act on real views, calling host.settle after each step so posted work and
 * activity starts finish before the next assertion. The helpers find a view by its shown text or
 * by its class with depth-first walks of the decor view. clickText hands list rows to their
 * AbsListView and clicks other views directly. The boot test instead starts from Start.device and
 * sends broadcasts.
 */
package uz.gals.tvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.ListRow;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import com.onesignal.OneSignal;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.tvbox.about.AboutActivity;
import uz.gals.tvbox.confirm.ConfirmationActivity;
import uz.gals.tvbox.details.DetailsActivity;
import uz.gals.tvbox.home.HomeFragment;
import uz.gals.tvbox.home.HomeTvActivity;
import uz.gals.tvbox.home.SettingsActivity;
import uz.gals.tvbox.login.LoginActivity;
import uz.gals.tvbox.presenter.movie.MovieCardView;
import uz.gals.tvbox.search.SearchActivity;
import uz.gals.tvbox.search.SearchFragment;

/** TV search, news and pushes, player reset, about, exit and autostart (issue 13). */
public class TvMiscTest extends AppTest {

    @Test
    public void searchFindsMovieAndOpensDetails() {
        // Opens search through the title view's search affordance of the home fragment, the same
        // path a remote's search key press takes on screen.
        homeFragment(home()).getTitleViewAdapter().getSearchAffordanceView().performClick();
        Activity search = host.settle(1000);
        assertEquals(SearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.lb_search_text_editor)).setText("ветер");
        // Idles the main looper a full second so any delayed work posted by the text change runs
        // before the results adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.settle(1000);
        SearchFragment fragment = (SearchFragment) search.getFragmentManager().findFragmentById(R.id.tv_frame_content);
        // The first results row must hold exactly one card for this query.
        ListRow row = (ListRow) fragment.getResultsAdapter().get(0);
        assertEquals(1, row.getAdapter().size());
        // Clicks the first MovieCardView found depth-first in the search window, which is the only
        // result.
        find(search.getWindow().getDecorView(), MovieCardView.class).performClick();
        Activity details = host.settle(1000);
        assertEquals(DetailsActivity.class, details.getClass());
        // The details screen gets the movie as the parcelable "movie" extra, so its id shows which
        // card was opened.
        assertEquals(1, ((MovieModel) details.getIntent().getParcelableExtra("movie")).getId());
    }

    @Test
    public void newsItemOpensItsContent() {
        Activity home = page(home(), 3);
        // Index 0 picks the first view that shows this exact text.
        clickText(home, "Обновление каналов", 0);
        host.settle(500);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Закрыть", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // This news item has no content to open, so its dialog offers only the positive close
        // button and hides the negative one.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        clickText(home, "Новый сезон", 0);
        host.settle(500);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second item's dialog shows its body text, and its positive button opens the linked
        // movie, checked below as id 7.
        assertTrue(Host.visibleTexts(home).contains("Вышли новые серии."));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity details = host.settle(1000);
        assertEquals(DetailsActivity.class, details.getClass());
        assertEquals(7, ((MovieModel) details.getIntent().getParcelableExtra("movie")).getId());
    }

    @Test
    public void mediaPushIsShownOnHome() throws Exception {
        Activity home = home();
        // A push with media false must show no dialog; a push with media true and a mediaId must.
        OneSignal.deliver(new JSONObject().put("media", false).put("message", "Скидки"));
        host.settle(500);
        assertNull(ShadowDialog.getLatestDialog());
        OneSignal.deliver(new JSONObject().put("media", true).put("mediaId", "7").put("message", "Долгая дорога: 2 серия"));
        host.settle(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The message is listed with a bullet prefix.
        assertTrue(Host.visibleTexts(home).contains("• Долгая дорога: 2 серия"));
    }

    @Test
    public void clearPlayerResetsTheChoice() {
        Activity home = page(home(), 4);
        // Reads and writes the same "apiToken" preference file the app uses, so setPlayerType here
        // is what the settings screen sees.
        AppSharedPreferences prefs = new AppSharedPreferences(home.getSharedPreferences("apiToken", Context.MODE_PRIVATE));
        prefs.setPlayerType(2);
        clickText(home, "Настройки", 1);
        Activity settings = host.settle(1000);
        assertEquals(SettingsActivity.class, settings.getClass());
        // Negative runs first: it must leave the stored value at 2. Positive then resets it to 0.
        // The reverse order would reset first and hide whether negative kept the value.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            clickText(settings, settings.getString(R.string.pref_clear_player), 0);
            host.settle(500);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            host.settle(500);
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE ? 2 : 0, prefs.getPlayerType());
        }
    }

    @Test
    public void aboutShowsAppAndDevelopers() {
        // Header position 4 is the page holding "Инфо" and "Настройки".
        clickText(page(home(), 4), "Инфо", 0);
        Activity about = host.settle(1000);
        assertEquals(AboutActivity.class, about.getClass());
        View root = about.getWindow().getDecorView();
        // Both link clicks must leave the app as external intents, checked below as two recorded
        // entries.
        root.findViewById(R.id.link_gals).performClick();
        clickText(about, "Разработчики", 0);
        host.settle(500);
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_comp).getVisibility());
        about.findViewById(R.id.link_dev).performClick();
        clickText(about, "О приложении", 0);
        host.settle(500);
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_app).getVisibility());
        assertEquals(2, host.external.size());
        assertEquals(Intent.ACTION_VIEW, host.external.get(1).getAction());
        // The two links must point to different data.
        assertFalse(host.external.get(0).getData().equals(host.external.get(1).getData()));
    }

    @Test
    public void backOnHeadersAsksBeforeExit() {
        Activity home = home();
        // Back on the home headers opens a confirmation screen instead of leaving.
        Activity confirm = host.back();
        assertEquals(ConfirmationActivity.class, confirm.getClass());
        // Guided action 2 returns to home and keeps it; action 1, below, finishes it.
        guided(confirm, 2);
        assertEquals(home, host.settle(500));
        assertFalse(home.isFinishing());
        guided(host.back(), 1);
        assertNull(host.settle(500));
        // Either state counts, since the activity may already be torn down when checked.
        assertTrue(home.isFinishing() || home.isDestroyed());
    }

    @Test
    public void bootStartsAppOnlyOnAmlogicWithAutostart() {
        // Three broadcasts are sent, and only the last one, with autostart on and the first
        // manufacturer string, may start the app. The first has autostart off and the second has
        // the other manufacturer, so each checks one condition alone.
        Start.device(true);
        Context app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("Amlogic");
        // commit writes at once, so the receiver reads the new value when the broadcast arrives.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("autostart", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(host.settle(500));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("autostart", true).commit();
        ShadowBuild.setManufacturer("Xiaomi");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(host.settle(500));
        ShadowBuild.setManufacturer("Amlogic");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Starting from boot lands on the login screen, since no one is logged in.
        assertEquals(LoginActivity.class, host.settle(2000).getClass());
    }

    /** Clicks the guided action with the given id on a guided-step screen. */
    private static void guided(Activity activity, long id) {
        // The current step comes from the activity's fragment manager, so this only works on a
        // screen built from GuidedStepFragment.
        GuidedStepFragment step = GuidedStepFragment.getCurrentGuidedStepFragment(activity.getFragmentManager());
        // Calls the click handler directly with the action found by id, skipping the action's
        // view.
        step.onGuidedActionClicked(step.findActionById(id));
    }

    /** Clicks the clickable view around the (index)th text shown as given. */
    private static void clickText(Activity activity, String text, int index) {
        // The index sits in a one-element array so each recursive call shares and counts down the
        // same counter.
        View view = findText(activity.getWindow().getDecorView(), text, new int[] {index});
        // Climbs from the text to the nearest ancestor that has a click listener or is a direct
        // child of an AbsListView. List items often have no listener of their own.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof android.widget.AbsListView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof android.widget.AbsListView) {
            android.widget.AbsListView list = (android.widget.AbsListView) view.getParent();
            // List items go through performItemClick at their adapter position, which is what the
            // list's item listener expects.
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
    }

    private static View findText(View root, String text, int[] index) {
        // The counter drops only on a text match. With index 1, the first match turns 1 into 0 and
        // is skipped, and the second match sees 0 and is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && index[0]-- == 0) {
            return root;
        }
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text, index);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view of the given class under root, else null. */
    private static <T extends View> T find(View root, Class<T> cls) {
        // Depth-first pre-order search in which root itself counts, so the first match in layout
        // order wins.
        if (cls.isInstance(root)) return cls.cast(root);
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    private static HomeFragment homeFragment(Activity home) {
        // Home hosts its fragment in tv_frame_content; the cast fails if another fragment is
        // there.
        return (HomeFragment) home.getFragmentManager().findFragmentById(R.id.tv_frame_content);
    }

    /** Selects the home header at the given position and returns home once its page shows. */
    private Activity page(Activity home, int position) {
        // false selects without smooth scrolling; settle then lets the page for that header load.
        homeFragment(home).setSelectedPosition(position, false);
        return host.settle(1000);
    }

    /** Logs in as demo from the start and returns the home screen. */
    private Activity home() {
        // Both the credentials and the class check make every test that uses this helper start
        // from a logged-in home screen.
        Activity home = logInTv("demo", "demo123");
        assertEquals(HomeTvActivity.class, home.getClass());
        return home;
    }
}
