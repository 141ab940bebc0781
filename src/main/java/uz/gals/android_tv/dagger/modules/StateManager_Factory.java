/*
 * Builds a new StateManager on every get() from whatever Context the provider yields. No null
 * check is needed because a constructor cannot return null.
 */
package uz.gals.android_tv.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateManager_Factory implements Factory<StateManager> {
  private final Provider<Context> contextProvider;

  public StateManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StateManager get() {
    // Because the provider is read on each call, two calls can wrap different Context objects if
    // the provider returns different ones.
    return new StateManager(contextProvider.get());
  }

  public static Factory<StateManager> create(Provider<Context> contextProvider) {
    return new StateManager_Factory(contextProvider);
  }
}
