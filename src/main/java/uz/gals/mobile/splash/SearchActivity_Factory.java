/*
 * Builds SearchActivity instances for injection. get creates one with the public no-arg
 * constructor and passes it through the members injector, so adapter and controller are filled
 * before it is returned. create is a static shorthand for the constructor.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchActivity_Factory implements Factory<SearchActivity> {
  private final MembersInjector<SearchActivity> searchActivityMembersInjector;

  public SearchActivity_Factory(MembersInjector<SearchActivity> searchActivityMembersInjector) {
    this.searchActivityMembersInjector = searchActivityMembersInjector;
  }

  @Override
  public SearchActivity get() {
    return MembersInjectors.injectMembers(
        searchActivityMembersInjector, new SearchActivity());
  }

  public static Factory<SearchActivity> create(
      MembersInjector<SearchActivity> searchActivityMembersInjector) {
    return new SearchActivity_Factory(searchActivityMembersInjector);
  }
}
