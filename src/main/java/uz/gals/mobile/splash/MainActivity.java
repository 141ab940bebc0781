/*
 * Hosts the main screen: a toolbar, a swipeable pager of four content fragments and a bottom tab
 * bar that stay in step with each other. onCreate injects preferences, builds or reuses the
 * fragments, attaches them to the pager and then wires the tab bar. It also starts an EPG refresh
 * when the stored last-update time is older than the threshold. While resumed, it listens for a
 * local "showNewPush" broadcast and shows any stored push messages in a dialog, clearing them
 * afterwards.
 */
package uz.gals.mobile.splash;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.MyViewPager;
import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.android_tv.epg.EPGParser;
import uz.gals.android_tv.model.PushMessage;
import uz.gals.android_tv.view.MainView;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.ViewPagerAdapter;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.mobile.splash.fragments.AccountMainFragment;
import uz.gals.mobile.splash.fragments.ChannelsMainFragment;
import uz.gals.mobile.splash.fragments.MoviesFragment;
import uz.gals.mobile.splash.fragments.SeriesFragment;
import uz.gals.mobile.splash.fragments.TestFragment;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

/**
 * Acts as the MainView for progress callbacks and as the tab listener that drives the pager.
 */
public class MainActivity extends BaseActivity implements MainView, BottomNavigationBar.OnTabSelectedListener {
    ViewPagerAdapter adapter;
    Toolbar toolbar;

    MoviesFragment moviesFragment;
    SeriesFragment seriesFragment;
    ChannelsMainFragment channelsFragment;
    AccountMainFragment accountFragment;
    TestFragment testFragment;


    BottomNavigationBar bottomNavigationBar;
    int lastSelectedPosition = 0;

    MyViewPager viewPager;

    /**
     * Set by the inject call in onCreate; null until then.
     */
    @Inject
    AppSharedPreferences appSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the EPGParser lines below, which read appSharedPreferences.
        GalsTvApp.get(this).getMovieSubComponent().inject(this);
        setContentView(R.layout.activity_main);
        initToolbar();
        // Fragments must exist before setupViewPager adds them to the adapter.
        initFragment(savedInstanceState);

        setupViewPager();
        // The page listener set up earlier calls bottomNavigationBar.selectTab, so the bar has to
        // be assigned before any page change is delivered.
        initBottomNavigation();

        EPGParser parser = new EPGParser(appSharedPreferences);
        long epgLastUpdate = appSharedPreferences.getLongData("EPG_LAST_UPDATE");
        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed milliseconds are compared to 72,000,000; for example, 21 hours is 75,600,000 ms,
        // so the update runs, while 19 hours is 68,400,000 ms, so it is skipped.
        if (currentTimeMillis - epgLastUpdate > 72000000) { // 20 hours
            parser.update(getApplicationContext());
        }

    }


    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.logo);

    }


    private void setupViewPager() {
        viewPager = findViewById(R.id.view_pager);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Insertion order fixes each page index and must match the tab order added in
        // initBottomNavigation: movies 0, series 1, channels 2, account 3.
        adapter.addFragment(moviesFragment);
        adapter.addFragment(seriesFragment);
        adapter.addFragment(channelsFragment);
        adapter.addFragment(accountFragment);
        viewPager.setAdapter(adapter);

        // Limits how many pages on either side of the current one the pager keeps alive instead of
        // tearing down.
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes rather than taps a tab.
                bottomNavigationBar.selectTab(position);
                // Marks the newly shown page visible; pages start with the hint set to false in
                // initFragment.
                adapter.getItem(position).setUserVisibleHint(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    private void initBottomNavigation() {
        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setActiveColor(R.color.colorAccent);
        bottomNavigationBar.setInActiveColor(R.color.white);
        bottomNavigationBar.setBarBackgroundColor(R.color.colorPrimary);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        // Four items in the same order as the adapter pages, so a tab position maps directly to a
        // pager index.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.ic_local_movies_white_24dp, R.string.movies))
                .addItem(new BottomNavigationItem(R.drawable.ic_camera_roll_white_24dp, R.string.serials))
                .addItem(new BottomNavigationItem(R.drawable.ic_tv_black_24, R.string.tv))
                .addItem(new BottomNavigationItem(R.drawable.ic_account_circle_white_24dp, R.string.profile))
                .initialise();
        bottomNavigationBar.setTabSelectedListener(this);
    }

    /**
     * Reuses any fragment the fragment manager already holds under each class's TAG and creates a
     * new one only when the lookup returns null, so a recreated activity does not build
     * duplicates.
     */
    private void initFragment(Bundle savedInstanceState) {
        moviesFragment = (MoviesFragment) getSupportFragmentManager().findFragmentByTag(MoviesFragment.TAG);
        if (moviesFragment == null) {
            moviesFragment = MoviesFragment.newInstance();
        }

        seriesFragment = (SeriesFragment) getSupportFragmentManager().findFragmentByTag(SeriesFragment.TAG);
        if (seriesFragment == null) {
            seriesFragment = SeriesFragment.newInstance();
        }

        channelsFragment = (ChannelsMainFragment) getSupportFragmentManager().findFragmentByTag(ChannelsMainFragment.TAG);
        if (channelsFragment == null) {
            channelsFragment = ChannelsMainFragment.newInstance();
        }

        accountFragment = (AccountMainFragment) getSupportFragmentManager().findFragmentByTag(AccountMainFragment.TAG);
        if (accountFragment == null) {
            accountFragment = AccountMainFragment.newInstance();
        }

        testFragment = (TestFragment) getSupportFragmentManager().findFragmentByTag(TestFragment.TAG);
        if (testFragment == null)
            testFragment = new TestFragment();

        // Starts these pages hidden until the pager selects them; the account fragment's hint is
        // not reset here.
        moviesFragment.setUserVisibleHint(false);
        seriesFragment.setUserVisibleHint(false);
        channelsFragment.setUserVisibleHint(false);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    protected void injectDependencies(GalsTvApp app, AppTvComponent appTvComponent) {

    }

    /**
     * Drops the movie, user and channel subcomponents held by the app object.
     */
    @Override
    protected void releaseSubComponents(GalsTvApp app) {
        app.releaseMovieSubComponent();
        app.releaseUserSubComponent();
        app.releaseChannelSubComponent();
    }

    @Override
    public void showProgress() {
        // progressBar is not declared in this class, so it comes from BaseActivity.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNoConnection() {

    }

    @Override
    public void onTabSelected(int position) {
        lastSelectedPosition = position;
        viewPager.setCurrentItem(position);
        // Position 3 is the account page, shown without the action bar; every other page shows it
        // again.
        if (position == 3)
            getSupportActionBar().hide();
        else
            getSupportActionBar().show();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item opens an activity, but true is returned for every item.
        if (item.getItemId() == R.id.app_bar_search)
            startActivity(SearchActivity.newIntent(this, 0, null));

        return true;
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast whose action is not "showNewPush" is ignored.
            if ("showNewPush".equals(intent.getAction()))
                showNewPushes();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Shows anything stored while the activity was in the background, then listens for new
        // arrivals.
        showNewPushes();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("showNewPush"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver registered in onResume, so broadcasts are only handled while
        // resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Reads every stored PushMessage row and, if there are any, shows their texts in one dialog,
     * each on its own line after a bullet, and then deletes all rows.
     */
    private void showNewPushes() {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        try {
            List<PushMessage> pushes = databaseHelper.getNewsDAO().queryForAll();
            // With no rows, no dialog is shown and nothing is deleted.
            if (pushes.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();

                for (PushMessage pushMessage : pushes) {
                    stringBuffer.append("\u2022 ");
                    stringBuffer.append(pushMessage.getMessage());
                    stringBuffer.append("\n");
                }
                new AlertDialog.Builder(this)
                        .setMessage(stringBuffer.toString())
                        .setTitle("Вышла новая серия!")
                        .setNeutralButton("Закрыть", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    databaseHelper.getNewsDAO().deleteBuilder().delete();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();

                // Rows are cleared as soon as the dialog is shown, so the same messages are not
                // shown again on the next resume.
                databaseHelper.getNewsDAO().deleteBuilder().delete();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
