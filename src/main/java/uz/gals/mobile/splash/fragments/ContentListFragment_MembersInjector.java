/*
 * Fills ContentListFragment's two injected fields from providers. injectMembers takes one value
 * from each provider in turn and writes it straight into the fragment's package-visible fields, so
 * this class has to stay in the fragment's package. The static inject methods set a single field
 * the same way.
 */
package uz.gals.mobile.splash.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.LastPositionController;

public final class ContentListFragment_MembersInjector
    implements MembersInjector<ContentListFragment> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public ContentListFragment_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<ContentListFragment> create(
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new ContentListFragment_MembersInjector(
        lastPositionControllerProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ContentListFragment instance) {
    // A null fragment is rejected before any provider is called, rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks both providers again, so injecting the same fragment twice
    // replaces both fields with whatever the providers return then.
    instance.lastPositionController = lastPositionControllerProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  /**
   * Sets only lastPositionController, leaving appSharedPreferences untouched.
   */
  public static void injectLastPositionController(
      ContentListFragment instance,
      Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectAppSharedPreferences(
      ContentListFragment instance,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
