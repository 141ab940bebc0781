/*
 * Dagger members injector that sets the controller's @Inject lastPositionController field from a
 * provider. injectMembers rejects a null instance with a NullPointerException, while the static
 * injectLastPositionController writes the field without that check.
 */
package uz.gals.tvbox.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LastPositionController;

public final class MoviePlayerNativePlaybackController_MembersInjector implements MembersInjector<MoviePlayerNativePlaybackController> {
  /**
   * get() is called at injection time, not when this injector is built.
   */
  private final Provider<LastPositionController> lastPositionControllerProvider;

  public MoviePlayerNativePlaybackController_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider) {  
    this.lastPositionControllerProvider = lastPositionControllerProvider;
  }

  public static MembersInjector<MoviePlayerNativePlaybackController> create(
      Provider<LastPositionController> lastPositionControllerProvider) {  
      return new MoviePlayerNativePlaybackController_MembersInjector(lastPositionControllerProvider);
  }

  @Override
  public void injectMembers(MoviePlayerNativePlaybackController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether the same instance returns depends on the
    // binding's scope.
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectLastPositionController(
      MoviePlayerNativePlaybackController instance, Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }
}
