/*
 * Assembles the channel Retrofit through NetworkModule.provideChannelRetrofit from four providers:
 * base HttpUrl, converter factory, call adapter factory and OkHttpClient. create and the
 * constructor store them without resolving anything, so building the graph does not yet build a
 * client. Each get() resolves all four and calls the module again, and the factory keeps no
 * Retrofit of its own.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideChannelRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Whoever calls create decides which HttpUrl provider lands here; the class itself cannot tell
   * the channel URL from the movie one.
   */
  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<Converter.Factory> converterProvider;

  private final Provider<CallAdapter.Factory> adapterProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideChannelRetrofitFactory(
      NetworkModule module,
      Provider<HttpUrl> httpUrlProvider,
      Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> adapterProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.httpUrlProvider = httpUrlProvider;
    this.converterProvider = converterProvider;
    this.adapterProvider = adapterProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module throws NullPointerException instead of reaching injection.
    return Preconditions.checkNotNull(
        module.provideChannelRetrofit(
            httpUrlProvider.get(),
            converterProvider.get(),
            adapterProvider.get(),
            clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<HttpUrl> httpUrlProvider,
      Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> adapterProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideChannelRetrofitFactory(
        module,
        httpUrlProvider,
        converterProvider,
        adapterProvider,
        clientProvider);
  }
}
