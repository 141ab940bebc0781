package uz.gals.tvbox.movies;

import android.os.Bundle;

import uz.gals.tvbox.base.BaseTvActivity;

public class MoviesActivity extends BaseTvActivity {

    private MoviesFragment homeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        homeFragment = MoviesFragment.newInstance();

        TestFragment TESTFRAGMENT = new TestFragment();
        // Only homeFragment is added. MoviesFragment casts its host to BaseTvActivity in onAttach,
        // and this class satisfies that.
        addFragment(homeFragment);
    }
}
