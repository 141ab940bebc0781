/*
 * Fills the three dependency fields of a ChannelListController (database helper, channel service
 * and shared preferences) from Provider objects kept since construction. The constructor and
 * create only store the providers, and nothing is resolved until injectMembers runs. injectMembers
 * rejects a null target, then calls get() on each provider in turn. Each static inject method
 * assigns one field from a provider passed in and skips the null check. A null instance there
 * fails with the plain NullPointerException of the field write instead of the message.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.networking.services.ChannelService;

public final class ChannelListController_MembersInjector implements MembersInjector<ChannelListController> {
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<ChannelService> channelServiceProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public ChannelListController_MembersInjector(Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ChannelService> channelServiceProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.channelServiceProvider = channelServiceProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<ChannelListController> create(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ChannelService> channelServiceProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new ChannelListController_MembersInjector(databaseHelperProvider,
        channelServiceProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ChannelListController instance) {
    // Rejects a null target with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight into the controller's fields, so they must stay non-private and visible from
    // this package. Every injectMembers call asks each provider again through get().
    instance.databaseHelper = databaseHelperProvider.get();
    instance.channelService = channelServiceProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  public static void injectDatabaseHelper(ChannelListController instance,
      Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectChannelService(ChannelListController instance,
      Provider<ChannelService> channelServiceProvider) {
    instance.channelService = channelServiceProvider.get();
  }

  public static void injectAppSharedPreferences(ChannelListController instance,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
