/*
 * Fills HomeFragment's three @Inject fields (context, lastPositionController, controller) from
 * Dagger providers. injectMembers sets all three in one call, and the static inject methods each
 * set one field. Because the fields are package-private, this class must stay in the same package
 * as HomeFragment.
 */
package uz.gals.tvbox.home;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IMovieController;
import uz.gals.android_tv.controller.LastPositionController;

/**
 * Each provider is queried once per injectMembers call, so whether the fragment gets a shared or a
 * fresh object depends on the provider's scope.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LastPositionController> lastPositionControllerProvider;

  private final Provider<IMovieController> controllerProvider;

  public HomeFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<IMovieController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.lastPositionControllerProvider = lastPositionControllerProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<Context> contextProvider,
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<IMovieController> controllerProvider) {
    return new HomeFragment_MembersInjector(
        contextProvider, lastPositionControllerProvider, controllerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null target is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.lastPositionController = lastPositionControllerProvider.get();
    instance.controller = controllerProvider.get();
  }

  /**
   * Sets only the context field, calling the provider's get once.
   */
  public static void injectContext(
      HomeFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectLastPositionController(
      HomeFragment instance, Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectController(
      HomeFragment instance, Provider<IMovieController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
