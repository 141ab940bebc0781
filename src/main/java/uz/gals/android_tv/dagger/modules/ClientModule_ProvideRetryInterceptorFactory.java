/*
 * Produces the retry Interceptor from ClientModule.provideRetryInterceptor, feeding it the Integer
 * taken from retryCountProvider. Construction only stores the module and the provider. get() reads
 * the count and calls the module each time, so a new provider value shows up in the next
 * interceptor, and a null result throws NullPointerException.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ClientModule_ProvideRetryInterceptorFactory implements Factory<Interceptor> {
  private final ClientModule module;

  private final Provider<Integer> retryCountProvider;

  public ClientModule_ProvideRetryInterceptorFactory(
      ClientModule module,
      Provider<Integer> retryCountProvider) {
    this.module = module;
    this.retryCountProvider = retryCountProvider;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        module.provideRetryInterceptor(retryCountProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      ClientModule module,
      Provider<Integer> retryCountProvider) {
    return new ClientModule_ProvideRetryInterceptorFactory(module, retryCountProvider);
  }
}
