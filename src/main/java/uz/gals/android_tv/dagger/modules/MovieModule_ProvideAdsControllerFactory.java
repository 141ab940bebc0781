/*
 * Exposes MovieModule.provideAdsController as a Factory: each get() calls the module, which
 * constructs a new AdsController, and returns it as an IAdsController.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uz.gals.android_tv.controller.IAdsController;

public final class MovieModule_ProvideAdsControllerFactory implements Factory<IAdsController> {
  private final MovieModule module;

  public MovieModule_ProvideAdsControllerFactory(MovieModule module) {
    this.module = module;
  }

  @Override
  public IAdsController get() {
    // The module always returns a new object, so this check cannot throw.
    return Preconditions.checkNotNull(
        module.provideAdsController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdsController> create(MovieModule module) {
    return new MovieModule_ProvideAdsControllerFactory(module);
  }
}
