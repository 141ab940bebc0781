package uz.gals.tvbox.presenter.movie;

/**
 * Listener for clicks on the player's option cards (SubtitlePresenter).
 */
public interface MenuClickedListener {
}
