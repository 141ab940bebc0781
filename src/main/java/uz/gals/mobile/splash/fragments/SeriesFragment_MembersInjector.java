/*
 * Sets the injected Context, MoviesController and SeriesPageAdapter fields of a SeriesFragment
 * from three providers. injectMembers fills all three fields in one pass, calling each provider's
 * get once. The static inject methods each set a single field from its provider. Fields are
 * written directly, so they must stay non-private and in this package.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.MoviesController;
import uz.gals.mobile.adapters.SeriesPageAdapter;

public final class SeriesFragment_MembersInjector implements MembersInjector<SeriesFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<MoviesController> controllerProvider;

  private final Provider<SeriesPageAdapter> adapterProvider;

  public SeriesFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<MoviesController> controllerProvider, Provider<SeriesPageAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SeriesFragment> create(Provider<Context> contextProvider,
      Provider<MoviesController> controllerProvider, Provider<SeriesPageAdapter> adapterProvider) {
    return new SeriesFragment_MembersInjector(contextProvider, controllerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SeriesFragment instance) {
    // A null target throws NullPointerException before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is context, then controller, then adapter; nothing here depends on that order.
    instance.context = contextProvider.get();
    instance.controller = controllerProvider.get();
    // Whether the adapter is shared or new on each injection depends on the provider's scope.
    instance.adapter = adapterProvider.get();
  }

  public static void injectContext(SeriesFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectController(SeriesFragment instance,
      Provider<MoviesController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectAdapter(SeriesFragment instance,
      Provider<SeriesPageAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
