/*
 * Dagger MembersInjector that sets NewsFragment's package-private controller field from its
 * provider. injectMembers throws on a null instance before calling get, while injectController
 * makes the same assignment without that check. create is a static factory that just calls the
 * constructor.
 */
package uz.gals.tvbox.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.INewsController;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<INewsController> controllerProvider;

  public NewsFragment_MembersInjector(Provider<INewsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<INewsController> controllerProvider) {
    return new NewsFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  public static void injectController(NewsFragment instance,
      Provider<INewsController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
