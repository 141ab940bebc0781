/*
 * Lists the user's favorite movies in a three-column grid and opens the details screen for a
 * tapped one. The fragment binds itself as the view of an injected favorites controller in
 * onAttach. It asks that controller to load once its view exists and again whenever it becomes
 * visible to the user. The controller answers through showProgress, hideProgress, showNoConnection
 * and show, and each show call builds a fresh adapter around the returned favorites and toggles
 * the empty-list message.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.IFavoriteMovieController;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.view.FavoriteMoviesView;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.FavoriteMovieAdapter;
import uz.gals.mobile.base.BaseFragment;
import uz.gals.mobile.listeners.FavoriteMovieClickListener;
import uz.gals.mobile.splash.MovieDetailsActivity;
import uz.gals.tvbox.GalsTvApp;

public class FavoriteMoviesFragment extends BaseFragment implements FavoriteMovieClickListener, FavoriteMoviesView {
    public static final String TAG = FavoriteMoviesFragment.class.getSimpleName();
    private FavoriteMovieAdapter adapter;
    @Inject
    IFavoriteMovieController controller;
    @Inject
    Context context;

    private View noItem;
    private View noConnection;
    private ProgressBar progressBar;
    private RecyclerView mRecyclerView;

    @Override
    protected void injectDependencies(GalsTvApp app) {
        // Supplies the controller and context through the movie subcomponent.
        app.getMovieSubComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // controller must already be injected at this point, or bind fails with
        // NullPointerException.
        controller.bind(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status views are looked up before loading starts, because the controller may call
        // showProgress or showNoConnection during loadFavMovie.
        initAdditionalComponents(view);

        mRecyclerView = view.findViewById(R.id.main_recycler);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // A database failure is only logged; the screen keeps whatever it showed before.
        try {
            controller.loadFavMovie();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initAdditionalComponents(View view) {
        noConnection = view.findViewById(R.id.no_connection);
        noItem = view.findViewById(R.id.no_item);
        progressBar = view.findViewById(R.id.progress_bar);
    }

    @Override
    public void openFavMovie(Favorite movie) {
        // Only the id is copied into the new MovieModel; the details screen also gets the same id
        // separately under movieId.
        MovieModel movieModel = new MovieModel();
        movieModel.setId(movie.getId());
        Intent intent = new Intent(getActivity(), MovieDetailsActivity.class);
        intent.putExtra("movie", movieModel);
        intent.putExtra("movieId", movieModel.getId());
        // A favorite of type 2 opens in serials mode; for example type 1 or 3 falls to the else
        // branch and opens as a movie.
        if (movie.getType() == 2) {
            intent.putExtra("Mode", "serials");
        } else {
            intent.putExtra("Mode", "movie");
        }
        startActivity(intent);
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
        progressBar.setVisibility(View.GONE);
        noConnection.setVisibility(View.VISIBLE);
    }

    @Override
    public void show(List<Favorite> favorites) {
        // A new adapter replaces the previous one on every result, so the click listener is
        // attached again each time.
        adapter = new FavoriteMovieAdapter(context, favorites);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        if (adapter.getItemCount() == 0) {
            noItem.setVisibility(View.VISIBLE);
        } else {
            noItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, for example when its page is selected, the
        // favorites are queried again so changes made elsewhere appear.
        if (isVisibleToUser) {
            try {
                controller.loadFavMovie();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public static Fragment newInstance() {
        return new FavoriteMoviesFragment();
    }
}
