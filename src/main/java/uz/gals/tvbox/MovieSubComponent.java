/*
 * Declares a Dagger subcomponent that, in the activity scope, supplies the movie, channel,
 * category and last-position bindings to the screens, fragments, views, adapter and playback
 * controllers of both the mobile and TV box interfaces. Each inject method is a members-injection
 * entry: a caller passes itself in, and Dagger fills its injected fields from the four modules
 * plus the bindings the parent component exposes. The component must be obtained from its parent
 * before any of these calls, and each target must call inject before it reads its injected fields.
 */
package uz.gals.tvbox;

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
import uz.gals.mobile.base.BaseActivity;
import uz.gals.tvbox.channels.TvFragment;
import uz.gals.tvbox.details.MovieDetailsFragment;
import uz.gals.tvbox.home.ChannelsSettingsFragment;
import uz.gals.tvbox.home.HomeFragment;
import uz.gals.tvbox.home.HomeTvActivity;
import uz.gals.tvbox.home.MFragment;
import uz.gals.tvbox.home.NewsFragment;
import uz.gals.tvbox.home.SFragment;
import uz.gals.tvbox.home.TFragment;
import uz.gals.tvbox.movies.MoviesListFragment;
import uz.gals.tvbox.player.MoviePlayerActivity;
import uz.gals.tvbox.player.MoviePlayerFragment;
import uz.gals.tvbox.player.MoviePlayerNativeActivity;
import uz.gals.tvbox.player.MoviePlayerNativeFragment;
import uz.gals.tvbox.player.MoviePlayerNativePlaybackController;
import uz.gals.tvbox.player.MoviePlayerPlaybackController;
import uz.gals.tvbox.search.SearchFragment;
import uz.gals.tvbox.season.ContentCardView;
import uz.gals.tvbox.season.EpisodesFragment;
import uz.gals.tvbox.season.SeasonCardView;
import uz.gals.tvbox.splash.SplashActivity;

/**
 * Every object injected through this interface draws from these four modules, and bindings marked
 * with the Activity scope are shared within one instance of this subcomponent.
 */
@Subcomponent(modules = {MovieModule.class, ChannelModule.class, CategoryModule.class, LastPositionModule.class})
@Activity
public interface MovieSubComponent {
    void inject(MoviesFragment fragment);
    void inject(MoviesActivity activity);
    void inject(MovieDetailsActivity activity);
    void inject(MovieDetailsFragment fragment);
    void inject(ContentListFragment fragment);
    void inject(AdBannerActivity activity);
    void inject(ContentListAdapter adapter);
    void inject(SearchActivity activity);
    void inject(SearchFragment fragment);
    void inject(SeriesFragment fragment);
    void inject(PlayerActivity fragment);
    void inject(SerialPlayerActivity fragment);
    void inject(FavoriteMoviesFragment fragment);
    // Dagger fills only the fields declared on the exact parameter type, so a subclass passed here
    // as BaseActivity gets BaseActivity's injected fields and not its own.
    void inject(BaseActivity activity);

    void inject(SplashActivity splashActivity);
    void inject(EpisodesFragment fragment);
    void inject(SerialDetailsActivity activity);
    // Views, the adapter and the controllers are not built by Dagger, so their own code must call
    // the matching inject.
    void inject(ContentCardView cardView);
    void inject(SeasonCardView cardView);
    void inject(HomeTvActivity homeTvActivity);
    void inject(MainFragment fragment);
    void inject(HomeFragment fragment);
    void inject(ChannelsSettingsFragment fragment);
    void inject(TFragment fragment);
    // Written fully qualified because the mobile MoviesFragment is already imported under the
    // short name; the two are separate overloads.
    void inject(uz.gals.tvbox.movies.MoviesFragment fragment);
    void inject(SFragment fragment);
    void inject(MFragment fragment);
    void inject(NewsFragment fragment);
    void inject(MainActivity activity);

    void inject(TvFragment fragment);

    void inject(MoviePlayerNativeActivity activity);
    void inject(MoviePlayerActivity activity);
    void inject(MoviePlayerFragment fragment);
    void inject(MoviePlayerNativeFragment fragment);
    void inject(MoviePlayerNativePlaybackController controller);
    void inject(MoviePlayerPlaybackController controller);
    void inject(MoviesListFragment fragment);

}
