/*
 * Fills the four @Inject fields of TFragment, taking one object from each provider it was built
 * with. injectMembers sets all four fields at once, while each static inject method sets a single
 * field from a provider passed in. Providers are asked at every injection, so whether fragments
 * share an instance depends on each provider. The class sits in the same package because the
 * fields it writes are package-private.
 */
package uz.gals.tvbox.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.ChannelListController;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.database.IDatabaseHelper;

/**
 * Holds one provider per injected field, fixed at construction.
 */
public final class TFragment_MembersInjector implements MembersInjector<TFragment> {
  private final Provider<ChannelListController> channelListControllerProvider;

  private final Provider<LastPositionController> lastPositionControllerProvider;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public TFragment_MembersInjector(
      Provider<ChannelListController> channelListControllerProvider,
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.channelListControllerProvider = channelListControllerProvider;
    this.lastPositionControllerProvider = lastPositionControllerProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TFragment> create(
      Provider<ChannelListController> channelListControllerProvider,
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new TFragment_MembersInjector(
        channelListControllerProvider,
        lastPositionControllerProvider,
        databaseHelperProvider,
        appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TFragment instance) {
    // A null fragment fails at once with a clear message instead of a plain field access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; a provider that throws leaves the later fields unset.
    instance.channelListController = channelListControllerProvider.get();
    instance.lastPositionController = lastPositionControllerProvider.get();
    instance.databaseHelper = databaseHelperProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  /**
   * Sets only one field, for callers that need to inject fields one at a time.
   */
  public static void injectChannelListController(
      TFragment instance, Provider<ChannelListController> channelListControllerProvider) {
    instance.channelListController = channelListControllerProvider.get();
  }

  public static void injectLastPositionController(
      TFragment instance, Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectDatabaseHelper(
      TFragment instance, Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectAppSharedPreferences(
      TFragment instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
