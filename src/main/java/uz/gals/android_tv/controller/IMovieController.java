package uz.gals.android_tv.controller;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.view.MoviesView;

/**
 * loadMovies pages by page and size. Sort and order are passed as plain strings.
 */
public interface IMovieController extends BaseController<MoviesView> {

    void loadMovies(int categoryId, int page, int size, String query, String sort, String order);

    void loadAllTv(String language_code);

}
