/*
 * Picks a card presenter for each row item. MovieModel and Favorite items share one
 * MoviePresenter, and every other object falls through to AddPlaylistButtonPresenter.
 */
package uz.gals.tvbox.movies;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.tvbox.presenter.AddPlaylistButtonPresenter;
import uz.gals.tvbox.presenter.movie.MoviePresenter;

public class MoviePresenterSelector extends PresenterSelector {

    /**
     * Both presenters are created once per selector and reused for every item in every row that
     * uses it.
     */
    private final MoviePresenter moviePresenter = new MoviePresenter();
    private final AddPlaylistButtonPresenter mAddPlaylistButtonPresenter = new AddPlaylistButtonPresenter();

    @Override
    public Presenter getPresenter(Object o) {
        if (o instanceof MovieModel)
            return moviePresenter;
        else if (o instanceof Favorite)
            return moviePresenter;
        else
            return mAddPlaylistButtonPresenter;

    }
}
