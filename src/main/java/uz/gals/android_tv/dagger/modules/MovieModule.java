/*
 * Supplies the movie-related controllers. The news, favorites and ads controllers are unscoped and
 * built with new, the first two around the injected IDatabaseHelper. The other four are
 * @Activity-scoped bindings that return an already injected concrete class unchanged as its
 * interface.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.Provides;

import uz.gals.android_tv.controller.AdsController;
import uz.gals.android_tv.controller.FavoriteMovieController;
import uz.gals.android_tv.controller.IAdsController;
import uz.gals.android_tv.controller.IFavoriteMovieController;
import uz.gals.android_tv.controller.IMovieController;
import uz.gals.android_tv.controller.IMovieDetailsController;
import uz.gals.android_tv.controller.INewsController;
import uz.gals.android_tv.controller.ISearchController;
import uz.gals.android_tv.controller.ISeriesController;
import uz.gals.android_tv.controller.MovieDetailsController;
import uz.gals.android_tv.controller.MoviesController;
import uz.gals.android_tv.controller.NewsController;
import uz.gals.android_tv.controller.SearchController;
import uz.gals.android_tv.controller.SeriesController;
import uz.gals.android_tv.dagger.Activity;
import uz.gals.android_tv.database.IDatabaseHelper;

@dagger.Module
public class MovieModule {

    /**
     * Unscoped, so each injection point that asks for INewsController gets its own NewsController.
     */
    @Provides
    INewsController provideNewsController(IDatabaseHelper helper) {
        return new NewsController(helper);
    }

    @Provides
    IFavoriteMovieController provideFavoriteMovieController(IDatabaseHelper helper) {
        return new FavoriteMovieController(helper);
    }

    /**
     * Needs no dependencies; a new AdsController is made on every request.
     */
    @Provides
    IAdsController provideAdsController() {
        return new AdsController();
    }

    @Provides
    @Activity
    IMovieDetailsController provideMovieDetailsController(MovieDetailsController movieDetailsController) {
        return movieDetailsController;
    }

    @Provides
    @Activity
    IMovieController provideMoviesController(MoviesController moviesController) {
        return moviesController;
    }

    @Provides
    @Activity
    ISearchController provideSearchController(SearchController searchController) {
        return searchController;
    }

    @Provides
    @Activity
    ISeriesController provideSeriesController(SeriesController seriesController) {
        return seriesController;
    }
}
