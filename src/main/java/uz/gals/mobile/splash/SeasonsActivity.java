/*
 * Shows a serial's episodes as swipeable tabs, built from the MovieModel passed in the "movie"
 * extra. onCreate sets the toolbar title from the "title" extra and wires a ViewPagerAdapter to
 * the pager and tab strip, then fills that adapter in initData. setViewPager must come first
 * because initData adds to the adapter it creates. When the model has seasons, each one becomes a
 * tab titled with its name. Otherwise a non-empty file list becomes one tab with a fixed title,
 * and with neither the pager gets no tabs.
 */
package uz.gals.mobile.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.Season;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.ViewPagerAdapter;
import uz.gals.mobile.splash.fragments.ContentListFragment;

public class SeasonsActivity extends AppCompatActivity {
    /**
     * Episodes grouped by season id and filled in initData; keys are each Content's season id,
     * plus one for file-list content.
     */
    HashMap<Integer, List<Content>> seasons = new HashMap<>();
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private MovieModel movieModel;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Puts the title in its own extra as well as the whole parcelable model; initToolbar reads the
     * title, initData reads the model.
     */
    public static Intent newIntent(Context context, MovieModel movieModel) {
        Intent intent = new Intent(context, SeasonsActivity.class);
        intent.putExtra("title", movieModel.getTitle());
        intent.putExtra("movie", movieModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seasons);
        initToolbar();
        setViewPager();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initData() {
        // Assumes the "movie" extra is present; without it, getSeasons is called on null and
        // throws.
        movieModel = getIntent().getParcelableExtra("movie");
        List<List<Content>> allSeasons = new ArrayList<>();
        int seasonSize = movieModel.getSeasons().size();
        if (movieModel.getSeasons().size() != 0) {
            for (int i = 0; i < seasonSize; i++) {
                allSeasons.add(movieModel.getSeasons().get(i).getEpisodes());
            }
            // Regroups episodes by the season id each Content carries, not by which Season list
            // held it.
            for (int i = 0; i < seasonSize; i++) {
                for (Content content : allSeasons.get(i)) {
                    if (!seasons.containsKey(content.getSeasonId()))
                        seasons.put(content.getSeasonId(), new ArrayList<>());
                    seasons.get(content.getSeasonId()).add(content);
                }
            }
        } else if (movieModel.getFileList().size() != 0) {
            allSeasons.add(movieModel.getFileList());
            for (Content content : allSeasons.get(0)) {
                // File-list content is shifted up by one: a Content with season id 0 is stored
                // under key 1.
                if (!seasons.containsKey(content.getSeasonId() + 1))
                    seasons.put(content.getSeasonId() + 1, new ArrayList<>());
                seasons.get(content.getSeasonId() + 1).add(content);
            }
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (movieModel.getSeasons().size() != 0) {
            for (Season s : movieModel.getSeasons()) {
                titles.add(s.getName());
                // The cast needs getEpisodes to return an ArrayList at run time.
                fragments.add(ContentListFragment.newInstance(s.getId(), (ArrayList<Content>) s.getEpisodes(), movieModel));
            }
        } else if (movieModel.getFileList().size() != 0) {
            titles.add("Все эпизоды");
            // The single file-list tab is given id 1.
            fragments.add(ContentListFragment.newInstance(1, movieModel.getFileList(), movieModel));

        }
        // Titles and fragments are built in step, so tab i gets title i.
        viewPagerAdapter.addAllTitles(titles);
        viewPagerAdapter.addAllFragments(fragments);

    }


    private void setViewPager() {
        viewPager = findViewById(R.id.pager);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout = findViewById(R.id.tab);
        // The tab strip follows the pager's adapter, which stays empty until initData fills it.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Title comes from the "title" extra set by newIntent.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
    }
}
