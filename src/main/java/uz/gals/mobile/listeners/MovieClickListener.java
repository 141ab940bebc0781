/*
 * Callback that receives the MovieModel the user selected.
 */
package uz.gals.mobile.listeners;

import uz.gals.android_tv.model.MovieModel;

public interface MovieClickListener {
        void onMovieClick(MovieModel movie);
}
