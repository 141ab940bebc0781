/*
 * Movie detail screen callbacks, where a whole MovieModel can be handed over at once or each
 * attribute can arrive as its own ready-made string. Separate hooks cover completion, the play
 * button state, screenshots and an API failure, and none of them returns a value.
 */
package uz.gals.android_tv.view;

import uz.gals.android_tv.base.BaseView;
import uz.gals.android_tv.model.MovieModel;

public interface MovieDetailsView extends BaseView {

    void done();

    void setUpMovie(MovieModel movie);

    void showPoster(String posterUrl);

    void showMovieTitle(String movieTitle);

    void showMovieDescription(String movieDescription);

    void showMovieCategories(String movieCategories);

    void showMovieYear(String year);

    void showMovieDirector(String directorName);

    void showMovieProducer(String producerName);

    void showMovieActors(String actorsNames);

    void showMovieOrigin(String movieOrigin);

    void showMovieQuality(String quality);

    void showMovieSound(String sound);

    void showMovieScreenshots();

    /**
     * The boolean lets one call both enable and disable playback.
     */
    void setUpPlayBtn(boolean isEnabled);

    void showApiError();

    void setUpMovieNew(MovieModel movie);
}
