/*
 * Fills MainActivity's appSharedPreferences field from a Provider held by this injector.
 * injectMembers rejects a null activity before assigning. The static helper assigns the same field
 * directly, without a null check.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public MainActivity_MembersInjector(Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new MainActivity_MembersInjector(appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fails with a NullPointerException carrying a message, instead of failing later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so the instance used depends on the provider's scoping.
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  public static void injectAppSharedPreferences(MainActivity instance,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
