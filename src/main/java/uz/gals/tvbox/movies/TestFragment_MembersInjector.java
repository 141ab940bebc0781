/*
 * Fills the controller and context fields of a TestFragment from two Dagger providers, with the
 * controller typed as IMovieController. injectMembers throws NullPointerException for a null
 * target before setting both fields. injectController and injectContext each set one field, and
 * create wraps the same two providers in a new injector.
 */
package uz.gals.tvbox.movies;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IMovieController;

public final class TestFragment_MembersInjector implements MembersInjector<TestFragment> {
  private final Provider<IMovieController> controllerProvider;

  private final Provider<Context> contextProvider;

  public TestFragment_MembersInjector(
      Provider<IMovieController> controllerProvider, Provider<Context> contextProvider) {
    this.controllerProvider = controllerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(TestFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment calls get on its provider again, so repeated injections receive whatever
    // that provider's scope hands out.
    instance.controller = controllerProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<TestFragment> create(
      Provider<IMovieController> controllerProvider, Provider<Context> contextProvider) {
    return new TestFragment_MembersInjector(controllerProvider, contextProvider);
  }

  public static void injectController(
      TestFragment instance, Provider<IMovieController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectContext(TestFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
