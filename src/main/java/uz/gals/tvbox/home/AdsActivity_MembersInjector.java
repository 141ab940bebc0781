/*
 * Dagger members injector that sets AdsActivity.context from a Provider, calling get() once per
 * injection. injectMembers rejects a null activity with NullPointerException. The static
 * injectContext makes the same assignment without that check.
 */
package uz.gals.tvbox.home;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsActivity_MembersInjector implements MembersInjector<AdsActivity> {
  private final Provider<Context> contextProvider;

  public AdsActivity_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AdsActivity> create(Provider<Context> contextProvider) {
      return new AdsActivity_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AdsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(AdsActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
