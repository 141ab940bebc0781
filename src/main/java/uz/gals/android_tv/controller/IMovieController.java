package uz.gals.android_tv.controller;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.view.MoviesView;

/**
 * loadMovies pages by page and limit. Mode, category and sort are passed as plain strings.
 */
public interface IMovieController extends BaseController<MoviesView> {

    void loadMovies(int filter, int page, int limit, String mode, String category, String sort);

    void loadAllTv(String mode);

}
