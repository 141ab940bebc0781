/*
 * Supplies Dagger with AppSchedulerProvider instances: the single enum constant keeps no state,
 * and each get() call builds a new provider.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;

public enum AppSchedulerProvider_Factory implements Factory<AppSchedulerProvider> {
  INSTANCE;

  @Override
  public AppSchedulerProvider get() {
    return new AppSchedulerProvider();
  }

  public static Factory<AppSchedulerProvider> create() {
    return INSTANCE;
  }
}
