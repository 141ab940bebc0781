/*
 * Exposes the cacheMaxStale value from ClientModule.provideCacheMaxStaleDays, which returns a
 * constant, as a Factory<Integer> for the binding with that name.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideCacheMaxStaleDaysFactory implements Factory<Integer> {
  private final ClientModule module;

  public ClientModule_ProvideCacheMaxStaleDaysFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Boxing the returned int means this null check always passes.
    return Preconditions.checkNotNull(
        module.provideCacheMaxStaleDays(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ClientModule module) {
    return new ClientModule_ProvideCacheMaxStaleDaysFactory(module);
  }
}
