/*
 * Creates CategoryController instances. get() asks the scheduler provider for a value and passes
 * it to the constructor. It then runs the members injector to fill the interactor, database helper
 * and shared preferences before returning the controller.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.ISchedulerProvider;

public final class CategoryController_Factory implements Factory<CategoryController> {
  private final MembersInjector<CategoryController> categoryControllerMembersInjector;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public CategoryController_Factory(
      MembersInjector<CategoryController> categoryControllerMembersInjector,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.categoryControllerMembersInjector = categoryControllerMembersInjector;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CategoryController get() {
    return MembersInjectors.injectMembers(
        categoryControllerMembersInjector, new CategoryController(schedulerProvider.get()));
  }

  /**
   * create only stores the two providers. Every later get() call builds a new controller.
   */
  public static Factory<CategoryController> create(
      MembersInjector<CategoryController> categoryControllerMembersInjector,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new CategoryController_Factory(categoryControllerMembersInjector, schedulerProvider);
  }
}
