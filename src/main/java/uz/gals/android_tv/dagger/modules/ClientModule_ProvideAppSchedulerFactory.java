/*
 * Exposes ClientModule.provideAppScheduler as a Factory. That method builds a new
 * AppSchedulerProvider, so each get() on this factory returns a fresh instance typed as
 * ISchedulerProvider.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uz.gals.android_tv.Utils.ISchedulerProvider;

public final class ClientModule_ProvideAppSchedulerFactory implements Factory<ISchedulerProvider> {
  private final ClientModule module;

  public ClientModule_ProvideAppSchedulerFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public ISchedulerProvider get() {
    // Never null here, because the module always returns a newly constructed object.
    return Preconditions.checkNotNull(
        module.provideAppScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISchedulerProvider> create(ClientModule module) {
    return new ClientModule_ProvideAppSchedulerFactory(module);
  }
}
