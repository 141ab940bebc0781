/*
 * Fills MoviesFragment's injected context, controller and adapter from providers. injectMembers
 * assigns them in that order straight into the fragment's package-visible fields, each from a
 * fresh provider call. The adapter the fragment later attaches in initRecyclerView is therefore
 * whatever the adapter provider returned at injection time.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IMovieController;
import uz.gals.mobile.adapters.MoviePageAdapter;

public final class MoviesFragment_MembersInjector implements MembersInjector<MoviesFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<IMovieController> controllerProvider;

  private final Provider<MoviePageAdapter> adapterProvider;

  public MoviesFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<IMovieController> controllerProvider,
      Provider<MoviePageAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MoviesFragment> create(
      Provider<Context> contextProvider,
      Provider<IMovieController> controllerProvider,
      Provider<MoviePageAdapter> adapterProvider) {
    return new MoviesFragment_MembersInjector(contextProvider, controllerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MoviesFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.controller = controllerProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Each static method sets one field on its own, leaving the other two as they were.
   */
  public static void injectContext(MoviesFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectController(
      MoviesFragment instance, Provider<IMovieController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  /**
   * Replaces the adapter field; if the fragment's view already exists, its RecyclerView keeps the
   * adapter it was given earlier.
   */
  public static void injectAdapter(
      MoviesFragment instance, Provider<MoviePageAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
