/*
 * Feeds ClientModule.provideStateManager to Dagger as a Factory: each get() takes a StateManager
 * from the supplied provider and returns it as an IStateManager after a null check.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.IStateManager;

public final class ClientModule_ProvideStateManagerFactory implements Factory<IStateManager> {
  private final ClientModule module;

  /**
   * Supplies the concrete StateManager, a type from this same package.
   */
  private final Provider<StateManager> stateManagerProvider;

  public ClientModule_ProvideStateManagerFactory(
      ClientModule module, Provider<StateManager> stateManagerProvider) {
    this.module = module;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public IStateManager get() {
    return Preconditions.checkNotNull(
        module.provideStateManager(stateManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IStateManager> create(
      ClientModule module, Provider<StateManager> stateManagerProvider) {
    return new ClientModule_ProvideStateManagerFactory(module, stateManagerProvider);
  }
}
