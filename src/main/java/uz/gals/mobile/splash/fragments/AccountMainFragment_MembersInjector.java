/*
 * Dagger members injector for AccountMainFragment that writes its two injected fields, context and
 * newsController, from their Providers. injectMembers sets both at once. The static helpers each
 * set one field alone.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.INewsController;

public final class AccountMainFragment_MembersInjector implements MembersInjector<AccountMainFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<INewsController> newsControllerProvider;

  public AccountMainFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<INewsController> newsControllerProvider) {
    this.contextProvider = contextProvider;
    this.newsControllerProvider = newsControllerProvider;
  }

  public static MembersInjector<AccountMainFragment> create(Provider<Context> contextProvider,
      Provider<INewsController> newsControllerProvider) {
    return new AccountMainFragment_MembersInjector(contextProvider, newsControllerProvider);
  }

  @Override
  public void injectMembers(AccountMainFragment instance) {
    // A null instance is rejected before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // context is set before newsController, and each Provider's get() is called once per
    // injectMembers.
    instance.context = contextProvider.get();
    instance.newsController = newsControllerProvider.get();
  }

  /**
   * injectContext and injectNewsController skip the null check, so a null instance fails with
   * NullPointerException on the field write.
   */
  public static void injectContext(AccountMainFragment instance,
      Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectNewsController(AccountMainFragment instance,
      Provider<INewsController> newsControllerProvider) {
    instance.newsController = newsControllerProvider.get();
  }
}
