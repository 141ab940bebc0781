/*
 * Fills MoviePlayerFragment's lastPositionController from a Provider. Writing the field directly
 * works because the field is not private and this class is in the fragment's package.
 */
package uz.gals.tvbox.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LastPositionController;

@SuppressWarnings("ALL")
public final class MoviePlayerFragment_MembersInjector implements MembersInjector<MoviePlayerFragment> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  public MoviePlayerFragment_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
  }

  public static MembersInjector<MoviePlayerFragment> create(
      Provider<LastPositionController> lastPositionControllerProvider) {
    return new MoviePlayerFragment_MembersInjector(lastPositionControllerProvider);
  }

  @Override
  public void injectMembers(MoviePlayerFragment instance) {
    if (instance == null) {
      // A null fragment is refused with a descriptive NullPointerException before the field is
      // touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the Provider again; whether it returns a new or a shared controller depends
    // on the binding's scope.
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  /**
   * Static variant that needs no injector object. It skips the null check, so a null fragment
   * fails at the assignment.
   */
  public static void injectLastPositionController(
      MoviePlayerFragment instance,
      Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }
}
