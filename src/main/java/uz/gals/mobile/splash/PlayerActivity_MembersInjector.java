/*
 * A Dagger members injector that sets PlayerActivity's package-visible lastPositionController
 * field to a new value from its Provider. create and the constructor only store the provider.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LastPositionController;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  public PlayerActivity_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<LastPositionController> lastPositionControllerProvider) {
    return new PlayerActivity_MembersInjector(lastPositionControllerProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  /**
   * A static form that takes the provider on each call and keeps no state.
   */
  public static void injectLastPositionController(PlayerActivity instance,
      Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }
}
