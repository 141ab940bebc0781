/*
 * Same callback set as MovieListView, for a popular-movies screen; goToLogin carries a message
 * string for the redirect.
 */
package uz.gals.android_tv.view;

import java.util.List;

import uz.gals.android_tv.base.BaseView;
import uz.gals.android_tv.model.MovieModel;

public interface PopularMoviesView extends BaseView {

    void showMovies(List<MovieModel> data);

    void showMoviesEmpty();

    void setError(Throwable error);

    void goToLogin(String msg);
}
