/*
 * Movie details contract for a MovieDetailsView: fetch a movie by id in two variants, add or
 * remove a Favorite (both may throw SQLException), and show an already loaded MovieModel.
 */
package uz.gals.android_tv.controller;

import java.sql.SQLException;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.view.MovieDetailsView;

public interface IMovieDetailsController extends BaseController<MovieDetailsView> {

    void getMovie(int id);

    void getMovieNew(int id);

    void addToFavorites(Favorite fav) throws SQLException;

    void removeFromFavorites(Favorite fav) throws SQLException;

    void showExistingDetails(MovieModel model);
}
