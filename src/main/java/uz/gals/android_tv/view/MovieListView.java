/*
 * Movie list screen callbacks: a list of MovieModel, an empty state, an error with its cause, or a
 * login redirect carrying a message.
 */
package uz.gals.android_tv.view;

import java.util.List;

import uz.gals.android_tv.base.BaseView;
import uz.gals.android_tv.model.MovieModel;

public interface MovieListView extends BaseView {

    void showMovies(List<MovieModel> data);

    void showMoviesEmpty();

    void setError(Throwable error);

    void goToLogin(String msg);
}
