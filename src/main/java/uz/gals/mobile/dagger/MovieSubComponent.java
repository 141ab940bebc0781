/*
 * Activity-scoped Dagger subcomponent, the widest here, that joins the movie, category, channel
 * and last-position modules into one object graph. It injects the main, list, search, detail,
 * player and ad-banner activities, several content fragments and ContentListAdapter. Any
 * @Activity-scoped binding is created once per subcomponent instance and shared by every target
 * injected from that instance.
 */
package uz.gals.mobile.dagger;

import dagger.Subcomponent;

import uz.gals.android_tv.dagger.Activity;
import uz.gals.android_tv.dagger.modules.CategoryModule;
import uz.gals.android_tv.dagger.modules.ChannelModule;
import uz.gals.android_tv.dagger.modules.LastPositionModule;
import uz.gals.android_tv.dagger.modules.MovieModule;
import uz.gals.mobile.adapters.ContentListAdapter;
import uz.gals.mobile.splash.AdBannerActivity;
import uz.gals.mobile.splash.MainActivity;
import uz.gals.mobile.splash.MovieDetailsActivity;
import uz.gals.mobile.splash.MoviesActivity;
import uz.gals.mobile.splash.PlayerActivity;
import uz.gals.mobile.splash.SearchActivity;
import uz.gals.mobile.splash.SerialDetailsActivity;
import uz.gals.mobile.splash.SerialPlayerActivity;
import uz.gals.mobile.splash.fragments.ContentListFragment;
import uz.gals.mobile.splash.fragments.FavoriteMoviesFragment;
import uz.gals.mobile.splash.fragments.MoviesFragment;
import uz.gals.mobile.splash.fragments.SeriesFragment;

/**
 * Dagger rejects the graph at compile time if two of these modules bind the same type.
 */
@Activity
@Subcomponent(
    modules = {
        MovieModule.class,
            CategoryModule.class,
            ChannelModule.class,
            LastPositionModule.class
    }
)
public interface MovieSubComponent {

  void inject(MainActivity mainActivity);

  void inject(MoviesActivity moviesActivity);

  void inject(SearchActivity searchActivity);

  void inject(MovieDetailsActivity movieDetailsActivity);

  void inject(SerialDetailsActivity serialDetailsActivity);

  void inject(PlayerActivity playerActivity);

  void inject(FavoriteMoviesFragment favoriteMoviesFragment);

  // The adapter is not created by Dagger, so its injected fields stay unset until someone passes
  // it to this method on a subcomponent instance.
  void inject(ContentListAdapter contentListAdapter);

  void inject(ContentListFragment contentListFragment);

  void inject(SeriesFragment seriesFragment);

  void inject(MoviesFragment moviesFragment);

  void inject(AdBannerActivity adBannerActivity);

  void inject(SerialPlayerActivity serialPlayerActivity);
}
