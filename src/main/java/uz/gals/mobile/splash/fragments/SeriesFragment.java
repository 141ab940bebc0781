/*
 * Shows a series page with latest, popular and category rows in a SeriesPageAdapter, filled by
 * MoviesController.loadAllTv("serials"). The controller is bound in onAttach and unbound only in
 * onDestroy, so it stays bound across view recreations. Loading starts the first time the fragment
 * becomes visible to the user, and the retry button starts it again. The adapter's lists are saved
 * as a TvHomePage under "Movies" and restored after recreation. Adapter clicks open MoviesActivity
 * or MovieDetailsActivity, always passing "serials".
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import uz.gals.android_tv.controller.MoviesController;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.networking.models.TvHomePage;
import uz.gals.android_tv.view.MoviesView;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.SeriesPageAdapter;
import uz.gals.mobile.base.BaseFragment;
import uz.gals.mobile.listeners.CategoryClickListener;
import uz.gals.mobile.listeners.MoreClickListener;
import uz.gals.mobile.listeners.MovieClickListener;
import uz.gals.mobile.splash.LoginActivity;
import uz.gals.mobile.splash.MovieDetailsActivity;
import uz.gals.mobile.splash.MoviesActivity;
import uz.gals.tvbox.GalsTvApp;

public class SeriesFragment extends BaseFragment implements MoviesView<TvHomePage>, MovieClickListener,
        MoreClickListener, CategoryClickListener {

    public static final String TAG = SeriesFragment.class.getSimpleName();

    /**
     * Found in onViewCreated; the MoviesView callbacks use them without null checks.
     */
    protected RecyclerView mainRecycler;
    protected LinearLayout noConnection;
    protected ProgressBar progressBar;
    protected Button retry;

    @Inject
    SeriesPageAdapter adapter;
    @Inject
    Context context;
    @Inject
    MoviesController controller;

    /**
     * Set to true only after a load has actually been started and never reset in this class, so
     * automatic loading happens at most once per instance.
     */
    private boolean isContentLoaded = false;

    public SeriesFragment() {
    }

    public static SeriesFragment newInstance() {
        return new SeriesFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unbind in onDestroy rather than onDestroyView, so results may arrive while
        // no view exists.
        controller.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.unbind();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        noConnection = view.findViewById(R.id.no_connection);
        progressBar = view.findViewById(R.id.progress_bar);
        retry = view.findViewById(R.id.retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry ignores isContentLoaded and always reloads.
                controller.loadAllTv("serials");
            }
        });

        initRecyclerView(view);
    }

    private void initRecyclerView(View view) {
        mainRecycler = view.findViewById(R.id.main_recycler);
        // The adapter is attached before its listeners are set; all three listeners point back to
        // this fragment.
        mainRecycler.setAdapter(adapter);
        mainRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter.setListenerMovie(this);
        adapter.setListenerMore(this);
        adapter.setListenerCategory(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // State is restored only on recreation, and it depends on the "Movies" key written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            TvHomePage tvHomePage = savedInstanceState.getParcelable("Movies");
            adapter.setLatestMovies(tvHomePage.getLatestMovies());
            adapter.setPopularMovies(tvHomePage.getPopularMovies());
            adapter.setCategories(tvHomePage.getCategories());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's three current lists so that a recreated fragment can show them
        // without a reload.
        outState.putParcelable("Movies", new TvHomePage(adapter.getLatestMovies(), adapter.getPopularMovies(), adapter.getCategories()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void injectDependencies(GalsTvApp app) {
        app.getMovieSubComponent().inject(this);
    }

    @Override
    public boolean hasData() {
        return false;
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void showError(Throwable e) {
    }

    @Override
    public void showNoConnection() {
        // Hides the list as well, so that only the no-connection view and its retry button remain
        // visible.
        noConnection.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Passes the extra "key" with value 1 to LoginActivity.
        intent.putExtra("key", 1);
        startActivity(intent);
    }

    @Override
    public void show(TvHomePage page) {
        noConnection.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.VISIBLE);
        adapter.setPopularMovies(page.getPopularMovies());
        adapter.setLatestMovies(page.getLatestMovies());
        adapter.setCategories(page.getCategories());
    }

    @Override
    public void onMoreClick(int moreType) {
        // moreType is passed through unchanged with an empty category id.
        startActivity(MoviesActivity.newIntent(getActivity(), moreType, "", "serials"));
    }

    @Override
    public void onMovieClick(MovieModel movie) {
        startActivity(MovieDetailsActivity.newIntent(getActivity(), movie, "serials"));
    }

    @Override
    public void onCategoryClick(Category category) {
        // Category clicks use type 1 with the id as text; for example, category 7 is passed as
        // "7".
        startActivity(MoviesActivity.newIntent(getActivity(), 1, String.valueOf(category.getId()), "serials"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads only on the first transition to visible.
        if (isVisibleToUser && !isContentLoaded) {
            // The hint can arrive before attach or injection. If this guard fails, the flag stays
            // false and a later visible hint tries again.
            if (controller != null && getActivity() != null) {

                controller.loadAllTv("serials");

                isContentLoaded = true;
            }
        }
    }
}
