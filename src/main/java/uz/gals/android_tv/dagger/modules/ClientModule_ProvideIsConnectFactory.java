/*
 * Exposes ClientModule.provideIsConnect as a Factory<Boolean>: each get() takes a Context from its
 * provider and passes it to Utils.isConnected.
 */
package uz.gals.android_tv.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideIsConnectFactory implements Factory<Boolean> {
  private final ClientModule module;

  /**
   * Context handed to the connectivity check on each call.
   */
  private final Provider<Context> contextProvider;

  public ClientModule_ProvideIsConnectFactory(
      ClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // Nothing is cached, so repeated get() calls re-run the connectivity check instead of reusing
    // an earlier answer; the boxed boolean is never null.
    return Preconditions.checkNotNull(
        module.provideIsConnect(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      ClientModule module, Provider<Context> contextProvider) {
    return new ClientModule_ProvideIsConnectFactory(module, contextProvider);
  }
}
