/*
 * Sets the single controller field of a PasswordRestoreActivity from a stored provider.
 * injectMembers throws NullPointerException for a null target before calling the provider, then
 * assigns the result of one get call. injectController does the same assignment from a provider
 * passed as an argument, without the null check.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.PasswordRecoverController;

public final class PasswordRestoreActivity_MembersInjector implements MembersInjector<PasswordRestoreActivity> {
  private final Provider<PasswordRecoverController> controllerProvider;

  public PasswordRestoreActivity_MembersInjector(
      Provider<PasswordRecoverController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<PasswordRestoreActivity> create(
      Provider<PasswordRecoverController> controllerProvider) {
    return new PasswordRestoreActivity_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(PasswordRestoreActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  public static void injectController(PasswordRestoreActivity instance,
      Provider<PasswordRecoverController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
