/*
 * Creates SeriesController instances in two steps. The constructor receives a scheduler from its
 * provider, and then the members injector sets databaseHelper, interactor and appSharedPreferences
 * before the instance is returned. Each get() builds a new controller.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.ISchedulerProvider;

public final class SeriesController_Factory implements Factory<SeriesController> {
  /**
   * Supplies the three field values and is run on each new controller in get().
   */
  private final MembersInjector<SeriesController> seriesControllerMembersInjector;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public SeriesController_Factory(
      MembersInjector<SeriesController> seriesControllerMembersInjector,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.seriesControllerMembersInjector = seriesControllerMembersInjector;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SeriesController get() {
    // The fields are set after construction, so the constructor cannot use databaseHelper,
    // interactor or appSharedPreferences.
    return MembersInjectors.injectMembers(
        seriesControllerMembersInjector, new SeriesController(schedulerProvider.get()));
  }

  /**
   * A static shortcut that only calls the constructor with the same two arguments.
   */
  public static Factory<SeriesController> create(
      MembersInjector<SeriesController> seriesControllerMembersInjector,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new SeriesController_Factory(seriesControllerMembersInjector, schedulerProvider);
  }
}
