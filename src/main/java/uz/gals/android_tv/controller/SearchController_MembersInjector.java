/*
 * Fills the appSharedPreferences field of an existing SearchController from a provider.
 * injectMembers first rejects a null instance with a NullPointerException. The static
 * injectAppSharedPreferences makes the same assignment without that check.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;

public final class SearchController_MembersInjector implements MembersInjector<SearchController> {
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public SearchController_MembersInjector(
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<SearchController> create(
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new SearchController_MembersInjector(appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SearchController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites whatever the field held, so calling it twice leaves the value from the second
    // provider call.
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  public static void injectAppSharedPreferences(
      SearchController instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
