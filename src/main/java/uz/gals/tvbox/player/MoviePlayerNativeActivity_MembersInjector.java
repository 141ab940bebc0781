/*
 * Fills MoviePlayerNativeActivity's lastPositionController from a Provider. It assigns the field
 * directly, which works because the field is not private and this class shares the activity's
 * package.
 */
package uz.gals.tvbox.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LastPositionController;

@SuppressWarnings("ALL")
public final class MoviePlayerNativeActivity_MembersInjector implements MembersInjector<MoviePlayerNativeActivity> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  public MoviePlayerNativeActivity_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
  }

  public static MembersInjector<MoviePlayerNativeActivity> create(
      Provider<LastPositionController> lastPositionControllerProvider) {
    return new MoviePlayerNativeActivity_MembersInjector(lastPositionControllerProvider);
  }

  @Override
  public void injectMembers(MoviePlayerNativeActivity instance) {
    if (instance == null) {
      // A null activity is refused with a descriptive exception before the assignment is
      // attempted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is asked on every injection; whether it returns a new or a shared controller
    // depends on the binding's scope.
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  /**
   * Static form that works without an injector object. It has no null check, so a null activity
   * fails with a plain NullPointerException at the assignment.
   */
  public static void injectLastPositionController(
      MoviePlayerNativeActivity instance,
      Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }
}
