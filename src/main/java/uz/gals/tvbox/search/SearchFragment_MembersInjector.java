/*
 * Dagger members injector that sets SearchFragment.controller from a provider. create and the
 * constructor store the provider, and each injection calls get() once.
 */
package uz.gals.tvbox.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ISearchController;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ISearchController> controllerProvider;

  public SearchFragment_MembersInjector(Provider<ISearchController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<ISearchController> controllerProvider) {
    return new SearchFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Only injectMembers checks for null; injectController assigns the field straight away.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  public static void injectController(SearchFragment instance,
      Provider<ISearchController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
