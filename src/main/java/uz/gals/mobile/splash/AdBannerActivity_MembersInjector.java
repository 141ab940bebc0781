/*
 * Fills AdBannerActivity's injected fields through Dagger's MembersInjector contract. create wraps
 * the two providers, and injectMembers rejects a null instance and then sets context and
 * controller from them. The static inject methods each set one field from a given provider.
 */
package uz.gals.mobile.splash;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IAdsController;

public final class AdBannerActivity_MembersInjector
    implements MembersInjector<AdBannerActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<IAdsController> controllerProvider;

  public AdBannerActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<IAdsController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<AdBannerActivity> create(
      Provider<Context> contextProvider, Provider<IAdsController> controllerProvider) {
    return new AdBannerActivity_MembersInjector(contextProvider, controllerProvider);
  }

  @Override
  public void injectMembers(AdBannerActivity instance) {
    // Checked first, so no provider is asked for a value when there is nothing to inject into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get() from both providers, so whether instances are shared
    // depends on how the providers are scoped.
    instance.context = contextProvider.get();
    instance.controller = controllerProvider.get();
  }

  public static void injectContext(AdBannerActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectController(AdBannerActivity instance,
      Provider<IAdsController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
