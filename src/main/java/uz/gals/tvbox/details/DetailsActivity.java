/*
 * Hosts the movie details fragment, choosing how to build it from the launch extras, and releases
 * the app's movies subcomponent when the activity finishes.
 */
package uz.gals.tvbox.details;

import android.os.Bundle;

import uz.gals.android_tv.model.MovieModel;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.base.BaseTvActivity;

public class DetailsActivity extends BaseTvActivity {

    public static final String SHARED_ELEMENT_NAME = "hero";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Intent must carry extras or this throws. A missing "favorite" reads as 0, and that
        // id is used only when no movie parcel is present.
        MovieModel movie = getIntent().getExtras().getParcelable("movie");
        int movieFavoriteId = getIntent().getExtras().getInt("favorite");

        if (movie == null) {
            addFragment(MovieDetailsFragment.newInstance(movieFavoriteId));
        } else {
            addFragment(MovieDetailsFragment.newInstance(movie));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Tied to finish rather than onDestroy, so it runs when the activity is asked to close,
        // not when it is recreated.
        GalsTvApp.get(this).releaseMoviesSubComponent();
    }
}
