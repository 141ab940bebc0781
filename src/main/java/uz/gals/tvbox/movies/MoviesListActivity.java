/*
 * Hosts the movie grid screen: it reads a filter number, a mode string and a category from the
 * launching intent, or from saved state on recreation, builds a MoviesListFragment from them and
 * adds it only on the first launch. onSaveInstanceState writes filter and mode back under the same
 * keys that onCreate reads.
 */
package uz.gals.tvbox.movies;

import android.os.Bundle;

import uz.gals.android_tv.model.Category;
import uz.gals.tvbox.base.BaseTvActivity;

public class MoviesListActivity extends BaseTvActivity {

    int filter = -1;
    String mode = "";
    MoviesListFragment moviesListFragment;
    Category category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            filter = getIntent().getIntExtra("Filter", -1);
            mode = getIntent().getStringExtra("Mode");
            category = getIntent().getParcelableExtra("Category");

        } else {
            filter = savedInstanceState.getInt("Filter", -1);
            mode = savedInstanceState.getString("Mode");
            // Category is not put into the bundle, so on recreation it is read again from the
            // intent, which the recreated activity still holds.
            category = getIntent().getParcelableExtra("Category");
        }

        moviesListFragment = MoviesListFragment.newInstance(filter, mode, category);
        // On recreation the system restores the fragment added at the first launch.
        if (savedInstanceState == null)
            addFragment(moviesListFragment);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Filter", filter);
        outState.putString("Mode", mode);
    }

}
