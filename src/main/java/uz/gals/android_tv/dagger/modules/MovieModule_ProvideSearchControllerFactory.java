/*
 * Supplies an ISearchController by passing the SearchController from its provider to
 * MovieModule.provideSearchController. It keeps no instance between calls, so sharing depends
 * entirely on what the provider returns.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ISearchController;
import uz.gals.android_tv.controller.SearchController;

public final class MovieModule_ProvideSearchControllerFactory
    implements Factory<ISearchController> {
  private final MovieModule module;

  private final Provider<SearchController> controllerProvider;

  public MovieModule_ProvideSearchControllerFactory(
      MovieModule module, Provider<SearchController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ISearchController get() {
    // checkNotNull stops a null from the module method here by throwing NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideSearchController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISearchController> create(
      MovieModule module, Provider<SearchController> controllerProvider) {
    return new MovieModule_ProvideSearchControllerFactory(module, controllerProvider);
  }
}
