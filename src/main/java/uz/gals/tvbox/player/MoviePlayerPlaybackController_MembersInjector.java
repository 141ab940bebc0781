/*
 * Fills the controller's package-visible lastPositionController field from a Dagger provider.
 * create wraps a provider in a new injector. injectMembers rejects a null instance with
 * NullPointerException. The static injectLastPositionController assigns the field without that
 * check.
 */
package uz.gals.tvbox.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LastPositionController;

public final class MoviePlayerPlaybackController_MembersInjector implements MembersInjector<MoviePlayerPlaybackController> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  public MoviePlayerPlaybackController_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
  }

  public static MembersInjector<MoviePlayerPlaybackController> create(
      Provider<LastPositionController> lastPositionControllerProvider) {
    return new MoviePlayerPlaybackController_MembersInjector(lastPositionControllerProvider);
  }

  @Override
  public void injectMembers(MoviePlayerPlaybackController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so the provider's scope decides whether controllers share
    // one instance.
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectLastPositionController(MoviePlayerPlaybackController instance,
      Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }
}
