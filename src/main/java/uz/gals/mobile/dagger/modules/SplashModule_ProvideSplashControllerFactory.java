/*
 * Dagger factory for ISplashController. get takes a SplashController from its provider, passes it
 * to SplashModule.provideSplashController and throws a NullPointerException if the result is null.
 * create builds the factory, while proxyProvideSplashController calls the module method directly,
 * without the null check.
 */
package uz.gals.mobile.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ISplashController;
import uz.gals.android_tv.controller.SplashController;

public final class SplashModule_ProvideSplashControllerFactory implements Factory<ISplashController> {
  private final SplashModule module;

  private final Provider<SplashController> controllerProvider;

  public SplashModule_ProvideSplashControllerFactory(SplashModule module,
      Provider<SplashController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ISplashController get() {
    // The null check applies because the provides method is not marked @Nullable. Nothing is
    // cached: each get asks controllerProvider again, so once-per-activity sharing has to come
    // from whatever wraps this factory.
    return Preconditions.checkNotNull(module.provideSplashController(controllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISplashController> create(SplashModule module,
      Provider<SplashController> controllerProvider) {
    return new SplashModule_ProvideSplashControllerFactory(module, controllerProvider);
  }

  /** Proxies {@link SplashModule#provideSplashController(SplashController)}. */
  public static ISplashController proxyProvideSplashController(SplashModule instance,
      SplashController controller) {
    return instance.provideSplashController(controller);
  }
}
