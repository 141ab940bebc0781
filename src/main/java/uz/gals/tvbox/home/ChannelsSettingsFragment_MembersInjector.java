/*
 * Dagger members injector that fills ChannelsSettingsFragment.databaseHelper from a Provider. The
 * fragment calls inject in onViewCreated, and every DAO call in the fragment relies on this field.
 * injectMembers throws NullPointerException for a null fragment, while the static
 * injectDatabaseHelper assigns without that check.
 */
package uz.gals.tvbox.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.database.IDatabaseHelper;

public final class ChannelsSettingsFragment_MembersInjector implements MembersInjector<ChannelsSettingsFragment> {
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  public ChannelsSettingsFragment_MembersInjector(Provider<IDatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<ChannelsSettingsFragment> create(
      Provider<IDatabaseHelper> databaseHelperProvider) {
    return new ChannelsSettingsFragment_MembersInjector(databaseHelperProvider);
  }

  @Override
  public void injectMembers(ChannelsSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injection, so injecting again may replace the helper instance.
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectDatabaseHelper(ChannelsSettingsFragment instance,
      Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }
}
