/*
 * Connects a FavoriteMoviesView to the favorites store reached through the helper's favorite DAO.
 * bind attaches the view and unbind clears it. loadFavMovie pushes the DAO's list into that view,
 * so bind must come first or the null view throws. addFavMovie and removeFavMovie each copy id,
 * title, image URL and content list from a MovieModel into a new Favorite before passing it to the
 * DAO. SQLException from the DAO passes straight to the caller.
 */
package uz.gals.android_tv.controller;

import java.sql.SQLException;

import javax.inject.Inject;

import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.view.FavoriteMoviesView;

public class FavoriteMovieController implements IFavoriteMovieController {

    private FavoriteMoviesView view;

    /**
     * The constructor also sets this field, so a member injection that runs after construction
     * replaces the constructor's value.
     */
    @Inject
    IDatabaseHelper databaseHelper;

    public FavoriteMovieController(IDatabaseHelper databaseHelper) {

        this.databaseHelper = databaseHelper;
    }

    @Override
    public void loadFavMovie() throws SQLException {

        view.show(databaseHelper.getFavoriteDAO().getFavorites());
    }

    @Override
    public void addFavMovie(MovieModel movieModel) throws SQLException {
        Favorite favorite = new Favorite();
        favorite.setId(movieModel.getId());
        favorite.setTitle(movieModel.getTitle());
        favorite.setImage(movieModel.getImgUrl());
        favorite.setUrls(movieModel.getContentList());


        databaseHelper.getFavoriteDAO().addFavorite(favorite);
    }

    @Override
    public void removeFavMovie(MovieModel movieModel) throws SQLException {
        Favorite favorite = new Favorite();
        favorite.setId(movieModel.getId());
        favorite.setTitle(movieModel.getTitle());
        favorite.setImage(movieModel.getImgUrl());
        favorite.setUrls(movieModel.getContentList());

        databaseHelper.getFavoriteDAO().removeFavorite(favorite);
    }

    @Override
    public boolean isMovieExist(int id) throws SQLException {
        return databaseHelper.getFavoriteDAO().isMovieExist(id);
    }

    @Override
    public void bind(FavoriteMoviesView view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        this.view = null;
    }



}
