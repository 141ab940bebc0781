/*
 * Supplies MovieService by handing the Retrofit from its provider to
 * NetworkModule.provideMovieService. That method expects the @MovieQulifier Retrofit, so the
 * provider given to create must supply that instance.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.gals.android_tv.networking.services.MovieService;

public final class NetworkModule_ProvideMovieServiceFactory implements Factory<MovieService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMovieServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call goes through retrofit.create again because this factory stores no result.
   */
  @Override
  public MovieService get() {
    // checkNotNull turns a null service into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMovieService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MovieService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMovieServiceFactory(module, retrofitProvider);
  }
}
