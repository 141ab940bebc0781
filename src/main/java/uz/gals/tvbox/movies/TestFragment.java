package uz.gals.tvbox.movies;

import android.content.Context;

import androidx.leanback.app.BrowseFragment;

import javax.inject.Inject;

import uz.gals.android_tv.controller.IMovieController;

/**
 * Test copy of MoviesFragment. MoviesActivity creates it but never adds it.
 */
public class TestFragment extends BrowseFragment {

    @Inject
    IMovieController controller;

    @Inject
    Context context;
}
