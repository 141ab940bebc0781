/*
 * Hosts an EpisodesFragment built from the season and movie parcelable extras of the starting
 * intent.
 */
package uz.gals.tvbox.season;

import android.content.Intent;
import android.os.Bundle;

import uz.gals.android_tv.model.Season;
import uz.gals.tvbox.base.BaseTvActivity;

public class EpisodesActivity extends BaseTvActivity {
    private EpisodesFragment episodesFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read under the keys "season" and "movie"; a missing extra is passed on as
        // null.
        episodesFragment = EpisodesFragment.newInstance(getIntent().getParcelableExtra("season"),
                getIntent().getParcelableExtra("movie"));
        addFragment(episodesFragment);
    }

    public static Intent newIntent(Season season) {
        // Only the season extra is set here; the intent names no target class and carries no
        // "movie" extra.
        Intent intent = new Intent();
        intent.putExtra("season", season);
        return intent;
    }
}
