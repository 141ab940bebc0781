/*
 * Fills the five injectable fields of MovieDetailsFragment from Dagger providers. The constructor,
 * or the static create factory, keeps one Provider per dependency. injectMembers then calls get on
 * each provider and assigns the result straight onto the fragment's fields, so every injection
 * does a fresh lookup. Whatever scoping the providers carry decides whether instances are shared.
 * The static inject methods each set a single field from a given provider, for callers that need
 * one dependency at a time.
 */
package uz.gals.tvbox.details;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.IMovieDetailsController;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class MovieDetailsFragment_MembersInjector implements MembersInjector<MovieDetailsFragment> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  private final Provider<IMovieDetailsController> controllerProvider;

  private final Provider<IDatabaseHelper> helperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public MovieDetailsFragment_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<IMovieDetailsController> controllerProvider,
      Provider<IDatabaseHelper> helperProvider,
      Provider<Context> contextProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
    this.controllerProvider = controllerProvider;
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<MovieDetailsFragment> create(
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<IMovieDetailsController> controllerProvider,
      Provider<IDatabaseHelper> helperProvider,
      Provider<Context> contextProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new MovieDetailsFragment_MembersInjector(lastPositionControllerProvider, controllerProvider, helperProvider, contextProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MovieDetailsFragment instance) {
    // Rejects null with an explicit message before any provider's get is called, so no provider is
    // invoked when there is no target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get is a separate provider call made in this order, so a provider that throws leaves
    // the fields after it unassigned.
    instance.lastPositionController = lastPositionControllerProvider.get();
    instance.controller = controllerProvider.get();
    instance.helper = helperProvider.get();
    instance.context = contextProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  /**
   * Each static injector reads the provider once and writes only its own field; unlike
   * injectMembers, none of them checks instance for null.
   */
  public static void injectLastPositionController(MovieDetailsFragment instance,
      Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectController(MovieDetailsFragment instance,
      Provider<IMovieDetailsController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectHelper(MovieDetailsFragment instance,
      Provider<IDatabaseHelper> helperProvider) {
    instance.helper = helperProvider.get();
  }

  public static void injectContext(MovieDetailsFragment instance,
      Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectAppSharedPreferences(MovieDetailsFragment instance,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
