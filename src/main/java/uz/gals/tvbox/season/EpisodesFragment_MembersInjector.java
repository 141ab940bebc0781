/*
 * Sets EpisodesFragment's lastPositionController and appSharedPreferences fields from two
 * Providers. injectMembers checks the fragment for null and fills both, controller first, and each
 * static helper fills one field. Each call asks its provider again, so repeated injection, as the
 * fragment does in onCreate and onActivityCreated, may hand it new objects, depending on the
 * provider's scope.
 */
package uz.gals.tvbox.season;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.LastPositionController;

public final class EpisodesFragment_MembersInjector implements MembersInjector<EpisodesFragment> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public EpisodesFragment_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<EpisodesFragment> create(
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new EpisodesFragment_MembersInjector(lastPositionControllerProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EpisodesFragment instance) {
    // A null fragment fails here with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lastPositionController = lastPositionControllerProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  /**
   * Unlike injectMembers there is no null check here; a null instance throws at the field write.
   */
  public static void injectLastPositionController(EpisodesFragment instance,
      Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectAppSharedPreferences(EpisodesFragment instance,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
