/*
 * Fills SeasonCardView's lastPositionController from a Provider, either through injectMembers,
 * which rejects a null card, or through the static helper, which writes the field without that
 * check. Each call asks the provider again.
 */
package uz.gals.tvbox.season;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LastPositionController;

public final class SeasonCardView_MembersInjector implements MembersInjector<SeasonCardView> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  public SeasonCardView_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
  }

  public static MembersInjector<SeasonCardView> create(
      Provider<LastPositionController> lastPositionControllerProvider) {
    return new SeasonCardView_MembersInjector(lastPositionControllerProvider);
  }

  @Override
  public void injectMembers(SeasonCardView instance) {
    // A null card throws NullPointerException with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectLastPositionController(SeasonCardView instance,
      Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }
}
