/*
 * Feeds CategoryModule.provideMovieInteractor to Dagger as a Factory: each get() takes a
 * CategoriesInteractor from the supplied provider, returns it through the module method as an
 * ICategoriesInteractor and rejects a null result.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.interactors.CategoriesInteractor;
import uz.gals.android_tv.controller.interactors.ICategoriesInteractor;

public final class CategoryModule_ProvideMovieInteractorFactory
    implements Factory<ICategoriesInteractor> {
  private final CategoryModule module;

  private final Provider<CategoriesInteractor> interactorProvider;

  public CategoryModule_ProvideMovieInteractorFactory(
      CategoryModule module, Provider<CategoriesInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICategoriesInteractor get() {
    // The factory caches nothing, so each get() invokes the provider and the module method again.
    return Preconditions.checkNotNull(
        module.provideMovieInteractor(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<ICategoriesInteractor> create(
      CategoryModule module, Provider<CategoriesInteractor> interactorProvider) {
    return new CategoryModule_ProvideMovieInteractorFactory(module, interactorProvider);
  }
}
