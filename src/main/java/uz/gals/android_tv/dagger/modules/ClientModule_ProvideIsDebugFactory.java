/*
 * Exposes the debug flag from ClientModule.provideIsDebug, which always returns false, so the
 * OkHttpClient built in ClientModule never adds the logging interceptor.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideIsDebugFactory implements Factory<Boolean> {
  private final ClientModule module;

  public ClientModule_ProvideIsDebugFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The boolean is boxed, so this null check cannot fail.
    return Preconditions.checkNotNull(
        module.provideIsDebug(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ClientModule module) {
    return new ClientModule_ProvideIsDebugFactory(module);
  }
}
