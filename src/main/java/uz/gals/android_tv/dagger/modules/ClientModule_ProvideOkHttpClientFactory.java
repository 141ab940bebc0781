/*
 * Builds the OkHttpClient through ClientModule.provideOkHttpClient, pulling its four inputs from
 * providers handed in at construction. The static create and the constructor take the same
 * arguments in the same order and only store them, so no provider is touched until get(). Each
 * get() resolves all four providers afresh and calls the module again, so nothing is shared
 * between calls unless the providers themselves cache.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ClientModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Integer> networkTimeoutProvider;

  private final Provider<Boolean> isDebugProvider;

  private final Provider<Interceptor> retryInterceptorProvider;

  public ClientModule_ProvideOkHttpClientFactory(
      ClientModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Integer> networkTimeoutProvider,
      Provider<Boolean> isDebugProvider,
      Provider<Interceptor> retryInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.networkTimeoutProvider = networkTimeoutProvider;
    this.isDebugProvider = isDebugProvider;
    this.retryInterceptorProvider = retryInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read left to right in the module's parameter order: logging interceptor,
    // timeout, debug flag, then retry interceptor. A null client throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            httpLoggingInterceptorProvider.get(),
            networkTimeoutProvider.get(),
            isDebugProvider.get(),
            retryInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ClientModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Integer> networkTimeoutProvider,
      Provider<Boolean> isDebugProvider,
      Provider<Interceptor> retryInterceptorProvider) {
    return new ClientModule_ProvideOkHttpClientFactory(
        module,
        httpLoggingInterceptorProvider,
        networkTimeoutProvider,
        isDebugProvider,
        retryInterceptorProvider);
  }
}
