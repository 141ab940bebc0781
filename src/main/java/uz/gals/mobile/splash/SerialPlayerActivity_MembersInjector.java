/*
 * Sets the lastPositionController field of SerialPlayerActivity from the stored provider.
 * injectMembers throws a NullPointerException on a null instance, then calls the provider's get
 * once and assigns the result directly, so the field has to be reachable from this package. The
 * static injectLastPositionController makes the same assignment with a provider passed in per
 * call, and create wraps the constructor.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LastPositionController;

public final class SerialPlayerActivity_MembersInjector implements MembersInjector<SerialPlayerActivity> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  public SerialPlayerActivity_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
  }

  public static MembersInjector<SerialPlayerActivity> create(
      Provider<LastPositionController> lastPositionControllerProvider) {
    return new SerialPlayerActivity_MembersInjector(lastPositionControllerProvider);
  }

  @Override
  public void injectMembers(SerialPlayerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectLastPositionController(
      SerialPlayerActivity instance, Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }
}
