/*
 * Exposes the cacheMaxAge value from ClientModule.provideCacheMaxAgeMinutes, which returns a
 * constant, as a Factory<Integer> for the binding with that name.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideCacheMaxAgeMinutesFactory implements Factory<Integer> {
  private final ClientModule module;

  public ClientModule_ProvideCacheMaxAgeMinutesFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Boxing the returned int means this null check always passes.
    return Preconditions.checkNotNull(
        module.provideCacheMaxAgeMinutes(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ClientModule module) {
    return new ClientModule_ProvideCacheMaxAgeMinutesFactory(module);
  }
}
