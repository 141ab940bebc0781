package uz.gals.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.mobile.splash.AboutAppActivity;
import uz.gals.mobile.splash.LoginActivity;
import uz.gals.mobile.splash.MovieDetailsActivity;
import uz.gals.mobile.splash.SeasonsActivity;
import uz.gals.mobile.splash.fragments.ChannelsFragment;
import uz.gals.mobile.splash.fragments.FavoriteMoviesFragment;
import uz.gals.tvbox.AppTest;
import uz.gals.tvbox.Host;

/** Phone favourites, news and pushes, account, sign out, about and player reset (issue 17). */
public class PhoneAccountTest extends AppTest {

    /** P14: the favourites tab lists the server's favourites and opens one's details. */
    @Test
    public void favouritesOpenDetails() {
        AppCompatActivity main = accountTab(login(), 1);
        RecyclerView list = fragment(main, FavoriteMoviesFragment.class).getView().findViewById(R.id.main_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Host.visibleTexts(main).contains("Долгая дорога / The Long Road"));
        list.getChildAt(0).performClick();
        Activity details = host.settle(2000);
        assertEquals(MovieDetailsActivity.class, details.getClass());
        assertTrue(Host.visibleTexts(details).contains("Северный ветер / North Wind"));
    }

    /** P15: news items open a dialog; one with a media id offers "Открыть", which opens that serial. */
    @Test
    public void newsOpenDetails() {
        AppCompatActivity main = accountTab(login(), 2);
        RecyclerView list = main.findViewById(R.id.news_main_recycler);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        host.settle(500);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Закрыть", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        list.getChildAt(0).performClick();
        host.settle(500);
        dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.visibleTexts(main).contains("Вышли новые серии."));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity details = host.settle(2000);
        assertEquals(MovieDetailsActivity.class, details.getClass());
        assertTrue(Host.visibleTexts(details).contains("Долгая дорога / The Long Road"));
        details.findViewById(R.id.watch).performClick();
        assertEquals(SeasonsActivity.class, host.settle(1000).getClass());
        host.back();
        host.recreate().findViewById(R.id.watch).performClick();
        assertEquals(SeasonsActivity.class, host.settle(1000).getClass());
    }

    /** P15: the news page loads its list again when the user comes back to it from another page. */
    @Test
    public void newsLoadAgainOnReturn() {
        AppCompatActivity main = accountTab(login(), 2);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).select();
        host.settle(1000);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        host.settle(1000);
        RecyclerView list = main.findViewById(R.id.news_main_recycler);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** P15: a media push is stored and shown in the "new episode" dialog, which empties the store. */
    @Test
    public void pushShowsNewEpisodeDialog() throws Exception {
        Activity form = startPhone();
        OneSignal.deliver(new JSONObject().put("media", true).put("mediaId", "7").put("message", "Серия 3"));
        assertEquals(1, new DatabaseHelper(form).getNewsDAO().queryForAll().size());
        Activity main = logIn(form);
        assertTrue(Host.visibleTexts(main).contains("\u2022 Серия 3"));
        ShadowDialog.getLatestDialog().dismiss();
        OneSignal.deliver(new JSONObject().put("media", false).put("message", "Реклама"));
        OneSignal.deliver(new JSONObject().put("media", true).put("mediaId", "7").put("message", "Серия 4"));
        assertEquals(1, new DatabaseHelper(main).getNewsDAO().queryForAll().size());
        host.settle(500);
        List<String> texts = Host.visibleTexts(main);
        assertTrue(texts.contains("Вышла новая серия!"));
        assertTrue(texts.contains("\u2022 Серия 4"));
        assertEquals(0, new DatabaseHelper(main).getNewsDAO().queryForAll().size());
    }

    /** P16: the account page shows the user; About opens; sign out ends on login, also on the next start. */
    @Test
    public void accountAboutAndSignOut() {
        AppCompatActivity main = accountTab(login(), 0);
        assertTrue(Host.visibleTexts(main).contains("demo"));
        main.findViewById(R.id.about_btn).performClick();
        assertEquals(AboutAppActivity.class, host.settle(500).getClass());
        host.back();
        main.findViewById(R.id.sign_out).performClick();
        assertEquals(LoginActivity.class, host.settle(1000).getClass());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class, startPhone().getClass());
    }

    /** P17: settings reset the stored player, so the next channel play asks again. */
    @Test
    public void settingsResetPlayerChoice() {
        AppCompatActivity main = login();
        main.getSharedPreferences("apiToken", Context.MODE_PRIVATE).edit().putInt("player_type", 2).commit();
        accountTab(main, 3);
        main.findViewById(R.id.clearPlayer).performClick();
        host.settle(500);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(500);
        assertEquals(0, main.getSharedPreferences("apiToken", Context.MODE_PRIVATE).getInt("player_type", -1));
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        host.settle(2000);
        RecyclerView channels = fragment(main, ChannelsFragment.class).getView().findViewById(R.id.recycler_view);
        channels.getChildAt(0).performClick();
        host.settle(500);
        assertTrue(Host.visibleTexts(main).contains("Смотреть в плеере"));
        assertTrue(host.external.isEmpty());
    }

    /** Logs in as demo from the start (or from the login form) and returns the main screen once the ad banner has closed. */
    private AppCompatActivity login() {
        return logIn(startPhone());
    }

    private AppCompatActivity logIn(Activity form) {
        return (AppCompatActivity) logIn(form, "demo", "demo123", 6000);
    }

    /** Selects the profile tab of the bottom bar, then the account page's tab. */
    private AppCompatActivity accountTab(AppCompatActivity main, int tab) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        host.settle(500);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tab).select();
        host.settle(1000);
        return main;
    }

    private static Fragment fragment(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return child;
        }
        throw new AssertionError(type.getSimpleName());
    }
}
