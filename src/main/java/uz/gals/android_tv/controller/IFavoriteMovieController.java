/*
 * Favorite-movie contract for a FavoriteMoviesView: load all, add or remove one from a MovieModel,
 * check by integer id; each can throw SQLException.
 */
package uz.gals.android_tv.controller;

import java.sql.SQLException;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.view.FavoriteMoviesView;

public interface IFavoriteMovieController extends BaseController<FavoriteMoviesView> {

    void loadFavMovie() throws SQLException;

    void addFavMovie(MovieModel movieModel) throws SQLException;

    void removeFavMovie(MovieModel movieModel) throws SQLException;

    boolean isMovieExist(int id) throws SQLException;
}
