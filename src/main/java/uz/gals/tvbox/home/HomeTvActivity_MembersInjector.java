/*
 * Sets HomeTvActivity's appSharedPreferences field from a Dagger provider, either through
 * injectMembers or through the static single-field method. It writes the package-private field
 * directly, so it must share HomeTvActivity's package.
 */
package uz.gals.tvbox.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;

public final class HomeTvActivity_MembersInjector implements MembersInjector<HomeTvActivity> {
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public HomeTvActivity_MembersInjector(
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<HomeTvActivity> create(
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new HomeTvActivity_MembersInjector(appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(HomeTvActivity instance) {
    // A null activity throws NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  public static void injectAppSharedPreferences(
      HomeTvActivity instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
