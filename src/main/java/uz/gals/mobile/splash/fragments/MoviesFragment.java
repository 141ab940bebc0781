/*
 * Builds the movie home page, with latest and popular movies plus categories in one vertical list,
 * and routes taps to the details, list and category screens. The fragment binds to an injected
 * movie controller in onAttach and unbinds in onDestroy. The controller's load of the "movie" page
 * reports back through showProgress, hideProgress, showNoConnection, show, showError or
 * navigateToLogin. On recreation the page saved to the Bundle in onSaveInstanceState is fed back
 * to the adapter instead of being loaded again.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.controller.IMovieController;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.networking.models.TvHomePage;
import uz.gals.android_tv.view.MoviesView;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.MoviePageAdapter;
import uz.gals.mobile.base.BaseFragment;
import uz.gals.mobile.listeners.CategoryClickListener;
import uz.gals.mobile.listeners.MoreClickListener;
import uz.gals.mobile.listeners.MovieClickListener;
import uz.gals.mobile.listeners.NoConnectionListener;
import uz.gals.mobile.splash.AdBannerActivity;
import uz.gals.mobile.splash.CategoriesListActivity;
import uz.gals.mobile.splash.LoginActivity;
import uz.gals.mobile.splash.MainActivity;
import uz.gals.mobile.splash.MovieDetailsActivity;
import uz.gals.mobile.splash.MoviesActivity;
import uz.gals.tvbox.GalsTvApp;

public class MoviesFragment extends BaseFragment implements NoConnectionListener, MoviesView<TvHomePage>, MovieClickListener, MoreClickListener, CategoryClickListener {
    public static final String TAG = MoviesFragment.class.getSimpleName();

    protected LinearLayout noConnection;
    protected ProgressBar progressBar;
    protected RecyclerView mainRecycler;
    protected Button retry;

    @Inject
    MoviePageAdapter adapter;
    @Inject
    Context context;
    @Inject
    IMovieController controller;

    public static MoviesFragment newInstance() {
        MoviesFragment f = new MoviesFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // controller must already be injected here, or bind throws NullPointerException.
        controller.bind(this);
    }

    @Override
    public boolean hasData() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with bind in onAttach.
        controller.unbind();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noConnection = view.findViewById(R.id.no_connection);
        progressBar = view.findViewById(R.id.progress_bar);
        retry = view.findViewById(R.id.retry);
        // Retry asks for the "movie" page again; the result arrives through the same view
        // callbacks as the first load.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        controller.loadAllTv("movie");
                    }
                }).run();
            }
        });
        // initRecyclerView assigns mainRecycler, which onActivityCreated, show and
        // showNoConnection use afterwards.
        initRecyclerView(view);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation the page is rebuilt from the Bundle written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mainRecycler.setVisibility(View.VISIBLE);

            // The "Movies" key must match onSaveInstanceState; its three lists go back into the
            // adapter just as they were saved.
            TvHomePage page = savedInstanceState.getParcelable("Movies");
            adapter.setLatestMovies(page.getLatestMovies());
            adapter.setPopularMovies(page.getPopularMovies());
            adapter.setCategories(page.getCategories());
        } else {
            // A first start with no saved state loads the movie page through the controller.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    controller.loadAllTv("movie");
                }
            }).run();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's current lists, even when no page has loaded yet.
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
    public void onConnectionFail() {
        noConnection.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnectionSucceed() {
        noConnection.setVisibility(View.GONE);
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
    public void showNoConnection() {
        // Hiding the list here is undone only by a later successful show.
        noConnection.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
    }

    @Override
    public void navigateToLogin() {
        // The host must be MainActivity, or this cast throws ClassCastException. The host is
        // finished after LoginActivity starts, so back does not return to it.
        MainActivity activity = (MainActivity) getActivity();
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(intent);
        activity.finish();
    }

    @Override
    public void show(TvHomePage page) {
        noConnection.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.VISIBLE);
        adapter.setPopularMovies(page.getPopularMovies());
        adapter.setLatestMovies(page.getLatestMovies());
        adapter.setCategories(page.getCategories());
        // Every successful page display also opens the ad banner screen, including one that
        // follows a retry.
        startActivity(new Intent(context, AdBannerActivity.class));
    }

    @Override
    public void showError(Throwable t) {
        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMoreClick(int moreType) {
        // MORE_CATEGORY opens the category list; any other type opens MoviesActivity for that type
        // with an empty category id.
        if (moreType != Constants.MORE_CATEGORY)
            startActivity(MoviesActivity.newIntent(getActivity(), moreType, "", "movie"));
        else if (moreType == Constants.MORE_CATEGORY)
            startActivity(CategoriesListActivity.newIntent(getActivity(), "movie"));
    }

    @Override
    public void onMovieClick(MovieModel movie) {
        // Serials mode needs at least one season and no direct content: 3 seasons with 0 contents
        // gives "serials", while 3 seasons with 1 content, or 0 seasons, gives "movie". Both lists
        // must be non-null.
        String mode = movie.getSeasons().size() != 0 && movie.getContentList().size() == 0 ? "serials" : "movie";
        startActivity(MovieDetailsActivity.newIntent(getActivity(), movie, mode));
    }

    @Override
    public void onCategoryClick(Category category) {
        // The category id travels as text together with MORE_CATEGORY.
        startActivity(MoviesActivity.newIntent(getActivity(), Constants.MORE_CATEGORY, String.valueOf(category.getId()), "movie"));
    }

    private void initRecyclerView(View v) {
        mainRecycler = v.findViewById(R.id.main_recycler);
        mainRecycler.setAdapter(adapter);
        mainRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reports movie, category and more taps back to this fragment.
        adapter.setMovieListener(this);
        adapter.setCategoryListener(this);
        adapter.setMoreListener(this);
    }
}
