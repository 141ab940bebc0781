/*
 * Sets the injected Context and NewsController fields of a NewsFragment from two providers.
 * injectMembers fills both fields, calling each provider's get once per injection. The static
 * inject methods each set a single field. The fields are written directly, so they must stay
 * non-private and in this package.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.NewsController;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<NewsController> newsControllerProvider;

  public NewsFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<NewsController> newsControllerProvider) {
    this.contextProvider = contextProvider;
    this.newsControllerProvider = newsControllerProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<Context> contextProvider,
      Provider<NewsController> newsControllerProvider) {
    return new NewsFragment_MembersInjector(contextProvider, newsControllerProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null target fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Context is set before the controller; neither depends on the other here.
    instance.context = contextProvider.get();
    instance.newsController = newsControllerProvider.get();
  }

  public static void injectContext(NewsFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectNewsController(NewsFragment instance,
      Provider<NewsController> newsControllerProvider) {
    instance.newsController = newsControllerProvider.get();
  }
}
