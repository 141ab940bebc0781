/*
 * Dagger factory that builds an ISplashController by taking a SplashController from its provider
 * and passing it to SplashModule.provideSplashController. Each get() call runs that chain again
 * and rejects a null result. proxyProvideSplashController calls the module method directly with a
 * given controller and skips the null check.
 */
package uz.gals.tvbox.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ISplashController;
import uz.gals.android_tv.controller.SplashController;

public final class SplashModule_ProvideSplashControllerFactory
    implements Factory<ISplashController> {
  private final SplashModule module;

  private final Provider<SplashController> controllerProvider;

  public SplashModule_ProvideSplashControllerFactory(
      SplashModule module, Provider<SplashController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ISplashController get() {
    // If the module method returns null, this throws with the given message instead of handing
    // null to the injection site.
    return Preconditions.checkNotNull(
        module.provideSplashController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISplashController> create(
      SplashModule module, Provider<SplashController> controllerProvider) {
    return new SplashModule_ProvideSplashControllerFactory(module, controllerProvider);
  }

  public static ISplashController proxyProvideSplashController(
      SplashModule instance, SplashController controller) {
    return instance.provideSplashController(controller);
  }
}
