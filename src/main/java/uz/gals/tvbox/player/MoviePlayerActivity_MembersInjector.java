/*
 * Fills MoviePlayerActivity's lastPositionController from a Provider. It can write that field
 * directly because the field is not private and this class is in the same package.
 */
package uz.gals.tvbox.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LastPositionController;

@SuppressWarnings("ALL")
public final class MoviePlayerActivity_MembersInjector implements MembersInjector<MoviePlayerActivity> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  public MoviePlayerActivity_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
  }

  public static MembersInjector<MoviePlayerActivity> create(
      Provider<LastPositionController> lastPositionControllerProvider) {
    return new MoviePlayerActivity_MembersInjector(lastPositionControllerProvider);
  }

  @Override
  public void injectMembers(MoviePlayerActivity instance) {
    if (instance == null) {
      // A null target is rejected with an explicit message before any field write is attempted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get runs on every injection; whether it yields a new or a shared controller depends
    // on how the binding is scoped.
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  /**
   * Static form used without an injector instance. It has no null check, so a null instance fails
   * on the field write.
   */
  public static void injectLastPositionController(
      MoviePlayerActivity instance,
      Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }
}
