/*
 * Supplies an INewsController by handing the NewsController from its provider to
 * UserModule.provideNewsController, which returns it unchanged. Nothing is cached here; every
 * get() reads the provider again.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.INewsController;
import uz.gals.android_tv.controller.NewsController;

public final class UserModule_ProvideNewsControllerFactory
    implements Factory<INewsController> {
  private final UserModule module;

  private final Provider<NewsController> controllerProvider;

  public UserModule_ProvideNewsControllerFactory(
      UserModule module, Provider<NewsController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public INewsController get() {
    // A null return is rejected with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideNewsController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INewsController> create(
      UserModule module, Provider<NewsController> controllerProvider) {
    return new UserModule_ProvideNewsControllerFactory(module, controllerProvider);
  }
}
