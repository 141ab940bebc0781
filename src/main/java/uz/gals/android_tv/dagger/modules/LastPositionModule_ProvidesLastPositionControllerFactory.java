/*
 * Feeds LastPositionModule.providesLastPositionController to Dagger as a Factory: each get() takes
 * a Context from its provider and lets the module construct a new LastPositionController with it.
 */
package uz.gals.android_tv.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LastPositionController;

public final class LastPositionModule_ProvidesLastPositionControllerFactory
    implements Factory<LastPositionController> {
  private final LastPositionModule module;

  private final Provider<Context> contextProvider;

  public LastPositionModule_ProvidesLastPositionControllerFactory(
      LastPositionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LastPositionController get() {
    // The module constructs a new object, so this null check cannot fail; on its own, every get()
    // yields a separate controller.
    return Preconditions.checkNotNull(
        module.providesLastPositionController(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<LastPositionController> create(
      LastPositionModule module, Provider<Context> contextProvider) {
    return new LastPositionModule_ProvidesLastPositionControllerFactory(
        module, contextProvider);
  }
}
