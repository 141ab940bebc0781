/*
 * Supplies ChannelService by passing the Retrofit from its provider to
 * NetworkModule.provideChannelService. That method expects the @ChannelQualifier Retrofit, not the
 * movie one, so create must receive that binding's provider.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.gals.android_tv.networking.services.ChannelService;

public final class NetworkModule_ProvideChannelServiceFactory
    implements Factory<ChannelService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideChannelServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is kept between calls; each get() builds a new proxy through the module.
   */
  @Override
  public ChannelService get() {
    // If the module returns null, the result is a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideChannelService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideChannelServiceFactory(module, retrofitProvider);
  }
}
