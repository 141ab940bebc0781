/*
 * Dagger factory that builds a CategoriesInteractor from three providers, one for each constructor
 * argument. The providers are stored once and read again on every get(), so each call produces a
 * new interactor with whatever instances they supply; any sharing comes from the providers' own
 * scope.
 */
package uz.gals.android_tv.controller.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.networking.MyInterceptor;
import uz.gals.android_tv.networking.services.CategoryService;

public final class CategoriesInteractor_Factory implements Factory<CategoriesInteractor> {
  private final Provider<CategoryService> serviceProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<MyInterceptor> interceptorProvider;

  public CategoriesInteractor_Factory(
      Provider<CategoryService> serviceProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<MyInterceptor> interceptorProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public CategoriesInteractor get() {
    // Nothing is cached here, so two calls give two distinct interactors.
    return new CategoriesInteractor(
        serviceProvider.get(), schedulerProvider.get(), interceptorProvider.get());
  }

  /**
   * Static entry point for the Dagger component, with the same effect as the constructor.
   */
  public static Factory<CategoriesInteractor> create(
      Provider<CategoryService> serviceProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<MyInterceptor> interceptorProvider) {
    return new CategoriesInteractor_Factory(serviceProvider, schedulerProvider, interceptorProvider);
  }
}
