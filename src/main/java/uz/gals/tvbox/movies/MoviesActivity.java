package uz.gals.tvbox.movies;

import android.os.Bundle;

import uz.gals.tvbox.base.BaseTvActivity;

public class MoviesActivity extends BaseTvActivity {

    private MoviesFragment moviesFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        moviesFragment = MoviesFragment.newInstance();

        TestFragment testFragment = new TestFragment();
        // Only moviesFragment is added. MoviesFragment casts its host to BaseTvActivity in onAttach,
        // and this class satisfies that.
        addFragment(moviesFragment);
    }
}
