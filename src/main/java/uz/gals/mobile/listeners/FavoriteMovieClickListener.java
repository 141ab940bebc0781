/*
 * Callback that hands a chosen Favorite to the listener that opens it.
 */
package uz.gals.mobile.listeners;

import uz.gals.android_tv.model.Favorite;

public interface FavoriteMovieClickListener {
    void openFavMovie(Favorite favoriteMovie);
}
