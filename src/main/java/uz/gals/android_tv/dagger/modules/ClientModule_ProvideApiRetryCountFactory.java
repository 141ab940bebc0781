/*
 * Exposes the retry count from ClientModule.provideApiRetryCount as a Factory<Integer>; the retry
 * interceptor in ClientModule uses that count as its number of attempts.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideApiRetryCountFactory implements Factory<Integer> {
  private final ClientModule module;

  public ClientModule_ProvideApiRetryCountFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int is boxed, so this null check can never fail.
    return Preconditions.checkNotNull(
        module.provideApiRetryCount(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ClientModule module) {
    return new ClientModule_ProvideApiRetryCountFactory(module);
  }
}
