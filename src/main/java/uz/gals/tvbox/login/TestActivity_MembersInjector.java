/*
 * Dagger member injector that assigns TestActivity's controller and appSharedPreferences fields
 * from two providers. Each injectMembers call asks each provider for a value, so the provider
 * decides whether instances are shared.
 */
package uz.gals.tvbox.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.ILoginController;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<ILoginController> controllerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public TestActivity_MembersInjector(
      Provider<ILoginController> controllerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.controllerProvider = controllerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<TestActivity> create(
      Provider<ILoginController> controllerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new TestActivity_MembersInjector(controllerProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    // A null instance is rejected with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  /**
   * Static helpers set a single field on a given instance; each still calls get on its provider at
   * the time of the call.
   */
  public static void injectController(TestActivity instance,
      Provider<ILoginController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectAppSharedPreferences(TestActivity instance,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
