/*
 * Dagger factory that builds a new AppSharedPreferences on each get call. It pulls the
 * SharedPreferences from the provider at that moment rather than at construction. create is the
 * static entry point that wraps a provider in a new factory.
 */
package uz.gals.android_tv.Utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSharedPreferences_Factory implements Factory<AppSharedPreferences> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public AppSharedPreferences_Factory(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public AppSharedPreferences get() {
    return new AppSharedPreferences(mSharedPreferencesProvider.get());
  }

  public static Factory<AppSharedPreferences> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new AppSharedPreferences_Factory(mSharedPreferencesProvider);
  }
}
