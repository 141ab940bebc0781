/*
 * Fills TvFragment's three injected fields from providers. injectMembers sets controller,
 * appSharedPreferences and context in one call, while each static inject method sets a single
 * field. The fields are package-visible, which lets this class in the same package assign them
 * directly.
 */
package uz.gals.tvbox.channels;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.IChannelController;

public final class TvFragment_MembersInjector implements MembersInjector<TvFragment> {
  private final Provider<IChannelController> controllerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public TvFragment_MembersInjector(Provider<IChannelController> controllerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<Context> contextProvider) {
    this.controllerProvider = controllerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * This static factory only calls the constructor with the same three providers.
   */
  public static MembersInjector<TvFragment> create(Provider<IChannelController> controllerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<Context> contextProvider) {
    return new TvFragment_MembersInjector(controllerProvider, appSharedPreferencesProvider, contextProvider);
  }

  @Override
  public void injectMembers(TvFragment instance) {
    // A null target fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes the result of a new provider.get() call; whether that returns a shared
    // instance depends on the provider.
    instance.controller = controllerProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * The static setters each call their provider once and overwrite only that one field, leaving
   * the other two unchanged.
   */
  public static void injectController(TvFragment instance,
      Provider<IChannelController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectAppSharedPreferences(TvFragment instance,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  public static void injectContext(TvFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
