/*
 * Supplies CategoryService by handing the Retrofit from its provider to
 * NetworkModule.provideCategoryService. That method expects the @MovieQulifier Retrofit, so the
 * provider passed to create must be that binding.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.gals.android_tv.networking.services.CategoryService;

public final class NetworkModule_ProvideCategoryServiceFactory
    implements Factory<CategoryService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCategoryServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The factory caches nothing, so every get() runs retrofit.create again and returns a new proxy.
   */
  @Override
  public CategoryService get() {
    // A null service is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCategoryService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCategoryServiceFactory(module, retrofitProvider);
  }
}
