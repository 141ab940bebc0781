/*
 * Sets the controller field of SerialDetailsActivity from the provider given at construction.
 * injectMembers throws a NullPointerException for a null instance; otherwise it calls the
 * provider's get once. The static injectController makes the same assignment with a provider
 * passed in per call, and create wraps the constructor.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IMovieDetailsController;

public final class SerialDetailsActivity_MembersInjector implements MembersInjector<SerialDetailsActivity> {
  private final Provider<IMovieDetailsController> controllerProvider;

  public SerialDetailsActivity_MembersInjector(
      Provider<IMovieDetailsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SerialDetailsActivity> create(
      Provider<IMovieDetailsController> controllerProvider) {
    return new SerialDetailsActivity_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(SerialDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  public static void injectController(
      SerialDetailsActivity instance, Provider<IMovieDetailsController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
