/*
 * Search screen callbacks; unlike the MovieModel-based lists, results arrive as a List of Movie,
 * and offline is reported apart from other errors.
 */
package uz.gals.android_tv.view;

import java.util.List;

import uz.gals.android_tv.base.BaseView;
import uz.gals.android_tv.model.Movie;

public interface SearchMovieView extends BaseView {

    void showResult(List<Movie> data);

    void showNoResult();

    void setError(Throwable error);

    void goToLogin();

    void showNoConnection();
}
