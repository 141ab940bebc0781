/*
 * Exposes ClientModule.provideNetworkTimeoutInSeconds as a Factory<Integer>; provideOkHttpClient
 * applies this value as the connect timeout in seconds.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideNetworkTimeoutInSecondsFactory implements Factory<Integer> {
  private final ClientModule module;

  public ClientModule_ProvideNetworkTimeoutInSecondsFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The module returns a constant int, boxed here, so the null check always passes.
    return Preconditions.checkNotNull(
        module.provideNetworkTimeoutInSeconds(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ClientModule module) {
    return new ClientModule_ProvideNetworkTimeoutInSecondsFactory(module);
  }
}
