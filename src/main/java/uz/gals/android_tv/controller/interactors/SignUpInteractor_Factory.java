/*
 * Dagger factory that builds a SignUpInteractor from three providers matching its constructor
 * arguments. Each get() reads the providers again and returns a new interactor, since nothing is
 * cached here; whether callers share one instance depends on the @Activity-scoped component.
 */
package uz.gals.android_tv.controller.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.networking.MyInterceptor;
import uz.gals.android_tv.networking.services.UserService;

public final class SignUpInteractor_Factory implements Factory<SignUpInteractor> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<MyInterceptor> interceptorProvider;

  public SignUpInteractor_Factory(
      Provider<UserService> userServiceProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<MyInterceptor> interceptorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public SignUpInteractor get() {
    // Arguments are passed in constructor order: user service, scheduler, interceptor.
    return new SignUpInteractor(
        userServiceProvider.get(), schedulerProvider.get(), interceptorProvider.get());
  }

  /**
   * Static entry point for the Dagger component, with the same effect as the constructor.
   */
  public static Factory<SignUpInteractor> create(
      Provider<UserService> userServiceProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<MyInterceptor> interceptorProvider) {
    return new SignUpInteractor_Factory(userServiceProvider, schedulerProvider, interceptorProvider);
  }
}
