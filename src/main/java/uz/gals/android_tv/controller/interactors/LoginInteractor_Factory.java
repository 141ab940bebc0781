/*
 * Dagger factory that builds a LoginInteractor from three providers matching its constructor
 * arguments. Every get() reads all three providers again and constructs a new interactor; this
 * factory caches nothing, so activity-level sharing comes from how the scoped component wraps it.
 */
package uz.gals.android_tv.controller.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.networking.MyInterceptor;
import uz.gals.android_tv.networking.services.UserService;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<MyInterceptor> interceptorProvider;

  public LoginInteractor_Factory(
      Provider<UserService> userServiceProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<MyInterceptor> interceptorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public LoginInteractor get() {
    // Arguments are passed in constructor order: user service, scheduler, interceptor.
    return new LoginInteractor(
        userServiceProvider.get(), schedulerProvider.get(), interceptorProvider.get());
  }

  /**
   * Static entry point for the Dagger component, with the same effect as the constructor.
   */
  public static Factory<LoginInteractor> create(
      Provider<UserService> userServiceProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<MyInterceptor> interceptorProvider) {
    return new LoginInteractor_Factory(userServiceProvider, schedulerProvider, interceptorProvider);
  }
}
