/*
 * Builds the app's dependency graph: the top-level component turns four modules into providers for
 * networking, storage, preferences and context, and five plus methods open child components that
 * wire controllers, interactors and adapters into activities, fragments, views and playback
 * controllers. A component can only be made through Builder, which fills in default modules and
 * then runs initialize, where each provider is created after every provider it is handed. Child
 * components reach back into the enclosing instance for these shared providers, so what the root
 * caches with DoubleCheck is one object per root component, while what a child caches is one
 * object per plus call. Each inject method hands its target to a MembersInjector prepared during
 * initialization, which fills the target's injected members from these providers.
 */
package uz.gals.tvbox;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.Utils.AppSharedPreferences_Factory;
import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.controller.AccountController;
import uz.gals.android_tv.controller.AccountController_Factory;
import uz.gals.android_tv.controller.AccountController_MembersInjector;
import uz.gals.android_tv.controller.CategoryController;
import uz.gals.android_tv.controller.CategoryController_Factory;
import uz.gals.android_tv.controller.CategoryController_MembersInjector;
import uz.gals.android_tv.controller.ChannelListController;
import uz.gals.android_tv.controller.ChannelListController_Factory;
import uz.gals.android_tv.controller.ChannelListController_MembersInjector;
import uz.gals.android_tv.controller.IAccountController;
import uz.gals.android_tv.controller.IAdsController;
import uz.gals.android_tv.controller.ICategoryController;
import uz.gals.android_tv.controller.IChannelController;
import uz.gals.android_tv.controller.IFavoriteMovieController;
import uz.gals.android_tv.controller.ILoginController;
import uz.gals.android_tv.controller.IMovieController;
import uz.gals.android_tv.controller.IMovieDetailsController;
import uz.gals.android_tv.controller.INewsController;
import uz.gals.android_tv.controller.ISearchController;
import uz.gals.android_tv.controller.ISplashController;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.controller.LoginController;
import uz.gals.android_tv.controller.LoginController_Factory;
import uz.gals.android_tv.controller.LoginController_MembersInjector;
import uz.gals.android_tv.controller.MovieDetailsController;
import uz.gals.android_tv.controller.MovieDetailsController_Factory;
import uz.gals.android_tv.controller.MovieDetailsController_MembersInjector;
import uz.gals.android_tv.controller.MoviesController;
import uz.gals.android_tv.controller.MoviesController_Factory;
import uz.gals.android_tv.controller.MoviesController_MembersInjector;
import uz.gals.android_tv.controller.NewsController;
import uz.gals.android_tv.controller.NewsController_Factory;
import uz.gals.android_tv.controller.PasswordRecoverController;
import uz.gals.android_tv.controller.PasswordRecoverController_Factory;
import uz.gals.android_tv.controller.PasswordRecoverController_MembersInjector;
import uz.gals.android_tv.controller.SearchController;
import uz.gals.android_tv.controller.SearchController_Factory;
import uz.gals.android_tv.controller.SearchController_MembersInjector;
import uz.gals.android_tv.controller.SignUpController;
import uz.gals.android_tv.controller.SignUpController_Factory;
import uz.gals.android_tv.controller.SignUpController_MembersInjector;
import uz.gals.android_tv.controller.SplashController;
import uz.gals.android_tv.controller.SplashController_Factory;
import uz.gals.android_tv.controller.SplashController_MembersInjector;
import uz.gals.android_tv.controller.interactors.CategoriesInteractor;
import uz.gals.android_tv.controller.interactors.CategoriesInteractor_Factory;
import uz.gals.android_tv.controller.interactors.ICategoriesInteractor;
import uz.gals.android_tv.controller.interactors.ILoginInteractor;
import uz.gals.android_tv.controller.interactors.ISignUpInteractor;
import uz.gals.android_tv.controller.interactors.LoginInteractor;
import uz.gals.android_tv.controller.interactors.LoginInteractor_Factory;
import uz.gals.android_tv.controller.interactors.SignUpInteractor;
import uz.gals.android_tv.controller.interactors.SignUpInteractor_Factory;
import uz.gals.android_tv.dagger.modules.AppModule;
import uz.gals.android_tv.dagger.modules.AppModule_ProvideContextFactory;
import uz.gals.android_tv.dagger.modules.AppModule_ProvideSharedPreferencesFactory;
import uz.gals.android_tv.dagger.modules.CategoryModule;
import uz.gals.android_tv.dagger.modules.CategoryModule_ProvideCategoryControllerFactory;
import uz.gals.android_tv.dagger.modules.CategoryModule_ProvideMovieInteractorFactory;
import uz.gals.android_tv.dagger.modules.ChannelModule;
import uz.gals.android_tv.dagger.modules.ChannelModule_ProvideChannelsControllerFactory;
import uz.gals.android_tv.dagger.modules.ClientModule;
import uz.gals.android_tv.dagger.modules.ClientModule_ProvideApiRetryCountFactory;
import uz.gals.android_tv.dagger.modules.ClientModule_ProvideAppSchedulerFactory;
import uz.gals.android_tv.dagger.modules.ClientModule_ProvideChannelEndpointFactory;
import uz.gals.android_tv.dagger.modules.ClientModule_ProvideHttpLoggingInterceptorFactory;
import uz.gals.android_tv.dagger.modules.ClientModule_ProvideInterceptorFactory;
import uz.gals.android_tv.dagger.modules.ClientModule_ProvideIsDebugFactory;
import uz.gals.android_tv.dagger.modules.ClientModule_ProvideMovieEndpointFactory;
import uz.gals.android_tv.dagger.modules.ClientModule_ProvideNetworkTimeoutInSecondsFactory;
import uz.gals.android_tv.dagger.modules.ClientModule_ProvideOkHttpClientFactory;
import uz.gals.android_tv.dagger.modules.ClientModule_ProvideRetryInterceptorFactory;
import uz.gals.android_tv.dagger.modules.LastPositionModule;
import uz.gals.android_tv.dagger.modules.LastPositionModule_ProvidesLastPositionControllerFactory;
import uz.gals.android_tv.dagger.modules.MovieModule;
import uz.gals.android_tv.dagger.modules.MovieModule_ProvideAdsControllerFactory;
import uz.gals.android_tv.dagger.modules.MovieModule_ProvideFavoriteMovieControllerFactory;
import uz.gals.android_tv.dagger.modules.MovieModule_ProvideMovieDetailsControllerFactory;
import uz.gals.android_tv.dagger.modules.MovieModule_ProvideMoviesControllerFactory;
import uz.gals.android_tv.dagger.modules.MovieModule_ProvideNewsControllerFactory;
import uz.gals.android_tv.dagger.modules.MovieModule_ProvideSearchControllerFactory;
import uz.gals.android_tv.dagger.modules.NetworkModule;
import uz.gals.android_tv.dagger.modules.NetworkModule_ProvideCategoryServiceFactory;
import uz.gals.android_tv.dagger.modules.NetworkModule_ProvideChannelRetrofitFactory;
import uz.gals.android_tv.dagger.modules.NetworkModule_ProvideChannelServiceFactory;
import uz.gals.android_tv.dagger.modules.NetworkModule_ProvideGsonConverterFactoryFactory;
import uz.gals.android_tv.dagger.modules.NetworkModule_ProvideGsonFactory;
import uz.gals.android_tv.dagger.modules.NetworkModule_ProvideMovieRetrofitFactory;
import uz.gals.android_tv.dagger.modules.NetworkModule_ProvideMovieServiceFactory;
import uz.gals.android_tv.dagger.modules.NetworkModule_ProvideRxJava2CallAdapterFactoryFactory;
import uz.gals.android_tv.dagger.modules.NetworkModule_ProvideUserServiceFactory;
import uz.gals.android_tv.dagger.modules.UserModule;
import uz.gals.android_tv.dagger.modules.UserModule_ProvideAccountControllerFactory;
import uz.gals.android_tv.dagger.modules.UserModule_ProvideLoginControllerFactory;
import uz.gals.android_tv.dagger.modules.UserModule_ProvideLoginInteractorFactory;
import uz.gals.android_tv.dagger.modules.UserModule_ProvideNewsControllerFactory;
import uz.gals.android_tv.dagger.modules.UserModule_ProvideSignUpInteractorFactory;
import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.android_tv.database.DatabaseHelper_Factory;
import uz.gals.android_tv.database.DatabaseModule;
import uz.gals.android_tv.database.DatabaseModule_ProvideDatabaseHelperServiceFactory;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.networking.MyInterceptor;
import uz.gals.android_tv.networking.services.CategoryService;
import uz.gals.android_tv.networking.services.ChannelService;
import uz.gals.android_tv.networking.services.MovieService;
import uz.gals.android_tv.networking.services.UserService;
import uz.gals.mobile.adapters.CategoryListAdapter;
import uz.gals.mobile.adapters.CategoryListAdapter_Factory;
import uz.gals.mobile.adapters.CategoryListAdapter_MembersInjector;
import uz.gals.mobile.adapters.ContentListAdapter;
import uz.gals.mobile.adapters.ContentListAdapter_MembersInjector;
import uz.gals.mobile.adapters.MoviePageAdapter;
import uz.gals.mobile.adapters.MoviePageAdapter_Factory;
import uz.gals.mobile.adapters.MoviePageAdapter_MembersInjector;
import uz.gals.mobile.adapters.MoviesAdapter;
import uz.gals.mobile.adapters.MoviesAdapter_Factory;
import uz.gals.mobile.adapters.MoviesAdapter_MembersInjector;
import uz.gals.mobile.adapters.SeriesPageAdapter;
import uz.gals.mobile.adapters.SeriesPageAdapter_Factory;
import uz.gals.mobile.adapters.SeriesPageAdapter_MembersInjector;
import uz.gals.mobile.dagger.ChannelSubComponent;
import uz.gals.mobile.splash.AdBannerActivity;
import uz.gals.mobile.splash.AdBannerActivity_MembersInjector;
import uz.gals.mobile.splash.CategoriesListActivity;
import uz.gals.mobile.splash.CategoriesListActivity_MembersInjector;
import uz.gals.mobile.splash.LoginActivity;
import uz.gals.mobile.splash.LoginActivity_MembersInjector;
import uz.gals.mobile.splash.MainActivity;
import uz.gals.mobile.splash.MainActivity_MembersInjector;
import uz.gals.mobile.splash.MovieDetailsActivity;
import uz.gals.mobile.splash.MovieDetailsActivity_MembersInjector;
import uz.gals.mobile.splash.MoviesActivity;
import uz.gals.mobile.splash.MoviesActivity_MembersInjector;
import uz.gals.mobile.splash.PasswordRestoreActivity;
import uz.gals.mobile.splash.PasswordRestoreActivity_MembersInjector;
import uz.gals.mobile.splash.PlayerActivity;
import uz.gals.mobile.splash.PlayerActivity_MembersInjector;
import uz.gals.mobile.splash.SearchActivity;
import uz.gals.mobile.splash.SearchActivity_MembersInjector;
import uz.gals.mobile.splash.SerialDetailsActivity;
import uz.gals.mobile.splash.SerialDetailsActivity_MembersInjector;
import uz.gals.mobile.splash.SerialPlayerActivity;
import uz.gals.mobile.splash.SerialPlayerActivity_MembersInjector;
import uz.gals.mobile.splash.TvNativePlayerActivity;
import uz.gals.mobile.splash.TvNativePlayerActivity_MembersInjector;
import uz.gals.mobile.splash.TvPlayerActivity;
import uz.gals.mobile.splash.TvPlayerActivity_MembersInjector;
import uz.gals.mobile.splash.fragments.AccountMainFragment;
import uz.gals.mobile.splash.fragments.AccountMainFragment_MembersInjector;
import uz.gals.mobile.splash.fragments.ChannelsFragment;
import uz.gals.mobile.splash.fragments.ChannelsMainFragment;
import uz.gals.mobile.splash.fragments.ChannelsMainFragment_MembersInjector;
import uz.gals.mobile.splash.fragments.ContentListFragment;
import uz.gals.mobile.splash.fragments.ContentListFragment_MembersInjector;
import uz.gals.mobile.splash.fragments.FavoriteMoviesFragment;
import uz.gals.mobile.splash.fragments.FavoriteMoviesFragment_MembersInjector;
import uz.gals.mobile.splash.fragments.SeriesFragment;
import uz.gals.mobile.splash.fragments.SeriesFragment_MembersInjector;
import uz.gals.tvbox.account.AccountFragment;
import uz.gals.tvbox.account.AccountFragment_MembersInjector;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.tvbox.channels.TvFragment;
import uz.gals.tvbox.channels.TvFragment_MembersInjector;
import uz.gals.tvbox.details.MovieDetailsFragment;
import uz.gals.tvbox.details.MovieDetailsFragment_MembersInjector;
import uz.gals.tvbox.home.ChannelsSettingsFragment;
import uz.gals.tvbox.home.ChannelsSettingsFragment_MembersInjector;
import uz.gals.tvbox.home.HomeFragment;
import uz.gals.tvbox.home.HomeFragment_MembersInjector;
import uz.gals.tvbox.home.HomeTvActivity;
import uz.gals.tvbox.home.HomeTvActivity_MembersInjector;
import uz.gals.tvbox.home.MFragment;
import uz.gals.tvbox.home.MFragment_MembersInjector;
import uz.gals.tvbox.home.NewsFragment;
import uz.gals.tvbox.home.NewsFragment_MembersInjector;
import uz.gals.tvbox.home.SFragment;
import uz.gals.tvbox.home.SFragment_MembersInjector;
import uz.gals.tvbox.home.TFragment;
import uz.gals.tvbox.home.TFragment_MembersInjector;
import uz.gals.tvbox.login.LoginStepFragment;
import uz.gals.tvbox.login.LoginStepFragment_MembersInjector;
import uz.gals.tvbox.login.LoginStepRegisterFragment;
import uz.gals.tvbox.login.LoginStepRegisterFragment_MembersInjector;
import uz.gals.tvbox.login.SignUpActivity;
import uz.gals.tvbox.login.SignUpActivity_MembersInjector;
import uz.gals.tvbox.login.TestActivity_MembersInjector;
import uz.gals.tvbox.login.TvLoginActivity;
import uz.gals.tvbox.login.TvLoginActivity_MembersInjector;
import uz.gals.tvbox.modules.CategorySubComponent;
import uz.gals.tvbox.modules.SplashModule;
import uz.gals.tvbox.modules.SplashModule_ProvideSplashControllerFactory;
import uz.gals.tvbox.modules.SplashSubComponent;
import uz.gals.tvbox.movies.MoviesFragment;
import uz.gals.tvbox.movies.MoviesFragment_MembersInjector;
import uz.gals.tvbox.movies.MoviesListFragment;
import uz.gals.tvbox.movies.MoviesListFragment_MembersInjector;
import uz.gals.tvbox.player.MoviePlayerActivity;
import uz.gals.tvbox.player.MoviePlayerActivity_MembersInjector;
import uz.gals.tvbox.player.MoviePlayerFragment;
import uz.gals.tvbox.player.MoviePlayerFragment_MembersInjector;
import uz.gals.tvbox.player.MoviePlayerNativeActivity;
import uz.gals.tvbox.player.MoviePlayerNativeActivity_MembersInjector;
import uz.gals.tvbox.player.MoviePlayerNativeFragment;
import uz.gals.tvbox.player.MoviePlayerNativeFragment_MembersInjector;
import uz.gals.tvbox.player.MoviePlayerNativePlaybackController;
import uz.gals.tvbox.player.MoviePlayerNativePlaybackController_MembersInjector;
import uz.gals.tvbox.player.MoviePlayerPlaybackController;
import uz.gals.tvbox.player.MoviePlayerPlaybackController_MembersInjector;
import uz.gals.tvbox.search.SearchFragment;
import uz.gals.tvbox.search.SearchFragment_MembersInjector;
import uz.gals.tvbox.season.ContentCardView;
import uz.gals.tvbox.season.ContentCardView_MembersInjector;
import uz.gals.tvbox.season.EpisodesFragment;
import uz.gals.tvbox.season.EpisodesFragment_MembersInjector;
import uz.gals.tvbox.season.SeasonCardView;
import uz.gals.tvbox.season.SeasonCardView_MembersInjector;
import uz.gals.tvbox.splash.SplashActivity;
import uz.gals.tvbox.splash.SplashActivity_MembersInjector;

/**
 * Root of the graph; holds only the providers every child shares, and all of them are set once in
 * initialize and never reassigned.
 */
public final class DaggerAppTvComponent implements AppTvComponent {
  /**
   * Base URL for the movie Retrofit; cached, so every service built on that Retrofit targets the
   * same endpoint object.
   */
  private Provider<HttpUrl> provideMovieEndpointProvider;

  /**
   * Single cached Gson instance; its only consumer here is the converter factory, which both
   * Retrofit instances share.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Converter factory built from the cached Gson and handed to both the movie and the channel
   * Retrofit.
   */
  private Provider<Converter.Factory> provideGsonConverterFactoryProvider;

  /**
   * Call adapter factory shared by both Retrofit instances, so services built on either one use
   * the same call adapter.
   */
  private Provider<CallAdapter.Factory> provideRxJava2CallAdapterFactoryProvider;

  /**
   * Logging interceptor; it reaches the OkHttpClient factory as one of four inputs.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Timeout value, in seconds going by its name, read once by the OkHttpClient factory when the
   * client is first built.
   */
  private Provider<Integer> provideNetworkTimeoutInSecondsProvider;

  /**
   * Debug flag passed into the OkHttpClient factory along with the logging interceptor; what it
   * switches is decided inside ClientModule.
   */
  private Provider<Boolean> provideIsDebugProvider;

  /**
   * Retry count; its only consumer is the retry interceptor provider, so changing it affects
   * nothing else here.
   */
  private Provider<Integer> provideApiRetryCountProvider;

  /**
   * Retry interceptor built from the retry count and handed to the OkHttpClient factory.
   */
  private Provider<Interceptor> provideRetryInterceptorProvider;

  /**
   * The one OkHttpClient for this component; both Retrofit instances receive this same provider,
   * so they share one client once it is first created.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Retrofit bound to the movie endpoint; the user, movie and category services are all created
   * from it.
   */
  private Provider<Retrofit> provideMovieRetrofitProvider;

  /**
   * UserService built from the movie Retrofit; used only by the login and sign-up interactors in
   * the user child component.
   */
  private Provider<UserService> provideUserServiceProvider;

  /**
   * Scheduler provider shared by interactors and by several controller factories, which take it as
   * a constructor argument.
   */
  private Provider<ISchedulerProvider> provideAppSchedulerProvider;

  /**
   * MyInterceptor is not wired into the OkHttpClient here; it is passed straight to the category,
   * login and sign-up interactors.
   */
  private Provider<MyInterceptor> provideInterceptorProvider;

  /**
   * Cached application context; almost every child wiring takes it, and it also feeds the database
   * helper and last-position controllers.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new DatabaseHelper; most consumers go
   * through the cached IDatabaseHelper provider below instead.
   */
  private Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Cached IDatabaseHelper; controllers and fragments across all children that take this provider
   * share one database helper per root component.
   */
  private Provider<IDatabaseHelper> provideDatabaseHelperServiceProvider;

  /**
   * Cached SharedPreferences; each child wraps it in its own AppSharedPreferences provider, so
   * those wrappers all read one preferences object.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Movie service built from the movie Retrofit and shared by the movies, details and search
   * controllers.
   */
  private Provider<MovieService> provideMovieServiceProvider;

  /**
   * Category service, also from the movie Retrofit; used by the category interactor and the movies
   * and details controllers.
   */
  private Provider<CategoryService> provideCategoryServiceProvider;

  /**
   * Base URL for the second Retrofit; it is the only input that differs between the two Retrofit
   * instances.
   */
  private Provider<HttpUrl> provideChannelEndpointProvider;

  /**
   * Retrofit bound to the channel endpoint but sharing the client, converter and call adapter with
   * the movie Retrofit.
   */
  private Provider<Retrofit> provideChannelRetrofitProvider;

  /**
   * Channel service built from the channel Retrofit; it feeds channel list controllers and the
   * movies controller.
   */
  private Provider<ChannelService> provideChannelServiceProvider;

  /**
   * Private, so the only way in is Builder.build, which guarantees all four modules are non-null
   * before initialize reads them.
   */
  private DaggerAppTvComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts an empty Builder; AppModule must be set on it before build, the other modules are
   * optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates every root provider in dependency order; a field passed to a create call must already
   * be assigned, because the factory captures the reference it receives and a null there would
   * only fail later at get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Cached for the life of the component, so the endpoint is computed at most once, on first use
    // by the movie Retrofit.
    this.provideMovieEndpointProvider =
        DoubleCheck.provider(ClientModule_ProvideMovieEndpointFactory.create(builder.clientModule));

    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));

    // Reads the Gson provider assigned just above; swapping these two steps would hand the factory
    // a null provider.
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGsonConverterFactoryFactory.create(
                builder.networkModule, provideGsonProvider));

    // Takes only the module, so it has no ordering constraint beyond coming before the two
    // Retrofit steps.
    this.provideRxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRxJava2CallAdapterFactoryFactory.create(builder.networkModule));

    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            ClientModule_ProvideHttpLoggingInterceptorFactory.create(builder.clientModule));

    this.provideNetworkTimeoutInSecondsProvider =
        DoubleCheck.provider(
            ClientModule_ProvideNetworkTimeoutInSecondsFactory.create(builder.clientModule));

    this.provideIsDebugProvider =
        DoubleCheck.provider(ClientModule_ProvideIsDebugFactory.create(builder.clientModule));

    // Must precede the retry interceptor step, which captures this provider.
    this.provideApiRetryCountProvider =
        DoubleCheck.provider(ClientModule_ProvideApiRetryCountFactory.create(builder.clientModule));

    // The interceptor receives the retry count lazily through its provider, so the count is only
    // computed when the interceptor itself is first built.
    this.provideRetryInterceptorProvider =
        DoubleCheck.provider(
            ClientModule_ProvideRetryInterceptorFactory.create(
                builder.clientModule, provideApiRetryCountProvider));

    // Depends on four providers assigned above; with DoubleCheck, the first Retrofit to call get()
    // builds the client and the second reuses it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ClientModule_ProvideOkHttpClientFactory.create(
                builder.clientModule,
                provideHttpLoggingInterceptorProvider,
                provideNetworkTimeoutInSecondsProvider,
                provideIsDebugProvider,
                provideRetryInterceptorProvider));

    // Combines endpoint, converter, call adapter and client; the first service get() builds this
    // Retrofit, and the user, movie and category services all reuse it.
    this.provideMovieRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMovieRetrofitFactory.create(
                builder.networkModule,
                provideMovieEndpointProvider,
                provideGsonConverterFactoryProvider,
                provideRxJava2CallAdapterFactoryProvider,
                provideOkHttpClientProvider));

    // Each service provider is cached, so one UserService object serves both the login and sign-up
    // interactors of every user child.
    this.provideUserServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideUserServiceFactory.create(
                builder.networkModule, provideMovieRetrofitProvider));

    // Scheduler and MyInterceptor have no inputs besides ClientModule, so they could sit anywhere
    // before the children are created.
    this.provideAppSchedulerProvider =
        DoubleCheck.provider(ClientModule_ProvideAppSchedulerFactory.create(builder.clientModule));

    this.provideInterceptorProvider =
        DoubleCheck.provider(ClientModule_ProvideInterceptorFactory.create(builder.clientModule));

    // Context comes from AppModule, which is why Builder refuses to build without one.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // The no-op members injector means the factory only calls the constructor with the context and
    // sets no further fields.
    this.databaseHelperProvider =
        DatabaseHelper_Factory.create(MembersInjectors.<DatabaseHelper>noOp(), provideContextProvider);

    // Caches whatever the database module returns for the DatabaseHelper, so one IDatabaseHelper
    // is shared by every consumer of this provider.
    this.provideDatabaseHelperServiceProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDatabaseHelperServiceFactory.create(
                builder.databaseModule, databaseHelperProvider));

    // Also sourced from AppModule; cached so every AppSharedPreferences wrapper sees the same
    // SharedPreferences object.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));

    // Built on the same cached movie Retrofit as the user service, so a call here does not
    // construct another Retrofit.
    this.provideMovieServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMovieServiceFactory.create(
                builder.networkModule, provideMovieRetrofitProvider));

    this.provideCategoryServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCategoryServiceFactory.create(
                builder.networkModule, provideMovieRetrofitProvider));

    // Endpoint for the channel side; must be set before the channel Retrofit step below.
    this.provideChannelEndpointProvider =
        DoubleCheck.provider(
            ClientModule_ProvideChannelEndpointFactory.create(builder.clientModule));

    // Reuses the converter, call adapter and client providers already built above; only the
    // endpoint differs, so one OkHttpClient serves both base URLs.
    this.provideChannelRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideChannelRetrofitFactory.create(
                builder.networkModule,
                provideChannelEndpointProvider,
                provideGsonConverterFactoryProvider,
                provideRxJava2CallAdapterFactoryProvider,
                provideOkHttpClientProvider));

    // Last step because it depends on the channel Retrofit; children read this field, so it must
    // be assigned before any plus call.
    this.provideChannelServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideChannelServiceFactory.create(
                builder.networkModule, provideChannelRetrofitProvider));
  }

  /**
   * Each call builds a new child with its own providers; two calls give two separate sets of
   * cached user controllers and interactors, sharing only root-level objects.
   */
  @Override
  public UsersSubComponent plus(UserModule userModule) {
    return new UsersSubComponentImpl(userModule);
  }

  /**
   * A new MovieSubComponentImpl per call; its cached controllers live as long as the returned
   * child is kept.
   */
  @Override
  public MovieSubComponent plus(MovieModule movieModule) {
    return new MovieSubComponentImpl(movieModule);
  }

  /**
   * Splash child; the module is checked for null in the child constructor, which throws
   * NullPointerException.
   */
  @Override
  public SplashSubComponent plus(SplashModule splashModule) {
    return new SplashSubComponentImpl(splashModule);
  }

  /**
   * Category child; its cached category controller and interactor are per returned instance.
   */
  @Override
  public CategorySubComponent plus(CategoryModule categoryModule) {
    return new CategorySubComponentImpl(categoryModule);
  }

  /**
   * Channel child; the ChannelModule passed here is used only by this child, not by the movie
   * child, which makes its own.
   */
  @Override
  public ChannelSubComponent plus(ChannelModule channelModule) {
    return new ChannelSubComponentImpl(channelModule);
  }

  /**
   * Wires channel screens and TV player activities; its cached channel controller and
   * last-position controller are shared by all injections made through this instance.
   */
  private final class ChannelSubComponentImpl implements ChannelSubComponent {
    /**
     * Created by the constructor with a no-arg constructor; callers cannot supply it.
     */
    private final LastPositionModule lastPositionModule;

    private final ChannelModule channelModule;

    /**
     * Unscoped, so each get() builds a fresh AppSharedPreferences wrapper around the root's single
     * SharedPreferences.
     */
    private Provider<AppSharedPreferences> appSharedPreferencesProvider;

    /**
     * Fills a ChannelListController's fields with the database helper, channel service and
     * preferences wrapper after construction.
     */
    private MembersInjector<ChannelListController> channelListControllerMembersInjector;

    /**
     * Each get() builds a new ChannelListController from the channel service, then applies the
     * members injector above.
     */
    private Provider<ChannelListController> channelListControllerProvider;

    /**
     * Cached per child: ChannelsMainFragment, TvPlayerActivity and TvNativePlayerActivity injected
     * through this child all get the same channel controller.
     */
    private Provider<IChannelController> provideChannelsControllerProvider;

    private MembersInjector<ChannelsMainFragment> channelsMainFragmentMembersInjector;

    /**
     * Cached per child, so both player activities here share one LastPositionController.
     */
    private Provider<LastPositionController> providesLastPositionControllerProvider;

    private MembersInjector<TvPlayerActivity> tvPlayerActivityMembersInjector;

    private MembersInjector<TvNativePlayerActivity> tvNativePlayerActivityMembersInjector;

    /**
     * Throws NullPointerException for a null module before any provider is built, so a
     * half-initialized child never exists.
     */
    private ChannelSubComponentImpl(ChannelModule channelModuleParam) {
      this.channelModule = Preconditions.checkNotNull(channelModuleParam);
      this.lastPositionModule = new LastPositionModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Needs the root SharedPreferences provider, which the root's initialize has already set by
      // the time any child is constructed.
      this.appSharedPreferencesProvider =
          AppSharedPreferences_Factory.create(DaggerAppTvComponent.this.provideSharedPreferencesProvider);

      // Must be built before the controller factory below, which captures this injector.
      this.channelListControllerMembersInjector =
          ChannelListController_MembersInjector.create(
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              DaggerAppTvComponent.this.provideChannelServiceProvider,
              appSharedPreferencesProvider);

      // The unqualified channel service provider resolves to the enclosing component's field,
      // since this child declares none of its own.
      this.channelListControllerProvider =
          ChannelListController_Factory.create(
              channelListControllerMembersInjector, provideChannelServiceProvider);

      // Wrapping in DoubleCheck means the module method runs once per child; later requests reuse
      // the result.
      this.provideChannelsControllerProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideChannelsControllerFactory.create(
                  channelModule, channelListControllerProvider));

      // Fragment receives context and the cached channel controller.
      this.channelsMainFragmentMembersInjector =
          ChannelsMainFragment_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider, provideChannelsControllerProvider);

      // The module builds the last-position controller from the root context; cached so every
      // player injection here shares it.
      this.providesLastPositionControllerProvider =
          DoubleCheck.provider(
              LastPositionModule_ProvidesLastPositionControllerFactory.create(
                  lastPositionModule, DaggerAppTvComponent.this.provideContextProvider));

      // Player activity gets the preferences wrapper, the shared last-position controller, the
      // context and the cached channel controller.
      this.tvPlayerActivityMembersInjector =
          TvPlayerActivity_MembersInjector.create(
              appSharedPreferencesProvider,
              providesLastPositionControllerProvider,
              DaggerAppTvComponent.this.provideContextProvider,
              provideChannelsControllerProvider);

      // The native player takes only context and the channel controller, not the last-position
      // controller.
      this.tvNativePlayerActivityMembersInjector =
          TvNativePlayerActivity_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider, provideChannelsControllerProvider);
    }

    /**
     * Sets nothing on the fragment: the no-op injector ignores its argument, so a ChannelsFragment
     * gets no members from this child.
     */
    @Override
    public void inject(ChannelsFragment channelsFragment) {
      MembersInjectors.<ChannelsFragment>noOp().injectMembers(channelsFragment);
    }

    /**
     * Each inject method delegates to an injector prepared in initialize, so injection does no
     * wiring of its own.
     */
    @Override
    public void inject(ChannelsMainFragment channelsMainFragment) {
      channelsMainFragmentMembersInjector.injectMembers(channelsMainFragment);
    }

    @Override
    public void inject(TvPlayerActivity activity) {
      tvPlayerActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(TvNativePlayerActivity activity) {
      tvNativePlayerActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Wires the categories list screen with its adapter and a category controller cached per child
   * instance.
   */
  private final class CategorySubComponentImpl implements CategorySubComponent {
    private final CategoryModule categoryModule;

    /**
     * Sets the adapter's context field after construction.
     */
    private MembersInjector<CategoryListAdapter> categoryListAdapterMembersInjector;

    /**
     * Unscoped: each get() builds a new CategoryListAdapter with the context and then runs the
     * injector above on it.
     */
    private Provider<CategoryListAdapter> categoryListAdapterProvider;

    private MembersInjector<CategoriesListActivity> categoriesListActivityMembersInjector;

    /**
     * Unscoped interactor factory; caching happens one step later in the module wrapper.
     */
    private Provider<CategoriesInteractor> categoriesInteractorProvider;

    /**
     * Caches the module's interactor, so every CategoryController built in this child shares one
     * interactor.
     */
    private Provider<ICategoriesInteractor> provideMovieInteractorProvider;

    private Provider<AppSharedPreferences> appSharedPreferencesProvider;

    private MembersInjector<CategoryController> categoryControllerMembersInjector;

    private Provider<CategoryController> categoryControllerProvider;

    private Provider<ICategoryController> provideCategoryControllerProvider;

    /**
     * A null module throws NullPointerException here; all providers are then built once in
     * initialize.
     */
    private CategorySubComponentImpl(CategoryModule categoryModuleParam) {
      this.categoryModule = Preconditions.checkNotNull(categoryModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.categoryListAdapterMembersInjector =
          CategoryListAdapter_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider);

      this.categoryListAdapterProvider =
          CategoryListAdapter_Factory.create(
              categoryListAdapterMembersInjector, DaggerAppTvComponent.this.provideContextProvider);

      // The interactor takes the category service, scheduler and MyInterceptor from the root.
      this.categoriesInteractorProvider =
          CategoriesInteractor_Factory.create(
              DaggerAppTvComponent.this.provideCategoryServiceProvider,
              DaggerAppTvComponent.this.provideAppSchedulerProvider,
              DaggerAppTvComponent.this.provideInterceptorProvider);

      // Because this wraps the unscoped interactor factory in DoubleCheck, the interactor is built
      // on first use and kept for this child.
      this.provideMovieInteractorProvider =
          DoubleCheck.provider(
              CategoryModule_ProvideMovieInteractorFactory.create(
                  categoryModule, categoriesInteractorProvider));

      this.appSharedPreferencesProvider =
          AppSharedPreferences_Factory.create(DaggerAppTvComponent.this.provideSharedPreferencesProvider);

      // Injects the database helper, the cached interactor and a preferences wrapper into each
      // CategoryController after construction.
      this.categoryControllerMembersInjector =
          CategoryController_MembersInjector.create(
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              provideMovieInteractorProvider,
              appSharedPreferencesProvider);

      // Builds a new CategoryController from the scheduler and then applies the injector above.
      this.categoryControllerProvider =
          CategoryController_Factory.create(
              categoryControllerMembersInjector,
              DaggerAppTvComponent.this.provideAppSchedulerProvider);

      // Cached so the activity receives the same controller through every get() on this provider
      // in this child.
      this.provideCategoryControllerProvider =
          DoubleCheck.provider(
              CategoryModule_ProvideCategoryControllerFactory.create(
                  categoryModule, categoryControllerProvider));

      // Assigned last because it captures both the adapter provider and the cached controller
      // provider created above.
      this.categoriesListActivityMembersInjector =
          CategoriesListActivity_MembersInjector.create(
              categoryListAdapterProvider, provideCategoryControllerProvider);
    }

    @Override
    public void inject(CategoriesListActivity activity) {
      // Fills the activity's adapter and controller fields; calling it twice on the same child
      // gives the same controller but goes through the adapter factory again.
      categoriesListActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Wires two SplashActivity classes from different packages, each with a SplashController.
   */
  private final class SplashSubComponentImpl implements SplashSubComponent {
    private final SplashModule splashModule;

    /**
     * Injector for the tvbox SplashActivity imported at the top.
     */
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private Provider<AppSharedPreferences> appSharedPreferencesProvider;

    /**
     * Injector for the mobile SplashActivity; the numeric suffix separates it from the field
     * above, which targets the other class.
     */
    private MembersInjector<uz.gals.mobile.splash.SplashActivity> splashActivityMembersInjector2;

    private MembersInjector<SplashController> splashControllerMembersInjector;

    private Provider<SplashController> splashControllerProvider;

    private Provider<ISplashController> provideSplashControllerProvider;

    /**
     * Rejects a null module with NullPointerException, then initializes once.
     */
    private SplashSubComponentImpl(SplashModule splashModuleParam) {
      this.splashModule = Preconditions.checkNotNull(splashModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.appSharedPreferencesProvider =
          AppSharedPreferences_Factory.create(DaggerAppTvComponent.this.provideSharedPreferencesProvider);

      // SplashController's fields are filled with the database helper and a preferences wrapper
      // after construction.
      this.splashControllerMembersInjector =
          SplashController_MembersInjector.create(
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              appSharedPreferencesProvider);

      // Unscoped: each get() builds a new SplashController and injects its members.
      this.splashControllerProvider =
          SplashController_Factory.create(splashControllerMembersInjector);

      // The tvbox activity takes the unscoped controller provider, so it does not share the cached
      // controller used by the mobile activity.
      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(splashControllerProvider);

      // Cached per child; only the mobile SplashActivity below uses it.
      this.provideSplashControllerProvider =
          DoubleCheck.provider(
              SplashModule_ProvideSplashControllerFactory.create(
                  splashModule, splashControllerProvider));

      // Fully qualified because two classes named SplashActivity_MembersInjector exist; this one
      // takes context plus the cached controller.
      this.splashActivityMembersInjector2 =
          uz.gals.mobile.splash.SplashActivity_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider, provideSplashControllerProvider);
    }

    /**
     * Java picks between the two overloads by the argument's static type, so each SplashActivity
     * class reaches its own injector.
     */
    @Override
    public void inject(SplashActivity activity) {
      splashActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(uz.gals.mobile.splash.SplashActivity activity) {
      splashActivityMembersInjector2.injectMembers(activity);
    }
  }

  /**
   * The largest child: wires home, movie, series, search, news, favorites, ads and player screens
   * for both the TV and the mobile packages, with one cached instance per child of each controller
   * wrapped in DoubleCheck.
   */
  private final class MovieSubComponentImpl implements MovieSubComponent {
    /**
     * Made by this child's constructor; it is not taken from any caller.
     */
    private final LastPositionModule lastPositionModule;

    /**
     * Also made internally, so this child's channel controller is separate from the one in any
     * ChannelSubComponentImpl.
     */
    private final ChannelModule channelModule;

    private final MovieModule movieModule;

    /**
     * Injector for MainFragment; it receives only the cached movies controller.
     */
    private MembersInjector<MainFragment> mainFragmentMembersInjector;

    private MembersInjector<MoviesController> moviesControllerMembersInjector;

    private Provider<MoviesController> moviesControllerProvider;

    private Provider<IMovieController> provideMoviesControllerProvider;

    /**
     * Injector for the tvbox SplashActivity, wired here independently of the splash child with its
     * own controller chain.
     */
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private Provider<SplashController> splashControllerProvider;

    private MembersInjector<SplashController> splashControllerMembersInjector;

    private Provider<LastPositionController> providesLastPositionControllerProvider;

    private Provider<MovieDetailsController> movieDetailsControllerProvider;

    private MembersInjector<MovieDetailsController> movieDetailsControllerMembersInjector;

    private Provider<IMovieDetailsController> provideMovieDetailsControllerProvider;

    private MembersInjector<MovieDetailsFragment> movieDetailsFragmentMembersInjector;

    private MembersInjector<MoviesFragment> moviesFragmentMembersInjector;

    private Provider<AppSharedPreferences> appSharedPreferencesProvider;

    private Provider<IChannelController> provideChannelsControllerProvider;

    private Provider<ChannelListController> channelListControllerProvider;

    private MembersInjector<ChannelListController> channelListControllerMembersInjector;

    private MembersInjector<TvFragment> tvFragmentMembersInjector;

    private MembersInjector<MoviesListFragment> moviesListFragmentMembersInjector;

    private Provider<SearchController> searchControllerProvider;

    private Provider<ISearchController> provideSearchControllerProvider;

    private MembersInjector<SearchController> searchControllerMembersInjector;

    private MembersInjector<SearchFragment> searchFragmentMembersInjector;

    private MembersInjector<MFragment> mFragmentMembersInjector;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private MembersInjector<SFragment> sFragmentMembersInjector;

    private MembersInjector<TFragment> tFragmentMembersInjector;

    private MembersInjector<ChannelsSettingsFragment> channelsSettingsFragmentMembersInjector;

    private MembersInjector<EpisodesFragment> episodesFragmentMembersInjector;

    private MembersInjector<MoviePlayerActivity> moviePlayerActivityMembersInjector;

    private MembersInjector<MoviePlayerPlaybackController> moviePlayerPlaybackControllerMembersInjector;

    private MembersInjector<MoviePlayerNativePlaybackController> moviePlayerNativePlaybackControllerMembersInjector;

    private MembersInjector<MoviePlayerNativeActivity> moviePlayerNativeActivityMembersInjector;

    private MembersInjector<MoviePlayerNativeFragment> moviePlayerNativeFragmentMembersInjector;

    private MembersInjector<MoviePlayerFragment> moviePlayerFragmentMembersInjector;

    private MembersInjector<ContentCardView> contentCardViewMembersInjector;

    private MembersInjector<SeasonCardView> seasonCardViewMembersInjector;

    private Provider<INewsController> provideNewsControllerProvider;

    private MembersInjector<NewsFragment> newsFragmentMembersInjector;

    private MembersInjector<HomeTvActivity> homeTvActivityMembersInjector;

    private MembersInjector<MovieDetailsActivity> movieDetailsActivityMembersInjector;

    private Provider<MoviesAdapter> moviesAdapterProvider;

    private MembersInjector<MoviesAdapter> moviesAdapterMembersInjector;

    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private Provider<SeriesPageAdapter> seriesPageAdapterProvider;

    private MembersInjector<SeriesPageAdapter> seriesPageAdapterMembersInjector;

    private Provider<MoviePageAdapter> moviePageAdapterProvider;

    private MembersInjector<MoviePageAdapter> moviePageAdapterMembersInjector;

    private MembersInjector<uz.gals.mobile.splash.fragments.MoviesFragment> moviesFragmentMembersInjector2;

    private MembersInjector<MoviesActivity> moviesActivityMembersInjector;

    private MembersInjector<SeriesFragment> seriesFragmentMembersInjector;

    private MembersInjector<SerialDetailsActivity> serialDetailsActivityMembersInjector;

    private MembersInjector<PlayerActivity> playerActivityMembersInjector;

    private MembersInjector<ContentListFragment> contentListFragmentMembersInjector;

    private MembersInjector<SerialPlayerActivity> serialPlayerActivityMembersInjector;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<ContentListAdapter> contentListAdapterMembersInjector;

    /**
     * Built from the module without DoubleCheck, so each get() calls the module method again.
     */
    private Provider<IFavoriteMovieController> provideFavoriteMovieControllerProvider;

    private MembersInjector<FavoriteMoviesFragment> favoriteMoviesFragmentMembersInjector;

    /**
     * The ads controller comes from the module alone, with no root dependencies.
     */
    private Provider<IAdsController> provideAdsControllerProvider;

    private MembersInjector<AdBannerActivity> adBannerActivityMembersInjector;

    /**
     * Null module throws NullPointerException; LastPositionModule and ChannelModule are then
     * created with no-arg constructors before initialize uses them.
     */
    private MovieSubComponentImpl(MovieModule movieModuleParam) {
      this.movieModule = Preconditions.checkNotNull(movieModuleParam);
      this.lastPositionModule = new LastPositionModule();
      this.channelModule = new ChannelModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Must come first because most controller injectors below capture this preferences wrapper
      // provider.
      this.appSharedPreferencesProvider =
          AppSharedPreferences_Factory.create(DaggerAppTvComponent.this.provideSharedPreferencesProvider);

      // MoviesController gets the database helper and preferences wrapper as members after
      // construction.
      this.moviesControllerMembersInjector =
          MoviesController_MembersInjector.create(
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              appSharedPreferencesProvider);

      // Constructor takes movie, category and channel services, so a movies controller depends on
      // both Retrofit instances.
      this.moviesControllerProvider =
          MoviesController_Factory.create(
              moviesControllerMembersInjector,
              DaggerAppTvComponent.this.provideMovieServiceProvider,
              DaggerAppTvComponent.this.provideCategoryServiceProvider,
              DaggerAppTvComponent.this.provideChannelServiceProvider);

      // Cached per child; HomeFragment, MainFragment, the TV MoviesFragment, the mobile
      // MoviesFragment and MoviesActivity share this one controller.
      this.provideMoviesControllerProvider =
          DoubleCheck.provider(
              MovieModule_ProvideMoviesControllerFactory.create(
                  movieModule, moviesControllerProvider));

      // Relies on the cached provider created just above; placing this before it would capture a
      // null.
      this.mainFragmentMembersInjector =
          MainFragment_MembersInjector.create(provideMoviesControllerProvider);

      // A second, independent splash controller chain; instances from it are not shared with the
      // splash child.
      this.splashControllerMembersInjector =
          SplashController_MembersInjector.create(
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              appSharedPreferencesProvider);

      this.splashControllerProvider =
          SplashController_Factory.create(splashControllerMembersInjector);

      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(splashControllerProvider);

      // One LastPositionController per child, shared by all player, card, episode and content-list
      // targets below that take this provider.
      this.providesLastPositionControllerProvider =
          DoubleCheck.provider(
              LastPositionModule_ProvidesLastPositionControllerFactory.create(
                  lastPositionModule, DaggerAppTvComponent.this.provideContextProvider));

      // Details controller members: database helper, movie and category services, preferences
      // wrapper.
      this.movieDetailsControllerMembersInjector =
          MovieDetailsController_MembersInjector.create(
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              DaggerAppTvComponent.this.provideMovieServiceProvider,
              DaggerAppTvComponent.this.provideCategoryServiceProvider,
              appSharedPreferencesProvider);

      // Each get() builds a fresh details controller from the movie and category services, then
      // applies the injector above.
      this.movieDetailsControllerProvider =
          MovieDetailsController_Factory.create(
              movieDetailsControllerMembersInjector,
              DaggerAppTvComponent.this.provideMovieServiceProvider,
              DaggerAppTvComponent.this.provideCategoryServiceProvider);

      // Cached per child; MovieDetailsFragment, MovieDetailsActivity and SerialDetailsActivity
      // draw from it.
      this.provideMovieDetailsControllerProvider =
          DoubleCheck.provider(
              MovieModule_ProvideMovieDetailsControllerFactory.create(
                  movieModule, movieDetailsControllerProvider));

      // Depends on five providers, all assigned above this step.
      this.movieDetailsFragmentMembersInjector =
          MovieDetailsFragment_MembersInjector.create(
              providesLastPositionControllerProvider,
              provideMovieDetailsControllerProvider,
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              DaggerAppTvComponent.this.provideContextProvider,
              appSharedPreferencesProvider);

      // TV MoviesFragment gets the cached movies controller and context.
      this.moviesFragmentMembersInjector =
          MoviesFragment_MembersInjector.create(
              provideMoviesControllerProvider, DaggerAppTvComponent.this.provideContextProvider);

      // Same channel list wiring as the channel child but rebuilt here, so its controllers are
      // separate objects.
      this.channelListControllerMembersInjector =
          ChannelListController_MembersInjector.create(
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              DaggerAppTvComponent.this.provideChannelServiceProvider,
              appSharedPreferencesProvider);

      // The channel service provider here is the root's field, reached without qualification.
      this.channelListControllerProvider =
          ChannelListController_Factory.create(
              channelListControllerMembersInjector, provideChannelServiceProvider);

      // Cached per child using the internally created ChannelModule; only TvFragment takes this
      // cached provider.
      this.provideChannelsControllerProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideChannelsControllerFactory.create(
                  channelModule, channelListControllerProvider));

      this.tvFragmentMembersInjector =
          TvFragment_MembersInjector.create(
              provideChannelsControllerProvider,
              appSharedPreferencesProvider,
              DaggerAppTvComponent.this.provideContextProvider);

      // Takes the unscoped movies controller provider, so each get() gives this fragment a
      // controller separate from the cached one.
      this.moviesListFragmentMembersInjector =
          MoviesListFragment_MembersInjector.create(
              moviesControllerProvider, DaggerAppTvComponent.this.provideContextProvider);

      // SearchController's only injected member is the preferences wrapper.
      this.searchControllerMembersInjector =
          SearchController_MembersInjector.create(appSharedPreferencesProvider);

      // The movie service provider named without qualification resolves to the enclosing
      // component's field.
      this.searchControllerProvider =
          SearchController_Factory.create(
              searchControllerMembersInjector, provideMovieServiceProvider);

      // Cached per child, shared by SearchFragment and SearchActivity.
      this.provideSearchControllerProvider =
          DoubleCheck.provider(
              MovieModule_ProvideSearchControllerFactory.create(
                  movieModule, searchControllerProvider));

      this.searchFragmentMembersInjector =
          SearchFragment_MembersInjector.create(provideSearchControllerProvider);

      // MFragment receives the unscoped movies controller provider, unlike HomeFragment below.
      this.mFragmentMembersInjector =
          MFragment_MembersInjector.create(
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              DaggerAppTvComponent.this.provideContextProvider,
              moviesControllerProvider);

      // HomeFragment gets the cached movies controller and the shared last-position controller.
      this.homeFragmentMembersInjector =
          HomeFragment_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider,
              providesLastPositionControllerProvider,
              provideMoviesControllerProvider);

      // SFragment also takes the unscoped movies controller provider.
      this.sFragmentMembersInjector =
          SFragment_MembersInjector.create(
              moviesControllerProvider,
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              DaggerAppTvComponent.this.provideContextProvider);

      // TFragment takes the unscoped channel list provider, so it does not reuse TvFragment's
      // cached channel controller.
      this.tFragmentMembersInjector =
          TFragment_MembersInjector.create(
              channelListControllerProvider,
              providesLastPositionControllerProvider,
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              appSharedPreferencesProvider);

      this.channelsSettingsFragmentMembersInjector =
          ChannelsSettingsFragment_MembersInjector.create(
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider);

      // Episodes need saved playback positions and the preferences wrapper.
      this.episodesFragmentMembersInjector =
          EpisodesFragment_MembersInjector.create(
              providesLastPositionControllerProvider, appSharedPreferencesProvider);

      // The player-related injectors that follow each take only the cached last-position
      // controller, so all players injected through this child share it.
      this.moviePlayerActivityMembersInjector =
          MoviePlayerActivity_MembersInjector.create(providesLastPositionControllerProvider);

      this.moviePlayerPlaybackControllerMembersInjector =
          MoviePlayerPlaybackController_MembersInjector.create(
              providesLastPositionControllerProvider);

      this.moviePlayerNativePlaybackControllerMembersInjector =
          MoviePlayerNativePlaybackController_MembersInjector.create(
              providesLastPositionControllerProvider);

      this.moviePlayerNativeActivityMembersInjector =
          MoviePlayerNativeActivity_MembersInjector.create(providesLastPositionControllerProvider);

      this.moviePlayerNativeFragmentMembersInjector =
          MoviePlayerNativeFragment_MembersInjector.create(providesLastPositionControllerProvider);

      this.moviePlayerFragmentMembersInjector =
          MoviePlayerFragment_MembersInjector.create(providesLastPositionControllerProvider);

      this.contentCardViewMembersInjector =
          ContentCardView_MembersInjector.create(providesLastPositionControllerProvider);

      this.seasonCardViewMembersInjector =
          SeasonCardView_MembersInjector.create(providesLastPositionControllerProvider);

      // Not cached: each get() calls the module method again with the shared database helper.
      this.provideNewsControllerProvider =
          MovieModule_ProvideNewsControllerFactory.create(
              movieModule, DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider);

      this.newsFragmentMembersInjector =
          NewsFragment_MembersInjector.create(provideNewsControllerProvider);

      // HomeTvActivity only needs the preferences wrapper.
      this.homeTvActivityMembersInjector =
          HomeTvActivity_MembersInjector.create(appSharedPreferencesProvider);

      // Mixes cached and unscoped providers: the details controller arrives both directly and
      // through the cached module provider, and the database helper comes from the unscoped
      // DatabaseHelper provider rather than the cached IDatabaseHelper one.
      this.movieDetailsActivityMembersInjector =
          MovieDetailsActivity_MembersInjector.create(
              providesLastPositionControllerProvider,
              movieDetailsControllerProvider,
              DaggerAppTvComponent.this.databaseHelperProvider,
              appSharedPreferencesProvider,
              provideMovieDetailsControllerProvider);

      // Adapter injectors and factories are paired: the factory captures its injector, so each
      // injector is assigned before its factory.
      this.moviesAdapterMembersInjector =
          MoviesAdapter_MembersInjector.create(DaggerAppTvComponent.this.provideContextProvider);

      // Unscoped, so each get() builds a new MoviesAdapter with the context and then injects it.
      this.moviesAdapterProvider =
          MoviesAdapter_Factory.create(
              moviesAdapterMembersInjector, DaggerAppTvComponent.this.provideContextProvider);

      // SearchActivity takes an adapter provider and the cached search controller.
      this.searchActivityMembersInjector =
          SearchActivity_MembersInjector.create(
              moviesAdapterProvider, provideSearchControllerProvider);

      this.seriesPageAdapterMembersInjector =
          SeriesPageAdapter_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider);

      // A new SeriesPageAdapter on each get(), with context passed to both the constructor and the
      // injector.
      this.seriesPageAdapterProvider =
          SeriesPageAdapter_Factory.create(
              seriesPageAdapterMembersInjector, DaggerAppTvComponent.this.provideContextProvider);

      this.moviePageAdapterMembersInjector =
          MoviePageAdapter_MembersInjector.create(DaggerAppTvComponent.this.provideContextProvider);

      this.moviePageAdapterProvider =
          MoviePageAdapter_Factory.create(
              moviePageAdapterMembersInjector, DaggerAppTvComponent.this.provideContextProvider);

      // Fully qualified because two MoviesFragment classes exist; this mobile one takes context,
      // the cached movies controller and the page adapter provider.
      this.moviesFragmentMembersInjector2 =
          uz.gals.mobile.splash.fragments.MoviesFragment_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider,
              provideMoviesControllerProvider,
              moviePageAdapterProvider);

      // MoviesActivity pairs the movies adapter provider with the cached movies controller.
      this.moviesActivityMembersInjector =
          MoviesActivity_MembersInjector.create(moviesAdapterProvider, provideMoviesControllerProvider);

      // SeriesFragment takes the unscoped movies controller provider and the series page adapter
      // provider.
      this.seriesFragmentMembersInjector =
          SeriesFragment_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider,
              moviesControllerProvider,
              seriesPageAdapterProvider);

      this.serialDetailsActivityMembersInjector =
          SerialDetailsActivity_MembersInjector.create(provideMovieDetailsControllerProvider);

      this.playerActivityMembersInjector =
          PlayerActivity_MembersInjector.create(providesLastPositionControllerProvider);

      // The content list fragment and adapter share the per-child LastPositionController.
      this.contentListFragmentMembersInjector =
          ContentListFragment_MembersInjector.create(
              providesLastPositionControllerProvider, appSharedPreferencesProvider);

      this.serialPlayerActivityMembersInjector =
          SerialPlayerActivity_MembersInjector.create(providesLastPositionControllerProvider);

      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(appSharedPreferencesProvider);

      this.contentListAdapterMembersInjector =
          ContentListAdapter_MembersInjector.create(providesLastPositionControllerProvider);

      // Not cached, so the module method runs again on each get().
      this.provideFavoriteMovieControllerProvider =
          MovieModule_ProvideFavoriteMovieControllerFactory.create(
              movieModule, DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider);

      // FavoriteMoviesFragment gets context plus the favorites controller provider.
      this.favoriteMoviesFragmentMembersInjector =
          FavoriteMoviesFragment_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider, provideFavoriteMovieControllerProvider);

      this.provideAdsControllerProvider =
          MovieModule_ProvideAdsControllerFactory.create(movieModule);

      // Last step; no later injector depends on it.
      this.adBannerActivityMembersInjector =
          AdBannerActivity_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider, provideAdsControllerProvider);
    }

    @Override
    public void inject(MainFragment mainFragment) {
      mainFragmentMembersInjector.injectMembers(mainFragment);
    }

    /**
     * Sets nothing: the no-op injector ignores its argument, so BaseActivity receives no members
     * here.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      MembersInjectors.<BaseActivity>noOp().injectMembers(baseActivity);
    }

    /**
     * Uses this child's own splash controller chain, not the one in SplashSubComponentImpl.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
      splashActivityMembersInjector.injectMembers(splashActivity);
    }

    @Override
    public void inject(MovieDetailsFragment movieDetailsFragment) {
      movieDetailsFragmentMembersInjector.injectMembers(movieDetailsFragment);
    }

    @Override
    public void inject(MoviesFragment moviesFragment) {
      moviesFragmentMembersInjector.injectMembers(moviesFragment);
    }

    @Override
    public void inject(TvFragment tvFragment) {
      tvFragmentMembersInjector.injectMembers(tvFragment);
    }

    @Override
    public void inject(MoviesListFragment moviesListFragment) {
      moviesListFragmentMembersInjector.injectMembers(moviesListFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      searchFragmentMembersInjector.injectMembers(searchFragment);
    }

    @Override
    public void inject(MFragment mFragment) {
      mFragmentMembersInjector.injectMembers(mFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    @Override
    public void inject(SFragment sFragment) {
      sFragmentMembersInjector.injectMembers(sFragment);
    }

    @Override
    public void inject(TFragment tFragment) {
      tFragmentMembersInjector.injectMembers(tFragment);
    }

    @Override
    public void inject(ChannelsSettingsFragment channelsSettingsFragment) {
      channelsSettingsFragmentMembersInjector.injectMembers(channelsSettingsFragment);
    }

    @Override
    public void inject(EpisodesFragment episodesFragment) {
      episodesFragmentMembersInjector.injectMembers(episodesFragment);
    }

    @Override
    public void inject(MoviePlayerActivity moviePlayerActivity) {
      moviePlayerActivityMembersInjector.injectMembers(moviePlayerActivity);
    }

    @Override
    public void inject(MoviePlayerPlaybackController moviePlayerPlaybackController) {
      moviePlayerPlaybackControllerMembersInjector.injectMembers(moviePlayerPlaybackController);
    }

    @Override
    public void inject(
        MoviePlayerNativePlaybackController moviePlayerNativePlaybackController) {
      moviePlayerNativePlaybackControllerMembersInjector.injectMembers(moviePlayerNativePlaybackController);
    }

    @Override
    public void inject(MoviePlayerNativeActivity moviePlayerNativeActivity) {
      moviePlayerNativeActivityMembersInjector.injectMembers(moviePlayerNativeActivity);
    }

    @Override
    public void inject(MoviePlayerNativeFragment moviePlayerNativeFragment) {
      moviePlayerNativeFragmentMembersInjector.injectMembers(moviePlayerNativeFragment);
    }

    @Override
    public void inject(MoviePlayerFragment moviePlayerFragment) {
      moviePlayerFragmentMembersInjector.injectMembers(moviePlayerFragment);
    }

    @Override
    public void inject(ContentCardView contentCardView) {
      contentCardViewMembersInjector.injectMembers(contentCardView);
    }

    @Override
    public void inject(SeasonCardView seasonCardView) {
      seasonCardViewMembersInjector.injectMembers(seasonCardView);
    }

    @Override
    public void inject(NewsFragment newsFragment) {
      newsFragmentMembersInjector.injectMembers(newsFragment);
    }

    @Override
    public void inject(HomeTvActivity homeTvActivity) {
      homeTvActivityMembersInjector.injectMembers(homeTvActivity);
    }

    @Override
    public void inject(MovieDetailsActivity movieDetailsActivity) {
      movieDetailsActivityMembersInjector.injectMembers(movieDetailsActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
      searchActivityMembersInjector.injectMembers(searchActivity);
    }

    /**
     * Qualified parameter type keeps this overload distinct from the tvbox MoviesFragment one
     * above.
     */
    @Override
    public void inject(
        uz.gals.mobile.splash.fragments.MoviesFragment moviesFragment) {
      moviesFragmentMembersInjector2.injectMembers(moviesFragment);
    }

    @Override
    public void inject(MoviesActivity moviesActivity) {
      moviesActivityMembersInjector.injectMembers(moviesActivity);
    }

    @Override
    public void inject(SeriesFragment seriesFragment) {
      seriesFragmentMembersInjector.injectMembers(seriesFragment);
    }

    @Override
    public void inject(SerialDetailsActivity serialDetailsActivity) {
      serialDetailsActivityMembersInjector.injectMembers(serialDetailsActivity);
    }

    @Override
    public void inject(PlayerActivity playerActivity) {
      playerActivityMembersInjector.injectMembers(playerActivity);
    }

    @Override
    public void inject(ContentListFragment contentListFragment) {
      contentListFragmentMembersInjector.injectMembers(contentListFragment);
    }

    @Override
    public void inject(SerialPlayerActivity serialPlayerActivity) {
      serialPlayerActivityMembersInjector.injectMembers(serialPlayerActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(ContentListAdapter contentListAdapter) {
      contentListAdapterMembersInjector.injectMembers(contentListAdapter);
    }

    @Override
    public void inject(FavoriteMoviesFragment favoriteMoviesFragment) {
      favoriteMoviesFragmentMembersInjector.injectMembers(favoriteMoviesFragment);
    }

    @Override
    public void inject(AdBannerActivity adBannerActivity) {
      adBannerActivityMembersInjector.injectMembers(adBannerActivity);
    }
  }

  /**
   * Wires login, sign-up, password recovery, account and news screens; its interactors are cached
   * per child, while most controllers are rebuilt per request.
   */
  private final class UsersSubComponentImpl implements UsersSubComponent {
    private final UserModule userModule;

    /**
     * Cached with DoubleCheck, so one LoginInteractor exists per user child.
     */
    private Provider<LoginInteractor> loginInteractorProvider;

    /**
     * Module wrapper without DoubleCheck: the module method runs on each get(), receiving the same
     * cached LoginInteractor.
     */
    private Provider<ILoginInteractor> provideLoginInteractorProvider;

    private Provider<AppSharedPreferences> appSharedPreferencesProvider;

    private MembersInjector<LoginController> loginControllerMembersInjector;

    private Provider<LoginController> loginControllerProvider;

    private MembersInjector<LoginStepFragment> loginStepFragmentMembersInjector;

    private Provider<SignUpInteractor> signUpInteractorProvider;

    private Provider<ISignUpInteractor> provideSignUpInteractorProvider;

    private MembersInjector<SignUpController> signUpControllerMembersInjector;

    private Provider<SignUpController> signUpControllerProvider;

    private MembersInjector<LoginStepRegisterFragment> loginStepRegisterFragmentMembersInjector;

    private Provider<ILoginController> provideLoginControllerProvider;

    private MembersInjector<TvLoginActivity> tvLoginActivityMembersInjector;

    private MembersInjector<AccountController> accountControllerMembersInjector;

    private Provider<AccountController> accountControllerProvider;

    private Provider<IAccountController> provideAccountControllerProvider;

    private MembersInjector<AccountFragment> accountFragmentMembersInjector;

    private MembersInjector<uz.gals.tvbox.login.TestActivity> testActivityMembersInjector;

    private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

    private MembersInjector<uz.gals.mobile.splash.SignUpActivity> signUpActivityMembersInjector2;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private MembersInjector<uz.gals.mobile.splash.fragments.AccountFragment> accountFragmentMembersInjector2;

    private MembersInjector<PasswordRecoverController> passwordRecoverControllerMembersInjector;

    private Provider<PasswordRecoverController> passwordRecoverControllerProvider;

    private MembersInjector<PasswordRestoreActivity> passwordRestoreActivityMembersInjector;

    private Provider<NewsController> newsControllerProvider;

    private Provider<INewsController> provideNewsControllerProvider;

    private MembersInjector<AccountMainFragment> accountMainFragmentMembersInjector;

    private MembersInjector<uz.gals.mobile.splash.fragments.NewsFragment> newsFragmentMembersInjector2;

    /**
     * Null module throws NullPointerException before initialize runs.
     */
    private UsersSubComponentImpl(UserModule userModuleParam) {
      this.userModule = Preconditions.checkNotNull(userModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The interactor takes the user service, scheduler and MyInterceptor; the DoubleCheck
      // wrapper makes it a per-child single instance.
      this.loginInteractorProvider =
          DoubleCheck.provider(
              LoginInteractor_Factory.create(
                  DaggerAppTvComponent.this.provideUserServiceProvider,
                  DaggerAppTvComponent.this.provideAppSchedulerProvider,
                  DaggerAppTvComponent.this.provideInterceptorProvider));

      this.provideLoginInteractorProvider =
          UserModule_ProvideLoginInteractorFactory.create(userModule, loginInteractorProvider);

      this.appSharedPreferencesProvider =
          AppSharedPreferences_Factory.create(DaggerAppTvComponent.this.provideSharedPreferencesProvider);

      // LoginController members: the login interactor through the module, the database helper and
      // a preferences wrapper.
      this.loginControllerMembersInjector =
          LoginController_MembersInjector.create(
              provideLoginInteractorProvider,
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              appSharedPreferencesProvider);

      // Unscoped: each get() builds a new LoginController with the scheduler and then injects its
      // members.
      this.loginControllerProvider =
          LoginController_Factory.create(
              loginControllerMembersInjector, DaggerAppTvComponent.this.provideAppSchedulerProvider);

      // LoginStepFragment takes the controller factory directly, bypassing the module wrapper
      // created further down.
      this.loginStepFragmentMembersInjector =
          LoginStepFragment_MembersInjector.create(loginControllerProvider);

      // Same pattern as the login interactor: cached per child and built from the same three root
      // providers.
      this.signUpInteractorProvider =
          DoubleCheck.provider(
              SignUpInteractor_Factory.create(
                  DaggerAppTvComponent.this.provideUserServiceProvider,
                  DaggerAppTvComponent.this.provideAppSchedulerProvider,
                  DaggerAppTvComponent.this.provideInterceptorProvider));

      this.provideSignUpInteractorProvider =
          UserModule_ProvideSignUpInteractorFactory.create(userModule, signUpInteractorProvider);

      // SignUpController members mirror the login controller's, with the sign-up interactor in
      // place of the login one.
      this.signUpControllerMembersInjector =
          SignUpController_MembersInjector.create(
              provideSignUpInteractorProvider,
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              appSharedPreferencesProvider);

      // Builds a new SignUpController on each get(); the register fragment and both sign-up
      // activities all take this provider.
      this.signUpControllerProvider =
          SignUpController_Factory.create(
              signUpControllerMembersInjector, DaggerAppTvComponent.this.provideAppSchedulerProvider);

      this.loginStepRegisterFragmentMembersInjector =
          LoginStepRegisterFragment_MembersInjector.create(signUpControllerProvider);

      // Passes the unscoped controller factory through the module; not cached, so the module
      // method runs per get().
      this.provideLoginControllerProvider =
          UserModule_ProvideLoginControllerFactory.create(userModule, loginControllerProvider);

      // TvLoginActivity gets its controller through the module wrapper just created.
      this.tvLoginActivityMembersInjector =
          TvLoginActivity_MembersInjector.create(provideLoginControllerProvider);

      // AccountController members are the database helper and a preferences wrapper; its factory
      // takes no constructor arguments.
      this.accountControllerMembersInjector =
          AccountController_MembersInjector.create(
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider,
              appSharedPreferencesProvider);

      this.accountControllerProvider =
          AccountController_Factory.create(accountControllerMembersInjector);

      // Module wrapper without DoubleCheck; both AccountFragment classes take this provider.
      this.provideAccountControllerProvider =
          UserModule_ProvideAccountControllerFactory.create(userModule, accountControllerProvider);

      this.accountFragmentMembersInjector =
          AccountFragment_MembersInjector.create(provideAccountControllerProvider);

      // TestActivity gets the login controller through the module plus the preferences wrapper.
      this.testActivityMembersInjector =
          TestActivity_MembersInjector.create(provideLoginControllerProvider, appSharedPreferencesProvider);

      // The tvbox and mobile SignUpActivity injectors both take the same unscoped sign-up
      // controller provider.
      this.signUpActivityMembersInjector =
          SignUpActivity_MembersInjector.create(signUpControllerProvider);

      this.signUpActivityMembersInjector2 =
          uz.gals.mobile.splash.SignUpActivity_MembersInjector.create(signUpControllerProvider);

      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(provideLoginControllerProvider);

      // Qualified because two AccountFragment classes exist; this mobile one receives the account
      // controller provider.
      this.accountFragmentMembersInjector2 =
          uz.gals.mobile.splash.fragments.AccountFragment_MembersInjector.create(
              provideAccountControllerProvider);

      // Password recovery reuses the login interactor through the module wrapper, so it shares the
      // cached LoginInteractor with login screens in this child.
      this.passwordRecoverControllerMembersInjector =
          PasswordRecoverController_MembersInjector.create(provideLoginInteractorProvider);

      // Builds a new PasswordRecoverController on each get() from the scheduler, then injects the
      // interactor.
      this.passwordRecoverControllerProvider =
          PasswordRecoverController_Factory.create(
              passwordRecoverControllerMembersInjector,
              DaggerAppTvComponent.this.provideAppSchedulerProvider);

      this.passwordRestoreActivityMembersInjector =
          PasswordRestoreActivity_MembersInjector.create(passwordRecoverControllerProvider);

      // NewsController's factory takes the database helper directly and no members injector.
      this.newsControllerProvider =
          NewsController_Factory.create(
              DaggerAppTvComponent.this.provideDatabaseHelperServiceProvider);

      // Uncached module wrapper around the news controller factory.
      this.provideNewsControllerProvider =
          UserModule_ProvideNewsControllerFactory.create(userModule, newsControllerProvider);

      // AccountMainFragment takes the module-wrapped news controller.
      this.accountMainFragmentMembersInjector =
          AccountMainFragment_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider, provideNewsControllerProvider);

      // The mobile NewsFragment takes the news controller factory directly, not the module
      // wrapper.
      this.newsFragmentMembersInjector2 =
          uz.gals.mobile.splash.fragments.NewsFragment_MembersInjector.create(
              DaggerAppTvComponent.this.provideContextProvider, newsControllerProvider);
    }

    /**
     * Each user-side inject method delegates to its prepared injector; overloads are chosen by the
     * argument's static type.
     */
    @Override
    public void inject(LoginStepFragment loginStepFragment) {
      loginStepFragmentMembersInjector.injectMembers(loginStepFragment);
    }

    @Override
    public void inject(LoginStepRegisterFragment loginStepRegisterFragment) {
      loginStepRegisterFragmentMembersInjector.injectMembers(loginStepRegisterFragment);
    }

    @Override
    public void inject(TvLoginActivity tvLoginActivity) {
      tvLoginActivityMembersInjector.injectMembers(tvLoginActivity);
    }

    @Override
    public void inject(AccountFragment accountFragment) {
      accountFragmentMembersInjector.injectMembers(accountFragment);
    }

    @Override
    public void inject(uz.gals.tvbox.login.TestActivity testActivity) {
      testActivityMembersInjector.injectMembers(testActivity);
    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
      signUpActivityMembersInjector.injectMembers(signUpActivity);
    }

    @Override
    public void inject(
        uz.gals.mobile.splash.SignUpActivity signUpActivity) {
      signUpActivityMembersInjector2.injectMembers(signUpActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      loginActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(
        uz.gals.mobile.splash.fragments.AccountFragment accountFragment) {
      accountFragmentMembersInjector2.injectMembers(accountFragment);
    }

    @Override
    public void inject(PasswordRestoreActivity passwordRestoreActivity) {
      passwordRestoreActivityMembersInjector.injectMembers(passwordRestoreActivity);
    }

    @Override
    public void inject(AccountMainFragment accountMainFragment) {
      accountMainFragmentMembersInjector.injectMembers(accountMainFragment);
    }

    @Override
    public void inject(
        uz.gals.mobile.splash.fragments.NewsFragment newsFragment) {
      newsFragmentMembersInjector2.injectMembers(newsFragment);
    }
  }

  /**
   * Collects modules before a component exists; it is the only path to the private
   * DaggerAppTvComponent constructor.
   */
  public static final class Builder {
    private ClientModule clientModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    /**
     * Private, so instances come only from DaggerAppTvComponent.builder().
     */
    private Builder() {}

    /**
     * Fills in defaults, then builds the component; for example builder().appModule(m).build()
     * creates ClientModule, NetworkModule and DatabaseModule with no-arg constructors, while
     * builder().build() throws IllegalStateException.
     */
    public AppTvComponent build() {
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // AppModule has no default because context and SharedPreferences come from it; the message
      // names its canonical class, followed by " must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        // Defaults are stored back into the builder, so a second build() reuses these module
        // objects but creates a component with its own cached providers.
        this.databaseModule = new DatabaseModule();
      }
      // The component's initialize reads all four fields, which the checks above guarantee are
      // non-null.
      return new DaggerAppTvComponent(this);
    }

    /**
     * Setters reject null with NullPointerException immediately and return the builder so calls
     * can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A supplied NetworkModule replaces the default that build() would otherwise create.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * A supplied ClientModule controls endpoints, timeouts, debug flag, retry count and
     * interceptors for the whole graph.
     */
    public Builder clientModule(ClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    /**
     * A supplied DatabaseModule decides how the cached IDatabaseHelper is produced from the
     * DatabaseHelper.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}
