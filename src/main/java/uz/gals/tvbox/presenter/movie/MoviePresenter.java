/*
 * Creates a MovieCardView for each leanback row slot and fills it from either a MovieModel or a
 * Favorite. A Favorite is first turned into a temporary MovieModel.
 */
package uz.gals.tvbox.presenter.movie;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.MovieModel;

public class MoviePresenter extends Presenter {


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        MovieCardView view = new MovieCardView(parent.getContext());
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items of any other type leave the card showing whatever it held before.
        if (item instanceof MovieModel) {
            MovieModel movie = (MovieModel) item;
            ((MovieCardView) viewHolder.view).bind(movie);
        } else if (item instanceof Favorite) {
            // Only id, image and title are copied, so bind sees whatever seasons list a fresh
            // MovieModel starts with.
            MovieModel movie = new MovieModel();
            movie.setId(((Favorite) item).getId());
            movie.setImgUrl(((Favorite) item).getImage());
            movie.setTitle(((Favorite) item).getTitle());
            ((MovieCardView) viewHolder.view).bind(movie);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

}
