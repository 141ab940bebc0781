/*
 * Dagger factory for SplashController. get builds the controller with its no-argument constructor
 * and passes it through the members injector, so each call yields a new instance with its database
 * helper and preferences filled.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashController_Factory implements Factory<SplashController> {
  private final MembersInjector<SplashController> splashControllerMembersInjector;

  public SplashController_Factory(MembersInjector<SplashController> splashControllerMembersInjector) {
    this.splashControllerMembersInjector = splashControllerMembersInjector;
  }

  @Override
  public SplashController get() {
    return MembersInjectors.injectMembers(
        splashControllerMembersInjector, new SplashController());
  }

  public static Factory<SplashController> create(
      MembersInjector<SplashController> splashControllerMembersInjector) {
    return new SplashController_Factory(splashControllerMembersInjector);
  }
}
