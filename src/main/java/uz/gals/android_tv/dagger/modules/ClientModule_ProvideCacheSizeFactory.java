/*
 * Exposes the HTTP cache size from ClientModule.provideCacheSize as a Factory<Long>.
 * ClientModule.provideCache passes this value to the OkHttp Cache.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideCacheSizeFactory implements Factory<Long> {
  private final ClientModule module;

  public ClientModule_ProvideCacheSizeFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // The long is boxed, so this check always passes.
    return Preconditions.checkNotNull(
        module.provideCacheSize(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(ClientModule module) {
    return new ClientModule_ProvideCacheSizeFactory(module);
  }
}
