/*
 * Builds a MoviesActivity with its no-argument constructor and runs the stored members injector on
 * it, so the returned instance already has its adapter and controller set. create is a static
 * shortcut to the constructor.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MoviesActivity_Factory implements Factory<MoviesActivity> {
  private final MembersInjector<MoviesActivity> moviesActivityMembersInjector;

  public MoviesActivity_Factory(MembersInjector<MoviesActivity> moviesActivityMembersInjector) {
    this.moviesActivityMembersInjector = moviesActivityMembersInjector;
  }

  @Override
  public MoviesActivity get() {
    return MembersInjectors.injectMembers(moviesActivityMembersInjector, new MoviesActivity());
  }

  public static Factory<MoviesActivity> create(
      MembersInjector<MoviesActivity> moviesActivityMembersInjector) {
    return new MoviesActivity_Factory(moviesActivityMembersInjector);
  }
}
