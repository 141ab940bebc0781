/*
 * Dagger MembersInjector for TvPlayerActivity: it holds one Provider for each injected field, and
 * injectMembers asks each provider for a value and writes it straight into the activity's
 * package-visible fields. create() is the factory entry point. Each static inject helper assigns a
 * single field. Provider.get() is called on every injection, so whether instances are shared
 * depends on how each provider is scoped.
 */
package uz.gals.mobile.splash;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.IChannelController;
import uz.gals.android_tv.controller.LastPositionController;

public final class TvPlayerActivity_MembersInjector 
    implements MembersInjector<TvPlayerActivity> {
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;
  private final Provider<LastPositionController> lastPositionControllerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<IChannelController> controllerProvider;

  public TvPlayerActivity_MembersInjector(
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<Context> contextProvider,
      Provider<IChannelController> controllerProvider) {  
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.lastPositionControllerProvider = lastPositionControllerProvider;
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<TvPlayerActivity> create(
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<Context> contextProvider,
      Provider<IChannelController> controllerProvider) {  
    return new TvPlayerActivity_MembersInjector(appSharedPreferencesProvider, lastPositionControllerProvider, contextProvider, controllerProvider);
  }

  @Override
  public void injectMembers(TvPlayerActivity instance) {
    // A null target fails at once with an explicit message instead of partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in a fixed order, one provider call each.
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
    instance.lastPositionController = lastPositionControllerProvider.get();
    instance.context = contextProvider.get();
    instance.controller = controllerProvider.get();
  }

  /**
   * Lets a caller set this one field from its own provider without building an injector.
   */
  public static void injectAppSharedPreferences(
      TvPlayerActivity instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  public static void injectLastPositionController(
      TvPlayerActivity instance, Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectContext(
      TvPlayerActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectController(
      TvPlayerActivity instance, Provider<IChannelController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
