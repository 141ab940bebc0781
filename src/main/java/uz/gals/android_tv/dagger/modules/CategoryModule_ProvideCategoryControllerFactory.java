/*
 * Feeds CategoryModule.provideCategoryController to Dagger as a Factory: each get() takes a
 * CategoryController from the supplied provider, passes it through the module method and checks
 * the result for null before returning it as an ICategoryController.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.CategoryController;
import uz.gals.android_tv.controller.ICategoryController;

public final class CategoryModule_ProvideCategoryControllerFactory
    implements Factory<ICategoryController> {
  private final CategoryModule module;

  /**
   * Source of the concrete controller; its own binding decides whether repeated get() calls see
   * one instance or several.
   */
  private final Provider<CategoryController> controllerProvider;

  public CategoryModule_ProvideCategoryControllerFactory(
      CategoryModule module, Provider<CategoryController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ICategoryController get() {
    // A null from the module throws NullPointerException with this message, because the binding is
    // not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideCategoryController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; the factory stores no controller itself.
   */
  public static Factory<ICategoryController> create(
      CategoryModule module, Provider<CategoryController> controllerProvider) {
    return new CategoryModule_ProvideCategoryControllerFactory(module, controllerProvider);
  }
}
